/*
 * Binds a list of integer colors to rows, drawing each through a ColorView and marking at most one
 * row, the one at the stored index, as selected.
 */
package com.seldelix.new_movies_19.ui.mime.adapter;

import android.content.Context;

import com.seldelix.new_movies_19.widget.view.ColorView;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;

import java.util.List;

import sheng.honmy.videolgj.R;

public class ColorAdapter extends BaseRecylerAdapter<Integer> {
    /**
     * -1 matches no position, so no row is drawn as selected until an index is set.
     */
    private int selectedIndex = -1;

    public ColorAdapter(Context context, List<Integer> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        ((ColorView) holder.getView(R.id.color_view)).setColor(mDatas.get(position), position == selectedIndex);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
