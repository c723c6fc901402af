/*
 * Stand-in for an obfuscated IO-helper name (IOUtils) of the HTTP helper library.
 */
package com.a.a.f;

import java.io.Closeable;
import java.io.IOException;

public class b {
    /** closeQuietly */
    public static void a(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }
}
