/*
 * Switches among four views (content, error, empty and loading) so that exactly one is visible at
 * a time, and every show method hides the other three. The constructor gives one click listener to
 * the error view, the empty view and, when present, the empty view's rightIt child, so the
 * caller's listener handles a tap on any of them. The helper then starts in the loading state.
 */
package com.weibo.app.movie.profile.seelist;

import android.view.View;

import com.weibo.app.movie.R;

public class LoadingStateHelper {
    private View contentView;
    private View errorView;
    private View emptyView;
    private View loadingView;

    public LoadingStateHelper(View content, View error, View empty, View loading, View.OnClickListener listener) {
        contentView = content;
        errorView = error;
        emptyView = empty;
        loadingView = loading;
        errorView.setOnClickListener(listener);
        emptyView.setOnClickListener(listener);
        // findViewById returns null when the empty layout has no rightIt child, so the guard skips
        // that wiring instead of throwing NullPointerException.
        if (emptyView.findViewById(R.id.rightIt) != null) {
            emptyView.findViewById(R.id.rightIt).setOnClickListener(listener);
        }
        showLoading();
    }

    public void showContent() {
        contentView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    public void showError() {
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
    }

    public void showEmpty() {
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    public void showLoading() {
        contentView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }
}
