package com.weibo.app.movie.moviepost.crop;

import android.view.View;

/**
 * A relayout of the preview (a new text, style or image) would put the dragged frame back at its
 * first place: the bounds saved after the last drag are restored.
 */
class LayoutChangeListener implements View.OnLayoutChangeListener {
    private final PostTopDragLayout layout;

    LayoutChangeListener(PostTopDragLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (layout.savedLeft != -1 && !layout.isScrolling
                && (left != layout.savedLeft || top != layout.savedTop)) {
            v.layout(layout.savedLeft, layout.savedTop,
                    layout.savedLeft + (right - left), layout.savedTop + (bottom - top));
        }
    }
}
