/*
 * Keeps the image viewer's save button and page counter in step with the pager. On each page
 * selection it maps a remote URL to its small form and checks whether SelectedPhotosManager holds
 * it. It then picks one of two drawables for the save button and writes the counter. Scroll
 * callbacks redo the button check only when the pager rests on the page given at construction.
 */
package com.weibo.app.movie.imageviewer.gallerywidget;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.selectPhotos.imageloader.PhotoUrlMap;
import com.weibo.app.movie.sendcomment.SelectedPhotosManager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ImageViewerActivity activity;
    /**
     * Fixed at construction; onPageScrolled acts only when the resting page equals it.
     */
    final int position;

    PageChangeListener(ImageViewerActivity imageViewerActivity, int position) {
        this.activity = imageViewerActivity;
        this.position = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int currentPage, float positionOffset, int positionOffsetPixels) {
        String checkedUrl;
        // Zero offset pixels means no page is partly scrolled, so currentPage is the one fully
        // shown.
        if (positionOffsetPixels == 0 && this.position == currentPage) {
            String url = activity.imagePaths.get(currentPage);
            if (url.startsWith("http")) {
                checkedUrl = PhotoUrlMap.getInstance().toSmallUrl(url);
            } else {
                checkedUrl = url;
            }

            if (SelectedPhotosManager.getInstance().containsPhoto(checkedUrl))
                activity.saveButton.setImageResource(0x7f020305);
            else {
                activity.saveButton.setImageResource(0x7f020303);
            }
        }
    }

    @Override
    public void onPageSelected(int currentPage) {
        // find display selected text view through find view by Id
        TextView tv = (TextView) this.activity.bottomBar.findViewById(
                R.id.image_viewer_process_text);

        // record url and map remote urls to their small form
        String url = activity.imagePaths.get(currentPage);
        if (url.startsWith("http")) {
            url = PhotoUrlMap.getInstance().toSmallUrl(url);
        }


        // refresh save button according to the url
        if (SelectedPhotosManager.getInstance().containsPhoto(url)) {
            activity.saveButton.setImageResource(0x7f020305);
        } else {
            activity.saveButton.setImageResource(0x7f020303);
        }

        // refresh displayed numbers according to index of photo and total number of photos
        tv.setText(currentPage + 1 + "/" + activity.imagePaths.size());
    }
}
