/*
 * Binds an activity layout by looking up every view once and then applying one click listener to
 * seven of those views whenever the listener changes. The lookup fills a 23-slot array. Slots 0 to
 * 7 hold views found by binding tag, and slots 8 to 22 hold views found through the id table
 * below. A 64-bit dirty mask, guarded by the instance lock, links the setters to executeBindings:
 * setters raise bits and request a rebind, and executeBindings reads and clears the bits before
 * touching any view.
 */
package com.sollevik.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.sollevik.edit.R;

import binding.DataBindingVariables;

public class VbvActivityToAudioBindingImpl extends VbvActivityToAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each id-only view to its slot in the bindings array; these views carry no binding
        // tag, so mapBindings finds them by id, e.g. R.id.seekBar lands in slot 12 and is handed
        // to the superclass as the SeekBar field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView2, 8);
        sViewsWithIds.put(R.id.tv_save_name, 9);
        sViewsWithIds.put(R.id.playerView, 10);
        sViewsWithIds.put(R.id.tv_current_total, 11);
        sViewsWithIds.put(R.id.seekBar, 12);
        sViewsWithIds.put(R.id.tv_duration_total, 13);
        sViewsWithIds.put(R.id.con_layout, 14);
        sViewsWithIds.put(R.id.textView17, 15);
        sViewsWithIds.put(R.id.tv_01, 16);
        sViewsWithIds.put(R.id.text1, 17);
        sViewsWithIds.put(R.id.tv_02, 18);
        sViewsWithIds.put(R.id.text2, 19);
        sViewsWithIds.put(R.id.tv_03, 20);
        sViewsWithIds.put(R.id.text3, 21);
        sViewsWithIds.put(R.id.tv_04, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root once and returns the 23-slot array that the private constructor
     * unpacks.
     */
    public VbvActivityToAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private VbvActivityToAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // always returns false; each cast must match the view type at that slot or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[10]
            , (android.widget.SeekBar) bindings[12]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags that mapBindings used to find these views, after which the root alone is
        // tagged with this binding.
        this.con01.setTag(null);
        this.con02.setTag(null);
        this.con03.setTag(null);
        this.con04.setTag(null);
        this.ivBack.setTag(null);
        this.ivPlay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvExtractAudio.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the listener, still null at this point, is applied once
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with flag 1 alone; 0x2 lies inside the 0x3
                // mask, so the next executeBindings reapplies the listener even when it never
                // changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own mask counts, as the layout has no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only the onClickListener variable id is accepted; any other id leaves variableSet
            // false so the caller learns the variable is not used here.
            if (DataBindingVariables.onClickListener == variableId) {
                setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Flag 0 marks the listener as changed; notifyPropertyChanged then informs observers
            // of the bindable getter, and requestRebind schedules executeBindings.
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
        // Snapshots and clears the mask under the lock, so a setter called while views are being
        // updated raises a new bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all seven views receive the same listener even if the field changes
        // mid-pass.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // 0x3 covers flag 0 from the setter and flag 1 from invalidateAll; e.g. after
        // setOnClickListener the mask is 0x1, and 0x1 & 0x3 is 1, so the views update, and a null
        // listener is applied too, removing the views' earlier handlers.
        if ((dirtyFlags & 0x3L) != 0) {

            this.con01.setOnClickListener(onClickListener);
            this.con02.setOnClickListener(onClickListener);
            this.con03.setOnClickListener(onClickListener);
            this.con04.setOnClickListener(onClickListener);
            this.ivBack.setOnClickListener(onClickListener);
            this.ivPlay.setOnClickListener(onClickListener);
            this.tvExtractAudio.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
