/*
 * Binds rec_item_work, a layout with no variables. The constructor takes the root, the delete
 * image and three text views, all found by id. The single dirty bit just records that a binding
 * pass is due, and executeBindings clears it without touching any view.
 */
package com.seldelix.new_movies_19.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sheng.honmy.videolgj.R;

public class RecItemWorkBindingImpl extends RecItemWorkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are zpTit 1, zpDuration 2, zpTime 3 and ic_delete 4. The superclass wants
        // icDelete, zpDuration, zpTime, zpTit, so the constructor passes slots 4, 2, 3, 1.
        sViewsWithIds.put(R.id.zpTit, 1);
        sViewsWithIds.put(R.id.zpDuration, 2);
        sViewsWithIds.put(R.id.zpTime, 3);
        sViewsWithIds.put(R.id.ic_delete, 4);
    }

    public RecItemWorkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, RecItemWorkBindingImpl.sIncludes, RecItemWorkBindingImpl.sViewsWithIds));
    }

    private RecItemWorkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit marks the pending pass, since the layout has no variables to track
            // separately.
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

    /**
     * Every variable id is refused with false, as the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // the layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
