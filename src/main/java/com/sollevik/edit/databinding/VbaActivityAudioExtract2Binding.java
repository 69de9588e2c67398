/*
 * Abstract base that the Impl subclass fills: its constructor stores the views found in the
 * layout, including two VbaLayoutPlayerBinding instances for the included player rows, and the
 * Impl provides setOnClickListener, which writes mOnClickListener.
 */
package com.sollevik.edit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of vba_activity_audio_extract2.
 */
public abstract class VbaActivityAudioExtract2Binding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final VbaLayoutPlayerBinding include2;

  @NonNull
  public final VbaLayoutPlayerBinding include3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSaveName;

  /**
   * Null until the Impl's setOnClickListener runs; getOnClickListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected VbaActivityAudioExtract2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSave, VbaLayoutPlayerBinding include2, VbaLayoutPlayerBinding include3, ImageView ivBack, TextView tvSaveName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.include2 = include2;
    this.include3 = include3;
    this.ivBack = ivBack;
    this.tvSaveName = tvSaveName;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
