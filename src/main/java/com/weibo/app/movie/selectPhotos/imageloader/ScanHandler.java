/*
 * Finishes a scan on the handler's thread: any message dismisses the fragment's progress dialog
 * and shows the scanned photos.
 */
package com.weibo.app.movie.selectPhotos.imageloader;

import android.os.Handler;
import android.os.Message;

class ScanHandler extends Handler {

    final LocalPictureFragment fragment;

    ScanHandler(LocalPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.progressDialog.dismiss();
        fragment.showPhotos();
    }

}
