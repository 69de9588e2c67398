/*
 * Maps layout resource ids to binding instances in two steps: INTERNAL_LAYOUT_ID_LOOKUP turns each
 * resource id into a local number from 1 to 17, and a switch on that number checks the root view's
 * tag and builds the matching BindingImpl. getLayoutId goes the other way, from tag string to
 * resource id, through a HashMap in a nested holder class, and convertBrIdToString names binding
 * variable ids. A tag string in a case must equal the key for the same layout in
 * InnerLayoutIdLookup, and each layout's entry in INTERNAL_LAYOUT_ID_LOOKUP must name the local
 * constant its case handles.
 */
package com.sollevik.edit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollevik.edit.databinding.VbaActivityAudioListBindingImpl;
import com.sollevik.edit.databinding.VbaActivityAudioShowBindingImpl;
import com.sollevik.edit.databinding.VbaActivityBitmap2videoBindingImpl;
import com.sollevik.edit.databinding.VbaActivityCroppingBindingImpl;
import com.sollevik.edit.databinding.VbaActivityRecorderBindingImpl;
import com.sollevik.edit.databinding.VbaActivityTransformationBindingImpl;
import com.sollevik.edit.databinding.VbaActivityVideoBindingImpl;
import com.sollevik.edit.databinding.VbaFraAudioListBindingImpl;
import com.sollevik.edit.databinding.VbvActivityToAudioBindingImpl;
import com.sollevik.edit.databinding.VbvActivityVideoShowBindingImpl;
import com.sollevik.edit.databinding.VbaActivityAudioExtract2BindingImpl;
import com.sollevik.edit.databinding.VbaActivityCoverBindingImpl;
import com.sollevik.edit.databinding.VbaActivityFadeInBindingImpl;
import com.sollevik.edit.databinding.VbaFraBasicBindingImpl;
import com.sollevik.edit.databinding.VbaFraQualityBindingImpl;
import com.sollevik.edit.databinding.VbaLayoutDeleteBindingImpl;
import com.sollevik.edit.databinding.VbaLayoutPlayerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns layout resource ids of the audio module into its generated binding classes, after checking
 * each root view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean an unknown layout; each number must be unique and have its own case in getDataBinder.
   */
  private static final int LAYOUT_VBAACTIVITYAUDIOLIST = 1;

  private static final int LAYOUT_VBAACTIVITYAUDIOSHOW = 2;

  private static final int LAYOUT_VBAACTIVITYBITMAP2VIDEO = 3;

  private static final int LAYOUT_VBAACTIVITYCROPPING = 4;

  private static final int LAYOUT_VBAACTIVITYRECORDER = 5;

  private static final int LAYOUT_VBAACTIVITYTRANSFORMATION = 6;

  private static final int LAYOUT_VBAACTIVITYVIDEO = 7;

  private static final int LAYOUT_VBAFRAAUDIOLIST = 8;

  private static final int LAYOUT_VBVACTIVITYTOAUDIO = 9;

  private static final int LAYOUT_VBVACTIVITYVIDEOSHOW = 10;

  private static final int LAYOUT_VBAACTIVITYAUDIOEXTRACT2 = 11;

  private static final int LAYOUT_VBAACTIVITYCOVER = 12;

  private static final int LAYOUT_VBAACTIVITYFADEIN = 13;

  private static final int LAYOUT_VBAFRABASIC = 14;

  private static final int LAYOUT_VBAFRAQUALITY = 15;

  private static final int LAYOUT_VBALAYOUTDELETE = 16;

  private static final int LAYOUT_VBALAYOUTPLAYER = 17;

  /**
   * Capacity 17 matches the seventeen put calls below; it is only a sizing hint, as the array
   * grows if more entries are added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table;
    // keys are resource ids, values the local numbers above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.vba_activity_audio_list, LAYOUT_VBAACTIVITYAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.vba_activity_audio_show, LAYOUT_VBAACTIVITYAUDIOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.vba_activity_bitmap2video, LAYOUT_VBAACTIVITYBITMAP2VIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.vba_activity_cropping, LAYOUT_VBAACTIVITYCROPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.vba_activity_recorder, LAYOUT_VBAACTIVITYRECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.vba_activity_transformation, LAYOUT_VBAACTIVITYTRANSFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.vba_activity_video, LAYOUT_VBAACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.vba_fra_audio_list, LAYOUT_VBAFRAAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.vbv_activity_to_audio, LAYOUT_VBVACTIVITYTOAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.vbv_activity_video_show, LAYOUT_VBVACTIVITYVIDEOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.vba_activity_audio_extract2, LAYOUT_VBAACTIVITYAUDIOEXTRACT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.vba_activity_cover, LAYOUT_VBAACTIVITYCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.vba_activity_fade_in, LAYOUT_VBAACTIVITYFADEIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.vba_fra_basic, LAYOUT_VBAFRABASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.vba_fra_quality, LAYOUT_VBAFRAQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.vba_layout_delete, LAYOUT_VBALAYOUTDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(sheng.honmy.videolgj.R.layout.vba_layout_player, LAYOUT_VBALAYOUTPLAYER);
  }

  /**
   * Builds a new one-element list on each call, naming the base adapters mapper as this module's
   * only dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0, which the check below turns into a null result rather
    // than an exception; for example, the vba_fra_basic resource id gives 14 and selects the
    // LAYOUT_VBAFRABASIC case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts known here, so an unknown layout with an untagged view
      // still returns null.
      final Object tag = view.getTag();
      // Without a tag the view cannot be matched to a layout, so this throws rather than building
      // a binding over the wrong views.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name followed by _0, and throws
      // IllegalArgumentException for any other value.
      switch(localizedLayoutId) {
        case  LAYOUT_VBAACTIVITYAUDIOLIST: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and reaches the throw below.
          if ("layout/vba_activity_audio_list_0".equals(tag)) {
            return new VbaActivityAudioListBindingImpl(component, view);
          }
          // The message carries the tag actually received, which shows which layout the view came
          // from.
          throw new IllegalArgumentException("The tag for vba_activity_audio_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYAUDIOSHOW: {
          if ("layout/vba_activity_audio_show_0".equals(tag)) {
            return new VbaActivityAudioShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_audio_show is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYBITMAP2VIDEO: {
          if ("layout/vba_activity_bitmap2video_0".equals(tag)) {
            return new VbaActivityBitmap2videoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_bitmap2video is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYCROPPING: {
          if ("layout/vba_activity_cropping_0".equals(tag)) {
            return new VbaActivityCroppingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_cropping is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYRECORDER: {
          if ("layout/vba_activity_recorder_0".equals(tag)) {
            return new VbaActivityRecorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_recorder is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYTRANSFORMATION: {
          if ("layout/vba_activity_transformation_0".equals(tag)) {
            return new VbaActivityTransformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_transformation is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYVIDEO: {
          if ("layout/vba_activity_video_0".equals(tag)) {
            return new VbaActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAFRAAUDIOLIST: {
          if ("layout/vba_fra_audio_list_0".equals(tag)) {
            return new VbaFraAudioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_fra_audio_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYTOAUDIO: {
          if ("layout/vbv_activity_to_audio_0".equals(tag)) {
            return new VbvActivityToAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_to_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_VBVACTIVITYVIDEOSHOW: {
          if ("layout/vbv_activity_video_show_0".equals(tag)) {
            return new VbvActivityVideoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vbv_activity_video_show is invalid. Received: " + tag);
        }
        // Local numbers 11 to 17 follow the same pattern; the order of the cases does not matter,
        // as the switch jumps straight to the matching constant.
        case  LAYOUT_VBAACTIVITYAUDIOEXTRACT2: {
          if ("layout/vba_activity_audio_extract2_0".equals(tag)) {
            return new VbaActivityAudioExtract2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_audio_extract2 is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYCOVER: {
          if ("layout/vba_activity_cover_0".equals(tag)) {
            return new VbaActivityCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_cover is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAACTIVITYFADEIN: {
          if ("layout/vba_activity_fade_in_0".equals(tag)) {
            return new VbaActivityFadeInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_activity_fade_in is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAFRABASIC: {
          if ("layout/vba_fra_basic_0".equals(tag)) {
            return new VbaFraBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_fra_basic is invalid. Received: " + tag);
        }
        case  LAYOUT_VBAFRAQUALITY: {
          if ("layout/vba_fra_quality_0".equals(tag)) {
            return new VbaFraQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_fra_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_VBALAYOUTDELETE: {
          if ("layout/vba_layout_delete_0".equals(tag)) {
            return new VbaLayoutDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_layout_delete is invalid. Received: " + tag);
        }
        // The last local number, 17, equal to the capacity given to both lookup tables.
        case  LAYOUT_VBALAYOUTPLAYER: {
          if ("layout/vba_layout_player_0".equals(tag)) {
            return new VbaLayoutPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vba_layout_player is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id has no local number, since every case either returns or
    // throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same answer as an unknown tag, so callers need only test for 0.
    if (tag == null) {
      return 0;
    }
    // For example, 'layout/vba_layout_player_0' gives the vba_layout_player resource id, while a
    // tag not in the table gives null, returned as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first because views[0] is read below.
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

  @Override
  public String convertBrIdToString(int localId) {
    // For example, 2 gives 'onClickListener'; any id outside 0 to 2 gives null from
    // SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * The module's binding variables, the ids of binding.DataBindingVariables.
   */
  private static class InnerBrLookup {
    /**
     * Built when the nested class is first used, on the first convertBrIdToString call, not when
     * the mapper class loads.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0, '_all', is the data binding name for a change to every property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "onClickListener");
    }
  }

  /**
   * Keeps the tag table in its own class, so the HashMap is built on the first getLayoutId call
   * rather than together with the mapper.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must be the very strings the getDataBinder cases compare against; a tag listed here but
     * spelled differently there resolves to an id whose binding then fails with
     * IllegalArgumentException.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/vba_activity_audio_list_0", sheng.honmy.videolgj.R.layout.vba_activity_audio_list);
      sKeys.put("layout/vba_activity_audio_show_0", sheng.honmy.videolgj.R.layout.vba_activity_audio_show);
      sKeys.put("layout/vba_activity_bitmap2video_0", sheng.honmy.videolgj.R.layout.vba_activity_bitmap2video);
      sKeys.put("layout/vba_activity_cropping_0", sheng.honmy.videolgj.R.layout.vba_activity_cropping);
      sKeys.put("layout/vba_activity_recorder_0", sheng.honmy.videolgj.R.layout.vba_activity_recorder);
      sKeys.put("layout/vba_activity_transformation_0", sheng.honmy.videolgj.R.layout.vba_activity_transformation);
      sKeys.put("layout/vba_activity_video_0", sheng.honmy.videolgj.R.layout.vba_activity_video);
      sKeys.put("layout/vba_fra_audio_list_0", sheng.honmy.videolgj.R.layout.vba_fra_audio_list);
      sKeys.put("layout/vbv_activity_to_audio_0", sheng.honmy.videolgj.R.layout.vbv_activity_to_audio);
      sKeys.put("layout/vbv_activity_video_show_0", sheng.honmy.videolgj.R.layout.vbv_activity_video_show);
      sKeys.put("layout/vba_activity_audio_extract2_0", sheng.honmy.videolgj.R.layout.vba_activity_audio_extract2);
      sKeys.put("layout/vba_activity_cover_0", sheng.honmy.videolgj.R.layout.vba_activity_cover);
      sKeys.put("layout/vba_activity_fade_in_0", sheng.honmy.videolgj.R.layout.vba_activity_fade_in);
      sKeys.put("layout/vba_fra_basic_0", sheng.honmy.videolgj.R.layout.vba_fra_basic);
      sKeys.put("layout/vba_fra_quality_0", sheng.honmy.videolgj.R.layout.vba_fra_quality);
      sKeys.put("layout/vba_layout_delete_0", sheng.honmy.videolgj.R.layout.vba_layout_delete);
      // Seventeen entries in all, one per layout in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/vba_layout_player_0", sheng.honmy.videolgj.R.layout.vba_layout_player);
    }
  }
}
