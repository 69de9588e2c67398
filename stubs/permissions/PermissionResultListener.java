// Stand-in for the outside permission library (package `permissions`): the answer of a request.
package permissions;

import java.util.List;

public interface PermissionResultListener {

    /**
     * The granted ones of the requested permissions; allGranted when none was denied.
     */
    void onGranted(List<String> permissionList, boolean allGranted);

    /**
     * The denied ones of the requested permissions; allDenied when none was granted.
     */
    void onDenied(List<String> deniedPermissions, boolean allDenied);
}
