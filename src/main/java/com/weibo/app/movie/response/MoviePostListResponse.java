/*
 * Holds dialogue posts as DialogueItem, the Serializable WeiboReviewFeed subtype nested in
 * MoviePageBaseResult.
 */
package com.weibo.app.movie.response;

import com.weibo.app.movie.response.MoviePageBaseResult.DialogueItem;

import java.util.ArrayList;

public class MoviePostListResponse {
    public ArrayList<DialogueItem> dialogue_weibo;
}
