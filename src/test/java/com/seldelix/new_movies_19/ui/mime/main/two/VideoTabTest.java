/*
 * Exercises the six editing screens reached from the video tab. Each test hosts the tab fragment
 * in a bare activity, taps one tile, answers the video picker with a 2 s 320×240 clip, and starts
 * the screen named in the resulting intent. Saving goes through a confirm dialog; the helpers poll
 * the main looper until a toast appears, then take the one mp4 written to the album folder. That
 * file is measured by running ffmpeg and ffprobe as outside processes: its duration, its audio
 * level in a band, or the RGB differences of the frame at 1 s. Two tests feed input that ffmpeg
 * cannot handle and expect an error toast with the screen left open.
 */
package com.seldelix.new_movies_19.ui.mime.main.two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.seldelix.new_movies_19.TestMedia;
import com.seldelix.new_movies_19.ui.mime.main.fra.TwoMainFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import app.permission.MediaFileUtil;
import sheng.honmy.videolgj.R;

/** The video tab's six screens, each opened from its tile with a real 2-s clip picked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTabTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The 2 s test clip, rebuilt in setUp before each test.
     */
    private File clip;
    /**
     * The folder that save reads the output from; it expects exactly one mp4 there.
     */
    private File album;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the device's decoder reports the clip's size; the shadow player leaves it at 0
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", 320);
            ReflectionHelpers.setField(shadow, "videoHeight", 240);
        });
        clip = TestMedia.ffmpeg(tmp.newFile("clip.mp4"), "-f", "lavfi", "-i", "testsrc=duration=2:size=320x240:rate=25",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=2", "-pix_fmt", "yuv420p");
        TestMedia.register(clip.getPath(), 2000);
        // Storage is reported as mounted before the album folder is looked up.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        album = new File(MediaFileUtil.getOrCreateDir(RuntimeEnvironment.getApplication(), "dearxy"));
    }

    @Test
    public void cropKeepsTheSpanChosenOnTheStrip() throws Exception {
        Activity a = openFromTab(R.id.con1, clip);
        View bar = ((ViewGroup) a.findViewById(R.id.ll_seek_bar)).getChildAt(0);
        // The last pixel of the strip. Dragging from there to its middle should keep about half of
        // the 2 s clip, so the saved video is expected near 1 s, within 0.3.
        float right = bar.getWidth() - 1;
        touch(bar, MotionEvent.ACTION_DOWN, right, 5);
        touch(bar, MotionEvent.ACTION_MOVE, right / 2, 5);
        touch(bar, MotionEvent.ACTION_UP, right / 2, 5);
        assertEquals(1.0, duration(save(a, "保存成功")), 0.3);
    }

    @Test
    public void addMusicMixesThePickedAudioIn() throws Exception {
        File music = TestMedia.ffmpeg(tmp.newFile("music.wav"), "-f", "lavfi", "-i", "sine=frequency=3000:duration=5");
        Activity a = openFromTab(R.id.con2, clip);
        a.findViewById(R.id.tv_music).performClick();
        answerPicker(a, music);
        File out = save(a, "保存成功");
        // the clip sounds at 440 Hz: loud sound at 3 kHz comes from the picked file
        String log = exec("ffmpeg -i " + out + " -af bandpass=f=3000:width_type=q:w=5,volumedetect -f null -");
        // The regex keeps only the number after mean_volume. A level above −40 dB in a narrow 3
        // kHz band means the picked track is in the mix, and the log serves as the failure
        // message.
        assertTrue(log, Double.parseDouble(log.replaceAll("(?s).*mean_volume: (\\S+) dB.*", "$1")) > -40);
    }

    @Test
    public void subtitleBurnsTheTypedTextIn() throws Exception {
        Activity a = openFromTab(R.id.con3, clip);
        ((EditText) a.findViewById(R.id.et_subtitle)).setText("HELLO WORLD");
        // More than 150 pixels of the frame at 1 s must differ strongly from the source clip.
        assertTrue(changedPixels(save(a, "保存成功")) > 150);
    }

    @Test
    public void speedSavesAtDoubleSpeedAndAnUnreadableClipFails() throws Exception {
        Activity a = openFromTab(R.id.con4, clip);
        a.findViewById(R.id.rb_speed_double).performClick();
        File out = save(a, "保存成功");
        // Double speed should take the 2 s clip to about 1 s, and ffprobe must still list an audio
        // stream.
        assertEquals(1.0, duration(out), 0.15);
        assertTrue(exec("ffprobe -v error -show_entries stream=codec_type " + out).contains("audio"));

        File bad = tmp.newFile("bad.mp4");
        // Three bytes that are not a video, so the speed job must fail.
        Files.write(bad.toPath(), new byte[]{1, 2, 3});
        // await stops at the first toast of any text, so the success toast left over from the
        // first save is cleared.
        ShadowToast.reset();
        a = openFromTab(R.id.con4, bad);
        a.findViewById(R.id.ic_save).performClick();
        confirm(AlertDialog.BUTTON_POSITIVE);
        await("视频变速处理失败，请重试");
        assertFalse(a.isFinishing());
    }

    @Test
    public void filterSavesTheChosenFilterAndCancelSavesNothing() throws Exception {
        Activity a = openFromTab(R.id.con5, clip);
        a.findViewById(R.id.ic_save).performClick();
        confirm(AlertDialog.BUTTON_NEGATIVE);
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling must write nothing to the album and keep the screen open.
        assertEquals(0, album.list().length);
        assertFalse(a.isFinishing());

        ((ViewGroup) a.findViewById(R.id.ll_effect_container)).getChildAt(1).performClick(); // 反色
        // Passing null to save only waits for a toast and does not check its text.
        int[] src = frame(clip), out = frame(save(a, null));
        long off = 0;
        // Sums, per color byte, how far the output is from the inverted source value 255 − src,
        // and passes if the mean is under 20 per byte. For example, a source byte of 200 should
        // come out as 55.
        for (int i = 0; i < src.length; i++) off += Math.abs(out[i] - (255 - src[i]));
        assertTrue("mean distance from the negative", off / src.length < 20);
    }

    @Test
    public void doodleBurnsTheDrawnStrokeIn() throws Exception {
        Activity a = openFromTab(R.id.con6, clip);
        View paper = a.findViewById(R.id.tv_video);
        touch(paper, MotionEvent.ACTION_DOWN, 20, 40);
        touch(paper, MotionEvent.ACTION_MOVE, 150, 60);
        // Draws a stroke across the 320-wide frame from x 20 through 150 to 280; over 300 pixels
        // of the frame at 1 s must change.
        touch(paper, MotionEvent.ACTION_UP, 280, 40);
        assertTrue(changedPixels(save(a, "保存成功")) > 300);
    }

    @Test
    public void doodleOfAClipFfmpegCannotEncodeFailsAndClosesItsDialog() throws Exception {
        // x264 takes no odd picture size, so ffmpeg ends with an error
        File odd = TestMedia.ffmpeg(tmp.newFile("odd.mp4"), "-f", "lavfi", "-i", "testsrc=duration=1:size=321x241:rate=25", "-pix_fmt", "yuv444p");
        TestMedia.register(odd.getPath(), 1000);
        Activity a = openFromTab(R.id.con6, odd);
        a.findViewById(R.id.ic_save).performClick();
        confirm(AlertDialog.BUTTON_POSITIVE);
        await("视频涂鸦处理失败，请重试");
        assertFalse(a.isFinishing());
        // The latest dialog must no longer be showing after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Opens the tab, taps the tile, answers the picker with the file and starts the screen it opens. */
    private Activity openFromTab(int tile, File video) throws Exception {
        // A plain FragmentActivity hosts the tab. commitNow attaches the fragment at once, and
        // idling runs any work it posts before the tile is tapped.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, TwoMainFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(tile).performClick();
        answerPicker(host, video);
        Intent next = shadowOf(host).getNextStartedActivity();
        // The editing screen must receive the picked file's path under videoPath.
        assertEquals(video.getPath(), next.getStringExtra("videoPath"));
        // Builds whatever activity class the intent names, so one helper serves all six tiles.
        Activity a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static void answerPicker(Activity activity, File file) {
        // Takes the request the tile started for a result and answers it with RESULT_OK and a file
        // Uri, as a picker would.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Saves through the confirm dialog, waits for the toast; the screen closes and one video is in the album folder. */
    private File save(Activity a, String toast) throws Exception {
        a.findViewById(R.id.ic_save).performClick();
        confirm(AlertDialog.BUTTON_POSITIVE);
        await(toast);
        // A successful save is expected to finish the screen.
        assertTrue(a.isFinishing());
        // Only names ending in .mp4 count, and exactly one must be there.
        File[] files = album.listFiles((d, n) -> n.endsWith(".mp4"));
        assertEquals(1, files.length);
        return files[0];
    }

    private static void confirm(int button) {
        // Idles first so the dialog posted by the save tap is showing before its button is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    private static void await(String toast) throws InterruptedException {
        // Polls for up to 1500 rounds of 20 ms, about 30 s, and stops at the first toast. If none
        // comes and a text is expected, the assertEquals below fails on null.
        for (int i = 0; i < 1500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (toast != null) assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void touch(View v, int action, float x, float y) {
        // Down time, event time and meta state are all 0; only the action and position matter to
        // the views touched here.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static double duration(File f) throws Exception {
        // csv=p=0 prints just the duration in seconds, such as 2.000000, which is then trimmed and
        // parsed.
        return Double.parseDouble(exec("ffprobe -v error -of csv=p=0 -show_entries format=duration " + f).trim());
    }

    /** The RGB values of the frame at 1 s. */
    private static int[] frame(File f) throws Exception {
        // Seeks to 1 s, takes one frame and writes it raw as rgb24, three bytes per pixel, to
        // stdout. -v error keeps the log out of the merged output unless ffmpeg fails.
        byte[] b = execBytes("ffmpeg -v error -ss 1 -i " + f + " -frames:v 1 -f rawvideo -pix_fmt rgb24 -");
        int[] px = new int[b.length];
        // Java bytes are signed, so & 0xff maps each one to the range 0–255.
        for (int i = 0; i < b.length; i++) px[i] = b[i] & 0xff;
        return px;
    }

    /** Pixels of the frame at 1 s that differ strongly from the clip's. */
    private int changedPixels(File out) throws Exception {
        int[] a = frame(clip), b = frame(out);
        int n = 0;
        // Steps one pixel at a time. A pixel counts when its R, G and B differences add up to more
        // than 240, as with 100 + 80 + 70.
        for (int i = 0; i < a.length; i += 3) {
            if (Math.abs(a[i] - b[i]) + Math.abs(a[i + 1] - b[i + 1]) + Math.abs(a[i + 2] - b[i + 2]) > 240) n++;
        }
        return n;
    }

    private static String exec(String cmd) throws Exception {
        // Decodes the bytes with the platform default charset.
        return new String(execBytes(cmd));
    }

    /** Runs a command (paths without spaces), returns stdout and stderr. */
    private static byte[] execBytes(String cmd) throws Exception {
        // Splits on single spaces, so no argument may contain one; stderr is merged into stdout.
        Process p = new ProcessBuilder(cmd.split(" ")).redirectErrorStream(true).start();
        // Closes stdin so the child process cannot wait on input.
        p.getOutputStream().close();
        // Reads all output before waitFor, so a full pipe cannot stall the child.
        byte[] out = p.getInputStream().readAllBytes();
        p.waitFor();
        return out;
    }
}
