package com.seldelix.new_movies_19.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of rec_item_music. Each final field is a non-null view from that
 * layout, assigned once.
 */
public abstract class RecItemMusicBinding extends ViewDataBinding {
  @NonNull
  public final TextView musicGname;

  @NonNull
  public final TextView musicName;

  protected RecItemMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView musicGname, TextView musicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.musicGname = musicGname;
    this.musicName = musicName;
  }
}
