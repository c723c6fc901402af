/*
 * An ArrayList of cached items that also holds the server's total count. It offers 1-based page
 * slices and checks for whether more items exist.
 */
package com.weibo.app.movie.sendcomment;

import java.util.ArrayList;
import java.util.List;

public class PagedList<T> extends ArrayList<T> {
    final FilmPhotoManager manager;
    private int total = 0;

    PagedList(FilmPhotoManager manager, int total) {
        super();
        this.manager = manager;
        this.total = total;
    }

    public List<T> getPage(int page, int pageSize) {
        // Pages are 1-based, so page 2 of size 15 starts at index 15. A start at or past the end
        // gives null.
        int startIndex = (page - 1) * pageSize;
        if (startIndex >= size()) {
            return null;
        }

        int endIndex = page * pageSize;
        if (endIndex >= size()) {
            endIndex = size();
        }
        // The slice is a view backed by this list, not a copy.
        return subList(startIndex, endIndex);
    }

    public boolean hasMore() {
        return size() < this.total;
    }

    public boolean hasNextPage(int currentPage, int pageSize) {
        // True when items past this page are already cached or the server has more. With 20 cached
        // of 20, page 1 of size 15 gives 15 < 20, so true.
        int nextPage = currentPage * pageSize;
        return nextPage < this.size() || hasMore();
    }
}
