/*
 * Shows audio files in a list with name, added time, duration, file suffix and a format icon, and
 * marks at most one row as selected. The selection is a single position set by setSe. setSe
 * triggers no redraw, so the caller must refresh rows for the change to show. Taps on a row's
 * image view go to the button listener set through setButtonClickListener.
 */
package com.sollevik.edit.ui.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.sollevik.edit.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

import audioinfo.AudioInfo;
import app.permission.PermissionTimeUtils;

public class AudioListAdapder extends BaseRecylerAdapter<AudioInfo> {

    /**
     * -1 means no row is selected, since no adapter position equals it.
     */
    private int selectedPosition = -1;
    private Context context;

    public AudioListAdapder(Context context, List<AudioInfo> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.ad_name, mDatas.get(position).getName());
        // The ad_artist view shows the formatted added time, not an artist.
        holder.setText(R.id.ad_artist, PermissionTimeUtils.formatTime(mDatas.get(position).getAddedTime()));
        holder.setText(R.id.ad_duration, mDatas.get(position).getDuration());
        if (selectedPosition == position) {
            holder.setImageResource(R.id.iv_se, R.mipmap.aa_xz);
        } else {
            holder.setImageResource(R.id.iv_se, R.mipmap.aa_wxz);
        }
        // 定义一个表示后缀名的字符串变量
        String suffixName;
        // 在名称中查找"."字符的位置，并将其索引加1，再截取之后的字符串
        int suffixIndex = mDatas.get(position).getName().lastIndexOf(".");
        // A suffix is taken only when a dot exists and at least one character follows it:
        // "song.mp3" gives index 4 and 5 < 8, so "mp3"; "song." fails 5 < 5, and a name without a
        // dot gives -1, and both fall back to the vba_hint_09 string.
        if (suffixIndex >= 0 && suffixIndex + 1 < mDatas.get(position).getName().length()) {
            suffixName = mDatas.get(position).getName().substring(suffixIndex + 1);
        } else {
            suffixName = context.getString(R.string.vba_hint_09);
        }
        holder.getTextView(R.id.tv_audio_format).setText(suffixName);
        // The icon comes from getFormat, not from the suffix above; matching is exact and
        // case-sensitive, so "MP3" gets the default icon, and a null format throws
        // NullPointerException in a string switch.
        switch (mDatas.get(position).getFormat()) {
            case "mp3":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.viterbi.common.R.drawable.ic_base_mp3));
                break;
            case "wav":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.viterbi.common.R.drawable.ic_base_wav));
                break;
            case "m4a":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.viterbi.common.R.drawable.ic_base_m4a));
                break;
            case "ogg":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.viterbi.common.R.drawable.ic_base_ogg));
                break;
            case "aac":
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.viterbi.common.R.drawable.ic_base_aac));
                break;
            default:
                holder.getImageView(R.id.ad_image).setImageDrawable(ContextCompat.getDrawable(context, com.viterbi.common.R.drawable.ic_base_ftarn));
                break;
        }
        // Each bind sets a fresh listener that captures this position, replacing the one left by
        // the holder's previous row.
        holder.getView(R.id.iv_image).setOnClickListener(view -> {
            if (mButtonClickListener != null) {
                mButtonClickListener.onButtonClick(view, position, mDatas.get(position));
            }
        });
    }

    public void setSe(int position) {
        this.selectedPosition = position;
    }
    /**
     * Null until set, in which case image taps do nothing.
     */
    private BaseRecylerAdapter.OnButtonClickListener mButtonClickListener;
    public void setButtonClickListener(BaseRecylerAdapter.OnButtonClickListener buttonClickListener) {
        mButtonClickListener = buttonClickListener;
    }

}
