package com.weibo.app.movie.imageviewer.gallerywidget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.weibo.app.movie.imageviewer.touchview.TouchImageView;

/**
 * The viewer's pager. While the current image is zoomed in, drags go to the image (panning) rather
 * than turning the page; a tap on the image reaches the item click listener.
 */
public class GalleryViewPager extends ViewPager {
    TouchImageView currentView;
    ItemClickListener itemClickListener;

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentImageView(TouchImageView view) {
        currentView = view;
        if (view != null) {
            view.setOnClickListener(new GalleryPagerClickListener(this));
        }
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (currentView != null && currentView.getCurrentScale() > 1.0f) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }
}
