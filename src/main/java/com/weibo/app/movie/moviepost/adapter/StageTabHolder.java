/*
 * View holder for one stage tab, keeping the title text view looked up from the inflated tab
 * layout.
 */
package com.weibo.app.movie.moviepost.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.weibo.app.movie.R;

public class StageTabHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public StageTabHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.txt_group_name);
    }
}
