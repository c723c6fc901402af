/*
 * Fills MovieMenuDialog with the page list returned by the first-page request. It replaces the
 * dialog's items with the response list, notifies the adapter, and hides the loading and create
 * layouts.
 */
package com.weibo.app.movie.movie.menus.ui;

import com.android.volley.Response;
import com.weibo.app.movie.response.MoviePageListResponse;

class MenuPageListener implements Response.Listener<MoviePageListResponse> {
    final MovieMenuDialog dialog;

    MenuPageListener(MovieMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onResponse(MoviePageListResponse response) {
        applyPageList(response);
    }

    public void applyPageList(MoviePageListResponse response) {
        // 清空已有列表
        if (dialog.items.size() != 0) {
            dialog.items.clear();
        }

        // The response is kept on the dialog. Its list must be non-null, or addAll throws.
        dialog.pageListResponse = response;

        dialog.items.addAll(dialog.pageListResponse.list);
        // Notified only after the items are fully replaced, so the adapter redraws from the new
        // contents.
        dialog.menuAdapter.notifyDataSetChanged();

        // 隐藏状态布局，显示数据列表
        dialog.hideAllStates();
    }
}
