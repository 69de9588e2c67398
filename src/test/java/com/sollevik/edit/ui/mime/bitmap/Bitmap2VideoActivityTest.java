/*
 * Builds a video from a 3 s audio file and a still image chosen through a picker. Save without an
 * image shows a toast. Once a file Uri is fed back as the picker's result, save yields a
 * type_bitmap_video record and the screen finishes. The output holds a video stream and an audio
 * stream and lasts as long as the audio.
 */
package com.sollevik.edit.ui.mime.bitmap;

import static com.sollevik.edit.AudioTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import sheng.honmy.videolgj.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Bitmap2VideoActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesAVideoAsLongAsTheAudio() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File song = ffmpeg(tmp.newFile("song.m4a"), "-f", "lavfi", "-i", "sine=duration=3");
        // The still is a single 321 by 241 frame of the testsrc pattern.
        File image = ffmpeg(tmp.newFile("still.png"), "-f", "lavfi", "-i", "testsrc=size=321x241", "-frames:v", "1");
        Intent intent = new Intent(context, Bitmap2VideoActivity.class).putExtra("path", song.getPath());
        Bitmap2VideoActivity activity = Robolectric.buildActivity(Bitmap2VideoActivity.class, intent).setup().get();

        activity.findViewById(R.id.tv_save).performClick();
        assertEquals(context.getString(R.string.vba_toast_pick_image), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.iv_image).performClick();
        // Tapping the image starts an activity for result; its intent is answered with RESULT_OK
        // and the png's file Uri, as a picker would answer.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        File video = new File(awaitRecord(context, "type_bitmap_video", () -> activity.findViewById(R.id.tv_save).performClick()).getPath());
        assertTrue(activity.isFinishing());
        // The probe lists stream types one per line, so this means a video stream followed by an
        // audio stream.
        assertEquals("video\naudio", probe(video, "stream=codec_type"));
        // Allowed 0.3 s off the 3 s sine.
        assertEquals(3.0, duration(video), 0.3);
    }
}
