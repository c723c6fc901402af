package com.weibo.app.movie.model;

/**
 * A login cookie handed out by /oauth/sso.
 */
public class WeiboCookie {
    public String cookie_name;
    public String cookie_value;
    public String cookie_domain;
}
