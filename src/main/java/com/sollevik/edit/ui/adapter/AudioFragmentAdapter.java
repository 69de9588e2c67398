/*
 * Shows a list of audio fragments, each row with a formatted time and a text, and reports taps on
 * a row's delete icon to the listener given at construction.
 */
package com.sollevik.edit.ui.adapter;

import android.content.Context;
import android.view.View;

import com.sollevik.edit.R;
import com.sollevik.edit.entitys.AudioFragmentEntity;
import com.sollevik.edit.utils.VTBStringUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

import listener.ItemClickListener;

public class AudioFragmentAdapter extends BaseRecylerAdapter<AudioFragmentEntity> {

    private ItemClickListener onClick;

    public AudioFragmentAdapter(Context context, List<AudioFragmentEntity> list, int layoutId, ItemClickListener onClick) {
        super(context, list, layoutId);
        this.onClick = onClick;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // getTime is passed through Integer.valueOf before VTBStringUtils formats it for the
        // tv_time view.
        holder.setText(R.id.tv_time, VTBStringUtils.millisecondsConvertToHMS(Integer.valueOf(mDatas.get(position).getTime())));
        holder.setText(R.id.tv_str, mDatas.get(position).getStr());
        holder.getImageView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, in which case taps are ignored; position is the one
                // captured at bind time, so it stays correct only while the list is unchanged or
                // rebound.
                if (onClick != null) {
                    onClick.baseOnClick(v, position, mDatas.get(position));
                }
            }
        });
    }
}
