/*
 * Header row holder for MovieMenuAdapter. It finds the name, intro, tag and cover views, sends
 * taps to MenuHeaderClickListener, which opens the menu editor, and sizes itself from the
 * adapter's item size.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.movie.menus.ui.MovieMenuActivity;

/**
 * MovieMenuAdapter item, used to show the header
 */
public class MovieMenuHeaderHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public TextView introText;
    public TextView tagText;
    public View coverView;
    public View coverContainer;

    final MovieMenuAdapter adapter;

    public MovieMenuHeaderHolder(MovieMenuAdapter mAdapter, View v) {
        super(v);
        this.adapter = mAdapter;

        nameText = (TextView) v.findViewById(R.id.item_movie_menu_name);
        introText = (TextView) v.findViewById(R.id.item_movie_menu_info);
        tagText = (TextView) v.findViewById(R.id.item_movie_menu_tag);
        coverView = v.findViewById(R.id.item_movie_menu_poster);
        coverContainer = v.findViewById(R.id.item_movie_menu_poster_layout);

        setupClick(v);
    }

    private void setupClick(View v) {
        v.setOnClickListener(new MenuHeaderClickListener(this));
        // The header is taller than a movie cell by MovieMenuActivity.actionBarHeight. It relies
        // on the adapter constructor having computed itemWidth and itemHeight.
        setItemSize(adapter.itemWidth, adapter.itemHeight + MovieMenuActivity.actionBarHeight);
    }

    private void setItemSize(int width, int height) {
        this.itemView.getLayoutParams().width = width;
        this.itemView.getLayoutParams().height = height;
    }
}
