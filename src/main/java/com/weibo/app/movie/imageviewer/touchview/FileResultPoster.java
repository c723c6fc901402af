/*
 * On the handler thread, hands the callback whatever the disk cache now holds for the URL,
 * possibly null.
 */
package com.weibo.app.movie.imageviewer.touchview;

class FileResultPoster implements Runnable {
    final GifDownloader task;

    FileResultPoster(GifDownloader fileDownloadTask) {
        this.task = fileDownloadTask;
    }

    @Override
    public void run() {
        task.callback.onFileLoaded(task.url, task.manager.fileCache.get(task.url));
    }
}
