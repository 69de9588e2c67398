/*
 * Holds the cover screen's views, the binding of the included player layout, and the click
 * listener a subclass binds; all references are fixed in the constructor.
 */
package com.sollevik.edit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed holder for the views of vba_activity_cover.
 */
public abstract class VbaActivityCoverBinding extends ViewDataBinding {
  /**
   * A nested binding rather than a view; the subclass forwards invalidation, pending checks,
   * lifecycle owner and execution to it.
   */
  @NonNull
  public final VbaLayoutPlayerBinding layoutPlayer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Null until setOnClickListener runs on the subclass.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The view arguments and the nested binding arrive already located and cast by the subclass.
   */
  protected VbaActivityCoverBinding(Object _bindingComponent, View _root, int _localFieldCount, VbaLayoutPlayerBinding layoutPlayer, TabLayout tabLayout, TextView tvName, TextView tvSave, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutPlayer = layoutPlayer;
    this.tabLayout = tabLayout;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.viewpager = viewpager;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
