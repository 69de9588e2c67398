/*
 * Shows saved work records as rows with their name, duration and creation date. Taps on each row's
 * delete icon are passed, with the record and its position, to a listener the owner sets. The
 * listener is optional: without one, taps on the icon do nothing.
 */
package com.seldelix.new_movies_19.ui.mime.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.sollevik.edit.entitys.RecordEntity;
import com.sollevik.edit.utils.VTBTimeUtils;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

import sheng.honmy.videolgj.R;

public class MyWorkAdapter extends BaseRecylerAdapter<RecordEntity> {
    private Context context;

    public MyWorkAdapter(Context context, List<RecordEntity> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        holder.setText(R.id.zpTit,mDatas.get(position).getName());
        holder.setText(R.id.zpDuration,mDatas.get(position).getDuration());
        // The pattern yyyy-MM-dd keeps only the year, month and day, so the time of day is
        // dropped.
        holder.setText(R.id.zpTime, VTBTimeUtils.formatDateTime(mDatas.get(position).getCreateTime(),"yyyy-MM-dd"));

        ImageView img = holder.itemView.findViewById(R.id.ic_delete);
        // A new listener is set on each bind and replaces the one from the item the row showed
        // before, so a recycled row reports the record it now shows.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myItemClick!=null)
                    myItemClick.onItemClick(mDatas.get(position),position);
            }
        });
    }

    private MyWorkAdapter.OnItemClickListener myItemClick;

    public interface OnItemClickListener {
        /**
         * item点击事件
         * @param entity
         */
        void onItemClick(RecordEntity entity, int pos);
    }

    public void setOnItemClick(MyWorkAdapter.OnItemClickListener myItemClick) {
        this.myItemClick = myItemClick;
    }
}
