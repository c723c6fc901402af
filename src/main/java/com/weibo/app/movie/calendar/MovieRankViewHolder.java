/*
 * Holder for one rank row. It looks up the poster, like icon, title and video icon once when
 * created, so MovieRankAdapter.bindFeed can fill them on every reuse without searching the view
 * tree again.
 */
package com.weibo.app.movie.calendar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;

public class MovieRankViewHolder extends RecyclerView.ViewHolder {

    NetworkImageView poster;
    ImageView likeIcon;
    TextView titleView;
    ImageView videoIcon;

    public MovieRankViewHolder(View itemView) {
        super(itemView);

        poster = (NetworkImageView) itemView.findViewById(R.id.imageViewMovieRankItemImage);
        likeIcon = (ImageView) itemView.findViewById(R.id.imageViewMovieRankItemLikeOn);
        titleView = (TextView) itemView.findViewById(R.id.textViewMovieRankItemName);
        videoIcon = (ImageView) itemView.findViewById(R.id.imageViewMovieRankItemVideo);
    }
}
