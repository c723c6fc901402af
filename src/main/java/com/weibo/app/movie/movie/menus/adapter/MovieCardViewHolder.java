/*
 * Holder for one movie card. It looks up the title, poster, rating bar and icon views, sends taps
 * on the whole card to MovieCardClickListener, and registers a CardLayoutListener with this holder
 * and its view for global layout passes on the card's view tree.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.weibo.app.movie.R;

public class MovieCardViewHolder extends RecyclerView.ViewHolder {
    public ImageView poster;
    public ImageView icon;
    public TextView title;
    public RatingBar ratingBar;

    final MovieCardAdapter adapter;

    public MovieCardViewHolder(MovieCardAdapter mAdapter, View v) {
        super(v);
        this.adapter = mAdapter;

        title = (TextView) v.findViewById(R.id.movie_card_name);
        poster = (ImageView) v.findViewById(R.id.movie_card_poster);
        ratingBar = (RatingBar) v.findViewById(R.id.movie_card_ratingbar);
        icon = (ImageView) v.findViewById(R.id.movie_card_icon);

        setupListeners(v);
    }

    private void setupListeners(View view) {
        view.setOnClickListener(new MovieCardClickListener(this));
        view.getViewTreeObserver().addOnGlobalLayoutListener(new CardLayoutListener(this, view));
    }


}
