/*
 * Declares the typed view fields of the subtitle layout, plus a click-listener variable that a
 * subclass stores and applies to views. The constructor parameters follow the fields' alphabetical
 * order, and a subclass must pass the matching view for each one.
 */
package com.seldelix.new_movies_19.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.marvhong.videoeffect.GlVideoView;

/**
 * Typed holder for the views of activity_subtitle. Each final field is a non-null view from that
 * layout, assigned once.
 */
public abstract class ActivitySubtitleBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSubtitle;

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
  public final RelativeLayout rlSubtitle;

  @NonNull
  public final TextView tvSubtitle;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass shown
   * passes 0.
   */
  protected ActivitySubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSubtitle, GlVideoView glsurfaceview, TextView icBack, TextView icSave,
      ImageView ivPlay, RelativeLayout layoutSurfaceView, RelativeLayout rlSubtitle,
      TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSubtitle = etSubtitle;
    this.glsurfaceview = glsurfaceview;
    this.icBack = icBack;
    this.icSave = icSave;
    this.ivPlay = ivPlay;
    this.layoutSurfaceView = layoutSurfaceView;
    this.rlSubtitle = rlSubtitle;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * An implementation stores the listener, marks it dirty and schedules a rebind. Null is accepted
   * and is applied to the views as is.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
