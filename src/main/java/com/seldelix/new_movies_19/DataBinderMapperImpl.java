/*
 * Maps Android layout resource ids to view binding classes for this module's twenty-three layouts,
 * and maps binding tags and BR field ids back to names. getDataBinder first translates a layout id
 * through INTERNAL_LAYOUT_ID_LOOKUP into a small internal number. It switches on that number,
 * checks the root view's tag, and builds the matching binding object for the given component and
 * view. getLayoutId goes the other way, from a tag string to a layout id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a binding field id into its name through
 * InnerBrLookup. All tables are static, filled once when their class loads, and only read
 * afterwards.
 */
package com.seldelix.new_movies_19;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seldelix.new_movies_19.databinding.ActivityCompressVideoBindingImpl;
import com.seldelix.new_movies_19.databinding.ActivityCropDurationBindingImpl;
import com.seldelix.new_movies_19.databinding.ActivityDoodleBindingImpl;
import com.seldelix.new_movies_19.databinding.ActivityFilterBindingImpl;
import com.seldelix.new_movies_19.databinding.ActivityLauncherBindingImpl;
import com.seldelix.new_movies_19.databinding.ActivityMainBindingImpl;
import com.seldelix.new_movies_19.databinding.ActivityMusicListBindingImpl;
import com.seldelix.new_movies_19.databinding.ActivityMusicPlayBindingImpl;
import com.seldelix.new_movies_19.databinding.ActivityMyWorkBindingImpl;
import com.seldelix.new_movies_19.databinding.ActivityMyWorkPlayBindingImpl;
import com.seldelix.new_movies_19.databinding.ActivityPhotoShowBindingImpl;
import com.seldelix.new_movies_19.databinding.ActivitySubtitleBindingImpl;
import com.seldelix.new_movies_19.databinding.ActivityVideoAudioSynthesisBindingImpl;
import com.seldelix.new_movies_19.databinding.ActivityVideoShowBindingImpl;
import com.seldelix.new_movies_19.databinding.ActivityVideoSpeedBindingImpl;
import com.seldelix.new_movies_19.databinding.FraMainMyBindingImpl;
import com.seldelix.new_movies_19.databinding.FraMainOneBindingImpl;
import com.seldelix.new_movies_19.databinding.FraMainThreeBindingImpl;
import com.seldelix.new_movies_19.databinding.FraMainTwoBindingImpl;
import com.seldelix.new_movies_19.databinding.RecItemMusicBindingImpl;
import com.seldelix.new_movies_19.databinding.RecItemSeeBindingImpl;
import com.seldelix.new_movies_19.databinding.RecItemWorkBindingImpl;
import com.seldelix.new_movies_19.databinding.VideoProgressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, so every instance answers the same way from the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run densely from 1 to 23, one per layout, and must stay above zero:
   * getDataBinder treats 0 as "not a layout of this module" because SparseIntArray.get returns 0
   * for a missing key. A new layout needs a number here, a put in the static block below, a case
   * in the switch and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCOMPRESSVIDEO = 1;

  private static final int LAYOUT_ACTIVITYCROPDURATION = 2;

  private static final int LAYOUT_ACTIVITYDOODLE = 3;

  private static final int LAYOUT_ACTIVITYFILTER = 4;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMUSICLIST = 7;

  private static final int LAYOUT_ACTIVITYMUSICPLAY = 8;

  private static final int LAYOUT_ACTIVITYMYWORK = 9;

  private static final int LAYOUT_ACTIVITYMYWORKPLAY = 10;

  private static final int LAYOUT_ACTIVITYPHOTOSHOW = 11;

  private static final int LAYOUT_ACTIVITYSUBTITLE = 12;

  private static final int LAYOUT_ACTIVITYVIDEOAUDIOSYNTHESIS = 13;

  private static final int LAYOUT_ACTIVITYVIDEOSHOW = 14;

  private static final int LAYOUT_ACTIVITYVIDEOSPEED = 15;

  private static final int LAYOUT_FRAMAINMY = 16;

  private static final int LAYOUT_FRAMAINONE = 17;

  private static final int LAYOUT_FRAMAINTHREE = 18;

  private static final int LAYOUT_FRAMAINTWO = 19;

  private static final int LAYOUT_RECITEMMUSIC = 20;

  private static final int LAYOUT_RECITEMSEE = 21;

  private static final int LAYOUT_RECITEMWORK = 22;

  private static final int LAYOUT_VIDEOPROGRESS = 23;

  /**
   * Keyed by resource ids from sheng.honmy.videolgj.R and valued by the internal numbers above;
   * its initial capacity matches the 23 puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each put pairs one layout with its own constant; a repeated resource id would overwrite the
    // earlier entry, and a layout left out here never reaches the switch in getDataBinder even if
    // it has a case there.
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.activity_compress_video, LAYOUT_ACTIVITYCOMPRESSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.activity_crop_duration, LAYOUT_ACTIVITYCROPDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.activity_doodle, LAYOUT_ACTIVITYDOODLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.activity_music_list, LAYOUT_ACTIVITYMUSICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.activity_music_play, LAYOUT_ACTIVITYMUSICPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.activity_my_work, LAYOUT_ACTIVITYMYWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.activity_my_work_play, LAYOUT_ACTIVITYMYWORKPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.activity_photo_show, LAYOUT_ACTIVITYPHOTOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.activity_subtitle, LAYOUT_ACTIVITYSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.activity_video_audio_synthesis, LAYOUT_ACTIVITYVIDEOAUDIOSYNTHESIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.activity_video_show, LAYOUT_ACTIVITYVIDEOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.activity_video_speed, LAYOUT_ACTIVITYVIDEOSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.fra_main_my, LAYOUT_FRAMAINMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.fra_main_one, LAYOUT_FRAMAINONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.fra_main_three, LAYOUT_FRAMAINTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.fra_main_two, LAYOUT_FRAMAINTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.rec_item_music, LAYOUT_RECITEMMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.rec_item_see, LAYOUT_RECITEMSEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.rec_item_work, LAYOUT_RECITEMWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.video_progress, LAYOUT_VIDEOPROGRESS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 4 matches the four mappers added; a fresh list and fresh mapper instances are
    // built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The returned mappers sit beside this one, so a layout missing from INTERNAL_LAYOUT_ID_LOOKUP
    // can still be handled by one of them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.videoedit.DataBinderMapperImpl());
    result.add(new com.sollevik.edit.DataBinderMapperImpl());
    result.add(new com.viterbi.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single-root layout. Example: layoutId R.layout.activity_doodle maps
   * to 3, the switch reaches LAYOUT_ACTIVITYDOODLE, and the root tag must equal
   * "layout/activity_doodle_0"; any other tag throws IllegalArgumentException naming the tag
   * received. An id missing from the table gives 0, skips everything and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The lookup comes before the tag read, so unknown ids return null without touching the view;
    // only known layouts require a tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the passed root view itself and compared with String.equals, so a
      // non-string tag never matches and ends in the throw of its case.
      final Object tag = view.getTag();
      // For a known layout a missing tag is an error, not a miss: this throws RuntimeException
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next,
      // and each layout accepts exactly one tag string, the one ending in _0.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOMPRESSVIDEO: {
          if ("layout/activity_compress_video_0".equals(tag)) {
            return new ActivityCompressVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compress_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROPDURATION: {
          if ("layout/activity_crop_duration_0".equals(tag)) {
            return new ActivityCropDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOODLE: {
          if ("layout/activity_doodle_0".equals(tag)) {
            return new ActivityDoodleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_doodle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFILTER: {
          if ("layout/activity_filter_0".equals(tag)) {
            return new ActivityFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new ActivityLauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICLIST: {
          if ("layout/activity_music_list_0".equals(tag)) {
            return new ActivityMusicListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMUSICPLAY: {
          if ("layout/activity_music_play_0".equals(tag)) {
            return new ActivityMusicPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_music_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWORK: {
          if ("layout/activity_my_work_0".equals(tag)) {
            return new ActivityMyWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_work is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYWORKPLAY: {
          if ("layout/activity_my_work_play_0".equals(tag)) {
            return new ActivityMyWorkPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_work_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOSHOW: {
          if ("layout/activity_photo_show_0".equals(tag)) {
            return new ActivityPhotoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBTITLE: {
          if ("layout/activity_subtitle_0".equals(tag)) {
            return new ActivitySubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOAUDIOSYNTHESIS: {
          if ("layout/activity_video_audio_synthesis_0".equals(tag)) {
            return new ActivityVideoAudioSynthesisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_audio_synthesis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOSHOW: {
          if ("layout/activity_video_show_0".equals(tag)) {
            return new ActivityVideoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOSPEED: {
          if ("layout/activity_video_speed_0".equals(tag)) {
            return new ActivityVideoSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINMY: {
          if ("layout/fra_main_my_0".equals(tag)) {
            return new FraMainMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINONE: {
          if ("layout/fra_main_one_0".equals(tag)) {
            return new FraMainOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_one is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTHREE: {
          if ("layout/fra_main_three_0".equals(tag)) {
            return new FraMainThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_three is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMAINTWO: {
          if ("layout/fra_main_two_0".equals(tag)) {
            return new FraMainTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fra_main_two is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMMUSIC: {
          if ("layout/rec_item_music_0".equals(tag)) {
            return new RecItemMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_music is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMSEE: {
          if ("layout/rec_item_see_0".equals(tag)) {
            return new RecItemSeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_see is invalid. Received: " + tag);
        }
        case  LAYOUT_RECITEMWORK: {
          if ("layout/rec_item_work_0".equals(tag)) {
            return new RecItemWorkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rec_item_work is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPROGRESS: {
          if ("layout/video_progress_0".equals(tag)) {
            return new VideoProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_progress is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, since all 23
    // internal numbers have a case that returns or throws.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag such as "layout/fra_main_one_0" yields
   * R.layout.fra_main_one. Null and unknown tags both yield 0, so callers cannot tell them apart.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call here loads InnerLayoutIdLookup, whose static block fills the map; the Integer
    // is unboxed only after the null check, so an unknown tag returns 0 instead of raising a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for layouts with several root views, keyed by the same table; the tag is read from the
   * first view only. No binding is built here: a known id with an untagged first view throws, and
   * every other path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns the name for a binding field id, or null when the id has no entry, since
   * SparseArray.get returns null for missing keys; for example 3 gives "totalCacheSize" and 4
   * gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table of binding field ids to names, filled when the class is first used by
   * convertBrIdToString; ids 0 to 3 are present, matching the capacity of 4.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      // Ids 1 and 2 hold names that differ only in the case of the first letter and stay separate
      // entries, so case matters to anyone matching these names.
      sKeys.put(1, "OnClickListener");
      sKeys.put(2, "onClickListener");
      sKeys.put(3, "totalCacheSize");
    }
  }

  /**
   * Tag-to-layout table used only by getLayoutId; each key is the exact string getDataBinder
   * expects on that layout's root view, so this table and the switch must change together or the
   * two methods will disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Example: "layout/activity_main_0" maps to R.layout.activity_main, which
      // INTERNAL_LAYOUT_ID_LOOKUP in turn maps to 6, the case that builds ActivityMainBindingImpl.
      sKeys.put("layout/activity_compress_video_0", sheng.honmy.videolgj.R.layout.activity_compress_video);
      sKeys.put("layout/activity_crop_duration_0", sheng.honmy.videolgj.R.layout.activity_crop_duration);
      sKeys.put("layout/activity_doodle_0", sheng.honmy.videolgj.R.layout.activity_doodle);
      sKeys.put("layout/activity_filter_0", sheng.honmy.videolgj.R.layout.activity_filter);
      sKeys.put("layout/activity_launcher_0", sheng.honmy.videolgj.R.layout.activity_launcher);
      sKeys.put("layout/activity_main_0", sheng.honmy.videolgj.R.layout.activity_main);
      sKeys.put("layout/activity_music_list_0", sheng.honmy.videolgj.R.layout.activity_music_list);
      sKeys.put("layout/activity_music_play_0", sheng.honmy.videolgj.R.layout.activity_music_play);
      sKeys.put("layout/activity_my_work_0", sheng.honmy.videolgj.R.layout.activity_my_work);
      sKeys.put("layout/activity_my_work_play_0", sheng.honmy.videolgj.R.layout.activity_my_work_play);
      sKeys.put("layout/activity_photo_show_0", sheng.honmy.videolgj.R.layout.activity_photo_show);
      sKeys.put("layout/activity_subtitle_0", sheng.honmy.videolgj.R.layout.activity_subtitle);
      sKeys.put("layout/activity_video_audio_synthesis_0", sheng.honmy.videolgj.R.layout.activity_video_audio_synthesis);
      sKeys.put("layout/activity_video_show_0", sheng.honmy.videolgj.R.layout.activity_video_show);
      sKeys.put("layout/activity_video_speed_0", sheng.honmy.videolgj.R.layout.activity_video_speed);
      sKeys.put("layout/fra_main_my_0", sheng.honmy.videolgj.R.layout.fra_main_my);
      sKeys.put("layout/fra_main_one_0", sheng.honmy.videolgj.R.layout.fra_main_one);
      sKeys.put("layout/fra_main_three_0", sheng.honmy.videolgj.R.layout.fra_main_three);
      sKeys.put("layout/fra_main_two_0", sheng.honmy.videolgj.R.layout.fra_main_two);
      sKeys.put("layout/rec_item_music_0", sheng.honmy.videolgj.R.layout.rec_item_music);
      sKeys.put("layout/rec_item_see_0", sheng.honmy.videolgj.R.layout.rec_item_see);
      sKeys.put("layout/rec_item_work_0", sheng.honmy.videolgj.R.layout.rec_item_work);
      sKeys.put("layout/video_progress_0", sheng.honmy.videolgj.R.layout.video_progress);
    }
  }
}
