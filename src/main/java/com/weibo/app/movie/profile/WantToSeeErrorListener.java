/*
 * Switches MovieSeeListActivity's presenter to its error state when a want-to-see request fails;
 * unlike MineErrorListener, it leaves the list's refresh state untouched.
 */
package com.weibo.app.movie.profile;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class WantToSeeErrorListener implements Response.ErrorListener {
	final MovieSeeListActivity activity;

    WantToSeeErrorListener(MovieSeeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.presenter.showError();
    }
}
