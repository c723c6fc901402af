/*
 * Looks up the views of one rank row in the sublist item layout once and keeps them, so each bind
 * sets them directly.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;

public class RankViewHolder extends RecyclerView.ViewHolder {
    TextView indexView;
    TextView titleView;
    /**
     * Network image whose URL, default image and error image are set again on every bind.
     */
    NetworkImageView posterView;
    TextView scoreView;
    RatingBar ratingBar;
    TextView wantCountView;
    /**
     * Action icon whose image, visibility and click listener are all reset on each bind by
     * RankHorizontalAdapter.
     */
    ImageView wantButton;
    private ImageView userStateIcon;

    public RankViewHolder(View itemView) {
        super(itemView);
        // A lookup returns null when the inflated layout lacks that id, and binding then fails
        // with a NullPointerException.
        indexView = (TextView) itemView.findViewById(R.id.movie_column_sublist_item_rank);
        titleView = (TextView) itemView.findViewById(R.id.movie_column_sublist_item_title);
        posterView = (NetworkImageView) itemView.findViewById(R.id.movie_column_sublist_item_poster_img);
        scoreView = (TextView) itemView.findViewById(R.id.movie_column_sublist_item_rank_score);
        ratingBar = (RatingBar) itemView.findViewById(R.id.movie_column_sublist_item_rank_bar);
        wantCountView = (TextView) itemView.findViewById(R.id.movie_column_sublist_item_want_count);
        wantButton = (ImageView) itemView.findViewById(R.id.movie_column_sublist_want_icon);
        userStateIcon = (ImageView) itemView.findViewById(R.id.movie_column_sublist_commented_icon);
    }
}
