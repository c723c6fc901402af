/*
 * Holds one cell for VideoPhotoAdapter and looks up the poster image and play icon once per
 * inflated view, so binding does not search the view tree again.
 */
package com.weibo.app.movie.movie.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.weibo.app.movie.R;

public class PhotoViewHolder extends RecyclerView.ViewHolder{
    ImageView posterImage;
    ImageView playIcon;
    public PhotoViewHolder(View itemView) {
        super(itemView);
        posterImage = (ImageView) itemView.findViewById(R.id.poster_image);
        playIcon = (ImageView) itemView.findViewById(R.id.playIcon);
    }
}
