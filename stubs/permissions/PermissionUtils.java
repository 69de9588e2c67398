// Stand-in for the outside permission library (package `permissions`): the request builder and
// the permission checks.
package permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collects permission names through chained calls, then request() passes the activity, the names
 * and the listener to the interceptor, or to an empty PermissionActionListener that relies on its
 * default methods when none is set. The static helpers check grants, count MANAGE_EXTERNAL_STORAGE
 * as granted only on Android R or later with all-files access, and open the matching settings
 * page.
 */
public final class PermissionUtils {

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private PermissionActionListener interceptor;

    private PermissionUtils(Activity activity) {
        this.activity = activity;
    }

    public static PermissionUtils with(Activity activity) {
        return new PermissionUtils(activity);
    }

    /**
     * Requests through the fragment's activity.
     */
    public static PermissionUtils withFragment(Fragment fragment) {
        return with(fragment.requireActivity());
    }

    public PermissionUtils permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * Null runs the request without one.
     */
    public PermissionUtils interceptor(PermissionActionListener interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public void request(PermissionResultListener listener) {
        PermissionActionListener action = interceptor != null ? interceptor : new PermissionActionListener() {
        };
        action.requestPermissions(activity, permissions, listener);
    }

    /**
     * MANAGE_EXTERNAL_STORAGE is granted on its own settings page, not by a request.
     */
    public static boolean isSpecialPermission(String permission) {
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            boolean granted = isSpecialPermission(permission)
                    ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()
                    : ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                return false;
            }
        }
        return true;
    }

    public static List<String> getDeniedPermissions(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * The all-files access page for MANAGE_EXTERNAL_STORAGE, otherwise the app's detail page.
     */
    public static void openPermissionSettings(Context context, String... permissions) {
        boolean allFiles = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && Arrays.asList(permissions).contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Intent intent = new Intent(allFiles ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                : Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
