/*
 * Shows video history entries as thumbnails with names, and hands an entry to the rename listener
 * when its name is tapped. Thumbnails are loaded with Glide from the entry's path, requesting the
 * frame at time 0.
 */
package com.sollevik.edit.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.sollevik.edit.R;
import com.sollevik.edit.entitys.VideoHistoryEntity;
import com.sollevik.edit.utils.VTBStringUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

public class HistoryAdapter extends BaseRecylerAdapter<VideoHistoryEntity> {

    private Context context;
    private OnReNameClickListener reNameCilck;

    public HistoryAdapter(Context context, List<VideoHistoryEntity> list, int layoutId, OnReNameClickListener reNameCilck) {
        super(context, list, layoutId);
        this.context = context;
        this.reNameCilck = reNameCilck;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        // A null entry leaves the row untouched, with no image, name or listener set on it.
        if (mDatas.get(position) != null) {
            RoundedImageView mRoundedImageView = holder.itemView.findViewById(R.id.zpImg);
            // Glide's frame(0L) asks for the frame at 0 microseconds, so a video path yields its
            // first frame as the thumbnail; both branches build the same request.
            if (VTBStringUtils.lastName(mDatas.get(position).getVideo_name()).equals(".wav")) {
                Glide.with(context).applyDefaultRequestOptions(new RequestOptions().frame(0L)).load(mDatas.get(position).getPath()).into(mRoundedImageView);
            } else {
                Glide.with(context).applyDefaultRequestOptions(new RequestOptions().frame(0L)).load(mDatas.get(position).getPath()).into(mRoundedImageView);
            }
            holder.setText(R.id.zpText, mDatas.get(position).getVideo_name());
            // The entry is looked up at click time using the position captured when the row was
            // bound.
            holder.getView(R.id.zpText).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reNameCilck.onReNameClick(mDatas.get(position));
                }
            });
        }
    }

    /**
     * Callback for a tap on an entry's name, receiving the whole entity to rename.
     */
    public interface OnReNameClickListener {
        public void onReNameClick(VideoHistoryEntity entity);
    }
}
