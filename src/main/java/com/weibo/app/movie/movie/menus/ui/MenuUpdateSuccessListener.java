/*
 * Success path for the update-menu request. It opens MovieListViewerActivity on the updated list
 * with create type 2 and sets result code 12002. It then finishes MovieMenuActivity, resets the
 * data manager, closes the progress dialog and shows a success toast.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;
import com.weibo.app.movie.movielist.page.MovieListViewerActivity;
import com.weibo.app.movie.response.MovieMenuCreateResult;

class MenuUpdateSuccessListener implements Response.Listener<MovieMenuCreateResult> {
    final MovieMenuActivity activity;
    /**
     * Id of the menu being updated, supplied when the listener is built. The response body itself
     * is never read.
     */
    final int menuId;

    MenuUpdateSuccessListener(MovieMenuActivity activity, int menuId) {
        this.activity = activity;
        this.menuId = menuId;
    }

    @Override
    public void onResponse(MovieMenuCreateResult response) {
        handleUpdateSuccess(response);
    }

    public void handleUpdateSuccess(MovieMenuCreateResult response) {
        Intent intent = new Intent(activity, MovieListViewerActivity.class);
        intent.putExtra("extra_show_popup", true);
        intent.putExtra("extra_create_type", 2);
        intent.putExtra("extra_show_edit", true);
        intent.putExtra("extra_is_create_page", activity.goToCreate);
        // The int id is sent as a string extra; for example, 37 becomes "37".
        intent.putExtra("movielist_id", menuId + "");

        activity.startActivity(intent);
        activity.setResult(12002);
        activity.finish();
        // This cleanup and the toast run after finish() because finish() only schedules teardown.
        activity.dataManager.reset(true);
        activity.dataManager.dismissProgress();
        Toast.makeText(activity, "更新影单成功", 300).show();
    }
}
