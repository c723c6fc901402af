/*
 * RecyclerView adapter that shows stage photo groups as a row of text tabs, one per StagePhoto
 * name, with the selected tab in yellow and the others in white. Each bind attaches a
 * StagePhotoClickListener for that position, which changes selectedIndex, tells the listener and
 * redraws. setSelectedIndex only stores the value, so the tab colors change on the next redraw.
 */
package com.weibo.app.movie.moviepost.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.weibo.app.movie.R;
import com.weibo.app.movie.moviepost.model.StagePhoto;

import java.util.List;

public class StagePhotoAdapter extends RecyclerView.Adapter {
    List<StagePhoto> items;
    OnStageSelectedListener listener;
    int selectedIndex = 0;
    public StagePhotoAdapter(List<StagePhoto> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // items must not be null; the constructor stores it without a check.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StageTabHolder holder = (StageTabHolder) viewHolder;
        bindTab(holder, position);
    }

    public void bindTab(StageTabHolder holder, int position) {
        holder.titleView.setText(items.get(position).name);
        holder.titleView.setTextColor(position == selectedIndex ? Color.parseColor("#FFD644") : Color.WHITE);
        // A new listener is made on each bind, so a recycled tab reports its current position, not
        // the one it was first bound to.
        holder.titleView.setOnClickListener(new StagePhotoClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTabHolder(parent, viewType);
    }

    public StageTabHolder createTabHolder(ViewGroup parent, int viewType) {
        View tab = View.inflate(parent.getContext(), R.layout.watch_group_tab_item_layout, null);
        StageTabHolder holder = new StageTabHolder(tab);
        return holder;
    }

    public void setOnStageSelectedListener(OnStageSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
