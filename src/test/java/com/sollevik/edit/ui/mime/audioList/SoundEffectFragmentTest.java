/*
 * Drives the sound effect tab of AudioListActivity against a sound library folder built from two
 * wav files generated with ffmpeg's lavfi sources. The test lists the folder and makes one
 * download fail by deleting its file. It then downloads the other sound into the save folder,
 * confirms the save dialog and reads the AudioInfo handed back as the activity result. Each step
 * waits on a toast, a list path or a dialog, so the checks follow the order of the UI flow.
 */
package com.sollevik.edit.ui.mime.audioList;

import static com.sollevik.edit.AudioTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sollevik.edit.utils.FileUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import audioinfo.AudioInfo;
import sheng.honmy.videolgj.R;

@RunWith(RobolectricTestRunner.class)
public class SoundEffectFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void noLibrary() {
        // Cleared after each test so the library folder set below does not carry over to other
        // tests in the same JVM.
        System.clearProperty("sound.library");
    }

    @Test
    public void theTabListsTheLibraryAndATapDownloadsTheSoundForTheJob() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = tmp.newFolder("sounds");
        File ding = ffmpeg(new File(dir, "ding.wav"), "-f", "lavfi", "-i", "sine=frequency=880:duration=1");
        File gone = ffmpeg(new File(dir, "whoosh.wav"), "-f", "lavfi", "-i", "anoisesrc=duration=1");
        // The tab is expected to list exactly the two files made in this folder, ding first and
        // whoosh second.
        System.setProperty("sound.library", dir.getPath());

        // The type extra, type_cropping, names the job the picked sound is handed to.
        AudioListActivity activity = Robolectric.buildActivity(AudioListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioListActivity.class).putExtra("type", "type_cropping")).setup().get();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Selecting the tab posts its work to the main looper; idling runs it, so the fragment
        // tagged f1 exists and its list is laid out before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        SoundEffectFragment tab = (SoundEffectFragment) activity.getSupportFragmentManager().findFragmentByTag("f1");
        RecyclerView list = tab.getView().findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("ding.wav", tab.list.get(0).getName());
        assertEquals("whoosh.wav", tab.list.get(1).getName());

        // A sound whose file has gone: the download fails with the screen's toast.
        assertTrue(gone.delete());
        // Position 1 is whoosh.wav, whose file was just deleted, so its download has nothing to
        // copy.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> activity.getString(R.string.vba_toast_warn_error_save).equals(ShadowToast.getTextOfLatestToast()));

        // The other is downloaded into the save folder and handed to the job.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        File saved = new File(FileUtils.getSavePath(activity), "ding.wav");
        // The download finishes after the click returns, so the test waits until the list item's
        // path points at the copy in the save folder.
        waitUntil(() -> saved.getPath().equals(tab.list.get(0).getPath()));
        // The copy must match the generated source byte for byte.
        assertArrayEquals(Files.readAllBytes(ding.toPath()), Files.readAllBytes(saved.toPath()));
        activity.findViewById(R.id.tv_save).performClick();
        // Save opens an AlertDialog; the result is only set once its positive button is clicked
        // and the looper is idled.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AudioInfo info = (AudioInfo) shadowOf(activity).getResultIntent().getSerializableExtra("audio");
        assertEquals(saved.getPath(), info.getPath());
        // Both the path of the downloaded copy and its wav format come back in the result.
        assertEquals("wav", info.getFormat());
    }
}
