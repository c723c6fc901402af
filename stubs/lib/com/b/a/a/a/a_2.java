/*
 * Stand-in for an obfuscated name of Universal Image Loader 1.9.5: DiskCache.
 */
package com.b.a.a.a;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class a_2 {
    private final DiskCache cache;

    public a_2(DiskCache cache) {
        this.cache = cache;
    }

    /** get(imageUri) */
    public File a(String imageUri) {
        return cache.get(imageUri);
    }

    /** save(imageUri, stream, listener) */
    public boolean a(String imageUri, InputStream stream, final com.b.a.c.d listener) throws IOException {
        return cache.save(imageUri, stream, new IoUtils.CopyListener() {
            @Override
            public boolean onBytesCopied(int current, int total) {
                return listener == null || listener.a(current, total);
            }
        });
    }
}
