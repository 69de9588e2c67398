/*
 * Holds typed, non-null references to the list screen's RecyclerView and its empty-state text. It
 * binds no variables, so it exposes no listener or setter.
 */
package com.sollevik.edit.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for the views of vba_fra_audio_list.
 */
public abstract class VbaFraAudioListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvEmpty;

  /**
   * The views are assigned once here and stay fixed for the life of the binding.
   */
  protected VbaFraAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recycler, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.tvEmpty = tvEmpty;
  }
}
