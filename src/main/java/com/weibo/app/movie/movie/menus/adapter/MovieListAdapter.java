package com.weibo.app.movie.movie.menus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weibo.app.movie.R;

/**
 * The list form of MovieCardAdapter: every view type inflates the same movie row layout, whose
 * views the card's holder looks up.
 */
public class MovieListAdapter extends MovieCardAdapter {

    public MovieListAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup group, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_movie_list, group, false);
        return new MovieCardViewHolder(this, v);
    }
}
