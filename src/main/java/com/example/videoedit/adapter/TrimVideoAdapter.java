/*
 * Keeps an append-only list of VideoEditInfo frames and shows each one as a fixed-width,
 * full-height ImageView that Glide loads from the frame's path. addItemVideoInfo is the only way
 * to add frames. It notifies just the new last position, so thumbnails already shown are not
 * rebound.
 */
package com.example.videoedit.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.videoedit.model.VideoEditInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The thumbnail strip: one image of itemW pixels per extracted frame, added as frames arrive.
 */
public class TrimVideoAdapter extends RecyclerView.Adapter<TrimVideoAdapter.ThumbHolder> {
    private final List<VideoEditInfo> lists = new ArrayList<>();
    private final Context context;
    private final int itemW;

    public TrimVideoAdapter(Context context, int itemW) {
        this.context = context;
        this.itemW = itemW;
    }

    @NonNull
    @Override
    public ThumbHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Views are built in code, itemW wide and as tall as the parent. CENTER_CROP fills that
        // box by cutting the frame's edges instead of stretching it.
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(itemW, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ThumbHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbHolder holder, int position) {
        // Glide loads the file asynchronously into the recycled ImageView, replacing any earlier
        // load on it.
        Glide.with(context).load(lists.get(position).path).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    public void addItemVideoInfo(VideoEditInfo info) {
        lists.add(info);
        notifyItemInserted(lists.size() - 1);
    }

    static class ThumbHolder extends RecyclerView.ViewHolder {
        ThumbHolder(@NonNull ImageView itemView) {
            super(itemView);
        }
    }
}
