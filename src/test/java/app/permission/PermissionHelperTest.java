/*
 * Drives PermissionHelper through a real AppCompatActivity under Robolectric, playing the user's
 * part. The helpers press buttons on the latest AlertDialog or answer the pending system request,
 * and idle the main looper after each so posted work runs. Every boolean passed to the callback is
 * appended to results, so each assert on that list checks both the outcomes and how many callbacks
 * fired. The tests cover already granted, cancelled and granted flows, and a stored request time
 * that holds back new requests. They also cover the shortcut to the app's settings page and
 * requests made from a fragment.
 */
package app.permission;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    private final List<Boolean> results = new ArrayList<>();
    private final PermissionHelper.PermissionResultCallback callback = results::add;

    /**
     * Presses the given button of the most recent dialog, then runs the main looper so the click's
     * effects complete.
     */
    private void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The user answers the pending system request, allowing only the given permissions. */
    private void answer(String... allowed) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Each requested permission is marked granted only if it is listed in allowed; a call with
        // no arguments denies them all.
        int[] grants = new int[request.requestedPermissions.length];
        for (int i = 0; i < grants.length; i++) {
            grants[i] = Arrays.asList(allowed).contains(request.requestedPermissions[i])
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // The shadow application is updated as well, so later permission checks agree with the
        // answer given.
        shadowOf(app).grantPermissions(allowed);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Asks through requestWithDialog with fixed texts and a description mapped only for
     * READ_EXTERNAL_STORAGE, reporting into callback.
     */
    private void request(boolean showPermissionDialog, String... permissions) {
        PermissionHelper.requestWithDialog(activity, true, showPermissionDialog, "", "需要存储权限", true,
                Collections.singletonMap(READ_EXTERNAL_STORAGE, "用于读取视频"), callback, permissions);
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void requestWithDialogAnswersGrantedCancelledAndGrantedAfterTheRequest() {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE);
        // Already granted: the callback gets true at once and no dialog opens.
        request(true, READ_EXTERNAL_STORAGE);
        assertEquals(List.of(true), results);
        assertNull(ShadowDialog.getLatestDialog());

        shadowOf(app).denyPermissions(READ_EXTERNAL_STORAGE);
        request(true, READ_EXTERNAL_STORAGE);
        // Cancelling the explanation dialog reports false and never reaches the system request.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of(true, false), results);
        assertNull(shadowOf(activity).getLastRequestedPermission());

        request(true, READ_EXTERNAL_STORAGE);
        click(AlertDialog.BUTTON_POSITIVE);
        // The description popup appears only after a delay, so the looper is advanced 300 ms
        // before the popup is looked up.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("用于读取视频", ((TextView) popup.getContentView()
                .findViewById(com.viterbi.common.R.id.tv_permission_description_message)).getText().toString());
        answer(READ_EXTERNAL_STORAGE);
        assertEquals(List.of(true, false, true), results);
        assertFalse(popup.isShowing());
        // Granting leaves an empty string stored under the permission's name.
        assertEquals("", PermissionStorage.getString(app, READ_EXTERNAL_STORAGE, null));
    }

    @Test
    public void aStoredTimeBlocksTheRequestUntilItHasPassedThenADenialStoresItAgain() {
        PermissionHelper.saveRequestTime(app, READ_EXTERNAL_STORAGE);
        // With a request time stored, checkAndRequest returns true and reports false to the
        // callback without asking the system.
        assertTrue(PermissionHelper.checkAndRequest(activity, false, callback, READ_EXTERNAL_STORAGE));
        assertEquals(List.of(false), results);

        request(false, READ_EXTERNAL_STORAGE);
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of(false, false), results);
        request(false, READ_EXTERNAL_STORAGE);
        click(AlertDialog.BUTTON_POSITIVE);
        // Confirming opens the app's system settings page instead of a request, and adds no
        // result.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(2, results.size());
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // A stored time long past no longer blocks, so this request goes to the system.
        PermissionStorage.putString(app, READ_EXTERNAL_STORAGE, "2000-01-01 00:00:00");
        request(false, READ_EXTERNAL_STORAGE);
        answer();
        assertEquals(List.of(false, false, false), results);
        // The denial stores a time again, which isPermanentlyDenied now reports.
        assertTrue(PermissionHelper.isPermanentlyDenied(app, READ_EXTERNAL_STORAGE));

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        PermissionHelper.requestPermissions(activity, false, false, callback, READ_EXTERNAL_STORAGE);
        assertEquals(List.of(false, false, false, false), results);
        // While blocked, requestPermissions reports false without a new system request, so the
        // last request is still the same object.
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
        // An empty stored value unblocks the permission, so the next call asks again and its
        // denial blocks it once more.
        PermissionStorage.putString(app, READ_EXTERNAL_STORAGE, "");
        PermissionHelper.requestPermissions(activity, false, false, callback, READ_EXTERNAL_STORAGE);
        shadowOf(getMainLooper()).idle();
        answer();
        assertEquals(5, results.size());
        assertTrue(PermissionHelper.isPermanentlyDenied(app, READ_EXTERNAL_STORAGE));

        RuntimeEnvironment.setQualifiers("+land"); // landscape asks through the description dialog
        // A fresh activity is built so it picks up the landscape configuration.
        new PermissionDescriptionCallback().requestPermissions(Robolectric.buildActivity(AppCompatActivity.class).setup().get(),
                List.of(READ_EXTERNAL_STORAGE), null);
        shadowOf(getMainLooper()).idle();
        click(AlertDialog.BUTTON_NEGATIVE); // cancel with no result listener
    }

    @Test
    public void requestWithDialogFromFragmentAsksThroughItsActivity() {
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        // Both storage permissions go in one request, so granting both yields a single true.
        String[] storage = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
        PermissionHelper.requestWithDialogFromFragment(fragment, true, true, "", "需要存储权限", false, null, callback, storage);
        shadowOf(getMainLooper()).idle();
        click(AlertDialog.BUTTON_POSITIVE);
        answer(storage);
        assertEquals(List.of(true), results);
        // The second permission's stored value is cleared to an empty string as well.
        assertEquals("", PermissionStorage.getString(app, WRITE_EXTERNAL_STORAGE, null));

        shadowOf(app).denyPermissions(storage);
        // Without the explanation dialog, the system request is made directly.
        PermissionHelper.requestWithDialogFromFragment(fragment, true, false, "", "", false, null, callback, storage);
        shadowOf(getMainLooper()).idle();
        answer();
        assertEquals(List.of(true, false), results);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        PermissionHelper.requestWithDialogFromFragment(fragment, true, true, "", "需要存储权限", false, null, callback, storage);
        shadowOf(getMainLooper()).idle();
        // Once the permissions are denied, the dialog shows a message pointing to system settings.
        // Cancelling it reports false without asking the system again.
        assertEquals("您已拒绝存储权限，如需使用该功能，请前往系统设置中开启", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString());
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(List.of(true, false, false), results);
        assertSame(asked, shadowOf(activity).getLastRequestedPermission());
    }
}
