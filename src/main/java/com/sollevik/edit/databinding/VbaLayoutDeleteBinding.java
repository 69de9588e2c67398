/*
 * Holds typed, non-null references to the delete and cancel text views of the delete prompt
 * layout, plus the one click listener shared between them. A concrete subclass assigns both views
 * and sets the listener on them.
 */
package com.sollevik.edit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of vba_layout_delete.
 */
public abstract class VbaLayoutDeleteBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvDelete;

  /**
   * getOnClickListener returns this value, which is null until setOnClickListener stores a
   * listener.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The impl passes tvCancle from slot 2 and tvDelete from slot 1, so argument order and slot
   * order differ.
   */
  protected VbaLayoutDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancle, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancle = tvCancle;
    this.tvDelete = tvDelete;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
