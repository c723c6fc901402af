package com.weibo.app.movie.response;

import java.io.Serializable;

/**
 * An item of the movie-menu recycler lists; cardType 1 head, 2 film.
 */
public abstract class BaseRecyclerItem implements Serializable {
    private static final long serialVersionUID = 1L;
    public int cardType;
}
