/*
 * Checks the launcher's first-start consent flow. Agreeing starts MainActivity and finishes the
 * launcher, and a later launch goes straight there without a new dialog. Disagreeing finishes
 * without starting anything, and the dialog comes back next time. The two links in the dialog text
 * open the agreement and privacy pages. start builds a resumed launcher, consent fetches the
 * latest dialog and asserts that it is a showing PermissionsDialog, and started names the class of
 * the next recorded intent.
 */
package com.seldelix.new_movies_19.ui.mime.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.seldelix.new_movies_19.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.widget.dialog.PermissionsDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sheng.honmy.videolgj.R;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private static LauncherActivity start() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    private static Dialog consent() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionsDialog && dialog.isShowing());
        return dialog;
    }

    private static String started(LauncherActivity launcher) {
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // Returns null when nothing was started, which the disagree case relies on.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void agreeReachesMainAndSecondStartGoesStraightThere() {
        LauncherActivity first = start();
        consent().findViewById(R.id.tv_agree).performClick();
        assertEquals(MainActivity.class.getName(), started(first));
        assertTrue(first.isFinishing());

        // Captured before the second launch: if that launch showed another dialog, getLatestDialog
        // would return a new object and the assertSame below would fail.
        Dialog shown = ShadowDialog.getLatestDialog();
        LauncherActivity second = start();
        assertSame(shown, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), started(second));
        assertTrue(second.isFinishing());
    }

    @Test
    public void disagreeExitsAndAsksAgainNextTime() {
        LauncherActivity first = start();
        Dialog dialog = consent();
        dialog.findViewById(R.id.tv_disagree).performClick();
        assertTrue(first.isFinishing());
        assertEquals(null, started(first));

        LauncherActivity second = start();
        // A different instance proves a fresh dialog was built, rather than the dismissed one
        // still being the latest.
        assertTrue(consent() != dialog);
        assertFalse(second.isFinishing());
    }

    @Test
    public void linksOpenAgreementAndPrivacyPages() {
        LauncherActivity launcher = start();
        TextView content = consent().findViewById(R.id.tv_content);
        // Exactly two clickable spans are expected. The first must open the agreement page and the
        // second the privacy page, as the type extras checked below require.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (int i = 0; i < 2; i++) {
            links[i].onClick(content);
            Intent page = shadowOf(launcher).getNextStartedActivity();
            assertEquals(UserPrivacyOrAgreementActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(i == 0 ? "agreement" : "privacy", page.getStringExtra("type"));
            // The page is built from the recorded intent so its title and body can be checked
            // against the type it was sent.
            UserPrivacyOrAgreementActivity shown = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, page).setup().get();
            assertEquals(i == 0 ? "用户协议" : "隐私政策", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
            String text = ((TextView) shown.findViewById(R.id.tv_content)).getText().toString();
            assertTrue(text.contains("示例软件工作室") && text.contains("魅影视频"));
        }
        // Following either link leaves the launcher open behind the page.
        assertFalse(launcher.isFinishing());
    }
}
