package com.weibo.app.movie.moviepost.crop;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

/**
 * Lets the text container (the crop frame's content) be dragged inside the preview, kept in
 * bounds by the layout's clamps; dragging highlights the frame, release settles it in place.
 */
class DragCallback extends ViewDragHelper.Callback {
    private final PostTopDragLayout layout;

    DragCallback(PostTopDragLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId) {
        return child == layout.cropFrame;
    }

    @Override
    public void onViewCaptured(View capturedChild, int activePointerId) {
        layout.dragStartX = capturedChild.getLeft();
        layout.dragStartY = capturedChild.getTop();
        layout.isScrolling = true;
        layout.highlightBackground();
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy) {
        return layout.clampTop(top);
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx) {
        return layout.clampLeft(left);
    }

    @Override
    public int getViewHorizontalDragRange(View child) {
        return layout.getWidth();
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        return layout.getHeight();
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        layout.isScrolling = false;
        layout.saveBounds();
        layout.invalidate();
    }
}
