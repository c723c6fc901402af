/*
 * Volley image callback that sets the loaded bitmap, converted by MovieUtils.bitmapToDrawable with
 * argument 18, as the left compound drawable of a bottom-bar label passed from handleBottomAction;
 * load errors are ignored, so the label keeps whatever icon it already had.
 */
package com.weibo.app.movie.movie.page;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.weibo.app.movie.util.MovieUtils;

class ActionIconListener implements ImageLoader.ImageListener {

    final MoviePageFragment fragment;
    final TextView textView;

    ActionIconListener(MoviePageFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    public void onErrorResponse(VolleyError error) {
    }

    public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
        Drawable resizeBitmap = MovieUtils.bitmapToDrawable(container.getBitmap(), 18);
        textView.setCompoundDrawables(resizeBitmap, null, null, null);
    }
}
