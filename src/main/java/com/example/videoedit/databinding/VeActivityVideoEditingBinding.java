/*
 * Declares the typed view fields and the single bindable variable of the video editing screen's
 * binding. A subclass casts the views out of its lookup array and passes them, in parameter order,
 * to the constructor. The subclass also implements setOnClickListener, which stores
 * mOnClickListener and schedules a rebind. Code holding the binding reads views straight from
 * these public fields.
 */
package com.example.videoedit.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videoedit.view.CutView;
import com.example.videoedit.view.RulerView;
import com.example.videoedit.view.WaveformView;
import com.marvhong.videoeffect.GlVideoView;
import com.seldelix.new_movies_19.widget.view.TuyaView;

/**
 * Typed holder for the views of ve_activity_video_editing. Each final field is a view from that
 * layout, assigned once in the constructor and non-null.
 */
public abstract class VeActivityVideoEditingBinding extends ViewDataBinding {
  /**
   * The view fields follow in alphabetical order of name, the same order as the constructor
   * parameters, and none can change after construction.
   */
  @NonNull
  public final TextView end;

  @NonNull
  public final GlVideoView glsurfaceview;

  @NonNull
  public final HorizontalScrollView hlvScroll;

  @NonNull
  public final HorizontalScrollView hsvEffect;

  @NonNull
  public final LinearLayout idSeekBarLayout;

  @NonNull
  public final LinearLayout info;

  /**
   * One of three views that executeBindings in VeActivityVideoEditingBindingImpl gives
   * mOnClickListener. The other two are rlBack and save.
   */
  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llEffectContainer;

  @NonNull
  public final LinearLayout llSpeedContainer;

  @NonNull
  public final LinearLayout llTimeCounter1;

  @NonNull
  public final LinearLayout llTrimContainer;

  @NonNull
  public final LinearLayout llWaveContent;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final SeekBar progress;

  /**
   * rb1 to rb7 are seven RadioButtons that the binding looks up by id but never sets anything on.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  @NonNull
  public final RadioButton rb6;

  @NonNull
  public final RadioButton rb7;

  @NonNull
  public final RadioGroup rg;

  /**
   * Receives mOnClickListener together with ivStop and save.
   */
  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlExpression;

  @NonNull
  public final RelativeLayout rlTouchView;

  @NonNull
  public final RelativeLayout rlTuya;

  @NonNull
  public final RulerView rulerView;

  /**
   * Gets the current listener on every binding pass where the listener changed or everything was
   * invalidated.
   */
  @NonNull
  public final TextView save;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView tvHintDelete;

  @NonNull
  public final TuyaView tvVideo;

  @NonNull
  public final TextView videoShootTip;

  @NonNull
  public final RecyclerView videoThumbListview;

  /**
   * The crop rectangle view. Its getCutArr reports the crop relative to the video area once
   * setMargin has been given that area.
   */
  @NonNull
  public final CutView viewCut;

  @NonNull
  public final WaveformView waveview;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observed data fields. The subclass passes 0, so no data
   * object is watched. The order of the view parameters must match the casts the subclass makes
   * from its bindings array.
   */
  protected VeActivityVideoEditingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView end, GlVideoView glsurfaceview, HorizontalScrollView hlvScroll, HorizontalScrollView hsvEffect, LinearLayout idSeekBarLayout, LinearLayout info, ImageView ivStop, RelativeLayout layoutSurfaceView, LinearLayout llColor, LinearLayout llEffectContainer, LinearLayout llSpeedContainer, LinearLayout llTimeCounter1, LinearLayout llTrimContainer, LinearLayout llWaveContent, ImageView positionIcon, SeekBar progress, RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioButton rb4, RadioButton rb5, RadioButton rb6, RadioButton rb7, RadioGroup rg, RelativeLayout rlBack, RelativeLayout rlExpression, RelativeLayout rlTouchView, RelativeLayout rlTuya, RulerView rulerView, TextView save, TextView start, TextView tvHintDelete, TuyaView tvVideo, TextView videoShootTip, RecyclerView videoThumbListview, CutView viewCut, WaveformView waveview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.end = end;
    this.glsurfaceview = glsurfaceview;
    this.hlvScroll = hlvScroll;
    this.hsvEffect = hsvEffect;
    this.idSeekBarLayout = idSeekBarLayout;
    this.info = info;
    this.ivStop = ivStop;
    this.layoutSurfaceView = layoutSurfaceView;
    this.llColor = llColor;
    this.llEffectContainer = llEffectContainer;
    this.llSpeedContainer = llSpeedContainer;
    this.llTimeCounter1 = llTimeCounter1;
    this.llTrimContainer = llTrimContainer;
    this.llWaveContent = llWaveContent;
    this.positionIcon = positionIcon;
    this.progress = progress;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rb6 = rb6;
    this.rb7 = rb7;
    this.rg = rg;
    this.rlBack = rlBack;
    this.rlExpression = rlExpression;
    this.rlTouchView = rlTouchView;
    this.rlTuya = rlTuya;
    this.rulerView = rulerView;
    this.save = save;
    this.start = start;
    this.tvHintDelete = tvHintDelete;
    this.tvVideo = tvVideo;
    this.videoShootTip = videoShootTip;
    this.videoThumbListview = videoThumbListview;
    this.viewCut = viewCut;
    this.waveview = waveview;
  }

  /**
   * Implementations store the listener and request a rebind. Views receive it only when bindings
   * execute, not during this call.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Null until a listener has been set.
    return mOnClickListener;
  }
}
