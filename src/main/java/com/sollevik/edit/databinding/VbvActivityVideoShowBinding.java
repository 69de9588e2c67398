/*
 * Declares the binding type for the video-show layout. It holds three view fields filled by the
 * generated subclass, a bindable click-listener field, and static factories that inflate or bind
 * that layout through the data binding runtime. Every factory funnels into inflateInternal or the
 * runtime bind with the same layout resource, and the runtime creates the concrete subclass that
 * performs the view lookup.
 */
package com.sollevik.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.viterbi.common.databinding.ViewToolbarBinding;

public abstract class VbvActivityVideoShowBinding extends ViewDataBinding {

  /**
   * Holds the binding of the included toolbar layout rather than a plain View; the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final ViewToolbarBinding include;
  /**
   * Kept here so getOnClickListener works in the base type, while the abstract setter leaves to
   * the subclass what a change triggers.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;
  @NonNull
  public final ImageView iv;
  @NonNull
  public final PlayerView playerView;

  /**
   * _localFieldCount tells the runtime how many observable slots the subclass watches.
   */
  protected VbvActivityVideoShowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewToolbarBinding include, ImageView iv, PlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.iv = iv;
    this.playerView = playerView;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @NonNull
  public static VbvActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    // The shorter overloads pass the app's default binding component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VbvActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VbvActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false, as in the last overload, the view is inflated
    // without layout params from any parent.
    return ViewDataBinding.<VbvActivityVideoShowBinding>inflateInternal(inflater, com.sollevik.edit.R.layout.vbv_activity_video_show, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VbvActivityVideoShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VbvActivityVideoShowBinding>inflateInternal(inflater, com.sollevik.edit.R.layout.vbv_activity_video_show, null, false, component);
  }

  public static VbvActivityVideoShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VbvActivityVideoShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning the binding registered for this layout id, so view
    // is expected to be the root of this layout.
    return (VbvActivityVideoShowBinding)bind(component, view, com.sollevik.edit.R.layout.vbv_activity_video_show);
  }
}
