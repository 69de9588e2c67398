/*
 * Maps the audio list layout's root FrameLayout, RecyclerView and empty-state text into fields,
 * without binding any expression. The constructor looks the two child views up by id, clears the
 * root's tag and calls invalidateAll. executeBindings does nothing except clear mDirtyFlags under
 * synchronized(this), so a binding reports pending work only until that first pass.
 */
package com.sollevik.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollevik.edit.R;


/**
 * Concrete binding of vba_fra_audio_list. It binds no expression; its views are looked up by id.
 */
public class VbaFraAudioListBindingImpl extends VbaFraAudioListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 0x1, set by invalidateAll, is used. The initial -1L is replaced during
     * construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both children are reached by id: the RecyclerView in slot 1 and the empty text in slot
        // 2. Slot 0 is the tagged root.
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.tv_empty, 2);
    }

    public VbaFraAudioListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two id-only children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VbaFraAudioListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[1],
                (android.widget.TextView) bindings[2]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists in this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does. hasPendingBindings turns false after it and
            // stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
