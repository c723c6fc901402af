/*
 * Caches the title, director, type, intro and poster views of one card row and attaches one click
 * listener to the whole card, holding the adapter that created it. The views are found once in the
 * constructor, so binding code can set them directly.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weibo.app.movie.R;

public class MovieMenuCardHolder extends RecyclerView.ViewHolder{
    public TextView nameText;
    public TextView directorText;
    public TextView typeText;
    public TextView introText;
    public ImageView posterView;
    final MovieMenuCardAdapter adapter;

    public MovieMenuCardHolder(MovieMenuCardAdapter movieMenuCardAdapter, View itemView) {
        super(itemView);
        this.adapter = movieMenuCardAdapter;
        this.nameText = (TextView) itemView.findViewById(R.id.card_view_title);
        this.directorText = (TextView) itemView.findViewById(R.id.card_view_director);
        this.typeText = (TextView) itemView.findViewById(R.id.card_view_type);
        this.introText = (TextView) itemView.findViewById(R.id.card_view_intro);
        this.posterView = (ImageView) itemView.findViewById(R.id.card_view_poster);
        // Called after all lookups, so the listener is attached to a fully built holder.
        setupClick(itemView);
    }

    private void setupClick(View view) {
        view.setOnClickListener(new CardClickListener(this));
    }
}
