package com.weibo.app.movie.profile.model;

/**
 * A user's profile head.
 */
public class ProfileInfo {
    public String gender;
    public String avatar_large;
    public String name;
}
