/*
 * RecyclerView adapter over a list of VideosGallerypojo that the caller owns. onCreateViewHolder
 * inflates video_gallery_item once per holder, and onBindViewHolder refills that holder for each
 * position as rows scroll into view. The list is kept by reference, so later changes to it show
 * only after the caller notifies the adapter.
 */
package com.valtebex.ayurvedicdoctor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One gallery row: each item shows the video's YouTube thumbnail and its name, and a tap plays the
 * video full screen in VideosPlayActivity.
 */
public class VideosGalleryAdapter extends RecyclerView.Adapter<VideosGalleryAdapter.ViewHolder> {

    private final Context context;
    /**
     * Not copied; getItemCount reads its size on each layout pass.
     */
    private final ArrayList<VideosGallerypojo> videos;

    public VideosGalleryAdapter(Context context, ArrayList<VideosGallerypojo> videos) {
        this.context = context;
        this.videos = videos;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_thumbnail);
            name = itemView.findViewById(R.id.tv_video_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false gives the view the RecyclerView's layout params without
        // attaching it, since RecyclerView attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.video_gallery_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final VideosGallerypojo video = videos.get(position);
        holder.name.setText(video.getUrlName());
        Glide.with(context)
                .load("https://img.youtube.com/vi/" + video.getUrlId() + "/0.jpg")
                .into(holder.thumbnail);
        // A fresh listener is set on every bind, so a recycled holder opens the video it now
        // shows, not the one bound to it before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideosPlayActivity.class);
                intent.putExtra("code", video.getUrlId());
                intent.putExtra("fullScreen", true);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
