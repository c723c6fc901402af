/*
 * Holds one attached photo's path and decodes it to a Bitmap, downsampled and turned by a rotation
 * that is either passed in or recorded in SelectedPhotosManager. loadBitmap retries
 * decodeSampledBitmap with coarser sampling after running out of memory, while getBitmap decodes
 * once through decodeBitmapFile and caches the result on the item.
 */
package com.weibo.app.movie.sendcomment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileInputStream;

public class PhotoItem {

	public String  path;
	public String  title;
	public String  content;

    /**
     * Cached by getBitmap; it stays null until a decode succeeds.
     */
    private Bitmap bitmap;

    public void setPath(String _path) {
        path = _path;
    }

    public String getPath() {
        return path;
    }

    /**
     * 根据路径加载一张图片
     */
    public static Bitmap loadBitmap(String path, int rotation) {
        int sizeNum = 1;
        Bitmap bgBitmap = null;
        // Sample sizes 1, 2 and 3 are tried in turn; if all three run out of memory, the result is
        // null.
        while (sizeNum < 4) {
            try {
                bgBitmap = decodeSampledBitmap(path, sizeNum, rotation);
                break;
            } catch (OutOfMemoryError e) {
                sizeNum++;
            }
        }
        return bgBitmap;
    }

    /**
     * 根据路径生成Bitmap对象
     */
    public static Bitmap decodeSampledBitmap(String path, int sizeNum, int rotation) {
        Bitmap bitmap = null;
        FileInputStream fis = null;
        try {
            File imageFile = new File(path);
            fis = new FileInputStream(imageFile);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inTempStorage = new byte[16 * 1024];
            // RGB_565 stores two bytes per pixel instead of the four ARGB_8888 uses, and drops
            // alpha.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inSampleSize = sizeNum;
            options.inInputShareable = true;
            bitmap = BitmapFactory.decodeStream(fis, null, options);
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(rotation);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                        matrix, true);
                // rotated is a new bitmap, so the unrotated source is recycled to free its pixels.
                bitmap.recycle();
                bitmap = rotated;
            }
        } catch (Exception e) {
            // Any Exception is printed and the bitmap reached so far is returned: null if decoding
            // failed, or the unrotated image if only the rotation failed.
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                }
            }
        }
        return bitmap;
    }

    public static Bitmap decodeBitmapFile(final String path, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int inSampleSize = 1;
        final int rawWidth = options.outWidth;
        final int rawHeight = options.outHeight;
        // Downsampling happens only when both sides exceed the request; 4000x3000 for 800x600
        // gives ratios 5 and 5, so inSampleSize 5, while 4000x500 keeps 1.
        if (rawWidth > reqWidth && rawHeight > reqHeight) {
            final int widthRatio = Math.round((float)rawWidth / reqWidth);
            final int heightRatio = Math.round((float)rawHeight / reqHeight);
            inSampleSize = Math.max(widthRatio, heightRatio);
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bm = null;
        try {
        	bm = BitmapFactory.decodeFile(path, options);

            // The rotation is looked up in SelectedPhotosManager by the same path, and is 0 when
            // none is stored.
            int rotation = SelectedPhotosManager.getInstance().getRotation(path);
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(rotation);
                Bitmap b = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(),  matrix, true);
                bm.recycle();
                bm = b;
            }
        } catch (Exception e) {
        }
        return bm;
    }

    /**
     * Applies the same ratio rule as decodeBitmapFile to options already filled by a bounds-only
     * decode; 1000x900 against 300x300 gives round(3.33)=3 and 3, so the result is 3.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int width = options.outWidth;
        final int height = options.outHeight;
        int inSampleSize = 1;

        if (width > reqWidth && height > reqHeight) {

            // Calculate ratios of height and width to requested height and width
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            final int heightRatio = Math.round((float) height / (float) reqHeight);

            inSampleSize = Math.max(widthRatio, heightRatio);
        }

        return inSampleSize;
    }


    public Bitmap getBitmap(int w, int h) {
        // Once cached, the bitmap is returned whatever w and h are passed later; a null result is
        // not cached, so the next call decodes again.
        if (bitmap != null) {
            return bitmap;
        };
        try {
        	bitmap = decodeBitmapFile(path, w, h);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
