/*
 * Lets a photo adapter hand preview requests and selection changes to its host.
 */
package com.weibo.app.movie.selectPhotos.imageloader;

import java.util.List;

public interface SelectionCallback {

    public void openPreview(String folder, List<String> photos, int index);

    public boolean onSelectionChanged(boolean selected, String path);

}
