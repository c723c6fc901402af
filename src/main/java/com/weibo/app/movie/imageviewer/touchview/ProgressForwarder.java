/*
 * Turns a read fraction into a whole percentage for FileLoadTask, truncating: 0.257 gives 25, and
 * 1.0 gives 100.
 */
package com.weibo.app.movie.imageviewer.touchview;

class ProgressForwarder implements ProgressListener {
    final FileLoadTask task;

    ProgressForwarder(FileLoadTask fileLoadTask) {
        this.task = fileLoadTask;
    }

    @Override
    public void onProgress(float progress, long bytesRead, long totalBytes) {
        this.task.reportProgress(new Integer[]{
                Integer.valueOf((int) (100.0F * progress))});
    }
}
