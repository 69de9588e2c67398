/*
 * Covers the edit screens reached from AudioEditActivity. The fade-in and cover entries must
 * forward the path and duration. FadeInActivity must refuse a setting with no fade, write a
 * quieter start, and report a failing run without adding a record. CoverActivity needs an image
 * and reports a failed conversion while staying open. It re-encodes to the chosen format and
 * sample rate and points the song's MediaStore row at the new file. Durations, bit rates and
 * tracks are registered up front through ShadowMediaMetadataRetriever and ShadowMediaExtractor.
 */
package com.sollevik.edit.ui.mime.edit;

import static com.sollevik.edit.AudioTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import com.sollevik.edit.R;
import com.sollevik.edit.ui.mime.banzou.FadeInActivity;
import com.sollevik.edit.ui.mime.cover.CoverActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AudioEditScreensTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every screen here gets the file path and the fixed duration text 00:04.
     */
    private Intent edit(Class<?> screen, File file) {
        return new Intent(context, screen).putExtra("path", file.getPath()).putExtra("duration", "00:04");
    }

    /**
     * Confirms the latest AlertDialog, then idles the main looper so the work the click posts runs
     * before the caller goes on.
     */
    private static void clickPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the drop-down of row and taps its item at position. */
    private void choose(Activity activity, int row, int position) {
        activity.findViewById(row).performClick();
        // The shadow application keeps the last shown PopupWindow; the first child of its content
        // holds the items in order, so position counts them from 0.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0)).getChildAt(position).performClick();
    }

    @Test
    public void audioEditOpensFadeAndCoverWithTheFile() {
        // The file is only forwarded, never read, so it need not exist.
        File song = new File("/sdcard/song.mp3");
        AudioEditActivity activity = Robolectric.buildActivity(AudioEditActivity.class, edit(AudioEditActivity.class, song)).setup().get();
        int[] entries = {R.id.tv_fade_in, R.id.tv_cover};
        Class<?>[] screens = {FadeInActivity.class, CoverActivity.class};
        // Each pass taps one entry and takes the next started intent, so entries and screens are
        // matched by index.
        for (int i = 0; i < 2; i++) {
            activity.findViewById(entries[i]).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(song.getPath(), next.getStringExtra("path"));
            assertEquals("00:04", next.getStringExtra("duration"));
        }
    }

    @Test
    public void fadeRefusesNoFadeThenWritesAQuietStart() throws Exception {
        File song = ffmpeg(tmp.newFile("song.wav"), "-f", "lavfi", "-i", "sine=frequency=440:duration=4");
        // The shadow retriever returns only metadata registered for a path, so the 4000 ms
        // duration is added here.
        ShadowMediaMetadataRetriever.addMetadata(song.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        FadeInActivity activity = Robolectric.buildActivity(FadeInActivity.class, edit(FadeInActivity.class, song)).setup().get();
        // With both the start and the end fade lowered, save is refused with vba_toast_09.
        activity.findViewById(R.id.iv_start_reduce).performClick();
        activity.findViewById(R.id.iv_end_reduce).performClick();
        activity.findViewById(R.id.tv_save).performClick();
        assertEquals(context.getString(R.string.vba_toast_09), ShadowToast.getTextOfLatestToast());

        // Raising the start fade gives something to write; save then asks for confirmation, which
        // clickPositive gives inside awaitRecord.
        activity.findViewById(R.id.iv_start_add).performClick();
        activity.findViewById(R.id.tv_save).performClick();
        File faded = new File(awaitRecord(context, "type_fadein", AudioEditScreensTest::clickPositive).getPath());
        // The output is an mp3 even though the source is a wav.
        assertTrue(faded.getName().endsWith(".mp3"));
        assertEquals(4.0, duration(faded), 0.2);
        // The mean volume measured from 0 is more than 3 below the one measured from 1.5, as a
        // fade-in over a steady 440 Hz tone produces.
        assertTrue(meanVolume(faded, 0, 1) < meanVolume(faded, 1.5, 1) - 3);
    }

    @Test
    public void aFadeThatFailsIsReportedAndNotRecorded() throws Exception {
        // Under a second, the 1 s fade-out would start before 0, which ffmpeg refuses.
        File song = ffmpeg(tmp.newFile("short.wav"), "-f", "lavfi", "-i", "sine=duration=0.5");
        // 500 ms is registered to match the half-second file.
        ShadowMediaMetadataRetriever.addMetadata(song.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "500");
        FadeInActivity activity = Robolectric.buildActivity(FadeInActivity.class, edit(FadeInActivity.class, song)).setup().get();
        // Taken before saving and compared after the failure toast, so a record written by the
        // failed run would show.
        int before = records(context).size();
        activity.findViewById(R.id.tv_save).performClick();
        clickPositive();
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        // vba_toast_warn_error_save_02 is the toast the failed fade shows.
        assertEquals(context.getString(R.string.vba_toast_warn_error_save_02), ShadowToast.getTextOfLatestToast());
        assertEquals(before, records(context).size());
    }

    @Test
    public void coverReportsAFailedConversionAndConvertsAFileWithNoBitRateTag() throws Exception {
        // 96 kHz with no bit rate tag: mp3 cannot take that rate, wav can.
        File song = ffmpeg(tmp.newFile("song.wav"), "-f", "lavfi", "-i", "sine=duration=1:sample_rate=96000");
        File image = ffmpeg(tmp.newFile("cover.png"), "-f", "lavfi", "-i", "color=red:size=32x32", "-frames:v", "1");
        // The song's row carries the mime type audio/x-wav and 1000 ms.
        addAudioRow(context, song, "audio/x-wav", 1000);
        ContentValues tags = new ContentValues();
        // Every listed tag column is set to 1 on all rows, since the update has no where clause.
        for (String column : new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.YEAR, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.SIZE}) {
            tags.put(column, "1");
        }
        context.getContentResolver().update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, tags, null, null);
        // Registers one raw mono audio track at 96000 Hz with no samples for the song's path.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(song.getPath()), MediaFormat.createAudioFormat("audio/raw", 96000, 1), new byte[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CoverActivity activity = Robolectric.buildActivity(CoverActivity.class, edit(CoverActivity.class, song)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the image area starts a picker for result, which is answered with the png's file
        // Uri.
        activity.findViewById(R.id.constraintLayout2).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        shadowOf(Looper.getMainLooper()).idle();

        // The first format fails on this file; the toast names vba_title_16 and the screen stays
        // open so another format can be tried.
        choose(activity, R.id.con_format, 0);
        activity.findViewById(R.id.tv_save).performClick();
        clickPositive();
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(String.format(context.getString(R.string.vba_toast_warn_error_05), context.getString(R.string.vba_title_16)),
                ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Index 1 is wav, and the probe shows it keeps the 96000 Hz rate.
        choose(activity, R.id.con_format, 1);
        activity.findViewById(R.id.tv_save).performClick();
        File out = new File(awaitRecord(context, "type_cover", AudioEditScreensTest::clickPositive).getPath());
        assertEquals("96000", probe(out, "stream=sample_rate"));
    }

    @Test
    public void coverNeedsAnImageThenReencodesAndUpdatesTheMediaStoreRow() throws Exception {
        File song = ffmpeg(tmp.newFile("song.mp3"), "-f", "lavfi", "-i", "sine=frequency=440:duration=2", "-ar", "44100");
        File image = ffmpeg(tmp.newFile("cover.png"), "-f", "lavfi", "-i", "color=red:size=32x32", "-frames:v", "1");
        addAudioRow(context, song, "audio/mpeg", 2000);
        ContentValues tags = new ContentValues();
        for (String column : new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.YEAR}) {
            tags.put(column, "old");
        }
        // Album id 7 and the real size are set only on row _id 1, so the checks below can see what
        // the save changes.
        tags.put(MediaStore.Audio.Media.ALBUM_ID, 7);
        tags.put(MediaStore.Audio.Media.SIZE, song.length());
        context.getContentResolver().update(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, tags, "_id=?", new String[]{"1"});
        // A second row for a different file, inserted after the song's row.
        ContentValues other = new ContentValues();
        other.put(MediaStore.Audio.Media.DATA, tmp.newFile("other.mp3").getPath());
        other.put(MediaStore.Audio.Media.TITLE, "other");
        context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, other);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(song.getPath()), MediaFormat.createAudioFormat("audio/mpeg", 44100, 1), new byte[0]);
        // A 128000 bit rate is registered for this song, unlike the file in the previous test.
        ShadowMediaMetadataRetriever.addMetadata(song.getPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, "128000");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        CoverActivity activity = Robolectric.buildActivity(CoverActivity.class, edit(CoverActivity.class, song)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_save).performClick();
        // Save with no picked image shows vba_toast_16.
        assertEquals(context.getString(R.string.vba_toast_16), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.constraintLayout2).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        shadowOf(Looper.getMainLooper()).idle();
        choose(activity, R.id.con_format, 1);
        // Rate index 3 gives 22050 Hz, which the probe below reads back.
        choose(activity, R.id.con_rate, 3);
        activity.findViewById(R.id.tv_save).performClick();
        File out = new File(awaitRecord(context, "type_cover", AudioEditScreensTest::clickPositive).getPath());
        assertTrue(out.getName().endsWith(".wav"));
        assertEquals("22050", probe(out, "stream=sample_rate"));
        try (Cursor row = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // The first row is the song's, inserted before the other one.
            row.moveToFirst();
            assertEquals(out.getPath(), row.getString(row.getColumnIndex(MediaStore.Audio.Media.DATA)));
            // The album id no longer equals 7, while the title keeps its old tag.
            assertNotEquals(7, row.getLong(row.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)));
            assertEquals("old", row.getString(row.getColumnIndex(MediaStore.Audio.Media.TITLE)));
        }
        assertTrue(activity.isFinishing());
    }
}
