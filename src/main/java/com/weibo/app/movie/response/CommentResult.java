package com.weibo.app.movie.response;

/**
 * Reply of /action/comment: the comment as stored.
 */
public class CommentResult {
    public String id;
    public String text;
    public long created_at;
}
