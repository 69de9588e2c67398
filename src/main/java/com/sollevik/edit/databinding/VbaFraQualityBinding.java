/*
 * Holds typed, non-null references to the quality screen's three LinearLayout rows and the three
 * text views inside them, plus one click listener. A concrete subclass assigns the views once and
 * attaches the listener to the rows.
 */
package com.sollevik.edit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of vba_fra_quality.
 */
public abstract class VbaFraQualityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout conBit;

  @NonNull
  public final LinearLayout conFormat;

  @NonNull
  public final LinearLayout conRate;

  @NonNull
  public final TextView tvBit;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvRate;

  /**
   * getOnClickListener returns this value. It stays null until setOnClickListener stores a
   * listener.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The six views arrive in parameter order. The impl picks each from its own array slot, which
   * need not follow this order. The impl passes 0 for _localFieldCount, so no observable fields
   * are watched.
   */
  protected VbaFraQualityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout conBit, LinearLayout conFormat, LinearLayout conRate, TextView tvBit, TextView tvFormat, TextView tvRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conBit = conBit;
    this.conFormat = conFormat;
    this.conRate = conRate;
    this.tvBit = tvBit;
    this.tvFormat = tvFormat;
    this.tvRate = tvRate;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
