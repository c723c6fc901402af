/*
 * Card that shows a film's stills as a horizontal strip, with a total count and a "more" row.
 * createContentView inflates card_photo and binds its views. applyViewType then fills the count,
 * sets a horizontal layout manager with spacing, and attaches a FilmPhotoAdapter over item.list.
 * Photo taps go to PhotoItemClickListener and the more row goes to PhotoMoreClickListener. Both
 * listeners read item and filmId from this card, and filmId stays null until setFilmId is called.
 */
package com.weibo.app.movie.movie.page.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseCardView;
import com.weibo.app.movie.base.ui.CardListAdapter;
import com.weibo.app.movie.calendar.SpacingItemDecoration;
import com.weibo.app.movie.model.ListResult;
import com.weibo.app.movie.movie.adapter.FilmPhotoAdapter;
import com.weibo.app.movie.response.MoviePageBaseResult;
import com.weibo.app.movie.util.MovieUtils;

/**
 * 剧照
 */
public class PageMoviePhotoView extends BaseCardView<ListResult<MoviePageBaseResult.FilmPhoto>> {
    /**
     * Log tag that the photo click listeners also use.
     */
    static String TAG = "PageMoviePhotoView";
    private TextView countText;
    /**
     * Package-visible so the click listeners can pass it to the photo screen and the image viewer.
     */
    String filmId;
    private RecyclerView photoList;
    private LinearLayout moreLayout;
    private FilmPhotoAdapter adapter;
    private final int previewCount = 4;//剧照预览数目

    public PageMoviePhotoView(Context context, AttributeSet attrs, int view_type) {
        super(context, attrs);
        this.viewType = view_type;
    }

    @Override
    protected View createContentView() {
        View summaryView = View.inflate(getContext(), R.layout.card_photo, null);
        bindViews(summaryView);
        return summaryView;
    }

    private void bindViews(View summaryView) {
        photoList = (RecyclerView) summaryView.findViewById(R.id.photo_list);
        moreLayout = (LinearLayout) summaryView.findViewById(R.id.photo_more_layout);
        countText = (TextView) summaryView.findViewById(R.id.photo_count);
        // Position 0 is used only by the listener's non-more branch. Because this view's id is
        // photo_more_layout, clicks here take the more branch.
        moreLayout.setOnClickListener(new PhotoMoreClickListener(this, 0));
    }

    @Override
    protected void applyViewType(int view_type) {
        // Builds the list only when CardListAdapter.noPicMode is false; otherwise the count
        // text, layout manager and adapter are left as inflated.
        if (!CardListAdapter.noPicMode) {
            // For example, an item.total of 36 shows "36张剧照".
            countText.setText(String.valueOf(item.total) + "张剧照");
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            photoList.setLayoutManager(linearLayoutManager);
            photoList.addItemDecoration(new SpacingItemDecoration(MovieUtils.dipToPx(5), MovieUtils.dipToPx(15)));
            // The adapter wraps item.list, and photo taps are routed to PhotoItemClickListener
            // together with the tapped position.
            adapter = new FilmPhotoAdapter(context, item.list);
            adapter.setPhotoClickListener(new PhotoItemClickListener(this));
            photoList.setAdapter(adapter);
        }
    }

    @Override
    protected void onContentClick() {
    }

    public void setFilmId(String id) {
        this.filmId = id;
    }
}
