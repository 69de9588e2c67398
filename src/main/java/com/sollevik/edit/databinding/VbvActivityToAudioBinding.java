/*
 * Typed holder for the views of vbv_activity_to_audio (containers, images, a PlayerView, a seek
 * bar, a status bar view and text views) plus a bindable click listener. A generated subclass
 * finds each view and passes it to the constructor, which stores it in a final field. The listener
 * goes in through the abstract setter that the subclass implements and comes out through
 * getOnClickListener.
 */
package com.sollevik.edit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.viterbi.common.widget.view.StatusBarView;

/**
 * Typed holder for the views of vbv_activity_to_audio.
 */
public abstract class VbvActivityToAudioBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout con01;

  @NonNull
  public final ConstraintLayout con02;

  @NonNull
  public final ConstraintLayout con03;

  @NonNull
  public final ConstraintLayout con04;

  @NonNull
  public final ConstraintLayout conLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final StatusBarView statusBarView2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tvCurrentTotal;

  @NonNull
  public final TextView tvDurationTotal;

  @NonNull
  public final TextView tvExtractAudio;

  @NonNull
  public final TextView tvSaveName;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Arguments must arrive in the same order the subclass passes them. Many share the TextView or
   * ConstraintLayout type, so swapping two of them still compiles but binds the wrong view.
   */
  protected VbvActivityToAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout con01,
      ConstraintLayout con02,
      ConstraintLayout con03,
      ConstraintLayout con04,
      ConstraintLayout conLayout,
      ImageView ivBack,
      ImageView ivPlay,
      PlayerView playerView,
      SeekBar seekBar,
      StatusBarView statusBarView2,
      TextView text1,
      TextView text2,
      TextView text3,
      TextView textView17,
      TextView tv01,
      TextView tv02,
      TextView tv03,
      TextView tv04,
      TextView tvCurrentTotal,
      TextView tvDurationTotal,
      TextView tvExtractAudio,
      TextView tvSaveName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con01 = con01;
    this.con02 = con02;
    this.con03 = con03;
    this.con04 = con04;
    this.conLayout = conLayout;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.playerView = playerView;
    this.seekBar = seekBar;
    this.statusBarView2 = statusBarView2;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.textView17 = textView17;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tvCurrentTotal = tvCurrentTotal;
    this.tvDurationTotal = tvDurationTotal;
    this.tvExtractAudio = tvExtractAudio;
    this.tvSaveName = tvSaveName;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Null until a listener has been stored in mOnClickListener.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
