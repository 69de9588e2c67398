/*
 * Tests the audio picker screen using media-store rows made from ffmpeg clips. Each case opens the
 * screen with an optional type extra, taps the first listed file, presses save and confirms. With
 * no type, the picked file comes back as the result. A picked video is first turned into a wav,
 * and a reverse writes a reversed copy and records it. A reverse that ffmpeg cannot write must
 * show an error toast and add no record.
 */
package com.sollevik.edit.ui.mime.audioList;

import static com.sollevik.edit.AudioTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;


import sheng.honmy.videolgj.R;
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

import audioinfo.AudioInfo;

@RunWith(RobolectricTestRunner.class)
public class AudioListActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the picker with one media-store row and taps it. */
    private AudioListActivity pickListed(String type, File file, String mime) throws Exception {
        addAudioRow(context, file, mime, (long) (duration(file) * 1000));
        Intent intent = new Intent(context, AudioListActivity.class).putExtra("type", type);
        AudioListActivity activity = Robolectric.buildActivity(AudioListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return activity;
    }

    private static void confirm() throws InterruptedException {
        // Waits up to 20 s for a showing AlertDialog, since it may appear only after posted work.
        // It then presses the positive button and idles so the click's work runs.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void saveNeedsAFileThenReturnsThePickedSong() throws Exception {
        File song = ffmpeg(tmp.newFile("song.wav"), "-f", "lavfi", "-i", "sine=duration=2");
        addAudioRow(context, song, "audio/x-wav", 2000);
        AudioListActivity activity = Robolectric.buildActivity(AudioListActivity.class).setup().get();
        activity.findViewById(R.id.tv_save).performClick();
        // Saving with nothing picked must only warn.
        assertEquals(context.getString(R.string.vba_toast_warn_file), ShadowToast.getTextOfLatestToast());

        // With no type, the pick is expected to come back unchanged.
        activity = pickListed(null, song, "audio/x-wav");
        activity.findViewById(R.id.tv_save).performClick();
        confirm();
        // The result carries the pick as an AudioInfo under the audio extra.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AudioInfo info = (AudioInfo) shadowOf(activity).getResultIntent().getSerializableExtra("audio");
        assertEquals(song.getPath(), info.getPath());
        assertEquals("wav", info.getFormat());
        assertEquals(song.lastModified(), info.getArtist());
    }

    @Test
    public void aNonAudioPickIsExtractedToWavFirst() throws Exception {
        File video = ffmpeg(tmp.newFile("clip.mp4"), "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10",
                "-f", "lavfi", "-i", "sine=duration=2", "-shortest");
        AudioListActivity activity = pickListed("type_cropping", video, "video/mp4");
        activity.findViewById(R.id.tv_save).performClick();
        confirm();
        AudioInfo info = (AudioInfo) shadowOf(activity).getResultIntent().getSerializableExtra("audio");
        // The result must be a new wav file whose only stream is audio and which still lasts 2 s,
        // within 0.1.
        assertTrue(info.getPath().endsWith(".wav"));
        assertEquals("wav", info.getFormat());
        assertEquals("audio", probe(new File(info.getPath()), "stream=codec_type"));
        assertEquals(2.0, duration(new File(info.getPath())), 0.1);
    }

    @Test
    public void aReverseThatFailsIsReportedAndNotRecorded() throws Exception {
        // No extension: ffmpeg cannot choose a format for the reversed copy.
        File song = ffmpeg(tmp.newFile("song"), "-f", "lavfi", "-i", "sine=duration=2", "-f", "wav");
        AudioListActivity activity = pickListed("type_inverted", song, "audio/x-wav");
        // Counted before the save so the test can show that the failed reverse adds nothing.
        int before = records(context).size();
        activity.findViewById(R.id.tv_save).performClick();
        confirm();
        // Waits for any toast; the next line checks that it is the error text with the invert
        // label filled in.
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(String.format(context.getString(R.string.vba_toast_warn_error_04), context.getString(R.string.vba_text_invert)),
                ShadowToast.getTextOfLatestToast());
        assertEquals(before, records(context).size());
    }

    @Test
    public void reverseWritesAReversedFileAndRecordsIt() throws Exception {
        // Louder and louder: reversed, the first second is the louder one.
        File rising = ffmpeg(tmp.newFile("rising.wav"), "-f", "lavfi", "-i", "aevalsrc=0.9*t/2*sin(2*PI*440*t):d=2");
        AudioListActivity activity = pickListed("type_inverted", rising, "audio/x-wav");
        activity.findViewById(R.id.tv_save).performClick();
        // confirm is passed as the action, so awaitRecord takes the highest record id before the
        // save starts and then waits for a newer type_inverted record.
        RecordEntity record = awaitRecord(context, "type_inverted", AudioListActivityTest::confirm);
        File reversed = new File(record.getPath());
        assertEquals(2.0, duration(reversed), 0.1);
        // The source's amplitude rises from 0 to 0.9 over 2 s, so once reversed the first second
        // must be more than 3 dB louder than the second.
        assertTrue(meanVolume(reversed, 0, 1) > meanVolume(reversed, 1, 1) + 3);

        // Once the record is made, the latest dialog is expected to be the wave dialog. Its play
        // button opens the reversed file and finishes this screen.
        Dialog waveDialog = ShadowDialog.getLatestDialog();
        waveDialog.findViewById(R.id.tv_play).performClick();
        assertEquals(reversed.getPath(), shadowOf(activity).getNextStartedActivity().getStringExtra("path"));
        assertTrue(activity.isFinishing());
    }
}
