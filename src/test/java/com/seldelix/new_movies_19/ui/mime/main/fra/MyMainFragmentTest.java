/*
 * Exercises the "my" tab fragment hosted in a bare AppCompatActivity. Its rows start the
 * agreement, privacy, about and feedback screens. The feedback page refuses empty text. The
 * clear-cache row deletes cache contents and refreshes its size label, and a switch mirrors and
 * toggles AdManager readiness. open adds a new fragment to the host's content view and idles.
 * click taps a view inside it and returns the next recorded start intent.
 */
package com.seldelix.new_movies_19.ui.mime.main.fra;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;

import ad.mediation.CsjAdProvider;
import app.ads.AdManager;
import sheng.honmy.videolgj.R;

@RunWith(RobolectricTestRunner.class)
public class MyMainFragmentTest {
    private final AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private MyMainFragment open() {
        MyMainFragment fragment = MyMainFragment.newInstance();
        // commitNow makes the fragment's view exist before requireView is called, and idling lets
        // posted work, such as filling the cache size, run.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(getMainLooper()).idle();
        return fragment;
    }

    private Intent click(MyMainFragment fragment, int id) {
        fragment.requireView().findViewById(id).performClick();
        // The result is null when the tap starts nothing, and callers dereference it, so a row
        // that stops launching fails here.
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void rowsOpenAgreementPrivacyAboutAndFeedback() {
        MyMainFragment fragment = open();
        Intent agreement = click(fragment, R.id.ll_mine_tiaokuan);
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("agreement", agreement.getStringExtra("type"));
        Intent privacy = click(fragment, R.id.ll_mine_yinsi);
        assertEquals("privacy", privacy.getStringExtra("type"));
        assertEquals("official", privacy.getStringExtra("channelType"));
        assertEquals(AboutActivity.class.getName(), click(fragment, R.id.ll_mine_about_us).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), click(fragment, R.id.ll_mine_message).getComponent().getClassName());

        // AboutActivity is built directly to check the version label it fills in.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本号：1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void feedbackNeedsTextThenSendsAndCloses() {
        // Submitting with empty text must only toast and stay open; once text is entered, the same
        // tap toasts success and finishes.
        FeedbackActivity page = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        page.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        ((TextView) page.findViewById(R.id.et_content)).setText("导出太慢");
        page.findViewById(R.id.tv_submit).performClick();
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
    }

    @Test
    public void clearCacheEmptiesCacheFoldersAndShowsNewSize() throws Exception {
        // Puts a 2 MiB file in a subfolder of the internal cache and an empty file in the external
        // cache, so the label reads 2.0M: 2*1024*1024 bytes shown as megabytes with one decimal.
        File sub = new File(host.getCacheDir(), "thumbs");
        sub.mkdirs();
        try (RandomAccessFile f = new RandomAccessFile(new File(sub, "a.jpg"), "rw")) {
            f.setLength(2 * 1024 * 1024);
        }
        new File(host.getExternalCacheDir(), "b.mp3").createNewFile();
        MyMainFragment fragment = open();
        LinearLayout row = fragment.requireView().findViewById(R.id.ll_mine_clear);
        // The size label is taken as the row's second child.
        TextView size = (TextView) row.getChildAt(1);
        assertEquals("2.0M", size.getText().toString());

        row.performClick();
        shadowOf(getMainLooper()).idle();
        // An empty listing shows that the thumbs subfolder itself was removed, not just its file.
        assertEquals(0, host.getCacheDir().list().length);
        assertEquals(0, host.getExternalCacheDir().list().length);
        assertEquals("0.0K", size.getText().toString());
        assertEquals("已经清理干净了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adsSwitchShowsAndSetsTheSdkState() throws Exception {
        CompoundButton gxh = open().requireView().findViewById(R.id.st_gxh);
        assertFalse(gxh.isChecked()); // no SDK started: not ready

        // Fakes a started SDK by writing AdManager's private started and adSdk fields. AdManager
        // is a shared singleton, so the finally block restores them; otherwise later tests would
        // see a started SDK.
        AdManager ads = AdManager.getInstance();
        set(ads, "started", true);
        set(ads, "adSdk", CsjAdProvider.getInstance());
        try {
            // A second fragment is opened because the first one was built before the SDK fields
            // were set.
            CsjAdProvider.getInstance().setDebugMode(host, true);
            gxh = open().requireView().findViewById(R.id.st_gxh);
            assertTrue(gxh.isChecked());
            // Each tap flips the SDK's readiness: the first turns it off and the second turns it
            // back on.
            gxh.performClick();
            assertFalse(ads.isReady(host));
            gxh.performClick();
            assertTrue(ads.isReady(host));
        } finally {
            set(ads, "started", false);
            set(ads, "adSdk", null);
        }
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so a field declared in a superclass
     * would throw NoSuchFieldException.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
