package com.weibo.app.movie.util;

import java.io.File;

/**
 * 文件目录的小工具。
 */
public class FileUtils {

    /**
     * Lists the files of dirPath, creating the directory when it does not exist. Never null.
     */
    public static File[] listOrCreateDir(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File[] files = dir.listFiles();
        return files == null ? new File[0] : files;
    }

    public static boolean hasChildFile(String dirPath, String name) {
        return name != null && new File(dirPath, name).isFile();
    }
}
