/*
 * Binds entries to rows that show a title, a time and a rounded thumbnail. Entries of type 1 show
 * a bundled music icon, and all other entries load their path as an image through Glide.
 */
package com.seldelix.new_movies_19.ui.mime.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.seldelix.new_movies_19.entitys.SeeBean;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

import sheng.honmy.videolgj.R;

public class SeeAdapter extends BaseRecylerAdapter<SeeBean> {
    private Context context;

    public SeeAdapter(Context context, List<SeeBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.seeTit,mDatas.get(position).getTitle());
        holder.setText(R.id.seeTime,mDatas.get(position).getTime());
        RoundedImageView img = holder.itemView.findViewById(R.id.seeImg);
        // Type 1 items use the bundled icon, so their path is never passed to Glide.
        if (mDatas.get(position).getType()==1) {
            img.setImageResource(R.mipmap.ic_music);
        } else {
            // Glide loads the path at high priority and keeps both the source and the resized
            // image in its disk cache, then draws the result into this row's image view.
            Glide.with(context)
                    .load(mDatas.get(position).getPath())
                    .priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(img);
        }
    }
}
