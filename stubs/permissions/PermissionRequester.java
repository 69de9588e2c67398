// Stand-in for the outside permission library (package `permissions`): asks the system for the
// permissions through the activity's result API and reports the answer to the interceptor.
package permissions;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PermissionRequester {

    private static int nextKey;

    /**
     * Requests the permissions (an all-granted set is answered without asking), then calls the
     * interceptor: onRequestDismissed, onPermissionsGranted if any was granted, onPermissionsDenied
     * if any was denied. The activity must be a ComponentActivity.
     */
    public static void beginRequest(Activity activity, ArrayList<String> permissions,
                                    PermissionActionListener interceptor, PermissionResultListener resultListener) {
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register("permissions#" + nextKey++,
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher.get(0).unregister();
                    List<String> granted = new ArrayList<>();
                    List<String> denied = new ArrayList<>();
                    for (String permission : permissions) {
                        (Boolean.TRUE.equals(result.get(permission)) ? granted : denied).add(permission);
                    }
                    interceptor.onRequestDismissed(activity, permissions, granted.isEmpty(), resultListener);
                    if (!granted.isEmpty()) {
                        interceptor.onPermissionsGranted(activity, permissions, granted, denied.isEmpty(), resultListener);
                    }
                    if (!denied.isEmpty()) {
                        interceptor.onPermissionsDenied(activity, permissions, denied, granted.isEmpty(), resultListener);
                    }
                }));
        launcher.get(0).launch(permissions.toArray(new String[0]));
    }

    private PermissionRequester() {
    }
}
