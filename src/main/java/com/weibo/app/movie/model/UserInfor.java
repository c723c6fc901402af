package com.weibo.app.movie.model;

import java.io.Serializable;

/**
 * A weibo user; artist_id is non-empty for a creator.
 */
public class UserInfor implements Serializable {
    private static final long serialVersionUID = 1L;
    public long id;
    public String name;
    public String avatar_large;
    public String artist_id;
    public String job;

    @Override
    public String toString() {
        return "UserInfor [id=" + id + ", name=" + name + "]";
    }
}
