/*
 * Runs the action behind one bottom-bar item of the movie page. For a "wanttosee" item it switches
 * the button's text, color and icon to the other state and sends a MoviePageBottomButtonRequest
 * tagged "MoviePageFragment". The response listeners then read this runnable's fragment and item
 * to post the event and update the count. For an "addtoPagelist" item it opens MovieMenuDialog,
 * and any other key does nothing. Keys are compared ignoring case.
 */
package com.weibo.app.movie.movie.page;

import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.movie.menus.ui.MovieMenuDialog;
import com.weibo.app.movie.request.MoviePageBottomButtonRequest;
import com.weibo.app.movie.response.MoviePageBaseResult;

class BottomButtonRunnable implements Runnable {

    final MoviePageFragment fragment;
    final MoviePageBaseResult.BottomItem item;
    final TextView textView;
    /**
     * Receives the loaded icon in both states, so the button's image is replaced once ImageManager
     * delivers it.
     */
    final ImageLoader.ImageListener listener;

    BottomButtonRunnable(MoviePageFragment fragment, MoviePageBaseResult.BottomItem item,
            TextView textView, ImageLoader.ImageListener listener) {
        this.fragment = fragment;
        this.item = item;
        this.textView = textView;
        this.listener = listener;
    }

    @Override
    public void run() {
        // item.key must be non-null, because equalsIgnoreCase is called on it.
        if (item.key.equalsIgnoreCase("wanttosee")) {
            // has_reversed chooses the state. When it is set, the item's own text, color and icon
            // come back, and click_after.url is posted and answered by the WantToSee listeners.
            // Otherwise click_after's look is shown, and item.url is posted and answered by the
            // BottomButton listeners.
            if (item.has_reversed) {
                textView.setText(item.text);
                textView.setTextColor(fragment.parseTextColor(item.text_color));
                ImageManager.getInstance().loadImage(item.icon, listener);
                new MoviePageBottomButtonRequest(item.click_after.url, fragment.filmId,
                        new WantToSeeResponseListener(this), new WantToSeeErrorListener(this))
                        .addToRequestQueue("MoviePageFragment");

            } else {
                textView.setText(item.click_after.text);
                textView.setTextColor(fragment.parseTextColor(item.click_after.text_color));
                ImageManager.getInstance().loadImage(item.click_after.icon, listener);
                new MoviePageBottomButtonRequest(item.url, fragment.filmId,
                        new BottomButtonResponseListener(this), new BottomButtonErrorListener(this))
                        .addToRequestQueue("MoviePageFragment");
            }
        } else if (item.key.equalsIgnoreCase("addtoPagelist")) {
            // The dialog gets currentFilmId and the last stored pageResult, not filmId.
            new MovieMenuDialog(fragment.getActivity(), fragment.currentFilmId, fragment.pageResult)
                    .show();
        }

    }
}
