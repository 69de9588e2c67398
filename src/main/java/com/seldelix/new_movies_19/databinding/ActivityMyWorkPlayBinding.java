/*
 * Holds the work playback screen's labels, play image, seek bar and time labels as final fields,
 * plus a bindable click listener for a subclass to apply.
 */
package com.seldelix.new_movies_19.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of activity_my_work_play. Each final field is a non-null view from that
 * layout, assigned once.
 */
public abstract class ActivityMyWorkPlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView gname;

  @NonNull
  public final TextView icBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView name;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrentTotal;

  @NonNull
  public final TextView tvDurationTotal;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The view parameters
   * follow field-name order and are stored unchanged.
   */
  protected ActivityMyWorkPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gname, TextView icBack, ImageView ivPlay, TextView name, SeekBar seekBar,
      TextView tvCurrentTotal, TextView tvDurationTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gname = gname;
    this.icBack = icBack;
    this.ivPlay = ivPlay;
    this.name = name;
    this.seekBar = seekBar;
    this.tvCurrentTotal = tvCurrentTotal;
    this.tvDurationTotal = tvDurationTotal;
  }

  /**
   * Left to a subclass to store the listener and trigger a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
