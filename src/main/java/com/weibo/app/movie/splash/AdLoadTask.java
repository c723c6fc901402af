/*
 * Loads the cached splash ad image off the main thread and shows it in AdvertiseActivity, or goes
 * to the main screen when there is none. doInBackground stores the file it finds in the activity's
 * cachedFile and decodes it. onPostExecute then passes the bitmap to showBitmap on the UI thread.
 * A cached file that fails to decode for any reason other than running out of memory is deleted.
 */
package com.weibo.app.movie.splash;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

class AdLoadTask extends AsyncTask<Void, Void, Bitmap> {

    final AdvertiseActivity activity;

    AdLoadTask(AdvertiseActivity activity) {
        this.activity = activity;
    }

    protected Bitmap doInBackground(Void... params) {
        try {
            // If the lookup throws, there is no cached ad, so decodeFile gets null and returns
            // null.
            activity.cachedFile = activity.findCachedAdFile();
        } catch (Exception e) {
            activity.cachedFile = null;
        }
        return this.decodeFile(activity.cachedFile);
    }

    Bitmap decodeFile(File imgFile) {
        Bitmap bitmap = null;
        FileInputStream fis = null;
        boolean isDecodeFileFail = false;

        if (imgFile != null) {
            try {
                // The flag is raised before the file is opened. Any Exception, including one from
                // the FileInputStream constructor, therefore leaves it true and the file is
                // removed below.
                isDecodeFileFail = true;
                fis = new FileInputStream(imgFile);
                BitmapFactory.Options opts = new BitmapFactory.Options();

                opts.inTempStorage = new byte[16 * 1024];
                opts.inPreferredConfig = Bitmap.Config.RGB_565;
                opts.inPurgeable = true;
                // A sample size of 2 halves both sides. A 1080x1920 file decodes to 540x960, about
                // 1 MB at the 2 bytes per pixel of RGB_565.
                opts.inSampleSize = 2;
                opts.inInputShareable = true;
                bitmap = BitmapFactory.decodeStream(fis, null, opts);
                fis.close();
                isDecodeFileFail = false;
            } catch (OutOfMemoryError e) {
                // 内存不足时不删除缓存文件
                isDecodeFileFail = false;
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException ioe) {
                    }
                }
            } catch (Exception e) {
                if (fis != null) {
                    isDecodeFileFail = true;
                    try {
                        fis.close();
                    } catch (IOException ioe) {
                    }
                }
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException ioe) {
                    }
                }
            }

            // Only an Exception leaves the flag set here. An OutOfMemoryError clears it, so the
            // cached file is kept for a later try.
            if (isDecodeFileFail) {
                if (imgFile.exists()) {
                    imgFile.delete();
                }
            }
        }

        return bitmap;
    }

    protected void onPostExecute(Bitmap bitmap) {
        showBitmap(bitmap);
    }

    protected void showBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            // A null bitmap cancels the pending 10001 message, so AdvertiseHandler cannot also act
            // on an ad that was never shown.
            activity.handler.removeMessages(10001);
            activity.goToMain();
        } else {
            try {
                Drawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
                activity.adImage.setImageDrawable(drawable);
            } catch (Exception e) {

            }
        }
    }

}
