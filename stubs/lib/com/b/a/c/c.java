/*
 * Stand-in for an obfuscated name of Universal Image Loader 1.9.5: IoUtils.
 */
package com.b.a.c;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.Closeable;

public class c {
    /** closeSilently */
    public static void a(Closeable closeable) {
        IoUtils.closeSilently(closeable);
    }
}
