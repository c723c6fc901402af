/*
 * Handles a successful create-menu response for MovieMenuActivity. It stores the result and shows
 * a toast, then opens MovieListViewerActivity on the new list with create type 1. Finally it sets
 * result code 12001, finishes the activity, and clears the data manager's state and progress
 * dialog.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.weibo.app.movie.movielist.page.MovieListViewerActivity;
import com.weibo.app.movie.response.MovieMenuCreateResult;

class MenuCreateSuccessListener implements Response.Listener<MovieMenuCreateResult> {
    final MovieMenuActivity activity;

    MenuCreateSuccessListener(MovieMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(MovieMenuCreateResult response) {
        handleCreateSuccess(response);
    }

    public void handleCreateSuccess(MovieMenuCreateResult response) {
        activity.createResult = response;
        Toast.makeText(activity, "创建成功", 300).show();

        // A null response skips navigation and the pending-tab call, but still finishes the screen
        // and runs the cleanup.
        if (activity.createResult != null) {
            Intent intent = new Intent(activity, MovieListViewerActivity.class);
            intent.putExtra("extra_show_popup", true);
            intent.putExtra("extra_create_type", 1);
            intent.putExtra("extra_show_edit", true);
            intent.putExtra("extra_is_create_page", activity.goToCreate);
            // The response's pagelist_id tells the viewer which list to open.
            intent.putExtra("movielist_id", activity.createResult.pagelist_id);

            activity.startActivity(intent);
            activity.dataManager.setPendingTab(4);
        }
        activity.setResult(12001);
        // The data-manager cleanup after finish() still runs, because finish() only schedules the
        // activity's teardown.
        activity.finish();
        activity.dataManager.discard();
        activity.dataManager.dismissProgress();
    }
}
