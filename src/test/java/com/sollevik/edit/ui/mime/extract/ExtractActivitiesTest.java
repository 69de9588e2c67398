/*
 * Runs AudioExtract2Activity in type 1, which splits a song into two tracks, and
 * VideoToAudioActivity. A working split shows both track names and plays each track. On save it
 * keeps a human voice record and an accompaniment record, both as long as the song. A split of an
 * empty file, or one whose screen is destroyed mid-split, leaves both names empty. Video to audio
 * writes a wav that holds only an audio stream, as long as the clip.
 */
package com.sollevik.edit.ui.mime.extract;

import static com.sollevik.edit.AudioTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollevik.edit.R;
import com.sollevik.edit.entitys.RecordEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExtractActivitiesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void voiceSplitWritesBothTracksThatPlayAndSaveKeepsThem() throws Exception {
        // Two channels, a 440 Hz and a 660 Hz sine, each 2 s long.
        File song = ffmpeg(tmp.newFile("song.wav"), "-f", "lavfi", "-i", "aevalsrc=sin(2*PI*440*t)|sin(2*PI*660*t):d=2");
        // Shadow media players need a provider to prepare; every source is reported as 2000 ms
        // long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        Intent intent = new Intent(context, AudioExtract2Activity.class).putExtra("path", song.getPath()).putExtra("type", 1);
        AudioExtract2Activity activity = Robolectric.buildActivity(AudioExtract2Activity.class, intent).setup().get();
        // The player views take their ids from sheng.honmy.videolgj.R, while their children use
        // com.sollevik.edit.R.
        View[] players = {activity.findViewById(sheng.honmy.videolgj.R.id.include2), activity.findViewById(sheng.honmy.videolgj.R.id.include3)};
        // A name in the second player is taken as the split being done.
        waitUntil(() -> ((TextView) players[1].findViewById(R.id.tv_name)).length() > 0);
        for (View player : players) {
            // Each track lives in the temp folder under the name its player shows.
            File track = new File(com.sollevik.edit.utils.FileUtils.getTempFilePath(context), ((TextView) player.findViewById(R.id.tv_name)).getText().toString());
            assertEquals(2.0, duration(track), 0.1);
            ImageView play = player.findViewById(R.id.iv_play);
            play.performClick();
            // After play is tapped, the button's drawable is the stop icon.
            assertEquals(R.mipmap.vba_ic_stop, shadowOf(play.getDrawable()).getCreatedFromResId());
        }

        activity.findViewById(R.id.btn_save).performClick();
        // The two newest records, voice then accompaniment, are the ones this save made.
        List<RecordEntity> saved = records(context).subList(0, 2);
        assertEquals("type_human_voice", saved.get(0).getType());
        assertEquals("type_accompaniment", saved.get(1).getType());
        for (RecordEntity record : saved) {
            assertEquals(2.0, duration(new File(record.getPath())), 0.1);
        }
    }

    private static String trackName(AudioExtract2Activity activity, int player) {
        return ((TextView) activity.findViewById(player).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void aSplitThatFailsLoadsNoTrackAndSaysSo() throws Exception {
        File empty = tmp.newFile("song.wav");
        Intent intent = new Intent(context, AudioExtract2Activity.class).putExtra("path", empty.getPath()).putExtra("type", 1);
        AudioExtract2Activity activity = Robolectric.buildActivity(AudioExtract2Activity.class, intent).setup().get();
        // The latest dialog after setup is the one shown while the split runs.
        Dialog wave = ShadowDialog.getLatestDialog();
        waitUntil(() -> !wave.isShowing());
        // showedToast searches every toast shown, because toast_29 follows toast_27 as the latest.
        assertTrue(ShadowToast.showedToast(context.getString(R.string.vba_toast_27)));
        assertEquals(context.getString(R.string.vba_toast_29), ShadowToast.getTextOfLatestToast());
        // The empty file leaves neither player with a track name.
        assertEquals("", trackName(activity, sheng.honmy.videolgj.R.id.include2));
        assertEquals("", trackName(activity, sheng.honmy.videolgj.R.id.include3));
    }

    @Test
    public void leavingDuringTheSplitStopsIt() throws Exception {
        File song = ffmpeg(tmp.newFile("song.wav"), "-f", "lavfi", "-i", "aevalsrc=sin(2*PI*440*t)|sin(2*PI*660*t):d=10");
        Intent intent = new Intent(context, AudioExtract2Activity.class).putExtra("path", song.getPath()).putExtra("type", 1);
        // Only create runs, and the screen is destroyed at once, long before a 10 s song could be
        // split.
        ActivityController<AudioExtract2Activity> screen = Robolectric.buildActivity(AudioExtract2Activity.class, intent).create();
        screen.destroy();
        // 80 rounds of 50 ms give about 4 s for any result posted to the main looper to run.
        for (int i = 0; i < 80; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("", trackName(screen.get(), sheng.honmy.videolgj.R.id.include2));
        assertEquals("", trackName(screen.get(), sheng.honmy.videolgj.R.id.include3));
    }

    @Test
    public void videoToAudioWritesTheChosenFormatWithTheClipsLength() throws Exception {
        File video = ffmpeg(tmp.newFile("clip.mp4"), "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10",
                "-f", "lavfi", "-i", "sine=duration=2", "-shortest");
        // Here duration is the int 2000 rather than text, and flag is true.
        Intent intent = new Intent(context, VideoToAudioActivity.class).putExtra("path", video.getPath())
                .putExtra("duration", 2000).putExtra("flag", true);
        VideoToAudioActivity activity = Robolectric.buildActivity(VideoToAudioActivity.class, intent).setup().get();
        // con_02 is the format choice whose output ends in .wav.
        activity.findViewById(R.id.con_02).performClick();
        File audio = new File(awaitRecord(context, "type_video_to_audio", activity.findViewById(R.id.tv_extract_audio)::performClick).getPath());
        assertTrue(audio.getName().endsWith(".wav"));
        assertEquals("wav", probe(audio, "format=format_name"));
        // Only an audio stream is left; the clip's video stream is not carried over.
        assertEquals("audio", probe(audio, "stream=codec_type"));
        assertEquals(2.0, duration(audio), 0.1);
    }
}
