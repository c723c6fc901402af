/*
 * Stand-in for an obfuscated name of Universal Image Loader 1.9.5: PauseOnScrollListener.
 */
package com.b.a.b.f;

import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

public class c extends PauseOnScrollListener {
    public c(com.b.a.b.g_2 imageLoader, boolean pauseOnScroll, boolean pauseOnFling) {
        super(imageLoader.loader, pauseOnScroll, pauseOnFling);
    }
}
