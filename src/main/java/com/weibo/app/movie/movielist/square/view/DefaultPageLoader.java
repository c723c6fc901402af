/*
 * A page loader that asks the owning header view for its current expect-rank page, ten items per
 * request.
 */
package com.weibo.app.movie.movielist.square.view;

class DefaultPageLoader implements PageLoader {
    final MovieListRankHeaderView owner;

    DefaultPageLoader(MovieListRankHeaderView owner) {
        this.owner = owner;
    }

    @Override
    public void load() {
        owner.requestExpectRank(owner.pagelistId, owner.page, "10", false);
    }
}
