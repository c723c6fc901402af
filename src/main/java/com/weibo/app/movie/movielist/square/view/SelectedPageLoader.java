/*
 * Same request as IndexedPageLoader: it asks the owner for ten more items for one position, using
 * the page the owner keeps for that position in pageMap.
 */
package com.weibo.app.movie.movielist.square.view;

class SelectedPageLoader implements PageLoader {
    final MovieListRankHeaderView owner;
    final int position;

    SelectedPageLoader(MovieListRankHeaderView owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void load() {
        owner.requestMovieList(owner.pagelistId, owner.pageMap.get(position), "10", false, position);
    }
}
