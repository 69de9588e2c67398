/*
 * Drives the app from its launcher under Robolectric with native drawing. It agrees on the consent
 * dialog, builds the main screen from the intent the launcher recorded, then taps each bottom tab
 * in turn, saving a PNG after every step. run steps through the screens and shot renders one
 * activity window, with an optional dialog on top, to a file. The main looper is idled before each
 * shot so that posted layout and tab changes have landed.
 */
package com.seldelix.new_movies_19;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.seldelix.new_movies_19.ui.mime.launcher.LauncherActivity;
import com.seldelix.new_movies_19.ui.mime.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import sheng.honmy.videolgj.R;

/**
 * Runs the program from its launcher as on a first start: the consent dialog, agree, the main
 * screen and its four tabs. Each screen is kept as a PNG under target/screens. Not a test (the
 * name keeps it out of the test run): start it with mvn -B test -Dtest=LauncherRun
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class LauncherRun {

    @Test
    public void run() throws Exception {
        // setup() takes the launcher through create, start and resume, so its consent dialog
        // exists once the queued main-looper work is run.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        Dialog consent = ShadowDialog.getLatestDialog();
        shot("1-launcher-consent", launcher, consent.getWindow().getDecorView());
        consent.findViewById(R.id.tv_agree).performClick();

        // Robolectric records started activities without launching them, so MainActivity is built
        // here from that recorded intent and receives the same extras.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        int[] tabs = {R.id.rb_one, R.id.rb_two, R.id.rb_three, R.id.rb_my};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(getMainLooper()).idle();
            // The consent shot is number 1, so tab shots are numbered from 2: i=0 gives
            // 2-main-tab1 and i=3 gives 5-main-tab4, which keeps the files sorted in step order.
            shot((i + 2) + "-main-tab" + (i + 1), main, null);
        }
    }

    /**
     * The dialog lives in its own window, so drawing the activity's decor view alone would miss
     * it. It is drawn after a dim layer and shifted by half the size difference: a 720-pixel-wide
     * root and a 600-pixel-wide dialog give an offset of 60.
     */
    private static void shot(String name, Activity activity, View dialog) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            canvas.drawColor(0x99000000);
            canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        File file = new File("target/screens/" + name + ".png");
        // FileOutputStream fails when the folder does not exist, so the parent directories are
        // made first.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREEN " + file.getAbsolutePath());
    }
}
