/*
 * Stand-in for an obfuscated name of Universal Image Loader 1.9.5: FadeInBitmapDisplayer.
 */
package com.b.a.b.c;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class b extends FadeInBitmapDisplayer {
    public b(int durationMillis) {
        super(durationMillis);
    }
}
