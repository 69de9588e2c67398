/*
 * Inflates each layout listed in LAYOUTS through DataBindingUtil with the app theme, then checks
 * the generated binding. The checks cover its Impl class name, its base Binding class, and that
 * every public view field is set. Each listed view must also pass its clicks to the listener set
 * through setOnClickListener. A last check sets a cache size string on fra_main_my and reads it
 * back from the view.
 */
package com.seldelix.new_movies_19;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldelix.new_movies_19.databinding.FraMainMyBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import sheng.honmy.videolgj.R;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    /** Each layout the mapper names, with the views bound to its onClickListener. */
    private static final String[][] LAYOUTS = {
            {"activity_compress_video", "ic_back ic_save iv_play"},
            {"activity_crop_duration", "ic_back ic_save rl_surface_view"},
            {"activity_doodle", "ic_back ic_save iv_play cl_color"},
            {"activity_filter", "ic_back ic_save iv_play"},
            {"activity_launcher", ""},
            {"activity_main", ""},
            {"activity_music_list", "ic_back"},
            {"activity_music_play", "ic_back iv_play"},
            {"activity_my_work", "ic_back"},
            {"activity_my_work_play", "ic_back iv_play"},
            {"activity_photo_show", ""},
            {"activity_subtitle", "ic_back ic_save iv_play"},
            {"activity_video_audio_synthesis", "ic_back ic_save iv_play tv_music"},
            {"activity_video_show", ""},
            {"activity_video_speed", "ic_back ic_save iv_play"},
            {"fra_main_my", "ll_mine_tiaokuan ll_mine_yinsi ll_mine_about_us ll_mine_message ll_mine_clear ll_yinsi_setting"},
            {"fra_main_one", "ic_tyy ic_bsp ic_ktp ic_ys"},
            {"fra_main_three", "con1 con2 con3 con4 con5 con6"},
            {"fra_main_two", "con1 con2 con3 con4 con5 con6"},
            {"rec_item_music", ""},
            {"rec_item_see", ""},
            {"rec_item_work", ""},
            {"video_progress", ""},
    };

    @Test
    public void everyLayoutBindsToItsImplWithItsViewsAndClicksReachTheListener() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (String[] layout : LAYOUTS) {
            // Layout ids are looked up by name through reflection on R.layout.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.class.getField(layout[0]).getInt(null), null, false);
            Class<?> type = binding.getClass().getSuperclass();
            StringBuilder name = new StringBuilder();
            // Snake case becomes Pascal case: fra_main_my gives FraMainMy, so FraMainMyBindingImpl
            // must extend FraMainMyBinding.
            for (String part : layout[0].split("_")) name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            assertEquals(name + "BindingImpl", binding.getClass().getSimpleName());
            assertEquals(name + "Binding", type.getSimpleName());
            for (Field field : type.getDeclaredFields()) {
                // The public fields of the base class hold the bound views; a null one fails with
                // the layout and field name.
                if (Modifier.isPublic(field.getModifiers())) assertNotNull(layout[0] + "." + field.getName(), field.get(binding));
            }
            // Layouts with no listed views have no click listener to test.
            if (layout[1].isEmpty()) continue;
            List<View> clicked = new ArrayList<>();
            // setOnClickListener is called through reflection because the binding classes share no
            // type declaring it. The listener records every clicked view.
            type.getMethod("setOnClickListener", View.OnClickListener.class).invoke(binding, (View.OnClickListener) clicked::add);
            // Pending bindings must run before the listener reaches the views.
            binding.executePendingBindings();
            for (String id : layout[1].split(" ")) {
                View view = binding.getRoot().findViewById(R.id.class.getField(id).getInt(null));
                // performClick returns true only when a listener is set, and the last recorded
                // view must be this one.
                assertTrue(layout[0] + "/" + id, view.performClick());
                assertSame(view, clicked.get(clicked.size() - 1));
            }
        }

        FraMainMyBinding my = DataBindingUtil.inflate(inflater, R.layout.fra_main_my, null, false);
        my.setTotalCacheSize("1.5M");
        my.executePendingBindings();
        // The cache size appears in the second child of the clear-cache row.
        assertEquals("1.5M", ((TextView) my.llMineClear.getChildAt(1)).getText().toString());
    }
}
