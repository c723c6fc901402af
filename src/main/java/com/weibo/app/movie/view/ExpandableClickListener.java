/*
 * Attached by ExpandableTextHelper to its TextView, but onClick does nothing, so taps have no
 * effect.
 */
package com.weibo.app.movie.view;

import android.view.View;

class ExpandableClickListener implements View.OnClickListener {

    final ExpandableTextHelper owner;

    ExpandableClickListener(ExpandableTextHelper helper) {
        owner = helper;
    }

    @Override
    public void onClick(View view) {
    }
}
