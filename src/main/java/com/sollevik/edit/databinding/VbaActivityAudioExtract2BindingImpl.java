/*
 * mapBindings scans the root layout into a six-slot array whose indexes feed the constructor, and
 * dirty bits in mDirtyFlags record what must be reapplied. setOnClickListener or invalidateAll
 * sets a bit and asks for a rebind; executeBindings then takes and clears the bits under the lock,
 * applies the listener to ivBack and btnSave and runs the two included player bindings.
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
 * Concrete binding of vba_activity_audio_extract2. The bound views share one click listener. The player rows are included.
 */
public class VbaActivityAudioExtract2BindingImpl extends VbaActivityAudioExtract2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a new click listener and 0x2 a full invalidation; the initial -1 has every bit
     * set until invalidateAll in the constructor narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slots 3 and 4 receive the two included vba_layout_player bindings, which become include2
        // and include3; tv_save_name is found by its id and placed in slot 5.
        sIncludes.setIncludes(0, new String[] {"vba_layout_player", "vba_layout_player"}, new int[] {3, 4}, new int[] {R.layout.vba_layout_player, R.layout.vba_layout_player});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_save_name, 5);
    }

    public VbaActivityAudioExtract2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VbaActivityAudioExtract2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 1 ivBack, 2 btnSave, 3 include2, 4 include3, 5 tvSaveName; slot 0 is the
        // root LinearLayout.
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[2],
                (VbaLayoutPlayerBinding) bindings[3],
                (VbaLayoutPlayerBinding) bindings[4],
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[5]);
        setContainedBinding(this.include2);
        setContainedBinding(this.include3);
        // Clearing the tags removes the markers left for mapping, so other code may use these
        // views' tags.
        this.ivBack.setTag(null);
        this.btnSave.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags; 0x2 alone still passes the 0x3 test in
            // executeBindings, so the listener is reapplied.
            mDirtyFlags = 0x2L;
        }
        include2.invalidateAll();
        include3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in either included player binding counts as well.
        return include2.hasPendingBindings() || include3.hasPendingBindings();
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
        include2.setLifecycleOwner(lifecycleOwner);
        include3.setLifecycleOwner(lifecycleOwner);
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
        // 0x3 covers both bits, so the listener is set after a new listener (0x1) or a full
        // invalidation (0x2); a null listener removes the click handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(onClickListener);
            this.btnSave.setOnClickListener(onClickListener);
        }
        // The included bindings run after this binding's own views are updated.
        executeBindingsOn(include2);
        executeBindingsOn(include3);
    }
}
