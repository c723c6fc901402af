/*
 * Stand-in for an obfuscated name of Universal Image Loader 1.9.5: DisplayImageOptions.
 */
package com.b.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class d_2 {
    public final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}
