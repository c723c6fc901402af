/*
 * Receives the picture load for a share whose first picture has type pic. On success it compresses
 * the bitmap to a file at the app's compress quality and shares with that file path. On a load
 * error it shares the content with no image. In both cases a posted task closes the progress
 * dialog a second later.
 */
package com.weibo.app.movie.share;

import android.os.Handler;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.response.ShareInfoResponse.ShareInfo;
import com.weibo.app.movie.selectPhotos.imageloader.ImageCompressor;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.util.ShareManager;

class ShareImageLoadListener implements ImageListener {
    final ShareInfoResponseListener parent;
    final ShareInfo info;
    
    ShareImageLoadListener(final ShareInfoResponseListener inParent,
        final ShareInfo inInfo) {
        parent = inParent;
        info = inInfo;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        ShareManager.shareContent(parent.popup.activity, parent.target,
            parent.popup.source, info, null);
        
        Handler handler = new Handler();
        handler.postDelayed(new ShareImageErrorDismissTask(this), 1000);
    }
    
    @Override
    public void onResponse(ImageContainer response, boolean isImmediate) {
        // Volley may call this first with isImmediate true and no bitmap before the image arrives,
        // so only a call that carries a bitmap shares and schedules the dismiss.
        if (response.getBitmap() != null) {
            ImageCompressor compressor = new ImageCompressor();
            String compressedPath =
                compressor.saveBitmapToFile(response.getBitmap(),
                    MovieUtils.getCompressQuality(MovieApplication
                        .getAppContext()));
            ShareManager.shareContent(parent.popup.activity, parent.target,
                parent.popup.source, info, compressedPath);
            
            Handler handler = new Handler();
            handler.postDelayed(new ShareImageSuccessDismissTask(this), 1000);
        }
    }
}
