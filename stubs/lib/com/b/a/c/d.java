/*
 * Stand-in for an obfuscated name of Universal Image Loader 1.9.5: IoUtils.CopyListener; a(current, total) is onBytesCopied (false stops the copy).
 */
package com.b.a.c;

public interface d {
    boolean a(int current, int total);
}
