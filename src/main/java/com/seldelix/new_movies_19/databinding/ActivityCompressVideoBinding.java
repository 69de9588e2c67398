/*
 * Data-binding class for the compress-video screen layout. It holds one final reference per view
 * that has an id in that layout, plus a bindable click listener that a subclass pushes onto the
 * clickable views. Callers obtain an instance through the static inflate or bind methods, which
 * resolve the layout resource and choose the binding component. Non-deprecated overloads supply
 * the default component and forward to the deprecated ones.
 */
package com.seldelix.new_movies_19.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.viterbi.common.widget.view.StatusBarView;

import sheng.honmy.videolgj.R;

/**
 * The abstract base is exposed to callers, while the concrete subclass performs the actual
 * binding.
 */
public abstract class ActivityCompressVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final ConstraintLayout conLayout;

  @NonNull
  public final RadioGroup group01;

  @NonNull
  public final RadioGroup group02;

  @NonNull
  public final RadioGroup group03;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView icSave;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final RadioButton radio01;

  @NonNull
  public final RadioButton radio02;

  @NonNull
  public final RadioButton radio03;

  @NonNull
  public final RadioButton radio04;

  @NonNull
  public final RadioButton radio05;

  @NonNull
  public final RadioButton radio06;

  @NonNull
  public final RadioButton radio07;

  @NonNull
  public final RadioButton radio08;

  @NonNull
  public final RadioButton radio09;

  @NonNull
  public final RadioButton radio10;

  @NonNull
  public final RadioButton radio11;

  @NonNull
  public final RadioButton radio12;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView setWay;

  @NonNull
  public final TextView setWay2;

  @NonNull
  public final TextView setWay3;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvCurrentTotal;

  @NonNull
  public final TextView tvDurationTotal;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvSize;

  /**
   * Listener variable declared in the layout; set only through setOnClickListener so the change is
   * marked dirty and rebinding is scheduled.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Receives views already located by the subclass and stores them; the order of parameters must
   * match the order the subclass passes them in.
   */
  protected ActivityCompressVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMore, ConstraintLayout conLayout, RadioGroup group01, RadioGroup group02,
      RadioGroup group03, ImageView icBack, TextView icSave, ImageView ivPlay,
      LinearLayout linearLayout3, PlayerView playerView, RadioButton radio01, RadioButton radio02,
      RadioButton radio03, RadioButton radio04, RadioButton radio05, RadioButton radio06,
      RadioButton radio07, RadioButton radio08, RadioButton radio09, RadioButton radio10,
      RadioButton radio11, RadioButton radio12, SeekBar seekBar, TextView setWay, TextView setWay2,
      TextView setWay3, StatusBarView statusBarView, TextView text1, TextView textView12,
      TextView textView5, TextView tvCurrentTotal, TextView tvDurationTotal, TextView tvRatio,
      TextView tvSize) {
    // _localFieldCount tells the base how many observable fields the binding watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMore = clMore;
    this.conLayout = conLayout;
    this.group01 = group01;
    this.group02 = group02;
    this.group03 = group03;
    this.icBack = icBack;
    this.icSave = icSave;
    this.ivPlay = ivPlay;
    this.linearLayout3 = linearLayout3;
    this.playerView = playerView;
    this.radio01 = radio01;
    this.radio02 = radio02;
    this.radio03 = radio03;
    this.radio04 = radio04;
    this.radio05 = radio05;
    this.radio06 = radio06;
    this.radio07 = radio07;
    this.radio08 = radio08;
    this.radio09 = radio09;
    this.radio10 = radio10;
    this.radio11 = radio11;
    this.radio12 = radio12;
    this.seekBar = seekBar;
    this.setWay = setWay;
    this.setWay2 = setWay2;
    this.setWay3 = setWay3;
    this.statusBarView = statusBarView;
    this.text1 = text1;
    this.textView12 = textView12;
    this.textView5 = textView5;
    this.tvCurrentTotal = tvCurrentTotal;
    this.tvDurationTotal = tvDurationTotal;
    this.tvRatio = tvRatio;
    this.tvSize = tvSize;
  }

  /**
   * Implemented in the subclass, which stores the listener and requests a rebind so the views pick
   * it up.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns the last listener set, which may be null.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityCompressVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the application-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCompressVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompressVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the compress-video layout and returns its binding, cast to this
    // type.
    return ViewDataBinding.<ActivityCompressVideoBinding>inflateInternal(inflater, R.layout.activity_compress_video, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCompressVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompressVideoBinding>inflateInternal(inflater, R.layout.activity_compress_video, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from the compress-video layout instead of inflating a new one.
   */
  public static ActivityCompressVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompressVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call takes the layout id so it can create the binding class generated for that
    // layout.
    return (ActivityCompressVideoBinding)bind(component, view, R.layout.activity_compress_video);
  }
}
