/*
 * Adapter for one horizontal row of filter choices. It keeps a single selected index, starting at
 * 0, and draws that item highlighted and the others plain. Each bound item gets a click listener
 * that moves the selection and notifies the filter view's callback.
 */
package com.weibo.app.movie.movielist.square.view;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.weibo.app.movie.R;
import com.weibo.app.movie.movie.model.ScreeningInfo;

import java.util.ArrayList;
import java.util.List;

class ScreeningFilterAdapter extends RecyclerView.Adapter {
    final ScreeningFilterView filterView;
    /**
     * Position of the highlighted item, written by ScreeningItemClickListener. It starts at 0,
     * which after bindConditions is the "全部" entry whenever the list was non-empty.
     */
    int selectedIndex = 0;
    private List<ScreeningInfo> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder always returns a TextViewHolder.
        bindItem(((TextViewHolder) holder), position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ScreeningFilterAdapter(ScreeningFilterView filterView, List<ScreeningInfo> list) {
        this.filterView = filterView;
        // A row the server left out is an empty list.
        this.items = list == null ? new ArrayList<ScreeningInfo>() : list;
    }

    public ScreeningInfo selectedItem() {
        // An empty list gives the blank selection, as before the first bind, since index 0 is read
        // even when nothing was chosen.
        if (items.isEmpty()) {
            return filterView.emptySelection();
        }
        // selectedIndex is only ever set to a bound position, so it stays within range of the
        // list.
        return items.get(selectedIndex);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void bindItem(TextViewHolder holder, int position) {
        holder.textView.setText(items.get(position).name);
        if (position == selectedIndex) {
            holder.textView.setTextColor(Color.parseColor("#f5b00b"));
            holder.textView.setBackgroundResource(R.drawable.drawable_01cb);
        } else {
            holder.textView.setTextColor(filterView.context.getResources().getColor(R.color.base_text_color));
            holder.textView.setBackgroundColor(Color.WHITE);
        }
        // A new listener is made on each bind to capture the position; selection is compared by
        // position, not by item.
        holder.textView.setOnClickListener(new ScreeningItemClickListener(this, position));
    }
    public TextViewHolder createHolder(ViewGroup parent, int type) {
        // The view is inflated without a parent, so layout params from the XML root are not
        // applied.
        final View view = View.inflate(parent.getContext(), R.layout.layout_00d3, null);
        return new TextViewHolder(view);
    }
}
