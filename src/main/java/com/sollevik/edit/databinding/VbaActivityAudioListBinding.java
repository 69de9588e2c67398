/*
 * Abstract base for the binding of vba_activity_audio_list: the Impl subclass passes in the seven
 * views, a TabLayout, a ViewPager2, an ImageView and four TextViews, all non-null, and provides
 * setOnClickListener, which stores the listener in mOnClickListener for getOnClickListener to
 * return.
 */
package com.sollevik.edit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of vba_activity_audio_list.
 */
public abstract class VbaActivityAudioListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView record;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView videoList;

  @NonNull
  public final ViewPager2 viewpager;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected VbaActivityAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icBack, TextView record, TabLayout tabLayout, TextView textview1, TextView tvSave, TextView videoList, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.record = record;
    this.tabLayout = tabLayout;
    this.textview1 = textview1;
    this.tvSave = tvSave;
    this.videoList = videoList;
    this.viewpager = viewpager;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
