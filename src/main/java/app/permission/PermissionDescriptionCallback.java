/*
 * Intercepts a permission request and explains it to the user in one of two ways, chosen by screen
 * orientation and the grant state of special permissions. In portrait with no ungranted special
 * permission, it starts the request at once and, 300 ms later, shows the explanation in a popup at
 * the top of the window. Otherwise it first asks in a confirm dialog and starts the request only
 * on confirm. The pendingRequest flag, set at the start and cleared in onRequestDismissed, keeps
 * the delayed popup from appearing after the request has been dismissed. Result callbacks are
 * forwarded to the caller's listener when present.
 */
package app.permission;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.viterbi.common.R;
import com.viterbi.common.widget.dialog.DialogHelper;
import com.viterbi.common.widget.dialog.listener.DialogListener;

import java.util.ArrayList;
import java.util.List;

import permissions.PermissionActionListener;
import permissions.PermissionRequester;
import permissions.PermissionResultListener;
import permissions.PermissionUtils;

/**
 * Shows a permission description while permissions are being requested
 */
public final class PermissionDescriptionCallback implements PermissionActionListener {

    /**
     * Shared main-thread handler for the delayed popup. It is static, so one handler serves every
     * instance.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Built lazily on the first show and reused, with new text, for later requests on the same
     * instance.
     */
    private PopupWindow descriptionPopup;
    private boolean pendingRequest;

    //销毁权限弹窗
    private void dismissPopup() {
        if (descriptionPopup == null) {
            return;
        }

        if (!descriptionPopup.isShowing()) {
            return;
        }
        descriptionPopup.dismiss();
    }


    //显示权限弹窗，若页面已经销毁，则不显示
    private void showPopupIfAlive(@NonNull Activity activity,
                                  @NonNull ViewGroup decorView,
                                  @NonNull String message) {
        // A request dismissed within the 300 ms delay has already cleared the flag, so no popup
        // appears for it.
        if (!pendingRequest) {
            return;
        }

        if (!activity.isFinishing() && !activity.isDestroyed()) {
            showPopup(activity, decorView, message);
        }
    }

    private void showPopup(@NonNull Activity activity,
                           @NonNull ViewGroup decorView,
                           @NonNull String message) {
        if (descriptionPopup == null) {
            //为popupwindow添加
            View view = LayoutInflater.from(activity).inflate(R.layout.vtb_permission_description_popup, decorView, false);
            descriptionPopup = new PopupWindow(activity);
            descriptionPopup.setContentView(view);
            // Full width and as tall as its content, on a transparent background.
            descriptionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            descriptionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            descriptionPopup.setAnimationStyle(android.R.style.Animation_Dialog);
            descriptionPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            descriptionPopup.setTouchable(true);
            descriptionPopup.setOutsideTouchable(true);
        }
        // Looked up on each show, since the reused popup must display the current request's
        // message.
        TextView tvMessage = descriptionPopup.getContentView().findViewById(R.id.tv_permission_description_message);
        tvMessage.setText(message);

        //展示
        descriptionPopup.showAtLocation(decorView, Gravity.TOP, 0, 0);
    }

    @Override
    public void requestPermissions(@NonNull Activity activity,
                                   @NonNull List<String> permissions,
                                   @Nullable PermissionResultListener resultListener) {
        // Set before either path is chosen. The dialog path posts no popup, so the flag only
        // affects the portrait path.
        pendingRequest = true;
        //筛选出未授权的权限
        List<String> unauthorizedPermissions = PermissionUtils.getDeniedPermissions(activity, permissions);
        //弹窗提示语
        String message = activity.getString(R.string.common_permission_message,
                PermissionLabels.getPermissionNames(activity, unauthorizedPermissions));

        //获得当前屏幕方向
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        int orientation = activity.getResources().getConfiguration().orientation;
        boolean isPortraitScreen = (orientation == Configuration.ORIENTATION_PORTRAIT);

        //先判断目标权限是否都可以使用直接申请，即判断目标权限都是需要申请的
        for (String permission : permissions) {
            // One ungranted special permission is enough to switch to the dialog path, even in
            // portrait. Granted special permissions and ordinary permissions leave the choice to
            // orientation. For example, in portrait a list whose only special permission is
            // already granted keeps the popup path, while the same list in landscape takes the
            // dialog path.
            if (PermissionUtils.isSpecialPermission(permission)) {
                if (!PermissionUtils.isGranted(activity, permission)) {
                    isPortraitScreen = false;
                    break;
                }
            }
        }

        if (isPortraitScreen) {
            //若是竖屏，则使用权限描述popupwindow方案（一套做单点掩饰和popup提示的方案）
            PermissionRequester.beginRequest(activity, new ArrayList<>(permissions), this, resultListener);

            //延迟300毫秒显示弹窗
            MAIN_HANDLER.postDelayed(() -> showPopupIfAlive(activity, decorView, message), 300L);
        } else {
            // The dialog shows the same message the popup would. Confirming starts the request
            // with this instance as the callback.
            DialogHelper.showConfirmDialog(activity, activity.getString(R.string.common_permission_description),
                    message,
                    new DialogListener() {
                        @Override
                        public void onConfirm() {
                            PermissionRequester.beginRequest(activity, new ArrayList<>(permissions),
                                    PermissionDescriptionCallback.this, resultListener);
                        }

                        @Override
                        public void cancel() {
                            // Cancelling is reported through onGranted with the ungranted
                            // permissions and allGranted false, not through onDenied. The
                            // listener's denial handling therefore does not run.
                            if (resultListener != null) {
                                resultListener.onGranted(unauthorizedPermissions, false);
                            }
                        }
                    });
        }
    }

    @Override
    public void onRequestDismissed(@NonNull Activity activity,
                                   @NonNull List<String> requestPermissions,
                                   boolean allDenied,
                                   @Nullable PermissionResultListener resultListener) {
        // Cleared before dismissing so a pending delayed show cannot reopen the popup.
        pendingRequest = false;

        dismissPopup();
    }

    @Override
    public void onPermissionsGranted(@NonNull Activity activity,
                                     @NonNull List<String> requestPermissions,
                                     @NonNull List<String> grantedPermissions,
                                     boolean allGranted,
                                     @Nullable PermissionResultListener resultListener) {
        // Grant results go to the caller's listener unchanged; with no listener they are dropped.
        if (resultListener != null) {
            resultListener.onGranted(grantedPermissions, allGranted);
        }

    }

    @Override
    public void onPermissionsDenied(@NonNull Activity activity,
                                    @NonNull List<String> requestPermissions,
                                    @NonNull List<String> deniedPermissions,
                                    boolean allDenied,
                                    @Nullable PermissionResultListener resultListener) {
        // With no listener the denial is dropped.
        if (resultListener == null) {
            return;
        }
        resultListener.onDenied(deniedPermissions, allDenied);
    }
}
