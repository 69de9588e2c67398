/*
 * Pads only the two ends of the thumbnail list. RecyclerView asks for each child's offsets, and
 * its adapter position is compared with the count fixed at construction, not with the adapter's
 * live size.
 */
package com.example.videoedit.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves `space` pixels before the first and after the last of `thumbnailsCount` thumbnails.
 */
public class VideoThumbSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int thumbnailsCount;

    public VideoThumbSpacingItemDecoration(int space, int thumbnailsCount) {
        this.space = space;
        this.thumbnailsCount = thumbnailsCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? space : 0;
        // With thumbnailsCount 10, only position 9 gets right padding. With a count of 1, the
        // single item gets both sides.
        outRect.right = position == thumbnailsCount - 1 ? space : 0;
    }
}
