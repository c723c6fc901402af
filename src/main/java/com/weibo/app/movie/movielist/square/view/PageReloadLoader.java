/*
 * A page loader that asks the owner for the hot-rank page stored in owner.page, ten items per
 * request.
 */
package com.weibo.app.movie.movielist.square.view;

class PageReloadLoader implements PageLoader {
    final MovieListRankHeaderView owner;

    PageReloadLoader(MovieListRankHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void load() {
        owner.requestHotRank(owner.pagelistId, owner.page, "10", false);
    }
}
