/*
 * Pager adapter that creates one UrlTouchImageView per image path, applying an optional
 * per-position rotation, and reports the page that becomes primary. When a page becomes primary,
 * its touch view is handed to the GalleryViewPager and the listener receives that page's image
 * info. Pages also forward their own load events through LoadedListenerBridge.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import android.content.Context;
import android.view.ViewGroup;

import com.weibo.app.movie.imageviewer.touchview.ImageLoadedListener;
import com.weibo.app.movie.imageviewer.touchview.UrlTouchImageView;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter2 extends ImagePagerAdapter {
    /**
     * Must be set before a page is instantiated for that page to forward its load events;
     * setPrimaryItem reads it on every call.
     */
    ImageLoadedListener imageLoadedListener;
    private boolean fromPoster;
    ArrayList<Integer> rotations;

    public ImagePagerAdapter2(Context context, List<String> images, ArrayList<Integer> rotations, boolean fromPoster) {
        super(context, images);
        this.fromPoster = fromPoster;
        this.rotations = rotations;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The cast holds because instantiateItem returns a UrlTouchImageView; the container must
        // be a GalleryViewPager for the next cast.
        UrlTouchImageView urlTouchImageView = (UrlTouchImageView) object;
        ((GalleryViewPager) container).setCurrentImageView(urlTouchImageView.getTouchImageView());
        if (imageLoadedListener != null) {
            imageLoadedListener.onImageLoaded(urlTouchImageView.getImageInfo());
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        UrlTouchImageView urlTouchImageView = new UrlTouchImageView(context, fromPoster);
        urlTouchImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (imageLoadedListener != null) {
            urlTouchImageView.setImageLoadedListener(new LoadedListenerBridge(this));
        }

        int rotation = 0;
        // Missing or short rotation lists fall back to 0; for example, two rotations and position
        // 3 gives rotation 0.
        if (rotations != null && rotations.size() > position) rotation = this.rotations.get(position);
        urlTouchImageView.setUrl(imagePaths.get(position), rotation);
        // Index 0 inserts the page ahead of the container's existing children, so it is drawn
        // beneath them.
        container.addView(urlTouchImageView, 0);
        return urlTouchImageView;
    }

    public void setImageLoadedListener(ImageLoadedListener imageLoadedListener) {
        this.imageLoadedListener = imageLoadedListener;
    }
}
