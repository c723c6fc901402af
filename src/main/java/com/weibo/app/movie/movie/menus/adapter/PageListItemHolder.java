/*
 * Row holder for one page in PageListAdapter. It finds the name, count, status and check views,
 * applies the status and checked styling the adapter asks for, and handles taps. A tap on a page
 * that is added or full is ignored. Any other tap tells the page listener, records the row as the
 * adapter's selectedPosition and refreshes the list so only that row shows as checked. An
 * ItemLayoutListener is also registered for layout passes on the row.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.response.MoviePageListResponse;

/**
 * PageListAdapter item, used to display movie list to add
 */
public class PageListItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView nameText;
    public TextView countText;
    public TextView statusText;
    public ImageView checkIcon;

    final PageListAdapter adapter;
    private View rootView;

    public PageListItemHolder(PageListAdapter mAdapter, View v) {
        super(v);
        this.adapter = mAdapter;
        this.rootView = v;

        nameText = (TextView) v.findViewById(R.id.item_list_f1_name);
        countText = (TextView) v.findViewById(R.id.item_list_f1_count);
        statusText = (TextView) v.findViewById(R.id.item_list_f1_status);
        checkIcon = (ImageView) v.findViewById(R.id.item_list_f1_check);

        setupClick(v);
    }

    private void setupClick(View v) {
        v.setOnClickListener(this);
        v.getViewTreeObserver().addOnGlobalLayoutListener(new ItemLayoutListener(this, v));
    }

    public void setStatus(int status) {
        if (status == 1) { // already added
            nameText.setTextColor(Color.parseColor("#cccccc"));
            countText.setTextColor(Color.parseColor("#cccccc"));
            statusText.setText("已添加");
            statusText.setVisibility(View.VISIBLE);
        } else if (status == 2) { // too many
            nameText.setTextColor(Color.parseColor("#cccccc"));
            countText.setTextColor(Color.parseColor("#cccccc"));
            statusText.setText("已达上限");
            statusText.setVisibility(View.VISIBLE);
        } else {
            // Any other status, including 0, resets to the open style and hides the status label.
            statusText.setText("");
            statusText.setVisibility(View.GONE);
            nameText.setTextColor(Color.parseColor("#333333"));
            countText.setTextColor(Color.parseColor("#333333"));
        }
    }

    public void setChecked(boolean checked) {
        if (checked) {
            rootView.setBackgroundColor(Color.parseColor("#f2f2f2"));
            checkIcon.setVisibility(View.VISIBLE);
        } else {
            rootView.setBackgroundColor(Color.parseColor("#ffffff"));
            // INVISIBLE keeps the icon's space, unlike GONE, so rows don't shift when the
            // selection moves.
            checkIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int position = getPosition();
        // Adapter positions include the header, so position 1 maps to pages[0].
        MoviePageListResponse.MoviePageListItem item = adapter.pages.get(position - 1); // header is item [0]
        if (item.is_film_in == 1 || item.movie_count == 50) {
            return; // already added or full, don't handle
        }
        if (adapter.listener != null) {
            adapter.listener.onItemSelected(v, this.getPosition());
        }
        // The listener is told before the selection changes and the list refreshes.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
