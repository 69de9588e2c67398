/*
 * Binds fra_main_one. The constructor takes the views that mapBindings finds into a seven-slot
 * array, and the one layout variable, a click listener, goes to the four ic text views. Setters
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and pushes the listener only when a bit it covers is
 * set.
 */
package com.seldelix.new_movies_19.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import sheng.honmy.videolgj.R;

public class FraMainOneBindingImpl extends FraMainOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a new listener and 0x2 a full invalidation. Starting at -1 sets every bit, and
     * the constructor's invalidateAll replaces that with 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // kg_rec and con1 carry only ids, so this map puts them in slots 5 and 6. Slots 1 to 4
        // hold the views the listener is bound to, and slot 0 holds the root.
        sViewsWithIds.put(R.id.kg_rec, 5);
        sViewsWithIds.put(R.id.con1, 6);
    }

    public FraMainOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, FraMainOneBindingImpl.sIncludes, FraMainOneBindingImpl.sViewsWithIds));
    }

    private FraMainOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[4],
                (RecyclerView) bindings[5]);
        // Tags are cleared only on the views found for binding. con1 and kgRec came through the id
        // map and are left untouched.
        this.icTyy.setTag(null);
        this.icBsp.setTag(null);
        this.icKtp.setTag(null);
        this.icYs.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the listener, which is null
        // if none has been set yet.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the binding id of the onClickListener variable
        if (2 == variableId) {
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
        notifyPropertyChanged(2);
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
            // Reading and clearing the bits in one locked step means a listener set while a pass
            // runs leaves a fresh bit for the next pass rather than being wiped.
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            this.icTyy.setOnClickListener(onClickListener);
            this.icBsp.setOnClickListener(onClickListener);
            this.icKtp.setOnClickListener(onClickListener);
            this.icYs.setOnClickListener(onClickListener);
        }
    }
}
