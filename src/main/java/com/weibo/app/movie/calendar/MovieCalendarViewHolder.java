/*
 * Holds the poster, title and score icon of one list row and wires their taps. A tap on the row
 * and a tap on the score icon both reach the adapter's item click listener, and the id of the
 * tapped view tells them apart.
 */
package com.weibo.app.movie.calendar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;

class MovieCalendarViewHolder extends RecyclerView.ViewHolder {

    final MovieCalendarAdapter adapter;

    NetworkImageView poster;

    TextView title;

    ImageView scoreIcon;

    public MovieCalendarViewHolder(MovieCalendarAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        poster = (NetworkImageView) itemView.findViewById(R.id.poster);
        title = (TextView) itemView.findViewById(R.id.title);
        scoreIcon = (ImageView) itemView.findViewById(R.id.action);

        // A square placeholder at creation, which bindItem later replaces with the poster
        // placeholder.
        poster.setDefaultImageResId(R.drawable.movie_default_loading_square);

        itemView.setOnClickListener(new ItemClickListener(this, adapter));
        scoreIcon.setOnClickListener(new ActionClickListener(this, adapter));
    }

}
