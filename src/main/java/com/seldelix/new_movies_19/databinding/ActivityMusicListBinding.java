package com.seldelix.new_movies_19.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed holder for the views of activity_music_list. Each final field is a non-null view from that
 * layout, assigned once.
 */
public abstract class ActivityMusicListBinding extends ViewDataBinding {
  @NonNull
  public final TextView icBack;

  @NonNull
  public final RecyclerView musicRec;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView icBack, RecyclerView musicRec) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icBack = icBack;
    this.musicRec = musicRec;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
