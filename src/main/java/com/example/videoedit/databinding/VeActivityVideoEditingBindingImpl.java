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

/**
 * Concrete binding. Only save, ivStop and rlBack carry a bound expression (the click listener);
 * the other views are looked up by id and never updated here.
 */
public class VeActivityVideoEditingBindingImpl extends VeActivityVideoEditingBinding {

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
        sViewsWithIds.put(R.id.layout_surface_view, 4);
        sViewsWithIds.put(R.id.glsurfaceview, 5);
        sViewsWithIds.put(R.id.rl_tuya, 6);
        sViewsWithIds.put(R.id.rl_touch_view, 7);
        sViewsWithIds.put(R.id.view_cut, 8);
        sViewsWithIds.put(R.id.tv_hint_delete, 9);
        sViewsWithIds.put(R.id.start, 10);
        sViewsWithIds.put(R.id.progress, 11);
        sViewsWithIds.put(R.id.end, 12);
        sViewsWithIds.put(R.id.ll_trim_container, 13);
        sViewsWithIds.put(R.id.video_shoot_tip, 14);
        sViewsWithIds.put(R.id.video_thumb_listview, 15);
        sViewsWithIds.put(R.id.id_seek_bar_layout, 16);
        sViewsWithIds.put(R.id.position_icon, 17);
        sViewsWithIds.put(R.id.hsv_effect, 18);
        sViewsWithIds.put(R.id.ll_effect_container, 19);
        sViewsWithIds.put(R.id.ll_speed_container, 20);
        sViewsWithIds.put(R.id.ruler_view, 21);
        sViewsWithIds.put(R.id.info, 22);
        sViewsWithIds.put(R.id.hlv_scroll, 23);
        sViewsWithIds.put(R.id.ll_wave_content, 24);
        sViewsWithIds.put(R.id.waveview, 25);
        sViewsWithIds.put(R.id.ll_time_counter1, 26);
        sViewsWithIds.put(R.id.ll_color, 27);
        sViewsWithIds.put(R.id.rl_expression, 28);
        sViewsWithIds.put(R.id.rg, 29);
        sViewsWithIds.put(R.id.rb1, 30);
        sViewsWithIds.put(R.id.rb2, 31);
        sViewsWithIds.put(R.id.rb3, 32);
        sViewsWithIds.put(R.id.rb4, 33);
        sViewsWithIds.put(R.id.rb5, 34);
        sViewsWithIds.put(R.id.rb6, 35);
        sViewsWithIds.put(R.id.rb7, 36);
    }

    public VeActivityVideoEditingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, VeActivityVideoEditingBindingImpl.sIncludes, VeActivityVideoEditingBindingImpl.sViewsWithIds));
    }

    private VeActivityVideoEditingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[12],
                (GlVideoView) bindings[5],
                (HorizontalScrollView) bindings[23],
                (HorizontalScrollView) bindings[18],
                (LinearLayout) bindings[16],
                (LinearLayout) bindings[22],
                (ImageView) bindings[2],
                (RelativeLayout) bindings[4],
                (LinearLayout) bindings[27],
                (LinearLayout) bindings[19],
                (LinearLayout) bindings[20],
                (LinearLayout) bindings[26],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[24],
                (ImageView) bindings[17],
                (SeekBar) bindings[11],
                (RadioButton) bindings[30],
                (RadioButton) bindings[31],
                (RadioButton) bindings[32],
                (RadioButton) bindings[33],
                (RadioButton) bindings[34],
                (RadioButton) bindings[35],
                (RadioButton) bindings[36],
                (RadioGroup) bindings[29],
                (RelativeLayout) bindings[3],
                (RelativeLayout) bindings[28],
                (RelativeLayout) bindings[7],
                (RelativeLayout) bindings[6],
                (RulerView) bindings[21],
                (TextView) bindings[1],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[14],
                (RecyclerView) bindings[15],
                (CutView) bindings[8],
                (WaveformView) bindings[25]);
        this.save.setTag(null);
        this.ivStop.setTag(null);
        this.rlBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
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
            mDirtyFlags = 0;
        }
        View.OnClickListener onClickListener = mOnClickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            this.save.setOnClickListener(onClickListener);
            this.ivStop.setOnClickListener(onClickListener);
            this.rlBack.setOnClickListener(onClickListener);
        }
    }
}
