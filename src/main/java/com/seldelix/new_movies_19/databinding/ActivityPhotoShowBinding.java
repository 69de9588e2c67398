package com.seldelix.new_movies_19.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of activity_photo_show. Each final field is a non-null view from that
 * layout, assigned once.
 */
public abstract class ActivityPhotoShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPic;

  protected ActivityPhotoShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPic = imgPic;
  }
}
