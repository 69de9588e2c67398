/*
 * Declares the typed views of the speed layout: the video surface, three controls and a radio
 * group with four speed buttons. It also declares the click-listener variable. The constructor
 * takes the views in the same alphabetical order as the fields, and a subclass must pass each view
 * to its matching parameter.
 */
package com.seldelix.new_movies_19.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.marvhong.videoeffect.GlVideoView;

/**
 * Typed holder for the views of activity_video_speed. Each final field is a non-null view from that
 * layout, assigned once.
 */
public abstract class ActivityVideoSpeedBinding extends ViewDataBinding {
  @NonNull
  public final GlVideoView glsurfaceview;

  @NonNull
  public final TextView icBack;

  @NonNull
  public final TextView icSave;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  /**
   * The four radio buttons and rgSpeed are only reachable by id. The subclass applies no listener
   * to them, so any handling is set up by whoever holds the binding.
   */
  @NonNull
  public final RadioButton rbSpeedDouble;

  @NonNull
  public final RadioButton rbSpeedHalf;

  @NonNull
  public final RadioButton rbSpeedNormal;

  @NonNull
  public final RadioButton rbSpeedOneHalf;

  @NonNull
  public final RadioGroup rgSpeed;

  /**
   * This field is written by the subclass's setOnClickListener and applied in executeBindings to
   * the back, save and play views only.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass shown
   * passes 0.
   */
  protected ActivityVideoSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GlVideoView glsurfaceview, TextView icBack, TextView icSave, ImageView ivPlay,
      RelativeLayout layoutSurfaceView, RadioButton rbSpeedDouble, RadioButton rbSpeedHalf,
      RadioButton rbSpeedNormal, RadioButton rbSpeedOneHalf, RadioGroup rgSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glsurfaceview = glsurfaceview;
    this.icBack = icBack;
    this.icSave = icSave;
    this.ivPlay = ivPlay;
    this.layoutSurfaceView = layoutSurfaceView;
    this.rbSpeedDouble = rbSpeedDouble;
    this.rbSpeedHalf = rbSpeedHalf;
    this.rbSpeedNormal = rbSpeedNormal;
    this.rbSpeedOneHalf = rbSpeedOneHalf;
    this.rgSpeed = rgSpeed;
  }

  /**
   * An implementation stores the listener, marks it dirty and requests a rebind. Null is accepted.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
