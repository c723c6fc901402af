/*
 * Posted by RankLoadCallback after a successful load to select the first row of BaseRankFragment's
 * list.
 */
package com.weibo.app.movie.movie.fragment;

class ScrollToTopRunnable implements Runnable {
    final RankLoadCallback cb;

    ScrollToTopRunnable(RankLoadCallback cb) {
        super();
        this.cb = cb;
    }

    @Override
    public void run() {
        // 滚动回列表顶部
        cb.brf.rankList.setSelection(0);
    }
}
