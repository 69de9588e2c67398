/*
 * Holds the fra_main_one views as typed fields, plus one bindable click listener. A concrete
 * subclass receives the views already looked up from the inflated layout and applies the listener
 * to the clickable views when bindings run.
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
 * Typed holder for the views of fra_main_one. Each final field is a non-null view from that
 * layout, assigned once.
 */
public abstract class FraMainOneBinding extends ViewDataBinding {
  @NonNull
  public final TextView con1;

  @NonNull
  public final TextView icBsp;

  @NonNull
  public final TextView icKtp;

  @NonNull
  public final TextView icTyy;

  @NonNull
  public final TextView icYs;

  @NonNull
  public final RecyclerView kgRec;

  /**
   * Backing field of the listener variable. The subclass writes it in its setter and reads it back
   * when bindings execute, so it is null until a listener is set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FraMainOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView con1, TextView icBsp, TextView icKtp, TextView icTyy, TextView icYs,
      RecyclerView kgRec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con1 = con1;
    this.icBsp = icBsp;
    this.icKtp = icKtp;
    this.icTyy = icTyy;
    this.icYs = icYs;
    this.kgRec = kgRec;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
