/*
 * Shows saved recordings in a list, using type to choose between a more-actions icon (type 1) and
 * a selection icon (any other type) in each row. Rows show name, created time, duration, suffix
 * and a format icon picked from the end of the name. Four tappable views per row report to one
 * shared button listener, which must tell them apart by the view passed in. deleteItem and
 * updateItem change the backing list and refresh rows, while setSe changes the selected position
 * without any refresh.
 */
package com.sollevik.edit.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sollevik.edit.R;
import com.sollevik.edit.entitys.RecordEntity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

import app.permission.PermissionTimeUtils;

public class AudioListTwoAdapder extends BaseRecylerAdapter<RecordEntity> {

    private int selectedPosition = -1;
    private Context context;
    private int type;

    public AudioListTwoAdapder(Context context, List<RecordEntity> list, int layoutId, int type) {
        super(context, list, layoutId);
        this.context = context;
        this.type = type;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // 在convert方法中设置视图的可见性
        if (type == 1) {
            // INVISIBLE keeps the hidden icon's space, so rows of both types keep the same layout.
            holder.getView(R.id.iv_more).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_se).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.iv_more).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_se).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.ad_name, mDatas.get(position).getName());
        holder.setText(R.id.ad_artist, PermissionTimeUtils.formatTime(mDatas.get(position).getCreateTime()));
        holder.setText(R.id.ad_duration, mDatas.get(position).getDuration());
        // The initial -1 matches no row, so nothing starts selected.
        if (selectedPosition == position) {
            holder.setImageResource(R.id.iv_se, R.mipmap.aa_xz);
        } else {
            holder.setImageResource(R.id.iv_se, R.mipmap.aa_wxz);
        }
        // 定义一个表示后缀名的字符串变量
        String suffixName;
        // 在名称中查找"."字符的位置，并将其索引加1，再截取之后的字符串
        int suffixIndex = mDatas.get(position).getName().lastIndexOf(".");
        // Same suffix rule as the other audio list: "a.wav" gives "wav", while "a." or a name with
        // no dot gives the vba_hint_09 string.
        if (suffixIndex >= 0 && suffixIndex + 1 < mDatas.get(position).getName().length()) {
            suffixName = mDatas.get(position).getName().substring(suffixIndex + 1);
        } else {
            suffixName = context.getString(R.string.vba_hint_09);
        }
        holder.getTextView(R.id.tv_audio_format).setText(suffixName);
        // Matching is on the end of the name, case-sensitive and without the dot, so "clip.MP3"
        // gets the default icon and "clipmp3" gets the mp3 icon.
        if (mDatas.get(position).getName().endsWith("mp3")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.viterbi.common.R.drawable.ic_base_mp3));
        } else if (mDatas.get(position).getName().endsWith("wav")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.viterbi.common.R.drawable.ic_base_wav));
        } else if (mDatas.get(position).getName().endsWith("m4a")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.viterbi.common.R.drawable.ic_base_m4a));
        } else if (mDatas.get(position).getName().endsWith("ogg")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.viterbi.common.R.drawable.ic_base_ogg));
        } else if (mDatas.get(position).getName().endsWith("aac")) {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.viterbi.common.R.drawable.ic_base_aac));
        } else {
            holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.viterbi.common.R.drawable.ic_base_ftarn));
        }
        // All four views send the same row data, so the listener has to decide the action from the
        // view's id.
        holder.getView(R.id.iv_se).setOnClickListener(view -> {
            if (mButtonClickListener != null) {
                mButtonClickListener.onButtonClick(view, position, mDatas.get(position));
            }
        });
        holder.getView(R.id.iv_edit).setOnClickListener(view -> {
            if (mButtonClickListener != null) {
                mButtonClickListener.onButtonClick(view, position, mDatas.get(position));
            }
        });
        holder.getView(R.id.iv_more).setOnClickListener(view -> {
            if (mButtonClickListener != null) {
                mButtonClickListener.onButtonClick(view, position, mDatas.get(position));
            }
        });
        holder.getView(R.id.iv_image).setOnClickListener(view -> {
            if (mButtonClickListener != null) {
                mButtonClickListener.onButtonClick(view, position, mDatas.get(position));
            }
        });
    }

    /**
     * No redraw here; the caller has to notify the adapter for the new selection to show.
     */
    public void setSe(int position) {
        this.selectedPosition = position;
    }

    private BaseRecylerAdapter.OnButtonClickListener mButtonClickListener;

    public void setButtonClickListener(BaseRecylerAdapter.OnButtonClickListener buttonClickListener) {
        mButtonClickListener = buttonClickListener;
    }

    public void deleteItem(int position) {
        // Removing shifts every later position, and notifyDataSetChanged rebinds all rows so the
        // positions captured by the click listeners follow the shift; an out-of-range position
        // throws from the list.
        mDatas.remove(position);
        notifyDataSetChanged();
    }

    public void updateItem(int position, RecordEntity entity) {
        // Replaces in place, so other positions stay valid and only this row needs redrawing.
        mDatas.set(position, entity);
        notifyItemChanged(position);
    }

}
