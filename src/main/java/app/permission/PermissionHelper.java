/*
 * Wraps runtime permission requests with a record of past denials kept in PermissionStorage under
 * each permission name. When a request is denied, each denied permission gets a stored time from
 * saveRequestTime. When a permission is granted, its record is set to an empty string. Before
 * requesting, checkAndRequest reads these records through isPermanentlyDenied and, for a blocked
 * permission, reports false or offers a settings dialog instead of asking again. The
 * requestWithDialog methods add an optional explanatory dialog and use
 * MapPermissionDescriptionCallback as interceptor, while requestPermissions uses
 * PermissionDescriptionCallback; each path reports through PermissionResultCallback.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.viterbi.common.R;
import com.viterbi.common.widget.dialog.DialogHelper;
import com.viterbi.common.widget.dialog.listener.DialogListener;

import java.util.List;
import java.util.Map;

import permissions.PermissionResultListener;
import permissions.PermissionUtils;

public class PermissionHelper {

    /**
     * Receives the outcome as one boolean. It is true when the permissions were already granted or
     * the grant result reports all granted.
     */
    public interface PermissionResultCallback {
        //false 权限不同意  true 权限同意
        void onResult(boolean permissionsGranted);
    }


    /**
     * An empty record means no block. Otherwise the span from now to the stored time decides: a
     * span of zero or less counts as blocked, and a positive one does not.
     */
    public static boolean isPermanentlyDenied(Context context, String permission) {
        String blockedUntil = PermissionStorage.getString(context, permission, "");
        if (blockedUntil.isEmpty()) {
            return false;
        } else {
            String nowtime = PermissionTimeUtils.getNowString();
            long time = PermissionTimeUtils.getTimeSpan(nowtime, blockedUntil);
            return time <= 0;
        }

    }

    /**
     * 检查是否有已拒绝且暂不能再次申请的权限，已授权的权限清除记录
     *
     * @param activity
     * @param showViewBiz     是否弹窗引导去设置页开启权限
     * @param permissions     权限列表
     * @param permissionBiz   权限检测结果回调
     * @return true 存在暂不能申请的权限
     */
    public static boolean checkAndRequest(Activity activity,
                                          boolean showViewBiz,
                                          PermissionResultCallback permissionBiz,
                                          String... permissions) {

        // Permissions are checked in the given order, and the method returns at the first blocked
        // one. Permissions after it are neither checked nor cleared, while granted permissions met
        // before it have their records cleared.
        for (String permission : permissions) {
            if (hasPermissions(activity, permission)) {
                //已同意的权限，清除记录
                clearRequestRecord(activity, permission);
            } else if (isPermanentlyDenied(activity, permission)) {
                //如果权限拒绝了并且暂不可以再申请
                if (showViewBiz) {
                    String message = String.format(activity.getString(R.string.common_warn_permission_01), PermissionLabels.getPermissionName(activity, permission));

                    // Confirming only opens a settings screen and does not call permissionBiz;
                    // only cancel reports false.
                    DialogHelper.showConfirmDialog(activity, activity.getString(R.string.common_title_06), message, new DialogListener() {
                        @Override
                        public void onConfirm() {
                            //其它权限都跳转设置管理权限
                            if (permission.equals(Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                                // MANAGE_EXTERNAL_STORAGE goes to the permission settings through
                                // PermissionUtils, and every other permission opens the app's
                                // details page.
                                openAppSettings(activity, permission);
                            } else {
                                SystemSettingsUtil.openAppDetailSettings(activity);
                            }

                        }

                        @Override
                        public void cancel() {
                            permissionBiz.onResult(false);

                        }
                    });
                } else {
                    // Without the dialog, the caller receives false at once.
                    permissionBiz.onResult(false);
                }
                // true tells the caller to stop, so no permission in the list is requested.
                return true;
            }
        }


        // false means no permission was found blocked, and the caller may go on to request.
        return false;


    }

    /**
     * Used by requestWithDialog. The interceptor is the map-based description callback only when
     * isShowDescription is set; otherwise there is none.
     */
    private static void requestWithDescription(Activity activity,
                                               boolean isShowDescription,
                                               Map<String, String> descriptionMap,
                                               PermissionResultCallback permissionBiz,
                                               String... permissions) {
        PermissionUtils
                .with(activity)
                .permission(permissions)
                .interceptor(
                        isShowDescription ? new MapPermissionDescriptionCallback(descriptionMap) : null
                )
                .request(new PermissionResultListener() {
                    @Override
                    public void onGranted(List<String> permissionList, boolean allGranted) {
                        // Every granted permission has its record cleared, even when allGranted
                        // is false.
                        clearRequestRecords(activity, permissionList);
                        permissionBiz.onResult(allGranted);
                    }


                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean allDenied) {

                        permissionBiz.onResult(false);
                        // Denied permissions get a stored time only after permissionBiz has been
                        // called.
                        for (String permission : deniedPermissions) {
                            //保存请求时间
                            saveRequestTime(activity, permission);
                        }
                    }
                });
    }

    /**
     * Same flow as requestWithDescription, but the request is bound to the fragment, and the
     * context for the storage calls is read from the fragment when each result arrives.
     */
    private static void requestWithDescriptionFromFragment(Fragment fragment,
                                                           boolean isShowDescription,
                                                           Map<String, String> descriptionMap,
                                                           PermissionResultCallback permissionBiz,
                                                           String... permissions) {
        PermissionUtils
                .withFragment(fragment)
                .permission(permissions)
                .interceptor(
                        isShowDescription ? new MapPermissionDescriptionCallback(descriptionMap) : null
                )
                .request(new PermissionResultListener() {
                    @Override
                    public void onGranted(List<String> permissionList, boolean allGranted) {
                        clearRequestRecords(fragment.getContext(), permissionList);
                        permissionBiz.onResult(allGranted);
                    }


                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean allDenied) {

                        permissionBiz.onResult(false);
                        for (String permission : deniedPermissions) {
                            //保存请求时间
                            saveRequestTime(fragment.getContext(), permission);
                        }
                    }
                });
    }


    /**
     * Steps in order: report true at once when everything is granted, and stop if showViewBiz is
     * set and checkAndRequest finds a blocked permission. Then either show the title and message
     * dialog and request on confirm, or request directly. Cancelling the dialog reports false
     * without requesting.
     */
    public static void requestWithDialog(Activity activity,
                                         boolean showViewBiz,
                                         boolean showPermissionDialog,
                                         String title, String message, boolean isShowDescription, Map<String, String> descriptionMap,
                                         PermissionResultCallback permissionBiz,
                                         String... permissions) {
        //1.当权限都获取的时候，直接返回回调
        if (hasPermissions(activity, permissions)) {
            permissionBiz.onResult(true);
            return;
        }
        //2.这里进行是否不在提醒和不可以申请，得到权限钩子回调.
        if (showViewBiz) {
            // showViewBiz is always true at this call, so a blocked permission gets the settings
            // dialog. When showViewBiz is false, the block check is skipped entirely.
            if (checkAndRequest(activity, showViewBiz, permissionBiz, permissions)) {
                return;
            }
        }

        if (showPermissionDialog) {
            DialogHelper.showConfirmDialog(activity, title, message, new DialogListener() {
                @Override
                public void onConfirm() {
                    requestWithDescription(activity, isShowDescription, descriptionMap, permissionBiz, permissions);
                }

                @Override
                public void cancel() {
                    permissionBiz.onResult(false);
                }
            });

        } else {
            requestWithDescription(activity, isShowDescription, descriptionMap, permissionBiz, permissions);
        }
    }


    /**
     * Fragment version of requestWithDialog. The granted check and the dialog use the fragment's
     * context, the block check uses its activity, and the request is bound to the fragment.
     */
    public static void requestWithDialogFromFragment(Fragment fragment,
                                                     boolean showViewBiz,
                                                     boolean showPermissionDialog,
                                                     String title, String message, boolean isShowDescription, Map<String, String> descriptionMap,
                                                     PermissionResultCallback permissionBiz,
                                                     String... permissions) {

        //1.当权限都获取的时候，直接返回回调
        if (hasPermissions(fragment.getContext(), permissions)) {
            permissionBiz.onResult(true);
            return;
        }
        //2.这里进行是否不在提醒和不可以申请，得到权限钩子回调.
        if (showViewBiz) {
            if (checkAndRequest(fragment.getActivity(), showViewBiz, permissionBiz, permissions)) {
                return;
            }
        }

        if (showPermissionDialog) {

            DialogHelper.showConfirmDialog(fragment.getContext(), title, message, new DialogListener() {
                @Override
                public void onConfirm() {

                    requestWithDescriptionFromFragment(fragment, isShowDescription, descriptionMap, permissionBiz, permissions);
                }

                @Override
                public void cancel() {
                    permissionBiz.onResult(false);
                }
            });


        } else {
            requestWithDescriptionFromFragment(fragment, isShowDescription, descriptionMap, permissionBiz, permissions);

        }
    }


    /**
     * Unlike requestWithDialog, the block check always runs, and showBiz only decides whether it
     * shows the settings dialog. There is no early true for already-granted permissions, so the
     * request goes through PermissionUtils even then.
     */
    public static void requestPermissions(Activity activity,
                                          boolean showBiz,
                                          boolean isShowDescription,
                                          PermissionResultCallback permissionBiz,
                                          String... permissions) {

        if (checkAndRequest(activity, showBiz, permissionBiz, permissions)) {
            return;
        }
        PermissionUtils
                .with(activity)
                .permission(permissions)
                .interceptor(
                        isShowDescription ? new PermissionDescriptionCallback() : null
                )
                .request(new PermissionResultListener() {
                    @Override
                    public void onGranted(List<String> permissionList, boolean allGranted) {
                        // Granted permissions lose their denial record, so later checks do not
                        // block them.
                        clearRequestRecords(activity, permissionList);
                        permissionBiz.onResult(allGranted);
                    }


                    @Override
                    public void onDenied(List<String> deniedPermissions, boolean allDenied) {

                        // The caller receives false before the denial times are stored.
                        permissionBiz.onResult(false);
                        for (String permission : deniedPermissions) {
                            //保存请求时间
                            saveRequestTime(activity, permission);
                        }
                    }
                });

    }


    /**
     * 记录用户拒绝权限的时间
     */
    public static void saveRequestTime(Context context, String permission) {
        // Stores getTimeAfter(2) under the permission name, and isPermanentlyDenied reads it back.
        // It is called from the onDenied callbacks.
        PermissionStorage.putString(context, permission, PermissionTimeUtils.getTimeAfter(2));
    }

    /**
     * An empty string is what isPermanentlyDenied treats as no record.
     */
    private static void clearRequestRecord(Context context, String permission) {
        PermissionStorage.putString(context, permission, "");
    }

    private static void clearRequestRecords(Context context, List<String> permissions) {
        for (String permission : permissions) {
            clearRequestRecord(context, permission);
        }
    }


    /**
     * 是否有权限
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // Passes all names to PermissionUtils.isGranted in one call, and requestWithDialog treats
        // true as everything granted.
        return PermissionUtils.isGranted(context, permissions);
    }



    public static void openAppSettings(Context context, String... permissions) {
        // Delegates to PermissionUtils; within checkAndRequest it is used only for
        // MANAGE_EXTERNAL_STORAGE.
        PermissionUtils.openPermissionSettings(context, permissions);
    }


}
