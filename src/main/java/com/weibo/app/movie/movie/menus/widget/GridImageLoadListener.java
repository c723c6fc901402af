/*
 * When an image load finishes, sets the decoded bitmap as the grid background's own background
 * drawable and tags the grid with the image URI, then lets the base listener run.
 */
package com.weibo.app.movie.movie.menus.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class GridImageLoadListener extends SimpleImageLoadingListener {

    final MovieMenuGridBackground background;

    GridImageLoadListener(MovieMenuGridBackground background){
        this.background = background;
    }


    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        background.setBackgroundDrawable(new BitmapDrawable(background.context.getResources(),bitmap));
        background.setTag(imageUri);
        super.onLoadingComplete(imageUri, view, bitmap);
    }
}
