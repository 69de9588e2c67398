package com.seldelix.new_movies_19.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of rec_item_work. Each final field is a non-null view from that
 * layout, assigned once.
 */
public abstract class RecItemWorkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final TextView zpDuration;

  @NonNull
  public final TextView zpTime;

  @NonNull
  public final TextView zpTit;

  protected RecItemWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icDelete, TextView zpDuration, TextView zpTime, TextView zpTit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icDelete = icDelete;
    this.zpDuration = zpDuration;
    this.zpTime = zpTime;
    this.zpTit = zpTit;
  }
}
