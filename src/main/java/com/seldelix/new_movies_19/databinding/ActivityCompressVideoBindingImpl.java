/*
 * Concrete binding for the compress-video layout. A static table maps view ids to slots in a
 * 35-entry array that mapBindings fills from the inflated tree, and the constructor hands those
 * slots to the base class. Changes to the click listener set a bit in a dirty mask under a lock
 * and request a rebind; executeBindings later takes and clears that mask and, when either bit is
 * set, installs the listener on the back, save and play views.
 */
package com.seldelix.new_movies_19.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.viterbi.common.widget.view.StatusBarView;

import sheng.honmy.videolgj.R;

public class ActivityCompressVideoBindingImpl extends ActivityCompressVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the first executeBindings applies everything; the constructor
     * then narrows this to 2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 4);
        sViewsWithIds.put(R.id.text1, 5);
        sViewsWithIds.put(R.id.playerView, 6);
        sViewsWithIds.put(R.id.tv_current_total, 7);
        sViewsWithIds.put(R.id.seekBar, 8);
        sViewsWithIds.put(R.id.tv_duration_total, 9);
        sViewsWithIds.put(R.id.con_layout, 10);
        sViewsWithIds.put(R.id.linearLayout3, 11);
        sViewsWithIds.put(R.id.textView5, 12);
        sViewsWithIds.put(R.id.tv_size, 13);
        sViewsWithIds.put(R.id.textView12, 14);
        sViewsWithIds.put(R.id.tv_ratio, 15);
        sViewsWithIds.put(R.id.set_way, 16);
        sViewsWithIds.put(R.id.group01, 17);
        sViewsWithIds.put(R.id.radio01, 18);
        sViewsWithIds.put(R.id.radio02, 19);
        sViewsWithIds.put(R.id.radio03, 20);
        sViewsWithIds.put(R.id.radio04, 21);
        sViewsWithIds.put(R.id.cl_more, 22);
        sViewsWithIds.put(R.id.set_way2, 23);
        sViewsWithIds.put(R.id.group02, 24);
        sViewsWithIds.put(R.id.radio05, 25);
        sViewsWithIds.put(R.id.radio06, 26);
        sViewsWithIds.put(R.id.radio07, 27);
        sViewsWithIds.put(R.id.radio08, 28);
        sViewsWithIds.put(R.id.set_way3, 29);
        sViewsWithIds.put(R.id.group03, 30);
        sViewsWithIds.put(R.id.radio09, 31);
        sViewsWithIds.put(R.id.radio10, 32);
        sViewsWithIds.put(R.id.radio11, 33);
        sViewsWithIds.put(R.id.radio12, 34);
    }

    public ActivityCompressVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 35-slot array using sViewsWithIds and view
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, ActivityCompressVideoBindingImpl.sIncludes, ActivityCompressVideoBindingImpl.sViewsWithIds));
    }

    private ActivityCompressVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slots 1 to 3 are the tagged clickable views, and slots 4 to 34
        // follow sViewsWithIds; each cast must match the view type in the layout.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[22],
                (ConstraintLayout) bindings[10],
                (RadioGroup) bindings[17],
                (RadioGroup) bindings[24],
                (RadioGroup) bindings[30],
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (LinearLayout) bindings[11],
                (PlayerView) bindings[6],
                (RadioButton) bindings[18],
                (RadioButton) bindings[19],
                (RadioButton) bindings[20],
                (RadioButton) bindings[21],
                (RadioButton) bindings[25],
                (RadioButton) bindings[26],
                (RadioButton) bindings[27],
                (RadioButton) bindings[28],
                (RadioButton) bindings[31],
                (RadioButton) bindings[32],
                (RadioButton) bindings[33],
                (RadioButton) bindings[34],
                (SeekBar) bindings[8],
                (TextView) bindings[16],
                (TextView) bindings[23],
                (TextView) bindings[29],
                (StatusBarView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[14],
                (TextView) bindings[12],
                (TextView) bindings[7],
                (TextView) bindings[9],
                (TextView) bindings[15],
                (TextView) bindings[13]);
        // Clears the binding tags left on these views now that they have been located.
        this.icBack.setTag(null);
        this.icSave.setTag(null);
        this.ivPlay.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root so bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind; together with the listener bit 0x1 it forms the 0x3
            // mask checked in executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock that writers use.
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
            // Bit 0x1 marks only the listener as changed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable property with id 2 before the rebind runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask atomically, so a change made during the rebind sets a fresh
        // bit and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // Example: right after construction the mask is 2, and 2 & 3 is 2, so the listener, even a
        // null one, is set on all three views; after setOnClickListener the mask is 1, which
        // passes as well.
        if ((dirtyFlags & 0x3L) != 0) {
            this.icBack.setOnClickListener(onClickListener);
            this.icSave.setOnClickListener(onClickListener);
            this.ivPlay.setOnClickListener(onClickListener);
        }
    }
}
