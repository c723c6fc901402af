/*
 * Stand-in for an obfuscated name of Universal Image Loader 1.9.5: StorageUtils.
 */
package com.b.a.c;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class h {
    /** getCacheDirectory */
    public static File b(Context context) {
        return StorageUtils.getCacheDirectory(context);
    }
}
