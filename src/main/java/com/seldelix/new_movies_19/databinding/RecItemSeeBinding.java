package com.seldelix.new_movies_19.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Typed holder for the views of rec_item_see. Each final field is a non-null view from that
 * layout, assigned once.
 */
public abstract class RecItemSeeBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView seeImg;

  @NonNull
  public final TextView seeTime;

  @NonNull
  public final TextView seeTit;

  protected RecItemSeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView seeImg, TextView seeTime, TextView seeTit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seeImg = seeImg;
    this.seeTime = seeTime;
    this.seeTit = seeTit;
  }
}
