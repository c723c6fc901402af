/*
 * A page loader bound to one list position: it asks the owner for ten more items for that
 * position, using the page number the owner keeps for it in pageMap.
 */
package com.weibo.app.movie.movielist.square.view;

class IndexedPageLoader implements PageLoader {
    final MovieListRankHeaderView owner;
    final int position;

    IndexedPageLoader(MovieListRankHeaderView owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void load() {
        owner.requestMovieList(owner.pagelistId, owner.pageMap.get(position), "10", false, position);
    }
}
