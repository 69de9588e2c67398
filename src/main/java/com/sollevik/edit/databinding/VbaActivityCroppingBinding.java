/*
 * Holds the cropping screen's views, including a RecyclerView, and the click listener a subclass
 * binds; the references are final and set once in the constructor.
 */
package com.sollevik.edit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of vba_activity_cropping.
 */
public abstract class VbaActivityCroppingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icBack;

  /**
   * The binding only locates this list; nothing here sets its adapter.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass's setOnClickListener; getOnClickListener returns it, or null before
   * any set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Receives views the subclass has already found and cast; the local field count is passed
   * straight to ViewDataBinding.
   */
  protected VbaActivityCroppingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icBack, RecyclerView recycler, TextView tvAdd, TextView tvDuration, TextView tvName, TextView tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.recycler = recycler;
    this.tvAdd = tvAdd;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
