/*
 * Holder for row 0 of PageListAdapter. A tap reports the position to the page listener, stores it
 * as the selected position and refreshes the whole list; binding then calls setHighlighted to
 * shade the row if it is selected.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * the header in the page list
 */
public class PageHeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final PageListAdapter adapter;
    private View rootView;

    public PageHeaderHolder(PageListAdapter mAdapter, View v) {
        super(v);
        this.adapter = mAdapter;
        this.rootView = v;

        setupClick(v);
    }

    public void setHighlighted(boolean status) {
        if (status) {
            rootView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        } else {
            rootView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemSelected(v, this.getPosition());
        }
        // Unlike item rows, the header can be selected with no status check.
        adapter.selectedPosition = this.getPosition();
        adapter.notifyDataSetChanged();
    }

    private void setupClick(View v) {
        v.setOnClickListener(this);
    }
}
