/*
 * Data-binding class for the crop-duration screen layout. It keeps final references to the
 * layout's views that have ids, including a GL video view, a recycler and trim containers, plus a
 * bindable click listener that a subclass applies. Instances come from the static inflate or bind
 * methods, which tie the class to the crop-duration layout resource and choose the binding
 * component.
 */
package com.seldelix.new_movies_19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.marvhong.videoeffect.GlVideoView;
import com.viterbi.common.widget.view.StatusBarView;

import sheng.honmy.videolgj.R;

/**
 * The abstract type callers hold; a subclass supplies the concrete binding logic.
 */
public abstract class ActivityCropDurationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GlVideoView glsurfaceview;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView icSave;

  @NonNull
  public final LinearLayout llSeekBar;

  @NonNull
  public final LinearLayout llTrimContainer;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlSurfaceView;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView tvShootTip;

  /**
   * Listener variable from the layout; changed through setOnClickListener so a rebind is
   * scheduled.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Stores views already found by the subclass; the order of parameters must match what the
   * subclass passes.
   */
  protected ActivityCropDurationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, GlVideoView glsurfaceview, ImageView icBack, TextView icSave,
      LinearLayout llSeekBar, LinearLayout llTrimContainer, ImageView positionIcon,
      RecyclerView recycler, RelativeLayout rlSurfaceView, StatusBarView statusBarView,
      TextView tvShootTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.glsurfaceview = glsurfaceview;
    this.icBack = icBack;
    this.icSave = icSave;
    this.llSeekBar = llSeekBar;
    this.llTrimContainer = llTrimContainer;
    this.positionIcon = positionIcon;
    this.recycler = recycler;
    this.rlSurfaceView = rlSurfaceView;
    this.statusBarView = statusBarView;
    this.tvShootTip = tvShootTip;
  }

  /**
   * The subclass implements this to store the listener and trigger rebinding.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns the most recently set listener, possibly null.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityCropDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCropDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to attach the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCropDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the crop-duration layout and returns its binding.
    return ViewDataBinding.<ActivityCropDurationBinding>inflateInternal(inflater, R.layout.activity_crop_duration, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCropDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCropDurationBinding>inflateInternal(inflater, R.layout.activity_crop_duration, root, attachToRoot, component);
  }

  /**
   * Binds to an existing view inflated from the crop-duration layout rather than inflating anew.
   */
  public static ActivityCropDurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCropDurationBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the base create the binding class generated for this layout.
    return (ActivityCropDurationBinding)bind(component, view, R.layout.activity_crop_duration);
  }
}
