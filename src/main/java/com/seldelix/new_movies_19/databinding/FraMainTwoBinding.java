/*
 * Holds the fra_main_two views as typed fields: six con text views and the container5 frame. It
 * also holds one bindable click listener, which a concrete subclass sets on the six text views
 * when its bindings run.
 */
package com.seldelix.new_movies_19.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of fra_main_two. Each final field is a non-null view from that
 * layout, assigned once.
 */
public abstract class FraMainTwoBinding extends ViewDataBinding {
  @NonNull
  public final TextView con1;

  @NonNull
  public final TextView con2;

  @NonNull
  public final TextView con3;

  @NonNull
  public final TextView con4;

  @NonNull
  public final TextView con5;

  @NonNull
  public final TextView con6;

  @NonNull
  public final FrameLayout container5;

  /**
   * Backing field of the listener variable. The subclass stores it in its setter and reads it
   * during a binding pass, so it is null until a listener is given.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FraMainTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView con1, TextView con2, TextView con3, TextView con4, TextView con5, TextView con6,
      FrameLayout container5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con1 = con1;
    this.con2 = con2;
    this.con3 = con3;
    this.con4 = con4;
    this.con5 = con5;
    this.con6 = con6;
    this.container5 = container5;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
