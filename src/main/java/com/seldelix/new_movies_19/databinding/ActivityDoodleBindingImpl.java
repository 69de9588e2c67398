/*
 * Attaches one click listener to four views of the doodle screen. The public constructor has
 * mapBindings collect views of the inflated tree into an indexed array, and the private one hands
 * those slots to the parent class and requests a first rebind. setOnClickListener, also reached
 * through setVariable, stores the listener and sets a dirty bit. executeBindings later takes and
 * clears the bits under the object lock and, when either bit is set, passes the stored listener to
 * the four views.
 */
package com.seldelix.new_movies_19.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.marvhong.videoeffect.GlVideoView;
import com.seldelix.new_movies_19.widget.view.TuyaView;
import com.xw.repo.BubbleSeekBar;

import sheng.honmy.videolgj.R;

public class ActivityDoodleBindingImpl extends ActivityDoodleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a changed listener and bit 0x2 a full rebind. -1L sets every bit, so the
     * binding reads as pending until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Maps layout ids to slots of the array mapBindings fills. Slots 1 to 4 are missing here,
        // so those four views are located by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_surface_view, 5);
        sViewsWithIds.put(R.id.glsurfaceview, 6);
        sViewsWithIds.put(R.id.rl_tuya, 7);
        sViewsWithIds.put(R.id.tv_video, 8);
        sViewsWithIds.put(R.id.seekbar, 9);
        sViewsWithIds.put(R.id.view, 10);
    }

    public ActivityDoodleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, indices 0 to 10, enough for the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, ActivityDoodleBindingImpl.sIncludes, ActivityDoodleBindingImpl.sViewsWithIds));
    }

    private ActivityDoodleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so slot 4 is
        // passed first and slot 1 third.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[4],
                (GlVideoView) bindings[6],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (RelativeLayout) bindings[5],
                (RelativeLayout) bindings[7],
                (BubbleSeekBar) bindings[9],
                (TuyaView) bindings[8],
                (View) bindings[10]);
        // Clears the tags by which mapBindings located these tagged views. The root's tag is
        // cleared the same way below.
        this.icBack.setTag(null);
        this.icSave.setTag(null);
        this.ivPlay.setTag(null);
        this.clColor.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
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
        // Takes and resets the flags in one locked step. A listener set on another thread during
        // this pass therefore leaves a new bit for the next pass rather than being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // Example: after construction the flags are 0x2, and after setOnClickListener they are
        // 0x3. Both pass the 0x3 mask, and a null listener removes the listener from all four
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.icBack.setOnClickListener(onClickListener);
            this.icSave.setOnClickListener(onClickListener);
            this.ivPlay.setOnClickListener(onClickListener);
            this.clColor.setOnClickListener(onClickListener);
        }
    }
}
