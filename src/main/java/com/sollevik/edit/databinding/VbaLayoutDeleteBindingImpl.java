/*
 * Attaches one click listener to the delete and cancel text views of the delete prompt. Both are
 * found by binding tag, so the id table stays empty. The constructor maps three slots, clears both
 * views' and the root's tags, and calls invalidateAll. setOnClickListener raises dirty bit 0x1 and
 * requests a rebind. executeBindings then takes and clears the flags under synchronized(this) and
 * hands the current listener to both views when any bit was set.
 */
package com.sollevik.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sollevik.edit.R;

import binding.DataBindingVariables;

/**
 * Concrete binding of vba_layout_delete. The bound views share one click listener.
 */
public class VbaLayoutDeleteBindingImpl extends VbaLayoutDeleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a new listener and 0x2 a full invalidate. The starting -1L is replaced by 0x2
     * during construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Empty because every view this binding exposes is tagged in the layout.
        sViewsWithIds = new SparseIntArray();
    }

    public VbaLayoutDeleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, delete 1, cancel 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VbaLayoutDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]);
        this.tvDelete.setTag(null);
        this.tvCancle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after each listener change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (DataBindingVariables.onClickListener == variableId) {
            // A non-listener value under this id throws ClassCastException. Other ids return false
            // with no change.
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // Written before the flag under the lock, so the pass that sees bit 0x1 uses this
        // listener. Null removes both listeners at that pass.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // Example: construction leaves 0x2; 0x2 & 0x3 is nonzero, so both views receive the
        // current listener, still null if none was set yet.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvDelete.setOnClickListener(onClickListener);
            this.tvCancle.setOnClickListener(onClickListener);
        }
    }
}
