/*
 * Error path for the update-menu request in MovieMenuActivity. It clears the activity's updating
 * flag, closes the progress dialog and shows a failure toast.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MenuUpdateErrorListener implements Response.ErrorListener {
    final MovieMenuActivity activity;

    MenuUpdateErrorListener(MovieMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.updating = false;
        activity.dataManager.dismissProgress();
        Toast.makeText(activity, "更新影单失败", 300).show();
    }
}
