/*
 * Holds fourteen typed references for the fade-in screen (thirteen views and the included player's
 * binding) plus the listener a subclass attaches. The fields are final and assigned once in the
 * constructor, in the same order as its parameters.
 */
package com.sollevik.edit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of vba_activity_fade_in.
 */
public abstract class VbaActivityFadeInBinding extends ViewDataBinding {
  /**
   * A LinearLayout that receives the shared listener.
   */
  @NonNull
  public final LinearLayout conSeType;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as a TextView despite the iv prefix; the four start and end controls all receive the
   * shared listener.
   */
  @NonNull
  public final TextView ivEndAdd;

  @NonNull
  public final TextView ivEndReduce;

  @NonNull
  public final TextView ivStartAdd;

  @NonNull
  public final TextView ivStartReduce;

  /**
   * Nested binding of the included player layout; the subclass keeps its state in step with this
   * one.
   */
  @NonNull
  public final VbaLayoutPlayerBinding layoutPlayer;

  /**
   * A LinearLayout, not a TextView; it receives the shared listener too.
   */
  @NonNull
  public final LinearLayout tvName;

  @NonNull
  public final TextView tvName02;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSaveName;

  @NonNull
  public final TextView tvSeType;

  @NonNull
  public final TextView tvSize;

  /**
   * Null until the subclass's setOnClickListener runs.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected VbaActivityFadeInBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout conSeType, ImageView ivBack, TextView ivEndAdd, TextView ivEndReduce, TextView ivStartAdd, TextView ivStartReduce, VbaLayoutPlayerBinding layoutPlayer, LinearLayout tvName, TextView tvName02, TextView tvOut, TextView tvSave, TextView tvSaveName, TextView tvSeType, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conSeType = conSeType;
    this.ivBack = ivBack;
    this.ivEndAdd = ivEndAdd;
    this.ivEndReduce = ivEndReduce;
    this.ivStartAdd = ivStartAdd;
    this.ivStartReduce = ivStartReduce;
    this.layoutPlayer = layoutPlayer;
    this.tvName = tvName;
    this.tvName02 = tvName02;
    this.tvOut = tvOut;
    this.tvSave = tvSave;
    this.tvSaveName = tvSaveName;
    this.tvSeType = tvSeType;
    this.tvSize = tvSize;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
