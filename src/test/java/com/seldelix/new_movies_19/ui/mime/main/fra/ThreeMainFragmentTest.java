/*
 * Tests the third tab's entries. Four of them go through an audio list picker with a type string
 * and then open an editing screen with the chosen track. One picks a video and opens the
 * video-to-audio screen, and one opens the works list directly. pick taps an entry, keeps the
 * picker intent in a field, answers it and returns the next started screen. The second test
 * delivers a result after the host has been recreated and checks that the job still starts.
 */
package com.seldelix.new_movies_19.ui.mime.main.fra;

import static com.sollevik.edit.AudioTestSupport.ffmpeg;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.seldelix.new_movies_19.ui.mime.main.three.MyWorkActivity;
import com.sollevik.edit.ui.mime.audioList.AudioListActivity;
import com.sollevik.edit.ui.mime.banzou.TransformationActivity;
import com.sollevik.edit.ui.mime.cropping.CroppingActivity;
import com.sollevik.edit.ui.mime.extract.AudioExtract2Activity;
import com.sollevik.edit.ui.mime.extract.VideoToAudioActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import audioinfo.AudioInfo;
import sheng.honmy.videolgj.R;

@RunWith(RobolectricTestRunner.class)
public class ThreeMainFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by pick so the caller can check which picker was opened and with what type; each call
     * overwrites it.
     */
    private Intent picker;

    /** Clicks the entry and answers the picker it opens; returns the screen started then. */
    private Intent pick(AppCompatActivity activity, int entry, Intent answer) {
        activity.findViewById(entry).performClick();
        picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, answer);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void entriesReachTheirScreensWithThePickedFile() throws Exception {
        // ffmpeg writes into TemporaryFolder files, which JUnit deletes after the test; these
        // files are not registered with the media shadows.
        File song = ffmpeg(tmp.newFile("song.wav"), "-f", "lavfi", "-i", "sine=duration=1");
        File video = ffmpeg(tmp.newFile("clip.mp4"), "-f", "lavfi", "-i", "testsrc=duration=1:size=160x120:rate=10");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ThreeMainFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The audio list answers with an AudioInfo under the audio extra, carrying path, duration
        // text and modification time.
        AudioInfo info = new AudioInfo();
        info.setPath(song.getPath());
        info.setDuration("00:01");
        info.setLastModified(song.lastModified());

        // The three arrays are read by the same index i. con4 is left out because it uses the
        // video picker checked further down.
        int[] entries = {R.id.con1, R.id.con2, R.id.con3, R.id.con5};
        String[] types = {"type_cropping", "type_splicing", "type_human_voice", "type_transformation"};
        Class<?>[] screens = {CroppingActivity.class, CroppingActivity.class, AudioExtract2Activity.class, TransformationActivity.class};
        for (int i = 0; i < entries.length; i++) {
            Intent screen = pick(activity, entries[i], new Intent().putExtra("audio", info));
            assertEquals(AudioListActivity.class.getName(), picker.getComponent().getClassName());
            assertEquals(types[i], picker.getStringExtra("type"));
            assertEquals(screens[i].getName(), screen.getComponent().getClassName());
            assertEquals(song.getPath(), screen.getStringExtra("path"));
            // The track's modification time is expected under the artist extra, as a long.
            assertEquals(song.lastModified(), screen.getLongExtra("artist", 0));
            // index is 1 and 2 for the first two entries, which both open CroppingActivity, and 0
            // for the rest. The type extra is 1 only at i=2, the con3 entry.
            assertEquals(i < 2 ? i + 1 : 0, screen.getIntExtra("index", 0));
            assertEquals(i == 2 ? 1 : 0, screen.getIntExtra("type", 0));
        }

        // con4 is answered with a file URI in the data field instead of an AudioInfo extra.
        Intent toAudio = pick(activity, R.id.con4, new Intent().setData(Uri.fromFile(video)));
        assertEquals(VideoToAudioActivity.class.getName(), toAudio.getComponent().getClassName());
        assertEquals(video.getPath(), toAudio.getStringExtra("path"));

        activity.findViewById(R.id.con6).performClick();
        assertEquals(MyWorkActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTrackReturnedToARecreatedScreenStillOpensItsJob() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, ThreeMainFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        host.get().findViewById(R.id.con2).performClick();
        // The request code is kept so the result can be delivered to the activity that replaces
        // this one.
        int request = shadowOf(host.get()).getNextStartedActivityForResult().requestCode;
        AudioInfo info = new AudioInfo();
        info.setPath("/sdcard/song.mp3");

        // Recreating destroys the activity and its fragment. Dispatching to the new activity's
        // ActivityResultRegistry with the old code only starts a screen if the recreated fragment
        // registered its picker launcher again.
        host.recreate();
        host.get().getActivityResultRegistry().dispatchResult(request, Activity.RESULT_OK, new Intent().putExtra("audio", info));
        Intent screen = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(CroppingActivity.class.getName(), screen.getComponent().getClassName());
        // index 2 marks the con2 job, the same value the first test expects for con2.
        assertEquals(2, screen.getIntExtra("index", 0));
    }
}
