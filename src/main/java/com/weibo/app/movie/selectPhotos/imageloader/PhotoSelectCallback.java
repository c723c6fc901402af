package com.weibo.app.movie.selectPhotos.imageloader;

import java.util.List;

public interface PhotoSelectCallback {
    /**
     * 尝试选择图片
     * 
     * @param b
     * @param path
     * @return 是否成功选择图片
     */
    boolean trySelect(boolean b, String path);

    /**
     * Opens the viewer over selectedUrls, starting at index pos.
     */
    void openViewer(List<String> selectedUrls, int pos);
}
