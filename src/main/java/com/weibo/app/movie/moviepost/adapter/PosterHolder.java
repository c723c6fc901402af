/*
 * View holder for a poster thumbnail that looks up the image and mask views by id once, so binding
 * code can reach them without searching the layout again.
 */
package com.weibo.app.movie.moviepost.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.weibo.app.movie.R;

public class PosterHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    View maskView;
    View rootView;
    public PosterHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.item_thumb);
        maskView = itemView.findViewById(R.id.item_mask);
        this.rootView = itemView;
    }
}
