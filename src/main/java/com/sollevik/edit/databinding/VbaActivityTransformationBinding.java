/*
 * Holds typed, non-null references to the five views of the transformation screen: a back icon, a
 * format radio group and three text views. It also holds the single click listener the screen
 * binds. A concrete subclass assigns the views once in the constructor and chooses in
 * setOnClickListener which views receive the listener.
 */
package com.sollevik.edit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of vba_activity_transformation.
 */
public abstract class VbaActivityTransformationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RadioGroup rgFormat;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Returned by getOnClickListener; it stays null until a subclass stores a listener through
   * setOnClickListener.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The impl passes 0 for _localFieldCount, so no observable fields are watched. Each view field
   * is final and set only here.
   */
  protected VbaActivityTransformationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icBack, RadioGroup rgFormat, TextView tvName, TextView tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.rgFormat = rgFormat;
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
