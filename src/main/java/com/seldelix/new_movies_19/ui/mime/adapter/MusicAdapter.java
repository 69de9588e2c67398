/*
 * Fills each music row with the track name and the artist, and shows a fixed Chinese "no singer"
 * label in place of the artist when it is the marker <unknown>.
 */
package com.seldelix.new_movies_19.ui.mime.adapter;

import android.content.Context;

import com.seldelix.new_movies_19.entitys.MusicBean;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

import sheng.honmy.videolgj.R;

public class MusicAdapter extends BaseRecylerAdapter<MusicBean> {
    private Context context;
    public MusicAdapter(Context context, List<MusicBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.music_name,mDatas.get(position).getName());
        // Only the exact, case-sensitive string <unknown> gets the label; any other artist text is
        // shown as it is.
        if (mDatas.get(position).getArtist().equals("<unknown>")) {
            holder.setText(R.id.music_gname,"暂无歌手");
        } else {
            holder.setText(R.id.music_gname,mDatas.get(position).getArtist());
        }
    }
}
