/*
 * Declares the typed views of the fra_main_my layout: six rows, a Switch and two bindable
 * variables, a click listener and a cache-size string. A subclass stores each variable and pushes
 * it onto the views. The constructor takes the views in the fields' alphabetical order, and a
 * subclass must pass the matching view for each one.
 */
package com.seldelix.new_movies_19.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of fra_main_my. Each final field is a non-null view from that
 * layout, assigned once.
 */
public abstract class FraMainMyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMineAboutUs;

  @NonNull
  public final LinearLayout llMineClear;

  @NonNull
  public final LinearLayout llMineMessage;

  @NonNull
  public final LinearLayout llMineTiaokuan;

  @NonNull
  public final LinearLayout llMineYinsi;

  @NonNull
  public final LinearLayout llYinsiSetting;

  /**
   * stGxh is passed in by id only; the subclass sets neither a listener nor text on it.
   */
  @NonNull
  public final Switch stGxh;

  /**
   * This field is applied by the subclass to all six row layouts. The layout uses property id 2
   * for it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * This text is shown in a TextView that has no public field and is reached only through this
   * variable. The layout uses property id 3 for it.
   */
  @Bindable
  protected String mTotalCacheSize;

  protected FraMainMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMineAboutUs, LinearLayout llMineClear, LinearLayout llMineMessage,
      LinearLayout llMineTiaokuan, LinearLayout llMineYinsi, LinearLayout llYinsiSetting,
      Switch stGxh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMineAboutUs = llMineAboutUs;
    this.llMineClear = llMineClear;
    this.llMineMessage = llMineMessage;
    this.llMineTiaokuan = llMineTiaokuan;
    this.llMineYinsi = llMineYinsi;
    this.llYinsiSetting = llYinsiSetting;
    this.stGxh = stGxh;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * An implementation stores the string, marks its own dirty bit and requests a rebind. Null is
   * accepted and is passed straight to the text adapter.
   */
  public abstract void setTotalCacheSize(@Nullable String totalCacheSize);
}
