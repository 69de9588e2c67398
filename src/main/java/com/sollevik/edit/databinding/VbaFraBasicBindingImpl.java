/*
 * Attaches one click listener to four LinearLayout rows of the basic details screen:
 * constraintLayout2, conFormat, conBit and conRate. The image, the four EditTexts and the four
 * plain text views are looked up by id and get no listener. The constructor maps fourteen slots,
 * clears the rows' and the ScrollView root's tags, and calls invalidateAll. setOnClickListener
 * raises dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the bits under
 * synchronized(this) and, if any were set, sets the current listener on all four rows.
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
 * Concrete binding of vba_fra_basic. The bound views share one click listener.
 */
public class VbaFraBasicBindingImpl extends VbaFraBasicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a new listener and 0x2 a full invalidate. The initial -1L gives way to 0x2
     * during construction.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.ScrollView mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are the id-only views and their slots, 5 through 13. The tagged slots 0 to 4 hold
        // the root and the four listener rows.
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_singer, 7);
        sViewsWithIds.put(R.id.tv_album, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.tv_class, 10);
        sViewsWithIds.put(R.id.tv_format, 11);
        sViewsWithIds.put(R.id.tv_bit, 12);
        sViewsWithIds.put(R.id.tv_rate, 13);
    }

    public VbaFraBasicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: root, four tagged rows and nine id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private VbaFraBasicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, conBit is slot 3 but the first
        // argument, and constraintLayout2 is slot 1 but the fourth argument. Changing either order
        // without the other binds the wrong view.
        super(bindingComponent, root, 0,
                (android.widget.LinearLayout) bindings[3],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.LinearLayout) bindings[1],
                (android.widget.ImageView) bindings[5],
                (android.widget.EditText) bindings[8],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[10],
                (android.widget.TextView) bindings[11],
                (android.widget.TextView) bindings[13],
                (android.widget.EditText) bindings[7],
                (android.widget.EditText) bindings[9],
                (android.widget.EditText) bindings[6]);
        // Only the four rows and the root carried binding tags, so only they are cleared.
        this.constraintLayout2.setTag(null);
        this.conFormat.setTag(null);
        this.conBit.setTag(null);
        this.conRate.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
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
            // True from construction until the first pass, and again after any setOnClickListener
            // call.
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
            // A non-listener value under this id throws ClassCastException at the cast. Other ids
            // return false.
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // Written before the flag under the lock, so a pass that sees bit 0x1 applies this
        // listener. Null removes the rows' listener at the next pass.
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
        // Example: setOnClickListener right after construction leaves 0x3; 0x3 & 0x3 is nonzero,
        // so all four rows get the listener, and the flags become 0.
        if ((dirtyFlags & 0x3L) != 0) {
            this.constraintLayout2.setOnClickListener(onClickListener);
            this.conFormat.setOnClickListener(onClickListener);
            this.conBit.setOnClickListener(onClickListener);
            this.conRate.setOnClickListener(onClickListener);
        }
    }
}
