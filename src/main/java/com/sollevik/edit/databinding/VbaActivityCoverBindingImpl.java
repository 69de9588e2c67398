/*
 * Binds the cover screen and manages the included player layout as a child binding. The listener
 * reaches only tvSave. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each also reach layoutPlayer, so parent and child stay in step.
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
 * Concrete binding of vba_activity_cover. The bound views share one click listener. The player row is included.
 */
public class VbaActivityCoverBindingImpl extends VbaActivityCoverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        // Size 6 matches the bindings array; the root, slot 0, includes vba_layout_player, whose
        // binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"vba_layout_player"}, new int[] {2}, new int[] {R.layout.vba_layout_player});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 are found by id; slot 1 is tvSave, found by its tag.
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }

    public VbaActivityCoverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VbaActivityCoverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (VbaLayoutPlayerBinding) bindings[2],
                (com.google.android.material.tabs.TabLayout) bindings[4],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[1],
                (androidx.viewpager2.widget.ViewPager2) bindings[5]);
        // Registers layoutPlayer as a child so its rebind requests go through this binding.
        setContainedBinding(this.layoutPlayer);
        this.tvSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Because invalidateAll is overridden to cascade, this also invalidates the player.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Marks the included player dirty as well, so a full rebind reaches its views.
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
        // Reports pending work if either this binding or the player still has any.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingVariables.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner.
        layoutPlayer.setLifecycleOwner(lifecycleOwner);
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
        if ((dirtyFlags & 0x3L) != 0) {
            // Only tvSave receives the listener; the player's views are not given it here.
            this.tvSave.setOnClickListener(onClickListener);
        }
        // Runs the player's pending bindings after this binding's own, even when this binding had
        // no bits set.
        executeBindingsOn(layoutPlayer);
    }
}
