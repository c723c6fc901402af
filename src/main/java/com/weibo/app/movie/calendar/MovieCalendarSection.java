/*
 * Builds one calendar section: a header bar with icon, title and count, above a horizontal list of
 * movies fed by a MovieCalendarAdapter for a given user. The adapter and a LoadMoreScrollListener
 * are wired together so that scrolling asks for more pages, and the section makes itself the item
 * click target. Removing the last item, or calling hideHeader, collapses the whole section, and
 * showHeader or setCount brings it back.
 */
package com.weibo.app.movie.calendar;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.util.MovieUtils;

import org.apache.http.util.TextUtils;

public class MovieCalendarSection {

    Context context;

    LinearLayout container;

    View titleBar;

    TextView titleView;

    TextView countView;

    ImageView iconView;

    PagedListAdapter<?, ?> adapter;

    LoadMoreScrollListener scrollListener;

    RecyclerView recyclerView;

    View emptyView;

    public MovieCalendarSection(Context context) {
        this(context, null, null);
    }

    /**
     * inflateView must run before setupAdapter, which attaches the adapter to the recyclerView
     * that inflateView finds. A null or empty title keeps the layout's own title text.
     */
    public MovieCalendarSection(Context context, String title, String userId) {
        this.context = context;
        inflateView(LayoutInflater.from(context));
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        setupAdapter(userId);
    }

    protected View inflateView(LayoutInflater inflater) {
        container = (LinearLayout) inflater.inflate(R.layout.movie_calendar_section, null);
        iconView = (ImageView) container.findViewById(R.id.moviecalendar_icon);
        titleView = (TextView) container.findViewById(R.id.moviecalendar_title);
        countView = (TextView) container.findViewById(R.id.moviecalendar_subtitle);

        titleBar = container.findViewById(R.id.moviecalendar_title_bar);

        recyclerView = (RecyclerView) container.findViewById(R.id.moviecalendar_items);
        emptyView = container.findViewById(R.id.moviecalendar_empty);

        // The list scrolls horizontally, with spacing of 5 dp and 15 dp converted to pixels.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacingItemDecoration(
                MovieUtils.dipToPx(5.0F), MovieUtils.dipToPx(15.0F)));

        return container;
    }

    protected void setupAdapter(String userId) {
        adapter = new MovieCalendarAdapter(context, userId);
        scrollListener = new LoadMoreScrollListener(adapter);
        // One listener object is given to both the adapter and the RecyclerView.
        adapter.setScrollListener(scrollListener);
        // Item taps go to SectionItemClickListener, which opens a screen for the tapped feed.
        adapter.setItemClickListener(new SectionItemClickListener(this));

        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(scrollListener);
    }

    public void setTitleClickListener(View.OnClickListener listener) {
        titleBar.setOnClickListener(listener);
    }

    public boolean removeFeedByFilmId(String filmId) {
        if (adapter.removeItemById(filmId)) {
            // The section is hidden only when a successful removal leaves zero rows.
            if (adapter.getItemCount() == 0) {
                hideHeader();
            }
            return true;
        }
        return false;
    }

    public void setCount(int count) {
        // The count becomes the header subtitle, with the icon hidden.
        showHeader(String.valueOf(count), false);
    }

    public void showHeader(String title, boolean showIcon) {
        // Undoes the negative top padding that hideHeader sets.
        container.setPadding(0, 0, 0, 0);
        container.setVisibility(View.VISIBLE);
        countView.setText(title);
        iconView.setVisibility(showIcon ? View.VISIBLE : View.GONE);
    }

    public void hideHeader() {
        // Besides hiding the container, this pulls it up by its own height.
        container.setPadding(0, -container.getHeight(), 0, 0);
        container.setVisibility(View.GONE);
    }

    public void updateCount(int count) {
        // Sets the adapter's total limit and then asks for data. In the adapter, onLoadMore(false)
        // means beginLoad(true).
        adapter.setTotalLimit(count);
        adapter.onLoadMore(false);
    }

    public void setFooterVisible(boolean visible) {
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public View getView() {
        return container;
    }

    public boolean isEmpty() {
        return adapter.getItemCount() == 0;
    }
}
