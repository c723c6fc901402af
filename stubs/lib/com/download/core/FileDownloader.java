/*
 * Stand-in for the file downloader of a download library not served on Maven Central: downloads url to the path
 * given on a worker thread and reports to the callback on the main thread.
 */
package com.download.core;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {

    public com.a.a.d.c<File> download(final String url, final String target,
            final com.a.a.d.a.d<File> callback) {
        final com.a.a.d.c<File> handle = new com.a.a.d.c<File>();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = new File(target);
                try {
                    save(url, file, handle);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!handle.isCancelled()) {
                                callback.a(new com.a.a.d.h<File>(file));
                            }
                        }
                    });
                } catch (final IOException e) {
                    file.delete();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.a(new com.a.a.c.b(e.getMessage(), e), e.getMessage());
                        }
                    });
                }
            }
        }).start();
        return handle;
    }

    private static void save(String url, File file, com.a.a.d.c<File> handle) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (conn.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
            }
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    if (handle.isCancelled()) {
                        throw new IOException("cancelled");
                    }
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }
}
