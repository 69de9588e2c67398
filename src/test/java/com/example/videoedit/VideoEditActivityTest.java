/*
 * Runs VideoEditActivity end to end under Robolectric with native graphics. It uses media files
 * made with the ffmpeg command line in a temporary folder, and measures the saved output with
 * ffprobe and ffmpeg. The @Before method registers the clips' durations, thumbnails and player
 * sizes with Robolectric's shadows. open starts the activity with the intent from its own
 * startActivity, and waitFor idles the main looper while background work finishes. The tests walk
 * the editing tabs and save, open a missing file, and count timer threads over looping playback.
 * They also check that a failed step saves nothing and that unreadable music is not kept.
 */
package com.example.videoedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.example.videoedit.databinding.VeActivityVideoEditingBinding;
import com.example.videoedit.view.RangeSeekBar;
import com.seldelix.new_movies_19.TestMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import audioinfo.AudioInfo;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = VideoEditActivityTest.PlayerWithParams.class, qualifiers = "w320dp-h640dp")
public class VideoEditActivityTest {
    /** The device's player also answers its playback parameters. */
    @Implements(MediaPlayer.class)
    public static class PlayerWithParams extends ShadowMediaPlayer {
        @Implementation
        protected PlaybackParams getPlaybackParams() {
            // Returns a fresh default PlaybackParams on each call, so code reading the player's
            // parameters gets an object.
            return new PlaybackParams();
        }
    }

    /**
     * The generated media stay in the system temp folder between runs, so they are made only when
     * absent.
     */
    private static final File DIR = new File(System.getProperty("java.io.tmpdir"), "vedit-test");
    private static final String CLIP = DIR + "/clip360.mp4", MUSIC = DIR + "/song15.m4a", SILENT = DIR + "/silent360.mp4";

