/*
 * Holds typed references to an image view, a seek bar and three text views of vba_layout_player,
 * so code reaches them as fields instead of looking them up; the generated subclass finds the
 * views and hands them to the constructor, which stores each one once.
 */
package com.sollevik.edit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of vba_layout_player.
 */
public abstract class VbaLayoutPlayerBinding extends ViewDataBinding {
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

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; VbaLayoutPlayerBindingImpl passes 0, as
   * the layout observes nothing.
   */
  protected VbaLayoutPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPlay, SeekBar seekBar, TextView tvCurrent, TextView tvDuration, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
  }
}
