/*
 * Image callback used by MoviePageFragment.renderBottomItems: once a bottom item's icon loads, it
 * is converted by MovieUtils.bitmapToDrawable with argument 18 and placed left of the label with a
 * drawable padding of 10; a failed load leaves the label showing text only.
 */
package com.weibo.app.movie.movie.page;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.weibo.app.movie.util.MovieUtils;

class BottomItemIconListener implements ImageLoader.ImageListener {

    final MoviePageFragment fragment;
    final TextView textView;

    BottomItemIconListener(MoviePageFragment fragment, TextView textView) {
        this.fragment = fragment;
        this.textView = textView;
    }

    public void onErrorResponse(VolleyError error) {
    }

    public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
        Drawable resizeBitmap = MovieUtils.bitmapToDrawable(container.getBitmap(), 18);
        textView.setCompoundDrawables(resizeBitmap, null, null, null);
        textView.setCompoundDrawablePadding(10);
    }
}
