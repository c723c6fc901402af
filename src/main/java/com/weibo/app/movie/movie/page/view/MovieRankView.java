/*
 * Builds the related-films strip of a movie page: a vertical container holding a horizontal
 * RecyclerView and a hidden progress bar under it. The constructor wires MovieRankAdapter2 to a
 * LoadMoreScrollListener, caps the adapter at the total, and seeds it with the films passed in as
 * page 1. Callers put getRootView in their layout and switch the progress bar with
 * setProgressVisible while further pages load.
 */
package com.weibo.app.movie.movie.page.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.weibo.app.movie.calendar.LoadMoreScrollListener;
import com.weibo.app.movie.movie.adapter.MovieRankAdapter2;
import com.weibo.app.movie.movie.model.MovieRankFeed;

import java.util.List;

/**
 * Related films of a movie page: a horizontal strip starting with the films the page brought, and
 * further pages of /page/relation (MovieRankAdapter2) as it scrolls, up to the total.
 */
public class MovieRankView {

    private final LinearLayout rootView;
    private final ProgressBar progressBar;
    final MovieRankAdapter2 adapter;

    public MovieRankView(String filmId, List<MovieRankFeed> movies, int total, Context context) {
        adapter = new MovieRankAdapter2(context, filmId);
        adapter.setTotalLimit(total);
        RecyclerView recyclerView = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The same LoadMoreScrollListener instance is given to both the adapter and the
        // RecyclerView.
        LoadMoreScrollListener scrollListener = new LoadMoreScrollListener(adapter);
        adapter.setScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
        // The films already in hand become page 1, and their count is read here, so movies must
        // not be null; with 8 films this is setPageData(movies, 1, 8).
        adapter.setPageData(movies, 1, movies.size());

        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        // The strip spans the full width, while the progress bar keeps its natural size below it.
        rootView.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        rootView.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setProgressVisible(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public View getRootView() {
        return rootView;
    }
}
