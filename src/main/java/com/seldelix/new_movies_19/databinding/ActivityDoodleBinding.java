/*
 * A subclass passes the views it found in the layout to the constructor, which stores each one
 * without checks. mOnClickListener is the single bindable variable, and subclasses implement its
 * setter.
 */
package com.seldelix.new_movies_19.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.marvhong.videoeffect.GlVideoView;
import com.seldelix.new_movies_19.widget.view.TuyaView;
import com.xw.repo.BubbleSeekBar;

/**
 * Typed holder for the views of activity_doodle. Each final field is a non-null view from that
 * layout, assigned once.
 */
public abstract class ActivityDoodleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clColor;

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

  @NonNull
  public final RelativeLayout rlTuya;

  @NonNull
  public final BubbleSeekBar seekbar;

  @NonNull
  public final TuyaView tvVideo;

  @NonNull
  public final View view;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Arguments are assigned in their declared order, so a subclass must pass the views in exactly
   * that order.
   */
  protected ActivityDoodleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clColor, GlVideoView glsurfaceview, TextView icBack, TextView icSave,
      ImageView ivPlay, RelativeLayout layoutSurfaceView, RelativeLayout rlTuya,
      BubbleSeekBar seekbar, TuyaView tvVideo, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clColor = clColor;
    this.glsurfaceview = glsurfaceview;
    this.icBack = icBack;
    this.icSave = icSave;
    this.ivPlay = ivPlay;
    this.layoutSurfaceView = layoutSurfaceView;
    this.rlTuya = rlTuya;
    this.seekbar = seekbar;
    this.tvVideo = tvVideo;
    this.view = view;
  }

  /**
   * Left to the generated subclass, which decides how the listener reaches the views.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
