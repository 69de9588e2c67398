/*
 * Tests the home tab fragment. Its entries either open a screen directly or go through the system
 * file picker and then open a viewer, player or compressor for the picked file. Visits land in a
 * history list shown newest first, and a denied permission leads nowhere. Before each test the
 * database singleton is cleared and a bare AppCompatActivity hosts a new fragment. pick taps an
 * entry, answers the picker with a file URI and returns the screen started next. Media come from
 * ffmpeg and are registered with the media shadows, so duration and size lookups succeed.
 */
package com.seldelix.new_movies_19.ui.mime.main.fra;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelix.new_movies_19.TestMedia;
import com.seldelix.new_movies_19.dao.DataBaseManager;
import com.seldelix.new_movies_19.entitys.MusicBean;
import com.seldelix.new_movies_19.entitys.SeeBean;
import com.seldelix.new_movies_19.ui.mime.main.one.CompressVideoActivity;
import com.seldelix.new_movies_19.ui.mime.main.one.MusicListActivity;
import com.seldelix.new_movies_19.ui.mime.main.one.MusicPlayActivity;
import com.seldelix.new_movies_19.ui.mime.main.one.PhotoShowActivity;
import com.seldelix.new_movies_19.ui.mime.main.one.VideoShowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import sheng.honmy.videolgj.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp") // the whole history on screen
public class OneMainFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The controller is kept so the first test can pause and resume the host to come back to the
     * tab.
     */
    private ActivityController<AppCompatActivity> host;
    private AppCompatActivity activity;

    @Before
    public void openTab() throws Exception {
        // This must run before any DAO use; otherwise rows inserted by a previous test would still
        // be in the shared database.
        TestMedia.freshDatabase();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = host.get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, OneMainFragment.newInstance()).commitNow();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps an entry and answers the system picker with file; returns the screen it then opens. */
    private Intent pick(int entry, File file) {
        activity.findViewById(entry).performClick();
        // Without storage permission the entry shows a dialog instead (see
        // aDeniedPermissionOpensNothing), so this would be null; the first test grants permission
        // before calling pick.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, String path, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The compressor reads its file under videoPath; every other screen checked here reads it
        // under path.
        assertEquals(path, intent.getStringExtra(screen == CompressVideoActivity.class ? "videoPath" : "path"));
    }

    @Test
    public void entriesOpenTheirScreensIntoHistoryListedNewestFirst() throws Exception {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        File video = TestMedia.video(new File(app.getCacheDir(), "v.mp4"), 25);
        File photo = TestMedia.ffmpeg(new File(app.getCacheDir(), "p.png"), "-f", "lavfi", "-i", "testsrc=size=64x48", "-frames:v", "1");
        MusicBean song = new MusicBean();
        song.setName("歌");
        song.setPath(video.getPath());
        song.setArtist("歌手");
        // The song row reuses the video file's path, which is why the replay below is expected to
        // carry video.getPath().
        DataBaseManager.getLearningDatabase(app).getAudioDao().insert(Collections.singletonList(song));
        SeeBean played = new SeeBean();
        played.setType(1);
        played.setTitle("歌");
        DataBaseManager.getLearningDatabase(app).getSeeDao().insert(played);

        // The music list entry opens its screen straight away, without a picker.
        activity.findViewById(R.id.ic_tyy).performClick();
        assertEquals(MusicListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Intent show = pick(R.id.ic_bsp, video);
        assertOpens(VideoShowActivity.class, video.getPath(), show);
        assertEquals("v.mp4", show.getStringExtra("name"));
        VideoShowActivity player = Robolectric.buildActivity(VideoShowActivity.class, show).setup().get();
        // Each round finds the button by its current label, which is the opposite of the state
        // expected after the tap, taps it, and checks that the label changed to that state.
        for (String state : new String[]{"暂停", "播放", "暂停"}) { // play, pause, play again
            ArrayList<View> button = new ArrayList<>();
            player.getWindow().getDecorView().findViewsWithText(button, "播放".equals(state) ? "暂停" : "播放", View.FIND_VIEWS_WITH_TEXT);
            button.get(0).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(state, ((TextView) button.get(0)).getText().toString());
        }
        player.onBackPressed();
        assertTrue(player.isFinishing());

        Intent view = pick(R.id.ic_ktp, photo);
        assertOpens(PhotoShowActivity.class, photo.getPath(), view);
        PhotoShowActivity viewer = Robolectric.buildActivity(PhotoShowActivity.class, view).setup().get();
        // Polls up to 100 times at 50 ms, about 5 s, idling each time so that a result posted from
        // the background reaches the ImageView.
        for (int i = 0; i < 100 && ((ImageView) viewer.findViewById(R.id.img_pic)).getDrawable() == null; i++) { // the photo loads in the background
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertNotNull(((ImageView) viewer.findViewById(R.id.img_pic)).getDrawable());

        Intent compress = pick(R.id.ic_ys, video);
        assertOpens(CompressVideoActivity.class, video.getPath(), compress);
        // 1000 is the duration that TestMedia.video registered with the metadata shadow for this
        // file.
        assertEquals(1000, compress.getIntExtra("duration", 0));

        // Pausing and resuming stands in for coming back to the tab, where the history is expected
        // to be reloaded with the three visits.
        host.pause().resume(); // back on the tab
        shadowOf(getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.kg_rec);
        List<View> items = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            items.add(list.getChildAt(i));
        }
        // Sorting by getTop makes index 0 the topmost row, whatever order the RecyclerView keeps
        // its children in.
        items.sort(Comparator.comparingInt(View::getTop));
        // newest on top: the photo, the video, then the song
        items.get(0).performClick();
        assertOpens(PhotoShowActivity.class, photo.getPath(), shadowOf(activity).getNextStartedActivity());
        items.get(1).performClick();
        assertOpens(VideoShowActivity.class, video.getPath(), shadowOf(activity).getNextStartedActivity());
        items.get(2).performClick();
        Intent replay = shadowOf(activity).getNextStartedActivity();
        assertOpens(MusicPlayActivity.class, video.getPath(), replay);
        // The history replay must carry the artist stored with the song in the audio table.
        assertEquals("歌手", replay.getStringExtra("music_gname"));
    }

    @Test
    public void aDeniedPermissionOpensNothing() {
        // No permission is granted here, so the tap brings up a dialog; its positive button leads
        // on to the permission request.
        activity.findViewById(R.id.ic_bsp).performClick();
        shadowOf(getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Advances the main looper's clock by 300 ms and runs what falls due, so the permission
        // request has been made before it is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Every permission in the request is reported as denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(getMainLooper()).idle();
        // The only start recorded is the system permission request itself; the following null
        // shows that no picker or screen came after the denial.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
