/*
 * Reads and writes one private SharedPreferences file holding free-form string records by key and
 * a boolean privacy-agreement flag. Writes use apply, so they reach disk asynchronously, but a
 * read right after already sees the new value.
 */
package app.permission;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored permission records (under each permission's name) and whether the user has agreed to
 * the privacy terms.
 */
public final class PermissionStorage {

    /**
     * This key shares the file with the string records, so a record stored under this name would
     * collide with the flag.
     */
    private static final String KEY_AGREED = "privacy_agreed";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("vtb_permission", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean isAgreed(Context context) {
        return prefs(context).getBoolean(KEY_AGREED, false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        prefs(context).edit().putBoolean(KEY_AGREED, agreed).apply();
    }

    private PermissionStorage() {
    }
}
