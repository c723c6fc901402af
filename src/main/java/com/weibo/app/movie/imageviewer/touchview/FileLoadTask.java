/*
 * Decodes a local image file into a bitmap off the UI thread while driving the owning view's
 * progress bar. Bytes read through ProgressInputStream reach ProgressForwarder, which calls
 * reportProgress. AsyncTask then delivers the values to onProgressUpdate and updateProgress on the
 * UI thread.
 */
package com.weibo.app.movie.imageviewer.touchview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;

public class FileLoadTask extends BitmapLoadTask {
    final FileTouchImageView owner;

    public FileLoadTask(FileTouchImageView imageView) {
        super(imageView);
        this.owner = imageView;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return this.decodeBitmap((LoadParams[]) objects);
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        this.updateProgress((Integer[]) values);
    }

    // lets the progress listener publish through this task
    void reportProgress(Integer... values) {
        publishProgress(values);
    }

    @Override
    protected Bitmap decodeBitmap(LoadParams... params) {
        // Only the first parameter's path is used.
        String path = params[0].url;
        Bitmap bitmap = null;
        FileInputStream fileStream = null;

        try {
            File file = new File(path);
            fileStream = new FileInputStream(file);
            ProgressInputStream progressStream = new ProgressInputStream(fileStream, 8192, file.length());
            progressStream.setProgressListener(new ProgressForwarder(this));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A 16 KiB scratch buffer for the decoder.
            options.inTempStorage = new byte[16384];
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            // Sample size 2 halves each side; for example, a 2000x1500 file decodes to 1000x750 in
            // RGB_565 at two bytes per pixel.
            options.inSampleSize = 2;
            options.inInputShareable = true;
            bitmap = BitmapFactory.decodeStream(progressStream, null, options);
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            // Closing the file stream is enough because the progress stream only buffers it. Any
            // exception above leaves the result null.
            if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    @Override
    protected void updateProgress(Integer... params) {
        // params[0] is a whole percentage produced by ProgressForwarder.
        owner.progressBar.setProgress(params[0]);
    }
}
