/*
 * Computes target dimensions by rewriting outWidth and outHeight of a BitmapFactory.Options in
 * place, keeping the aspect ratio with integer math, and reports whether either value changed. An
 * image whose long side is more than 10/3 of its short side counts as extreme and has its short
 * side capped; others have their long side capped. The separate resized flag, read through
 * wasResized, is set only by calculateSize, and only for extreme ratios.
 */
package com.weibo.app.movie.selectPhotos.imageloader;

import android.graphics.BitmapFactory;

/**
 * 根据图片尺寸计算压缩后图片的尺寸
 * 
 */
public class ImageSizeCalculator {

    private boolean resized;
    
    public final boolean isLandscape(int width, int height) {
        return width > height;
    }

    public final boolean isExtremeRatio(int width, int height) {
        if (isLandscape(width, height)) {
            // E.g. 4000x1000 gives 12000 > 10000, so it is extreme; a square image never is.
            return width * 3 > height * 10;
        } else {
            return height * 3 > width * 10;
        }
    }

    public final boolean isModerateRatio(int width, int height) {
        return !isExtremeRatio(width, height);
    }
    
    public boolean clampSize(BitmapFactory.Options options) {
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;
        // Clamped runs always leave the resized flag false.
        resized = false;
        if (isModerateRatio(originalWidth, originalHeight)) {
            /* 适中比例 */
            if (isLandscape(originalWidth, originalHeight)) {
                // Moderate images get their long side capped at 1600; e.g. 3200x2400 becomes
                // 1600x1200.
                if (originalWidth > 1600) {
                    options.outHeight = options.outHeight * 1600 / options.outWidth;
                    options.outWidth = 1600;
                }
            } else {
                if (originalHeight > 1600) {
                    options.outWidth = options.outWidth * 1600 / options.outHeight;
                    options.outHeight = 1600;
                }
            }
        } else {
            /* 极端比例 */
            if (isLandscape(originalWidth, originalHeight)) {
                // Extreme landscape images keep height at most 960 and extreme portrait ones width
                // at most 640, with the other side scaled to match.
                if (originalHeight > 960) {
                    options.outWidth = options.outWidth * 960 / options.outHeight;
                    options.outHeight = 960;
                }
            } else {
                if (originalWidth > 640) {
                    options.outHeight = options.outHeight * 640 / options.outWidth;
                    options.outWidth = 640;
                }
            }
        }

        return options.outWidth != originalWidth || options.outHeight != originalHeight;
    }

    /**
     * 获得尺寸
     */
    public boolean calculateSize(BitmapFactory.Options options, boolean clamp) {
        if (clamp) {
            return clampSize(options);
        }
        // This local shadows the field: the return value says whether the size changed, while the
        // field records only the extreme-ratio case.
        boolean resized = false;
        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;
        this.resized = false;
        if (isModerateRatio(originalWidth, originalHeight)) {
            /* 适中比例 */
            if (isLandscape(originalWidth, originalHeight)) {
                // The long side is capped at 960 first, and the short side at 640 only when the
                // long side was already within 960; 1920x1440 becomes 960x720, while 900x700
                // becomes 822x640.
                if (originalWidth > 960) {
                    options.outHeight = options.outHeight * 960 / options.outWidth;
                    options.outWidth = 960;
                } else if (originalHeight > 640) {
                    options.outWidth = options.outWidth * 640 / options.outHeight;
                    options.outHeight = 640;
                }
            } else {
                if (originalHeight > 960) {
                    options.outWidth = options.outWidth * 960 / options.outHeight;
                    options.outHeight = 960;
                } else if (originalWidth > 640) {
                    options.outHeight = options.outHeight * 640 / options.outWidth;
                    options.outWidth = 640;
                }
            }
        } else {
            /* 极端比例 */
            if (isLandscape(originalWidth, originalHeight)) {
                if (originalHeight > 960) {
                    options.outWidth = options.outWidth * 960 / options.outHeight;
                    options.outHeight = 960;
                }
            } else {
                if (originalWidth > 640) {
                    options.outHeight = options.outHeight * 640 / options.outWidth;
                    options.outWidth = 640;
                }
            }
            // Set for every extreme-ratio image, even when no dimension changed.
            this.resized = true;
        }

        resized = options.outWidth != originalWidth || options.outHeight != originalHeight;
        return resized;    
    }
    
    public boolean wasResized() {
        return this.resized;
    }

}
