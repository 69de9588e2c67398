// Stand-in for the outside permission library (package `permissions`): the interceptor that runs
// around a request. Its defaults are what a request does without one.
package permissions;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public interface PermissionActionListener {

    /**
     * Starts the request; an interceptor calls PermissionRequester.beginRequest when it is ready.
     */
    default void requestPermissions(Activity activity, List<String> permissions, PermissionResultListener resultListener) {
        PermissionRequester.beginRequest(activity, new ArrayList<>(permissions), this, resultListener);
    }

    /**
     * The system request has been answered; runs before the granted/denied calls.
     */
    default void onRequestDismissed(Activity activity, List<String> requestPermissions, boolean allDenied,
                                    PermissionResultListener resultListener) {
    }

    default void onPermissionsGranted(Activity activity, List<String> requestPermissions, List<String> grantedPermissions,
                                      boolean allGranted, PermissionResultListener resultListener) {
        if (resultListener != null) {
            resultListener.onGranted(grantedPermissions, allGranted);
        }
    }

    default void onPermissionsDenied(Activity activity, List<String> requestPermissions, List<String> deniedPermissions,
                                     boolean allDenied, PermissionResultListener resultListener) {
        if (resultListener != null) {
            resultListener.onDenied(deniedPermissions, allDenied);
        }
    }
}
