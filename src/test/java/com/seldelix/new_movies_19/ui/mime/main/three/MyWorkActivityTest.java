/*
 * Covers the saved-works list and its player screen. The first test stores two generated wav works
 * and checks that the list shows every record the module holds. It then opens the newest in the
 * player and pauses it, deletes that row through the confirm dialog, and checks that both the
 * records and a relaid list lost one entry. The second test fakes a completion 10 ms short of a
 * 2000 ms track and expects the seek bar and play icon to reset, then checks that destroying the
 * screen releases the player.
 */
package com.seldelix.new_movies_19.ui.mime.main.three;

import static com.sollevik.edit.AudioTestSupport.ffmpeg;
import static com.sollevik.edit.AudioTestSupport.records;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelix.new_movies_19.TestMedia;
import com.sollevik.edit.utils.VTBStringUtils;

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

import sheng.honmy.videolgj.R;

@RunWith(RobolectricTestRunner.class)
public class MyWorkActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Robolectric gives the view no size, so it is measured and laid out in a 1000×2000 box here.
     * Without that, the RecyclerView binds no view holders and findViewHolderForAdapterPosition
     * returns null.
     */
    private static RecyclerView list(MyWorkActivity activity) {
        RecyclerView list = activity.findViewById(R.id.zp_rec);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void listsTheSavedWorksPlaysOneAndDeletesOneAfterTheConfirm() throws Exception {
        File fade = ffmpeg(tmp.newFile("fade.wav"), "-f", "lavfi", "-i", "sine=duration=1");
        File cover = ffmpeg(tmp.newFile("cover.wav"), "-f", "lavfi", "-i", "sine=duration=2");
        VTBStringUtils.insert(context, fade.getPath(), "type_fadein");
        // A short pause between the two inserts so cover counts as the newer work. Records are
        // read newest first, which is why position 0 is expected to be cover below.
        Thread.sleep(5);
        VTBStringUtils.insert(context, cover.getPath(), "type_cover");
        // Every data source the shadow player opens reports a 2000 ms length with no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // The expected count is read back rather than fixed at 2, and the later counts are checked
        // relative to it.
        int saved = records(context).size();

        MyWorkActivity activity = Robolectric.buildActivity(MyWorkActivity.class).setup().get();
        RecyclerView list = list(activity);
        assertEquals(saved, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(cover.getPath(), play.getStringExtra("path"));
        MyWorkPlayActivity player = Robolectric.buildActivity(MyWorkPlayActivity.class, play).setup().get();
        assertEquals("cover.wav", ((TextView) player.findViewById(R.id.name)).getText().toString());
        assertTrue(player.isPlaying());
        player.findViewById(R.id.iv_play).performClick();
        assertFalse(player.isPlaying());

        // Taps delete on the top row, which is cover, then the dialog's positive button; idling
        // lets the deletion and its toast run.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ic_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(saved - 1, records(context).size());
        // With cover gone, fade is now the newest record.
        assertEquals(fade.getPath(), records(context).get(0).getPath());
        // Laid out again so the adapter count reflects the refreshed list.
        assertEquals(saved - 1, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void aTrackEndingJustShortOfItsLengthResetsTheScreenAndLeavingReleasesThePlayer() throws Exception {
        File song = ffmpeg(tmp.newFile("song.wav"), "-f", "lavfi", "-i", "sine=duration=2");
        TestMedia.register(song.getPath(), 2000);
        ActivityController<MyWorkPlayActivity> screen = Robolectric.buildActivity(MyWorkPlayActivity.class,
                new Intent().putExtra("path", song.getPath())).setup();
        SeekBar bar = screen.get().findViewById(R.id.seekBar);
        bar.setProgress(1000); // as the ticker leaves it while the track plays
        ShadowMediaPlayer player = shadowOf(screen.get().mediaPlayer);
        // At 1990 of 2000 ms, the completion callback fires 10 ms short of the reported length.
        // The screen must still reset progress to 0 and show the aa_play icon.
        player.setCurrentPosition(1990);
        player.invokeCompletionListener();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, bar.getProgress());
        ImageView play = screen.get().findViewById(R.id.iv_play);
        assertEquals(R.mipmap.aa_play, shadowOf(play.getDrawable()).getCreatedFromResId());

        screen.destroy();
        // END is the state a shadow player reaches after release.
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }
}
