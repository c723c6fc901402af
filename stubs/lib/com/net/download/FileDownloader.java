/*
 * Stand-in for the file downloader of a network library not served on Maven Central (download(url, target,
 * autoResume, autoRename, callback)); hands on to com.download.core.FileDownloader. The target is
 * always written whole under the name given, so autoResume and autoRename change nothing.
 */
package com.net.download;

import java.io.File;

public class FileDownloader {

    public com.a.a.d.c<File> download(String url, String target, boolean autoResume,
            boolean autoRename, com.a.a.d.a.d<File> callback) {
        return new com.download.core.FileDownloader().download(url, target, callback);
    }
}
