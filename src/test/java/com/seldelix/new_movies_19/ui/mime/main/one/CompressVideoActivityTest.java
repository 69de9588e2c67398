/*
 * Runs the video compressor screen on real files made by ffmpeg. Default settings keep the size
 * and cap the frame rate at 60, chosen options change both, results go into the media store, and
 * an undecodable file leaves the screen open with a failure toast. save builds the screen with the
 * path and duration extras, taps the options, saves and confirms, then polls until a toast
 * condition holds. savedVideo probes the single output with ffprobe and deletes it, so the next
 * check again finds exactly one file.
 */
package com.seldelix.new_movies_19.ui.mime.main.one;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.seldelix.new_movies_19.TestMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import app.permission.MediaFileUtil;
import sheng.honmy.videolgj.R;

@RunWith(RobolectricTestRunner.class)
public class CompressVideoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the screen for video, taps the options, saves and confirms; returns once done says the work has ended. */
    private CompressVideoActivity save(File video, BooleanSupplier done, int... options) throws Exception {
        // The duration extra is fixed at 1000 whatever the file's real length.
        CompressVideoActivity screen = Robolectric.buildActivity(CompressVideoActivity.class, new Intent()
                .putExtra("videoPath", video.getPath()).putExtra("duration", 1000)).setup().get();
        for (int option : options) {
            screen.findViewById(option).performClick();
        }
        screen.findViewById(R.id.ic_save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Polls at most 300 times at 100 ms, about 30 s. On timeout it returns without failing, so
        // the caller's assertions catch a hang.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        return screen;
    }

    /** The only saved video's width,height,frame rate; deletes it. */
    private String savedVideo() throws Exception {
        // The output folder comes from MediaFileUtil; exactly one file is expected there after
        // each save.
        File[] out = new File(MediaFileUtil.getOrCreateDir(app, "dearxy")).listFiles();
        assertEquals(1, out.length);
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries",
                "stream=width,height,r_frame_rate", "-of", "csv=p=0", out[0].getPath()).start();
        // With csv=p=0, ffprobe prints one line such as 320,240,60/1, which is width, height and
        // the rational frame rate.
        String found = new String(probe.getInputStream().readAllBytes()).trim();
        assertTrue(out[0].delete());
        return found;
    }

    @Test
    public void savesAnMp4OfAtMost60FpsOrTheSizeAndRateChosenUnder自定AndClosesOrStaysOnAFailure() throws Exception {
        // External storage is marked as mounted before any save is attempted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The source runs at 100 fps, so the expected 60/1 below shows that the default output
        // caps the rate while 320x240 stays as it is.
        File video = TestMedia.video(new File(app.getCacheDir(), "v.mp4"), 100);
        CompressVideoActivity screen = save(video, () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        assertEquals("320 * 240", ((TextView) screen.findViewById(R.id.tv_ratio)).getText().toString());
        assertEquals("320,240,60/1", savedVideo());
        // The first insert must go to the video collection of the media store.
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());

        File hd = TestMedia.ffmpeg(new File(app.getCacheDir(), "hd.mp4"), "-f", "lavfi", "-i",
                "testsrc=duration=0.5:size=1280x720:rate=60", "-preset", "ultrafast", "-pix_fmt", "yuv420p");
        TestMedia.register(hd.getPath(), 500);
        // register records 320x240, so the real 1280x720 size is added again afterwards under the
        // same keys.
        ShadowMediaMetadataRetriever.addMetadata(hd.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(hd.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        // Clears the earlier success toast; otherwise the next save's done check would pass at
        // once.
        ShadowToast.reset();
        save(hd, () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()), R.id.radio04, R.id.radio06, R.id.radio10);
        // With those three options chosen, the 1280x720 60 fps source comes out as 854x480 at 30
        // fps.
        assertEquals("854,480,30/1", savedVideo());

        File broken = new File(app.getCacheDir(), "broken.mp4");
        // Three bytes that are not a video. They are still registered with the shadows, so
        // duration lookups succeed and the failure comes from the compression step.
        Files.write(broken.toPath(), new byte[]{1, 2, 3});
        TestMedia.register(broken.getPath(), 1000);
        screen = save(broken, () -> "视频压缩处理失败,请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("视频压缩处理失败,请重试", ShadowToast.getTextOfLatestToast());
        // After a failure the screen stays open, unlike after a successful save.
        assertFalse(screen.isFinishing());
    }
}
