/*
 * Footer row holder with two states. Collapsed, it is sized to the adapter's item width and height
 * and shows a label and a toggle button; expanded, it fills the width and shows a panel instead.
 * The state lives in the adapter's normalMode flag, so expand and collapse each do nothing when
 * the footer is already in the target state.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;

/**
 * expandable footer view for BaseRecyclerAdapter
 */
public class ExpandableFooterHolder extends RecyclerView.ViewHolder {
    public View toggleView;
    public RelativeLayout expandedPanel;
    public TextView labelText;

    final BaseRecyclerAdapter adapter;

    public ExpandableFooterHolder(BaseRecyclerAdapter mAdapter, View v) {
        super(v);
        this.adapter = mAdapter;

        toggleView = v.findViewById(R.id.btn_opennew);
        // setupClick replaces this listener with an ExpandClickListener; both send taps to the
        // adapter's onItemClick.
        toggleView.setOnClickListener(mAdapter);
        expandedPanel = (RelativeLayout) v.findViewById(R.id.footer_panel_new);
        labelText = (TextView) v.findViewById(R.id.txt_expand_hint);
        setupClick(v);
    }

    public void expand() {
        if (adapter.normalMode) {
            adapter.normalMode = false;
            this.itemView.getLayoutParams().width = RecyclerView.LayoutParams.MATCH_PARENT;
            this.itemView.getLayoutParams().height = RecyclerView.LayoutParams.WRAP_CONTENT;
            labelText.setVisibility(View.GONE);
            toggleView.setVisibility(View.GONE);
            expandedPanel.setVisibility(View.VISIBLE);
        }
    }

    public void collapse() {
        if (!adapter.normalMode) {
            adapter.normalMode = true;
            // Restores the item size the adapter computed, so the collapsed footer matches an item
            // cell.
            this.itemView.getLayoutParams().width = adapter.itemWidth;
            this.itemView.getLayoutParams().height = adapter.itemHeight;
            labelText.setVisibility(View.VISIBLE);

            toggleView.setVisibility(View.VISIBLE);
            expandedPanel.setVisibility(View.GONE);
        }
    }

    private void setupClick(View v) {
        toggleView.setOnClickListener(new ExpandClickListener(this));
        // The size is applied only when the adapter has computed both dimensions; -1 marks one as
        // not computed.
        if (adapter.itemHeight != -1 && adapter.itemWidth != -1) {
            setItemSize(adapter.itemWidth, adapter.itemHeight);
        }
    }

    private void setItemSize(int width, int height) {
        this.itemView.getLayoutParams().width = width;
        this.itemView.getLayoutParams().height = height;
    }
}
