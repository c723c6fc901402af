/*
 * Stand-in for an obfuscated name of Universal Image Loader 1.9.5: DefaultConfigurationFactory.
 */
package com.b.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;

import java.util.concurrent.Executor;

public class a_2 {

    /** createDiskCache */
    public static com.b.a.a.a.a_2 a(Context context, FileNameGenerator generator, long size, int count) {
        return new com.b.a.a.a.a_2(DefaultConfigurationFactory.createDiskCache(context, generator, size, count));
    }

    /** createFileNameGenerator */
    public static FileNameGenerator b() {
        return DefaultConfigurationFactory.createFileNameGenerator();
    }

    /** createImageDownloader */
    public static com.b.a.b.d.c a(Context context) {
        return new com.b.a.b.d.c(DefaultConfigurationFactory.createImageDownloader(context));
    }

    /** createExecutor */
    public static Executor a(int poolSize, int priority, com.b.a.b.a.h type) {
        return DefaultConfigurationFactory.createExecutor(poolSize, priority, type.type);
    }

    /** createImageDecoder */
    public static com.b.a.b.b.d a(boolean loggingEnabled) {
        return new com.b.a.b.b.d(DefaultConfigurationFactory.createImageDecoder(loggingEnabled));
    }
}
