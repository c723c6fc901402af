/*
 * Queries the media store on a worker thread for JPEG, PNG and GIF images, newest modified first,
 * appending each file path to the fragment's photoPaths and each non-zero orientation to its
 * orientations map. Whatever happens, it then signals the fragment's scanHandler so the result is
 * shown on that handler's thread.
 */
package com.weibo.app.movie.selectPhotos.imageloader;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;

class MediaScanTask implements Runnable {

    final LocalPictureFragment fragment;

    MediaScanTask(LocalPictureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            scanImages();
        } catch (Exception e) {
            MovieUtils.showToast("获取图片停止");
            MovieLog.info("LocalPictureFragment", "scan picture exception " + e.getMessage());
        }
        // ScanHandler does not read the message code; any message triggers the display.
        fragment.scanHandler.sendEmptyMessage(272);
    }

    /**
     * 扫描图片
     */
    public void scanImages() {
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.Images.ImageColumns.MIME_TYPE + "=? or "
                + MediaStore.Images.ImageColumns.MIME_TYPE + "=? or "
                + MediaStore.Images.ImageColumns.MIME_TYPE + "=?";
        String[] selectionArgs = new String[] { "image/jpeg", "image/png", "image/gif" };
        Cursor cursor = fragment.hostActivity.getContentResolver().query(imageUri, null, selection, selectionArgs,
                MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC");
        // A null cursor leaves both collections unchanged.
        if (cursor != null) {
            MovieLog.warn("LocalPictureFragment", "query record=" + cursor.getCount());
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA));
                int orientation = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION));
                // Only rotated images are stored, so a missing key means rotation 0.
                if (orientation != 0) {
                    fragment.orientations.put(path, orientation);
                }
                MovieLog.warn("TAG", path);
                fragment.photoPaths.add(path);
            }
            cursor.close();
        }
        fragment.scanSet = null;
    }

}
