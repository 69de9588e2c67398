/*
 * Exercises CroppingActivity in crop mode (index 1) and splice mode (index 2) on a 4 s ffmpeg sine
 * wav. Each span is chosen in a dialog: wait for its wave to load, move the seek bar in
 * milliseconds, mark start and end, then save. A crop records type_cropping and opens the next
 * screen with the cut file. A splice needs two spans and records type_splicing. A failure shows a
 * toast, keeps the dialog open and adds no record.
 */
package com.sollevik.edit.ui.mime.cropping;

import static com.sollevik.edit.AudioTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.SeekBar;

import sheng.honmy.videolgj.R;
import com.lhd.audiowave.AudioWaveView;
import com.sollevik.edit.entitys.RecordEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CroppingActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Creates song.wav in the temporary folder, so it can run only once per test:
     * TemporaryFolder.newFile throws if the file already exists.
     */
    private CroppingActivity open(int index) throws Exception {
        return open(index, ffmpeg(tmp.newFile("song.wav"), "-f", "lavfi", "-i", "sine=duration=4"));
    }

    private CroppingActivity open(int index, File song) {
        // The duration extra is the text 00:04, matching the 4 s song.
        Intent intent = new Intent(context, CroppingActivity.class).putExtra("path", song.getPath())
                .putExtra("duration", "00:04").putExtra("index", index);
        return Robolectric.buildActivity(CroppingActivity.class, intent).setup().get();
    }

    /** Opens the crop dialog, marks [from, to] ms on its wave and saves the selection. */
    private static void cropSpan(CroppingActivity activity, int from, int to) throws Exception {
        activity.findViewById(R.id.tv_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar seekBar = dialog.findViewById(R.id.seekBar);
        AudioWaveView wave = dialog.findViewById(R.id.audioView);
        // The marks are set only once the wave reports almost all of the 4000 ms; 3900 allows for
        // a wave a little short of 4000.
        waitUntil(() -> wave.getDuration() > 3900);
        seekBar.setProgress(from);
        dialog.findViewById(R.id.tv_set_start).performClick();
        seekBar.setProgress(to);
        dialog.findViewById(R.id.tv_set_end).performClick();
        dialog.findViewById(R.id.tv_save).performClick();
        // The dialog closes only when the save goes through; on failure it stays open, as the
        // second test shows.
        waitUntil(() -> !dialog.isShowing());
    }

    @Test
    public void cropKeepsTheChosenSpan() throws Exception {
        CroppingActivity activity = open(1);
        File cropped = new File(awaitRecord(context, "type_cropping", () -> cropSpan(activity, 1000, 2500)).getPath());
        // 2500 − 1000 ms gives 1.5 s, checked within 0.05 s.
        assertEquals(1.5, duration(cropped), 0.05);
        // The cut file's path is passed on to the next started activity.
        assertEquals(cropped.getPath(), shadowOf(activity).getNextStartedActivity().getStringExtra("path"));
    }

    @Test
    public void failedConversionOrCropIsReported() throws Exception {
        // An mp3 ffmpeg cannot read: its wave is not loaded from a missing wav.
        CroppingActivity broken = open(1, tmp.newFile("broken.mp3"));
        broken.findViewById(R.id.tv_add).performClick();
        // Waits for the first toast of this test.
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(context.getString(R.string.vba_toast_warn_error_save_03), ShadowToast.getTextOfLatestToast());

        // The song goes away while its span is chosen: the crop fails and nothing is kept.
        CroppingActivity activity = open(1);
        activity.findViewById(R.id.tv_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        AudioWaveView wave = dialog.findViewById(R.id.audioView);
        waitUntil(() -> wave.getDuration() > 3900);
        ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(2000);
        dialog.findViewById(R.id.tv_set_end).performClick();
        assertTrue(new File(tmp.getRoot(), "song.wav").delete());
        // Counted before saving, so the check below shows the failed crop added no record.
        int before = records(context).size();
        dialog.findViewById(R.id.tv_save).performClick();
        // The count must pass one, because the broken file above already showed a toast.
        waitUntil(() -> ShadowToast.shownToastCount() > 1);
        // error_05 is a format string, filled here with the vba_title_18 text.
        assertEquals(String.format(context.getString(R.string.vba_toast_warn_error_05), context.getString(R.string.vba_title_18)),
                ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(before, records(context).size());
    }

    @Test
    public void spliceJoinsTwoSpans() throws Exception {
        CroppingActivity activity = open(2);
        activity.findViewById(R.id.tv_save).performClick();
        // Saving before any span is chosen asks for two spans.
        assertEquals(context.getString(R.string.vba_toast_splice_two), ShadowToast.getTextOfLatestToast());
        cropSpan(activity, 500, 1500);
        cropSpan(activity, 2000, 3500);
        RecordEntity spliced = awaitRecord(context, "type_splicing", () -> activity.findViewById(R.id.tv_save).performClick());
        // Spans of 1000 ms and 1500 ms join into 2.5 s.
        assertEquals(2.5, duration(new File(spliced.getPath())), 0.05);
    }
}
