/*
 * Turns Android permission strings into names shown to the user. The storage, audio and camera
 * permissions map to string resources, and duplicate names are merged when a list is joined.
 */
package app.permission;

import android.Manifest;
import android.content.Context;

import com.viterbi.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The names shown to the user for permissions.
 */
public final class PermissionLabels {

    /**
     * Other permissions fall back to the text after the last dot, so
     * "android.permission.READ_CONTACTS" gives "READ_CONTACTS". A string with no dot is returned
     * whole, because lastIndexOf gives -1.
     */
    public static String getPermissionName(Context context, String permission) {
        switch (permission) {
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
            case Manifest.permission.MANAGE_EXTERNAL_STORAGE:
                return context.getString(R.string.common_permission_storage);
            case Manifest.permission.RECORD_AUDIO:
                return context.getString(R.string.common_permission_record_audio);
            case Manifest.permission.CAMERA:
                return context.getString(R.string.common_permission_camera);
            default:
                return permission.substring(permission.lastIndexOf('.') + 1);
        }
    }

    /**
     * The names of these permissions, each once, joined with "、": READ_ and WRITE_EXTERNAL_STORAGE
     * give "存储".
     */
    public static String getPermissionNames(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            String name = getPermissionName(context, permission);
            // Duplicates are checked on the shown name, not on the permission, so three storage
            // permissions give one entry and first-seen order is kept.
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return String.join("、", names);
    }

    private PermissionLabels() {
    }
}
