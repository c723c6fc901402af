/*
 * Holds the child views of one moviesquare_list_item card, looked up once in the constructor.
 * MovieSquareAdapter.bindHolder reads these package-private fields directly.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weibo.app.movie.R;

public class SquareViewHolder  extends RecyclerView.ViewHolder {
	TextView titleView;
	ImageView posterView;
	ImageView wantIcon;
	ImageView wantLabel;
	ImageView videoIcon;

	public SquareViewHolder(View convertView) {
		super(convertView);
		titleView = (TextView) convertView.findViewById(R.id.list_poster_title);
		posterView =  (ImageView) convertView.findViewById(R.id.film_wrapper);
		// The want icon is the tappable view; it shows the want state in mode 2 and the rating
		// state in mode 1.
		wantIcon =  (ImageView) convertView.findViewById(R.id.film_want);
		wantLabel = (ImageView) convertView.findViewById(R.id.list_poster_want_label);
		videoIcon =  (ImageView) convertView.findViewById(R.id.film_video);
	}
}
