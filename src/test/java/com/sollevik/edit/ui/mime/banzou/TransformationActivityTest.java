/*
 * Converts a 2 s ffmpeg sine wav through TransformationActivity. Saving before another format is
 * picked is refused with a toast. Picking mp3 then yields a type_transformation record whose file
 * probes as mp3 and keeps the source's length.
 */
package com.sollevik.edit.ui.mime.banzou;

import static com.sollevik.edit.AudioTestSupport.*;
import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;

import sheng.honmy.videolgj.R;
import com.sollevik.edit.entitys.RecordEntity;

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
public class TransformationActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void convertsToTheChosenFormatAndRefusesTheFilesOwn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File song = ffmpeg(tmp.newFile("song.wav"), "-f", "lavfi", "-i", "sine=duration=2");
        Intent intent = new Intent(context, TransformationActivity.class).putExtra("path", song.getPath());
        TransformationActivity activity = Robolectric.buildActivity(TransformationActivity.class, intent).setup().get();

        activity.findViewById(R.id.tv_save).performClick();
        // With no format other than the file's own wav picked, save shows this warning.
        assertEquals(context.getString(R.string.vba_toast_warn_error_08), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.rb_mp3).performClick();
        // The record awaited is the one of type type_transformation that the save click produces.
        RecordEntity record = awaitRecord(context, "type_transformation", () -> activity.findViewById(R.id.tv_save).performClick());
        assertTrue(record.getPath().endsWith(".mp3"));
        assertEquals("mp3", probe(new File(record.getPath()), "stream=codec_name"));
        // 2.0 s matches the sine=duration=2 source, within 0.1 s.
        assertEquals(2.0, duration(new File(record.getPath())), 0.1);
    }
}
