/*
 * Builds the video editing binding from an inflated root. mapBindings walks the view tree once and
 * fills a 38-slot array, and the private constructor casts each slot into a base class field.
 * Indices 0 to 3 hold the root, save, ivStop and rlBack, and 4 to 37 hold the views listed in
 * sViewsWithIds. Setting the click listener marks a dirty bit and requests a rebind.
 * executeBindings later pushes the listener to save, ivStop and rlBack. mDirtyFlags, guarded by
 * synchronized(this), records what is pending between those two steps.
 */
package com.example.videoedit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videoedit.R;
import com.example.videoedit.view.CutView;
import com.example.videoedit.view.RulerView;
import com.example.videoedit.view.WaveformView;
import com.marvhong.videoeffect.GlVideoView;
import com.seldelix.new_movies_19.widget.view.TuyaView;

/**
 * Concrete binding. Only save, ivStop and rlBack carry a bound expression (the click listener);
 * the other views are looked up by id and never updated here.
 */
public class VeActivityVideoEditingBindingImpl extends VeActivityVideoEditingBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the listener changed, and bit 0x2 means everything was invalidated. It starts
     * at -1, with every bit set, so pending work shows even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root LinearLayout from index 0. The code here only uses it to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. These views have ids but no
        // expressions, so they are found once and never updated.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_surface_view, 4);
        sViewsWithIds.put(R.id.glsurfaceview, 5);
        sViewsWithIds.put(R.id.rl_tuya, 6);
        sViewsWithIds.put(R.id.tv_video, 7);
        sViewsWithIds.put(R.id.rl_touch_view, 8);
        sViewsWithIds.put(R.id.view_cut, 9);
        sViewsWithIds.put(R.id.tv_hint_delete, 10);
        sViewsWithIds.put(R.id.start, 11);
        sViewsWithIds.put(R.id.progress, 12);
        sViewsWithIds.put(R.id.end, 13);
        sViewsWithIds.put(R.id.ll_trim_container, 14);
        sViewsWithIds.put(R.id.video_shoot_tip, 15);
        sViewsWithIds.put(R.id.video_thumb_listview, 16);
        sViewsWithIds.put(R.id.id_seek_bar_layout, 17);
        sViewsWithIds.put(R.id.position_icon, 18);
        sViewsWithIds.put(R.id.hsv_effect, 19);
        sViewsWithIds.put(R.id.ll_effect_container, 20);
        sViewsWithIds.put(R.id.ll_speed_container, 21);
        sViewsWithIds.put(R.id.ruler_view, 22);
        sViewsWithIds.put(R.id.info, 23);
        sViewsWithIds.put(R.id.hlv_scroll, 24);
        sViewsWithIds.put(R.id.ll_wave_content, 25);
        sViewsWithIds.put(R.id.waveview, 26);
        sViewsWithIds.put(R.id.ll_time_counter1, 27);
        sViewsWithIds.put(R.id.ll_color, 28);
        sViewsWithIds.put(R.id.rl_expression, 29);
        sViewsWithIds.put(R.id.rg, 30);
        sViewsWithIds.put(R.id.rb1, 31);
        sViewsWithIds.put(R.id.rb2, 32);
        sViewsWithIds.put(R.id.rb3, 33);
        sViewsWithIds.put(R.id.rb4, 34);
        sViewsWithIds.put(R.id.rb5, 35);
        sViewsWithIds.put(R.id.rb6, 36);
        sViewsWithIds.put(R.id.rb7, 37);
    }

    public VeActivityVideoEditingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the slot count, covering indices 0 to 37.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, VeActivityVideoEditingBindingImpl.sIncludes, VeActivityVideoEditingBindingImpl.sViewsWithIds));
    }

    private VeActivityVideoEditingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[13],
                (GlVideoView) bindings[5],
                (HorizontalScrollView) bindings[24],
                (HorizontalScrollView) bindings[19],
                (LinearLayout) bindings[17],
                (LinearLayout) bindings[23],
                (ImageView) bindings[2],
                (RelativeLayout) bindings[4],
                (LinearLayout) bindings[28],
                (LinearLayout) bindings[20],
                (LinearLayout) bindings[21],
                (LinearLayout) bindings[27],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[25],
                (ImageView) bindings[18],
                (SeekBar) bindings[12],
                (RadioButton) bindings[31],
                (RadioButton) bindings[32],
                (RadioButton) bindings[33],
                (RadioButton) bindings[34],
                (RadioButton) bindings[35],
                (RadioButton) bindings[36],
                (RadioButton) bindings[37],
                (RadioGroup) bindings[30],
                (RelativeLayout) bindings[3],
                (RelativeLayout) bindings[29],
                (RelativeLayout) bindings[8],
                (RelativeLayout) bindings[6],
                (RulerView) bindings[22],
                (TextView) bindings[1],
                (TextView) bindings[11],
                (TextView) bindings[10],
                (TuyaView) bindings[7],
                (TextView) bindings[15],
                (RecyclerView) bindings[16],
                (CutView) bindings[9],
                (WaveformView) bindings[26]);
        // These views' layout tags were read by mapBindings to find them and are cleared once that
        // is done.
        this.save.setTag(null);
        this.ivStop.setTag(null);
        this.rlBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view can
        // find it.
        setRootTag(root);
        // Sets the full-rebind bit and schedules executeBindings, so the listener (null at first)
        // is applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, and it leaves only bit 0x2. That bit still covers
            // every binding, because executeBindings tests 0x3.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings has not yet consumed
            // the pending changes.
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
            // The cast throws ClassCastException for a value that is not a listener. Other ids
            // return false, so the caller learns this binding has no such variable.
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        // The field is written before the dirty bit is set under the lock, so a pass that sees the
        // bit also sees the new listener.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of id 2. requestRebind then schedules executeBindings
        // instead of running it now.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (local field count 0), so there is never a field change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so changes made while bindings run
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        // 0x3 covers the listener bit and the invalidate-all bit, and with neither set the views
        // keep their current listeners. For example, after invalidateAll the flags are 2, and 2 &
        // 3 = 2, so all three views get the current listener, which is null on a fresh binding.
        if ((dirtyFlags & 0x3L) != 0) {
            this.save.setOnClickListener(onClickListener);
            this.ivStop.setOnClickListener(onClickListener);
            this.rlBack.setOnClickListener(onClickListener);
        }
    }
}
