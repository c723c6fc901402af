/*
 * Shrinks local image files and in-memory bitmaps to the sizes ImageSizeCalculator picks and
 * re-encodes them as JPEG temp files. The file methods read only the image bounds, let the
 * calculator rewrite outWidth and outHeight in place, then decode with a sample size, scale
 * exactly, optionally rotate, and save. Quality is 50 when the calculator's wasResized flag is set
 * and 70 otherwise. Because one calculator instance serves every call, each call must read that
 * flag right after its own calculateSize.
 */
package com.weibo.app.movie.selectPhotos.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;

/**
 * 压缩保存Bitmap和本地相册的图片
 */
public class ImageCompressor {

    private final ImageSizeCalculator sizeCalculator;

    public ImageCompressor() {
        sizeCalculator = new ImageSizeCalculator();
    }

    /**
     * 对本地路径图片解码，压缩，保存为文件
     * 
     * @param path 图片路径
     * @param clamp 是否限制最大尺寸
     * @return 新图片路径
     */
    public String compressPath(String path, boolean clamp) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // When the size is unchanged, the original path is returned and the file is not
        // re-encoded.
        if (sizeCalculator.calculateSize(options, clamp)) {
            int compress = sizeCalculator.wasResized() ? 50 : 70;
            path = decodeScaledFile(path, compress, options.outWidth, options.outHeight, 0);
        }
        return path;
    }

    /**
     * 需根据旋转角度处理图片的压缩保存
     */
    public String compressPathWithRotation(String path, int rotation, boolean clamp) {
        if (rotation == 0) {
            return compressPath(path, clamp);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            // A rotated image is always re-encoded, even at its original size, so the rotation is
            // written into the pixels.
            sizeCalculator.calculateSize(options, clamp);
            int compress = sizeCalculator.wasResized() ? 50 : 70;
            return decodeScaledFile(path, compress, options.outWidth, options.outHeight, rotation);
        }
    }

    /**
     * 压缩保存Bitmap
     */
    public String compressBitmap(Bitmap bitmap, boolean clamp) {
        if (bitmap != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.outWidth = bitmap.getWidth();
            options.outHeight = bitmap.getHeight();
            if (sizeCalculator.calculateSize(options, clamp)) {
                bitmap = scaleBitmap(bitmap, options.outWidth, options.outHeight);
            }
        }
        // With a null bitmap, calculateSize is skipped and the flag still holds the previous
        // call's value; saveBitmapToFile returns the empty string for null anyway.
        int compress = sizeCalculator.wasResized() ? 50 : 70;
        return saveBitmapToFile(bitmap, compress);
    }

    private String decodeScaledFile(String path, int quality, int expectedWidth,
            int expectedHeight, int rotation) {
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, option);
        option.inPreferredConfig = Bitmap.Config.RGB_565;
        option.inPurgeable = true;
        option.inInputShareable = true;

        // Integer division picks a whole-number factor; e.g. 4000x3000 aimed at 960x720 gives
        // min(4, 4) = 4, decoding about 1000x750, which scaleBitmap then brings to the target.
        option.inSampleSize = Math.min(option.outWidth / expectedWidth,
                option.outHeight / expectedHeight);
        option.inJustDecodeBounds = false;
        Bitmap bm = BitmapFactory.decodeFile(path, option);
        bm = scaleBitmap(bm, expectedWidth, expectedHeight);
        // If decoding fails, bm is null and the source path is returned unchanged.
        if (bm != null) {
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.setRotate(rotation);
                Bitmap newBitmap = rotateBitmap(bm, matrix);
                // createBitmap may return the same object, and rotateBitmap returns its input on
                // OutOfMemoryError, so the source is recycled only when a distinct bitmap came
                // back.
                if (newBitmap != bm) {
                    bm.recycle();
                }
                bm = newBitmap;
            }
            path = saveBitmapToFile(bm, quality);
        }
        return path;
    }

    public String saveBitmapToFile(Bitmap bitmap, int quality) {
        if (bitmap != null) {
            try {
                // The stream is closed in finally even if compress throws; any IOException is
                // logged and yields the empty string.
                File file = File.createTempFile("movie_", ".jpg");
                BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file));
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                    out.flush();
                } finally {
                    out.close();
                }

                return file.getAbsolutePath();
            } catch (IOException e) {
                Log.e("ImageCompressor", "save to file: " + e.getMessage());
            }
        }
        return "";
    }

    public Bitmap scaleBitmap(Bitmap bitmap, int expectedWidth, int expectedHeight) {
        // Only shrinks: a bitmap smaller than the target on both axes is returned as is.
        if (bitmap != null && (bitmap.getWidth() >= expectedWidth || bitmap.getHeight() >= expectedHeight)) {
            // Both ratios are cut down to four decimals and the smaller is used, so the aspect
            // ratio is kept and the result fits the box; e.g. 1000x750 into 960x720 scales by
            // 0.96.
            BigDecimal widthScale = new BigDecimal(expectedWidth).divide(new BigDecimal(bitmap.getWidth()), 4, BigDecimal.ROUND_DOWN);
            BigDecimal heightScale = new BigDecimal(expectedHeight).divide(new BigDecimal(bitmap.getHeight()), 4, BigDecimal.ROUND_DOWN);
            float scale = Math.min(widthScale.floatValue(), heightScale.floatValue());
            Matrix m = new Matrix();
            m.postScale(scale, scale);
            Bitmap newBitmap = rotateBitmap(bitmap, m);
            if (newBitmap != bitmap) {
                bitmap.recycle();
            }
            bitmap = newBitmap;
        }
        return bitmap;
    }

    private Bitmap rotateBitmap(Bitmap bitmap, Matrix matrix) {
        try {
            // Applies any matrix, scaling as well as rotation, with filtering; on OutOfMemoryError
            // the input bitmap is returned.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
        }
        return bitmap;
    }

}
