/*
 * Tag object that caches the views of one grid item cell, so getView can rebind text and icons
 * without new lookups; the grid adapter's initItemHolder fills every view field.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;

class GridItemHolder {
    public TextView nameText;
    public TextView directorText;
    public TextView typeText;
    public ImageView posterView;
    public ImageView moreIcon;
    public ImageView checkIcon;
    public View selectIcon;
    public TextView introText;
    public ImageView cardImage;
    public LinearLayout infoContainer;
    public TextView titleText;

    final MovieMenuGridAdapter adapter;

    GridItemHolder(MovieMenuGridAdapter movieMenuGridAdapter) {
        this.adapter = movieMenuGridAdapter;
    }

    /**
     * checkIcon must already be set by initItemHolder; true shows choosed_bg and false shows
     * select_bg.
     */
    public void setChecked(boolean z) {
        if (z) {
            this.checkIcon.setImageResource(R.drawable.choosed_bg);
        } else {
            this.checkIcon.setImageResource(R.drawable.select_bg);
        }
    }
}
