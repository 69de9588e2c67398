/*
 * Connects the inflated layout to FraMainMyBinding and keeps two variables applied: a click
 * listener on six row layouts and a cache-size string in a TextView. The constructor maps nine
 * slots, passes seven views up, keeps the root and the text view itself, clears the tags and marks
 * everything dirty. Each setter sets its own dirty bit. executeBindings takes and clears the bits
 * under the binding's lock and updates only the views whose bits are set, so setting one variable
 * does not reapply the other.
 */
package com.seldelix.new_movies_19.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import sheng.honmy.videolgj.R;

public class FraMainMyBindingImpl extends FraMainMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means a new listener, 0x2 a new cache size and 0x4 a full invalidation. The field
     * starts with every bit set and becomes 0x4 once the constructor runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 6 is the TextView for totalCacheSize. It has no public field, so the text binding
     * reaches it only through this reference.
     */
    @NonNull
    private final TextView mboundView6;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the Switch at slot 8 is found by id. Slots 1 to 7 are located by tag, and their
        // tags are cleared below.
        sViewsWithIds.put(R.id.st_gxh, 8);
    }

    public FraMainMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, FraMainMyBindingImpl.sIncludes, FraMainMyBindingImpl.sViewsWithIds));
    }

    private FraMainMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's order, not slot order: slot 3 goes to
        // llMineAboutUs, 5 to llMineClear, 4 to llMineMessage, 1 to llMineTiaokuan, 2 to
        // llMineYinsi, 7 to llYinsiSetting and 8 to stGxh. Slots 0 and 6 stay in this class.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[2],
                (LinearLayout) bindings[7],
                (Switch) bindings[8]);
        this.llMineTiaokuan.setTag(null);
        this.llMineYinsi.setTag(null);
        this.llMineAboutUs.setTag(null);
        this.llMineMessage.setTag(null);
        this.llMineClear.setTag(null);
        this.llYinsiSetting.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both masks in executeBindings (0x5 and 0x6), so a full invalidation
            // refreshes the listeners and the text together.
            mDirtyFlags = 0x4L;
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
            // A value of the wrong type for id 2 or 3 fails the cast with a ClassCastException.
            // Null passes for both.
            setOnClickListener((View.OnClickListener) variable);
        } else if (3 == variableId) {
            setTotalCacheSize((String) variable);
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
    public void setTotalCacheSize(@Nullable String TotalCacheSize) {
        this.mTotalCacheSize = TotalCacheSize;
        synchronized(this) {
            // This bit is separate from the listener's 0x1, so a new cache size refreshes only the
            // text view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            // Reading and clearing the flags together under the lock keeps a setter call made
            // during this pass pending for the next one.
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        String totalCacheSize = mTotalCacheSize;
        // The mask 0x5 matches the listener bit or the invalidate bit. After only
        // setTotalCacheSize the flags are 0x2, and 0x2 & 0x5 = 0, so the six rows are left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            this.llMineTiaokuan.setOnClickListener(onClickListener);
            this.llMineYinsi.setOnClickListener(onClickListener);
            this.llMineAboutUs.setOnClickListener(onClickListener);
            this.llMineMessage.setOnClickListener(onClickListener);
            this.llMineClear.setOnClickListener(onClickListener);
            this.llYinsiSetting.setOnClickListener(onClickListener);
        }
        // The mask 0x6 matches the cache-size bit or the invalidate bit. With flags of 0x2, 0x2 &
        // 0x6 = 2, so the new string is written to slot 6's TextView.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, totalCacheSize);
        }
    }
}