    /**
     * Runs a command with stderr merged into stdout and returns all of its output. ISO-8859-1 maps
     * each byte to one char of the same value, so binary output survives.
     */
    private static String sh(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.ISO_8859_1);
        p.waitFor();
        return out;
    }

    /** R, G, B of pixel (x, y) of the frame at 2 s. */
    private static int[] rgb(String video, int x, int y) throws Exception {
        // Seeks to 2 s, crops a 1x1 square at (x, y) and writes it as raw rgb24, so the output is
        // exactly three bytes.
        String s = sh("ffmpeg", "-v", "error", "-ss", "2", "-i", video, "-frames:v", "1", "-vf",
                "format=rgb24,crop=1:1:" + x + ":" + y, "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
        return new int[]{s.charAt(0), s.charAt(1), s.charAt(2)};
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1200 times with 100 ms sleeps, about two minutes, idling the main looper
        // each round so results posted from background threads are delivered.
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // Fails if the condition never came true in time.
        assertTrue(done.getAsBoolean());
    }

    private static void touch(View v, float x0, float y0, float x1, float y1) {
        // All three events share one timestamp, so the gesture is a single instant drag from (x0,
        // y0) to (x1, y1).
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Before
    public void media() throws Exception {
        // Files are rebuilt only when the folder was just created or the last file made is
        // missing. They are a 12 s 640x360 test pattern with a 440 Hz tone, a 15 s 3 kHz tone, and
        // the clip copied without its audio.
        if (DIR.mkdirs() || !new File(SILENT).exists()) {
            sh("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=12:size=640x360:rate=25", "-f", "lavfi",
                    "-i", "sine=frequency=440:duration=12", CLIP);
            sh("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=3000:duration=15", MUSIC);
            sh("ffmpeg", "-y", "-i", CLIP, "-an", "-c", "copy", SILENT);
        }
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The shadow metadata gives the clip 12000 ms and one blank frame each second, with frame
        // times in microseconds, which is why 12 thumbnails are expected.
        ShadowMediaMetadataRetriever.addMetadata(CLIP, MediaMetadataRetriever.METADATA_KEY_DURATION, "12000");
        for (int i = 0; i < 12; i++) {
            ShadowMediaMetadataRetriever.addFrame(CLIP, i * 1_000_000L, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(CLIP), new ShadowMediaPlayer.MediaInfo(12000, 0));
        // TestMedia registers the silent clip with the same 12 s length.
        TestMedia.register(SILENT, 12000);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MUSIC), new ShadowMediaPlayer.MediaInfo(15000, 0));
        // Every created player reports 640x360, the real size of the generated clip.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", 640);
            ReflectionHelpers.setField(shadow, "videoHeight", 360);
        });
    }

    private static ActivityController<VideoEditActivity> open(String path) {
        // The intent comes from VideoEditActivity.startActivity called on a plain caller, so the
        // test gets the extras that helper puts in.
        Activity caller = Robolectric.setupActivity(Activity.class);
        VideoEditActivity.startActivity(caller, path, 10_000L);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(VideoEditActivity.class, intent).setup();
    }

    @Test
    public void editsAndSavesThroughTheChain() throws Exception {
        ActivityController<VideoEditActivity> controller = open(CLIP);
        VideoEditActivity activity = controller.get();
        VeActivityVideoEditingBinding b = DataBindingUtil.findBinding(activity.findViewById(R.id.save));
        // Thumbnails load in the background; 12 items match the 12 registered frames.
        waitFor(() -> b.videoThumbListview.getAdapter().getItemCount() == 12);
        RangeSeekBar range = (RangeSeekBar) b.idSeekBarLayout.getChildAt(0);
        assertEquals(0, range.getSelectedMinValue());
        assertEquals(10_000, range.getSelectedMaxValue());
        assertEquals("已选取10秒", b.videoShootTip.getText().toString());

        // The tabs are used in turn: the effect at index 12, a crop drag from the picture's corner
        // a quarter inward, a ruler drag, the first sticker, music, then a colour for drawing.
        b.rb2.performClick();
        b.llEffectContainer.getChildAt(12).performClick();
        b.rb3.performClick();
        float left = b.glsurfaceview.getLeft(), top = b.glsurfaceview.getTop();
        touch(b.viewCut, left + 1, top + 1, left + b.glsurfaceview.getWidth() / 4f, top + b.glsurfaceview.getHeight() / 4f);
        b.rb4.performClick();
        touch(b.rulerView, 300, 10, 0, 10);
        b.rb5.performClick();
        b.rlExpression.getChildAt(0).performClick();
        View sticker = b.rlTouchView.getChildAt(0);
        b.rb6.performClick();
        // Pausing and resuming around receiveResult follows the lifecycle of coming back from the
        // music picker.
        controller.pause();
        AudioInfo music = new AudioInfo();
        music.setPath(MUSIC);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("audio", music));
        controller.resume();
        // The waveform reports a duration once the picked song has been read.
        waitFor(() -> b.waveview.getDurationMs() > 0);
        b.rb7.performClick();
        b.llColor.getChildAt(1).performClick();
        // places on the picture (window position less the picture's); the output is the source (2x the picture) cut at 160,90
        int[] pic = new int[2], tv = new int[2], st = new int[2];
        b.glsurfaceview.getLocationInWindow(pic);
        b.tvVideo.getLocationInWindow(tv);
        int w = b.glsurfaceview.getWidth(), h = b.glsurfaceview.getHeight(), dx = pic[0] - tv[0], dy = pic[1] - tv[1];
        // k converts view pixels to source pixels. For a picture 320 px wide, k = 2, so a point
        // 200 px in lands at 400 in the source and at 240 after the 160 px cut.
        float k = 640f / w;
        // The stroke runs across the picture at 5/8 of its height, from the middle to 7/8 of the
        // width. The tvVideo coordinates are offset by dx and dy so the touch lands on the
        // picture.
        touch(b.tvVideo, dx + w / 2f, dy + h * 5 / 8f, dx + w * 7 / 8f, dy + h * 5 / 8f);
        // The sticker is dragged up and left; its centre after layout gives the face position in
        // the output.
        touch(sticker, 0, 0, -60, -30);
        shadowOf(Looper.getMainLooper()).idle();
        sticker.getLocationInWindow(st);
        int faceX = (int) ((st[0] - pic[0] + sticker.getWidth() / 2f) * k) - 160, faceY = (int) ((st[1] - pic[1] + sticker.getHeight() / 2f) * k) - 90;

        b.save.performClick();
        waitFor(activity::isFinishing);
        String out = shadowOf(activity).getResultIntent().getStringExtra("videoPath");
        String info = sh("ffprobe", "-v", "error", "-show_entries", "format=duration:stream=codec_type,width,height", "-of", "csv=p=0", out);
        // cropped to 3/4, with sound, the 10 s selection at speed 2: the 15 s song ends with the picture
        assertTrue(info, info.matches("(?s)video,480,270\\s+audio\\s+(4\\.[5-9]|5\\.[0-4]).*"));
        // the sound lasts until the picture ends, and no longer
        String[] ends = sh("ffprobe", "-v", "error", "-show_entries", "stream=duration", "-of", "csv=p=0", out).trim().split("\\s+");
        // ends[0] and ends[1] are the two streams' durations, which may differ by at most 0.2 s.
        assertEquals(info, Double.parseDouble(ends[0]), Double.parseDouble(ends[1]), 0.2);
        // The stroke is sampled at its midpoint, 11/16 of the width, halfway between 1/2 and 7/8,
        // then scaled by k and shifted by the cut.
        int[] grey = rgb(out, 40, 230), stroke = rgb(out, (int) (w * 11 / 16f * k) - 160, (int) (h * 5 / 8f * k) - 90);
        int[] face = rgb(out, faceX, faceY);
        // grey filter over the source's magenta, the red stroke, the sticker's yellow face, the music's 3 kHz
        assertTrue(Math.abs(grey[0] - grey[1]) < 10 && Math.abs(grey[1] - grey[2]) < 10);
        assertTrue(stroke[0] > 200 && stroke[1] < 100);
        assertTrue(face[0] > 200 && face[1] > 150 && face[2] < 80);
        // Three stacked 2 kHz high-pass filters strip the clip's 440 Hz tone, so the level that
        // remains comes from the 3 kHz music.
        String volume = sh("ffmpeg", "-i", out, "-af", "highpass=f=2000,highpass=f=2000,highpass=f=2000,volumedetect", "-f", "null", "-");
        Matcher mean = Pattern.compile("mean_volume: (\\S+) dB").matcher(volume);
        // A mean level above -50 dB shows the music made it into the output.
        assertTrue(mean.find() && Double.parseDouble(mean.group(1)) > -50);
    }

    @Test
    public void missingVideoShowsToast() {
        open("/nonexistent/video.mp4");
        assertEquals("视频文件不存在", ShadowToast.getTextOfLatestToast());
    }

    private static long timerThreads() {
        // Counts live threads whose names start with Timer-, the default name prefix of
        // java.util.Timer threads.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void selectionLoopsKeepOneTimer() throws Exception {
        VeActivityVideoEditingBinding b = DataBindingUtil.findBinding(open(CLIP).get().findViewById(R.id.save));
        waitFor(() -> b.videoThumbListview.getAdapter().getItemCount() == 12);
        long before = timerThreads();
        // the 10 s selection plays round three times, each restart after its seek
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // A short real sleep gives cancelled timer threads time to exit before the recount.
        Thread.sleep(300);
        // The count must not grow, so the restarts must leave no extra timers running.
        assertTrue(timerThreads() <= before);
    }

    @Test
    public void failedStepSavesNothing() throws Exception {
        VideoEditActivity activity = open(SILENT).get();
        VeActivityVideoEditingBinding b = DataBindingUtil.findBinding(activity.findViewById(R.id.save));
        // Waits until the range bar has been added, which shows the clip was loaded.
        waitFor(() -> b.idSeekBarLayout.getChildCount() > 0);
        b.save.performClick();
        // The latest dialog after the save click is the progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        // the speed step wants the video's sound, which this clip has not
        waitFor(() -> !progress.isShowing());
        // A failed chain neither finishes the activity nor reports a save.
        assertFalse(activity.isFinishing());
        assertNotEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadableMusicIsDropped() throws Exception {
        VideoEditActivity activity = open(CLIP).get();
        VeActivityVideoEditingBinding b = DataBindingUtil.findBinding(activity.findViewById(R.id.save));
        File bad = new File(DIR, "bad.mp3");
        // Plain text under an .mp3 name cannot be decoded as sound.
        Files.write(bad.toPath(), "no sound".getBytes(StandardCharsets.US_ASCII));
        AudioInfo music = new AudioInfo();
        music.setPath(bad.getPath());
        b.rb6.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("audio", music));
        // The dialog shown while the music is read must close once reading fails.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        // no music is kept, so the tab opens the picker again
        b.rb1.performClick();
        b.rb6.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
