/*
 * Checks MainActivity's bottom bar in both directions: tapping a radio button selects its
 * ViewPager2 page, and paging checks the matching button. It also checks that a second back press
 * quits. The field initializer builds a fresh activity for each test.
 */
package com.seldelix.new_movies_19.ui.mime.main;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sheng.honmy.videolgj.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void bottomButtonsSwitchThePages() {
        ViewPager2 pager = main.findViewById(R.id.main_page);
        int[] buttons = {R.id.rb_two, R.id.rb_three, R.id.rb_my, R.id.rb_one};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            shadowOf(getMainLooper()).idle();
            // The buttons start at rb_two, so the expected page is (i+1)%4: 1, 2 and 3, then
            // rb_one wraps to 0.
            assertEquals((i + 1) % 4, pager.getCurrentItem());
        }
        // The reverse direction: moving the pager to page 2 must check rb_three.
        pager.setCurrentItem(2);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_three)).isChecked());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        // The first press only shows a toast and keeps the activity. The second press, made right
        // after, finishes it.
        main.onBackPressed();
        assertEquals("再点击一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
