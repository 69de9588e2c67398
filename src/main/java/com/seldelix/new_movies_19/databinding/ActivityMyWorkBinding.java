/*
 * Holds the work list screen's back view, recycler and title label as final fields, together with
 * the bindable click listener its implementation applies.
 */
package com.seldelix.new_movies_19.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed holder for the views of activity_my_work. Each final field is a non-null view from that
 * layout, assigned once.
 */
public abstract class ActivityMyWorkBinding extends ViewDataBinding {
  @NonNull
  public final TextView icBack;

  @NonNull
  public final RecyclerView zpRec;

  @NonNull
  public final TextView zwtit;

  /**
   * Written only by the subclass setter, and it may hold null.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Views come in field-name order, which for this layout matches slots 1, 2 and 3.
   */
  protected ActivityMyWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView icBack, RecyclerView zpRec, TextView zwtit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.zpRec = zpRec;
    this.zwtit = zwtit;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
