/*
 * Stand-in for an obfuscated name of Universal Image Loader 1.9.5: DisplayImageOptions.Builder.
 */
package com.b.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class f_2 {
    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    /** showImageOnLoading */
    public f_2 a(int resId) {
        builder.showImageOnLoading(resId);
        return this;
    }

    /** showImageForEmptyUri */
    public f_2 b(int resId) {
        builder.showImageForEmptyUri(resId);
        return this;
    }

    /** showImageOnFail */
    public f_2 c(int resId) {
        builder.showImageOnFail(resId);
        return this;
    }

    /** resetViewBeforeLoading */
    public f_2 a(boolean reset) {
        builder.resetViewBeforeLoading(reset);
        return this;
    }

    /** cacheOnDisk */
    public f_2 b(boolean cache) {
        builder.cacheOnDisk(cache);
        return this;
    }

    /** cacheInMemory */
    public f_2 c(boolean cache) {
        builder.cacheInMemory(cache);
        return this;
    }

    /** considerExifParams */
    public f_2 e(boolean consider) {
        builder.considerExifParams(consider);
        return this;
    }

    /** imageScaleType */
    public f_2 a(com.b.a.b.a.e scaleType) {
        builder.imageScaleType(scaleType.type);
        return this;
    }

    /** bitmapConfig */
    public f_2 a(Bitmap.Config config) {
        builder.bitmapConfig(config);
        return this;
    }

    /** displayer */
    public f_2 a(com.b.a.b.c.b displayer) {
        builder.displayer(displayer);
        return this;
    }

    /** build */
    public d_2 a() {
        return new d_2(builder.build());
    }
}
