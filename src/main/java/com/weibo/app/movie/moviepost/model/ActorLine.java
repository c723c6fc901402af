/*
 * Data holder for one dialogue line and its id.
 */
package com.weibo.app.movie.moviepost.model;

public class ActorLine {
    public String id;
    public String dialogue;//台词
}
