package com.seldelix.new_movies_19.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JZVideoPlayer;

/**
 * Typed holder for the views of activity_video_show. Each final field is a non-null view from that
 * layout, assigned once.
 */
public abstract class ActivityVideoShowBinding extends ViewDataBinding {
  @NonNull
  public final JZVideoPlayer mJC;

  protected ActivityVideoShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JZVideoPlayer mJC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mJC = mJC;
  }
}
