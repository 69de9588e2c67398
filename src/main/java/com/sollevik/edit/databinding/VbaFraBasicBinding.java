/*
 * Holds typed, non-null references to the views of the basic details screen: an image, four
 * editable text fields, four read-only text views, and four LinearLayout rows. It also holds the
 * one click listener the screen binds. A concrete subclass assigns every field once in its
 * constructor and decides in setOnClickListener which views receive the listener; the editable
 * fields are only exposed for reading and writing by callers.
 */
package com.sollevik.edit.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of vba_fra_basic.
 */
public abstract class VbaFraBasicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout conBit;

  @NonNull
  public final LinearLayout conFormat;

  @NonNull
  public final LinearLayout conRate;

  @NonNull
  public final LinearLayout constraintLayout2;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final EditText tvAlbum;

  @NonNull
  public final TextView tvBit;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final EditText tvSinger;

  @NonNull
  public final EditText tvTime;

  @NonNull
  public final EditText tvTitle;

  /**
   * getOnClickListener returns this value; it stays null until a subclass stores a listener
   * through setOnClickListener.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Thirteen views arrive in parameter order, which need not match their order in the layout. The
   * impl supplies each from a specific array slot. The impl passes 0 for _localFieldCount, so no
   * observable fields are watched.
   */
  protected VbaFraBasicBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout conBit, LinearLayout conFormat, LinearLayout conRate, LinearLayout constraintLayout2, ImageView ivHead, EditText tvAlbum, TextView tvBit, TextView tvClass, TextView tvFormat, TextView tvRate, EditText tvSinger, EditText tvTime, EditText tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conBit = conBit;
    this.conFormat = conFormat;
    this.conRate = conRate;
    this.constraintLayout2 = constraintLayout2;
    this.ivHead = ivHead;
    this.tvAlbum = tvAlbum;
    this.tvBit = tvBit;
    this.tvClass = tvClass;
    this.tvFormat = tvFormat;
    this.tvRate = tvRate;
    this.tvSinger = tvSinger;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }
}
