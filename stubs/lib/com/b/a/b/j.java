/*
 * Stand-in for an obfuscated name of Universal Image Loader 1.9.5: ImageLoaderConfiguration.Builder.
 */
package com.b.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class j {
    private final ImageLoaderConfiguration.Builder builder;

    public j(Context context) {
        builder = new ImageLoaderConfiguration.Builder(context);
    }

    /** diskCacheFileNameGenerator */
    public j a(FileNameGenerator generator) {
        builder.diskCacheFileNameGenerator(generator);
        return this;
    }

    /** diskCacheSize */
    public j a(int size) {
        builder.diskCacheSize(size);
        return this;
    }

    /** tasksProcessingOrder */
    public j a(com.b.a.b.a.h type) {
        builder.tasksProcessingOrder(type.type);
        return this;
    }

    /** build */
    public h a() {
        return new h(builder.build());
    }
}
