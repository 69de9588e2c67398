/*
 * Holds typed references to the audio-show screen's views, plus the click listener a subclass
 * binds to them; the fields are set once in the constructor and the listener is stored by the
 * subclass's setOnClickListener.
 */
package com.sollevik.edit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of vba_activity_audio_show.
 */
public abstract class VbaActivityAudioShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Receives the views already located by the subclass and the count of observed local fields,
   * which VbaActivityAudioShowBindingImpl passes as 0.
   */
  protected VbaActivityAudioShowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icBack, ImageView ivPlay, SeekBar seekBar, TextView tvCurrent, TextView tvDuration, TextView tvName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
