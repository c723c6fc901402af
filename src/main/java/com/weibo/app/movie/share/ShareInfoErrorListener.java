/*
 * Handles a failed share-info request by closing the progress dialog, when one exists, and showing
 * the post-failure toast; the popup itself is not dismissed.
 */
package com.weibo.app.movie.share;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.weibo.app.movie.R;
import com.weibo.app.movie.util.MovieUtils;

class ShareInfoErrorListener implements ErrorListener {
    final SharePopupWindow popup;
    
    ShareInfoErrorListener(final SharePopupWindow inPopup) {
        popup = inPopup;
    }
    
    @Override
    public void onErrorResponse(final VolleyError error) {
        if (popup.progressDialog != null) {
            popup.progressDialog.dismiss();
        }
        MovieUtils.showToast(popup.activity
            .getString(R.string.movie_weibo_post_fail));
    }
}
