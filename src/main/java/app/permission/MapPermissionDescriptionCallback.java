/*
 * Acts as the interceptor of a permission request. It builds a description from a caller-supplied
 * map of permission name to text, starts the request through PermissionRequester, and 300 ms later
 * shows that text in a popup pinned to the top of the activity's window. The pendingRequest flag
 * links these two phases: requestPermissions sets it, onRequestDismissed clears it and closes the
 * popup, and the delayed show does nothing once it is cleared. A request dismissed within 300 ms
 * therefore never shows the popup. Grant and denial results go straight to the caller's listener
 * when one is given.
 */
package app.permission;

import android.app.Activity;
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

import com.blankj.utilcode.util.StringUtils;
import com.viterbi.common.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import permissions.PermissionActionListener;
import permissions.PermissionRequester;
import permissions.PermissionResultListener;
import permissions.PermissionUtils;

/**
 * Shows a permission description while permissions are being requested
 */
public final class MapPermissionDescriptionCallback implements PermissionActionListener {

    /**
     * Posts the delayed popup on the main thread. Because it is static and public, it is one
     * handler shared by every instance.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Created on the first show and reused for later requests on the same instance, with only its
     * message text replaced.
     */
    private PopupWindow descriptionPopup;
    /**
     * True from the start of requestPermissions until onRequestDismissed. The delayed callback
     * reads it to decide whether the popup is still wanted.
     */
    private boolean pendingRequest;
    /**
     * Maps a permission name to its description. Entries that are missing or empty are skipped
     * when the message is built.
     */
    private Map<String, String> messageMap;


    public MapPermissionDescriptionCallback(Map<String, String> messageMap) {
        this.messageMap = messageMap;
    }

    //销毁权限弹窗
    private void dismissPopup() {
        // Both guards make this a no-op when nothing was ever shown or the popup is already
        // closed, so it can run on every dismissal.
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
                                  @NonNull StringBuffer message) {
        if (!pendingRequest) {
            return;
        }

        // A finishing or destroyed activity has no usable window to attach the popup to, so the
        // show is skipped.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            showPopup(activity, decorView, message.toString());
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
            descriptionPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            descriptionPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            descriptionPopup.setAnimationStyle(android.R.style.Animation_Dialog);
            descriptionPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            descriptionPopup.setTouchable(true);
            descriptionPopup.setOutsideTouchable(true);
        }
        // The text view is looked up on each show because the same popup serves successive
        // requests with different messages.
        TextView tvMessage = descriptionPopup.getContentView().findViewById(R.id.tv_permission_description_message);
        tvMessage.setText(message);

        //展示
        descriptionPopup.showAtLocation(decorView, Gravity.TOP, 0, 0);
    }

    @Override
    public void requestPermissions(@NonNull Activity activity,
                                   @NonNull List<String> permissions,
                                   @Nullable PermissionResultListener resultListener) {
        pendingRequest = true;
        //筛选出未授权的权限
        List<String> unauthorizedPermissions = PermissionUtils.getDeniedPermissions(activity, permissions);
        //获得当前屏幕方向
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        int orientation = activity.getResources().getConfiguration().orientation;
        //弹窗提示语
        StringBuffer message = new StringBuffer();
        // Texts for every ungranted permission are joined in list order with no separator. For [A,
        // B] with A granted and only B mapped, the message is B's text alone, and a name listed
        // twice adds its text twice. messageMap must be non-null once any listed permission is
        // ungranted.
        for (String s : permissions) {
            if (!PermissionUtils.isGranted(activity, s)) {
                if (!StringUtils.isEmpty(messageMap.get(s))) {
                    message.append(messageMap.get(s));
                }
            }
        }

        // When no ungranted permission has mapped text, the generic message naming the denied
        // permissions is used instead. This happens, for example, when all are granted or none are
        // in the map.
        if (StringUtils.isEmpty(message.toString())) {
            message.append(activity.getString(R.string.common_permission_message,
                    PermissionLabels.getPermissionNames(activity, unauthorizedPermissions)));
        }

        // The request starts before the popup. This instance is passed as the callback that later
        // receives dismissal and result events, and the permission list is passed as a new copy.
        PermissionRequester.beginRequest(activity, new ArrayList<>(permissions), this, resultListener);

        //延迟300毫秒显示弹窗
        // The popup reads the buffer when it runs, 300 ms later.
        MAIN_HANDLER.postDelayed(() -> showPopupIfAlive(activity, decorView, message), 300L);
    }

    @Override
    public void onRequestDismissed(@NonNull Activity activity,
                                   @NonNull List<String> requestPermissions,
                                   boolean allDenied,
                                   @Nullable PermissionResultListener resultListener) {
        // The flag is cleared before dismissing, so a still-pending delayed show cannot open the
        // popup after it is closed here.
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
