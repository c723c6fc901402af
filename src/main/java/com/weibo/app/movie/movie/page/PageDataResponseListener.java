/*
 * Applies a loaded MoviePageBaseResult to MoviePageFragment. A non-null result is stored in
 * pageResult first. When refresh is set, the title, the header and footer views and the
 * short-review list are also built. On every non-null result the bottom items are rendered, the
 * bottom bar is shown only if it has children, and the content view is shown. A null result leaves
 * the fragment untouched.
 */
package com.weibo.app.movie.movie.page;

import android.view.View;

import com.android.volley.Response;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.moviepost.MoviePostActivity;
import com.weibo.app.movie.response.MoviePageBaseResult;

import java.util.ArrayList;
import java.util.List;

class PageDataResponseListener implements Response.Listener<MoviePageBaseResult> {

    final MoviePageFragment fragment;
    /**
     * True selects the full build of the page views; false updates only the stored result and the
     * bottom items.
     */
    final boolean refresh;

    PageDataResponseListener(MoviePageFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onResponse(MoviePageBaseResult result) {
        handleResult(result);
    }

    public void handleResult(MoviePageBaseResult result) {
        if (null != result) {
            // Stored before the base_info check, so pageResult holds the reply even when the error
            // view is shown and the method returns early.
            fragment.pageResult = result;
            if (refresh) {
                // buildPageViews reads base_info throughout, so a page without it is an error.
                if (result.base_info == null) {
                    fragment.showError();
                    return;
                }
                fragment.movieNameText.setText(result.base_info.name);
                // buildPageViews returns two views. Index 0 becomes a list header and must be
                // non-null; index 1 may be null and becomes a footer only when present.
                View[] views = fragment.buildPageViews(result);
                fragment.creatorHeader = views[0];
                fragment.relationHeader = views[1];
                fragment.creatorHeader.setVisibility(View.VISIBLE);
                fragment.listView.addHeaderView(fragment.creatorHeader);

                if (fragment.relationHeader != null) {
                    fragment.relationHeader.setVisibility(View.VISIBLE);
                    fragment.listView.addFooterView(fragment.relationHeader);
                }
                // Sets the film name that MoviePostActivity keeps statically;
                // ShareCallbackListener also sets it before opening a post.
                MoviePostActivity.setFilmName(result.base_info.name);
                // Each level of the nested checks may be null, and the review list is used only
                // when it is present and non-empty.
                if (result.base_info != null) {
                    if (result.review_info != null) {
                        if (result.review_info.short_review != null) {
                            if (result.review_info.short_review.list != null) {
                                if (!result.review_info.short_review.list.isEmpty()) {
                                    List<WeiboReviewFeed> list = new ArrayList<>();
                                    // The total review count is written on the first entry of the
                                    // list.
                                    result.review_info.short_review.list.get(0).mFeedCount =
                                            result.review_info.short_review.total;
                                    // With exactly one review, nothing reaches the adapter. With
                                    // two or more, the first entry is removed and the rest become
                                    // the adapter's items, so 4 reviews give 3 rows.
                                    if (result.review_info.short_review.list.size() >= 2) {
                                        result.review_info.short_review.list.remove(0);
                                        list.addAll(result.review_info.short_review.list);
                                        fragment.adapter.setItems(list);
                                        // next_since_id is handed to the adapter before the list
                                        // is redrawn and the load-more state is updated.
                                        fragment.adapter.setShortReviewId(result.review_info.short_review.next_since_id);
                                        fragment.adapter.notifyDataSetChanged();
                                        fragment.adapter.updateLoadMoreState();

                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Runs for both refresh and non-refresh replies.
            if (result.bottom_info != null) {
                fragment.renderBottomItems(result.bottom_info);
            }

            // Hides the bar when it has no children, for example when bottom_info is absent and
            // nothing was added before.
            fragment.bottomItemsLayout.setVisibility(fragment.bottomItemsLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            fragment.showContent();
        }
    }
}
