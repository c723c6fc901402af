package com.weibo.app.movie.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list reply: the items and the total count on the server.
 */
public class ListResult<T> implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<T> list;
    public int total;
}
