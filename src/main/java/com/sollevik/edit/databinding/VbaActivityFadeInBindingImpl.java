/*
 * Binds the fade-in screen so that eight views share one click listener: the back button, save,
 * the start and end adjusters, tvName and conSeType. The included player layout is carried as a
 * child binding. Listener changes set bit 0x1 and full invalidations set bit 0x2 in mDirtyFlags,
 * and executeBindings clears them under the lock, applies the listener, then runs the child's
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each forward to layoutPlayer
 * as well.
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
 * Concrete binding of vba_activity_fade_in. The bound views share one click listener. The player row is included.
 */
public class VbaActivityFadeInBindingImpl extends VbaActivityFadeInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All ones at first; the constructor's invalidateAll sets it to 0x2 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        // Fifteen entries, one per slot 0 to 14; the include sits in the root, slot 0, and its
        // binding lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"vba_layout_player"}, new int[] {9}, new int[] {R.layout.vba_layout_player});
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 14 are plain id lookups; slots 1 to 8 are the listener targets found by
        // their tags.
        sViewsWithIds.put(R.id.tv_name_02, 10);
        sViewsWithIds.put(R.id.tv_size, 11);
        sViewsWithIds.put(R.id.tv_out, 12);
        sViewsWithIds.put(R.id.tv_save_name, 13);
        sViewsWithIds.put(R.id.tv_se_type, 14);
    }

    public VbaActivityFadeInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private VbaActivityFadeInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[8],
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[3],
                (VbaLayoutPlayerBinding) bindings[9],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[11]);
        // Makes the player a child, so its rebind requests go through this binding.
        setContainedBinding(this.layoutPlayer);
        // Clears the lookup tags on all eight clickable views.
        this.ivBack.setTag(null);
        this.tvSave.setTag(null);
        this.ivStartReduce.setTag(null);
        this.ivStartAdd.setTag(null);
        this.ivEndReduce.setTag(null);
        this.ivEndAdd.setTag(null);
        this.tvName.setTag(null);
        this.conSeType.setTag(null);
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
        // The child is invalidated too, so a full rebind reaches the player's views.
        layoutPlayer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Only consulted when this binding's own bits are all zero.
        return layoutPlayer.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (DataBindingVariables.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // OR merges with pending bits; with 0x2 pending the result is 0x3, and the full rebind
            // still happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the player on the same lifecycle owner as this binding.
        layoutPlayer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist with a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock stops a concurrent setter's bit from being erased after the
            // read.
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // Either bit reassigns the listener on all eight views, so a single listener change
        // touches every one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(onClickListener);
            this.tvSave.setOnClickListener(onClickListener);
            this.ivStartReduce.setOnClickListener(onClickListener);
            this.ivStartAdd.setOnClickListener(onClickListener);
            this.ivEndReduce.setOnClickListener(onClickListener);
            this.ivEndAdd.setOnClickListener(onClickListener);
            this.tvName.setOnClickListener(onClickListener);
            this.conSeType.setOnClickListener(onClickListener);
        }
        // Runs after this binding's own assignments and regardless of its flags, so the player's
        // pending work is handled in the same pass.
        executeBindingsOn(layoutPlayer);
    }
}
