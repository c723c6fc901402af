/*
 * Holds the views of one related-movie row, so a RecyclerView adapter can bind each field without
 * repeating findViewById lookups; owner links back to the MovieRankAdapter2 passed in.
 */
package com.weibo.app.movie.movie.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;

public class RelatedMovieViewHolder extends RecyclerView.ViewHolder {

    final MovieRankAdapter2 owner;

    TextView titleView;
    NetworkImageView coverView;
    TextView scoreView;
    RatingBar ratingBar;
    TextView infoView;
    ImageView badgeView;

    public RelatedMovieViewHolder(MovieRankAdapter2 owner, View itemView) {
        super(itemView);
        this.owner = owner;

        // The lookups run once per holder, and a layout missing any of these ids leaves that field
        // null.
        titleView = (TextView) itemView.findViewById(R.id.tv_movie_name);
        coverView = (NetworkImageView) itemView.findViewById(R.id.niv_movie_poster);
        scoreView = (TextView) itemView.findViewById(R.id.tv_score);
        ratingBar = (RatingBar) itemView.findViewById(R.id.movie_sroce_star);
        infoView = (TextView) itemView.findViewById(R.id.tv_movie_hot_title);
        badgeView = (ImageView) itemView.findViewById(R.id.iv_movie_badge);
    }

}
