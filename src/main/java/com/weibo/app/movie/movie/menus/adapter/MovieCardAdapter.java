/*
 * Movie card adapter built on BaseRecyclerAdapter. Every non-footer view type inflates the movie
 * card layout into a MovieCardViewHolder, and MovieCardClickListener passes each card tap to
 * handleItemClick with the tapped item.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weibo.app.movie.R;
import com.weibo.app.movie.response.BaseRecyclerItem;

public class MovieCardAdapter extends BaseRecyclerAdapter<BaseRecyclerItem> {

    public MovieCardAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, BaseRecyclerItem item) {

    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup group, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_movie_card, group, false);
        return  new MovieCardViewHolder(this, v);
    }

    void handleItemClick(BaseRecyclerItem item) {
    }
}
