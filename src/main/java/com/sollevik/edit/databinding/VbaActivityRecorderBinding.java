/*
 * Holds typed, non-null references to the five views of the recorder screen, plus the one click
 * listener shared among them. A concrete subclass fills the view fields once through the
 * constructor and decides in setOnClickListener which of the views receive the listener.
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
 * Typed holder for the views of vba_activity_recorder.
 */
public abstract class VbaActivityRecorderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * getOnClickListener reads this back; it stays null until a subclass stores a listener through
   * setOnClickListener.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The fields are final and assigned only here, so each view reference is fixed for the life of
   * the binding.
   */
  protected VbaActivityRecorderBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icBack, ImageView ivRecord, TextView tvSave, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.ivRecord = ivRecord;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
