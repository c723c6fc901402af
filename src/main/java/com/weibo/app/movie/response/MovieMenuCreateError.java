/*
 * Recycler item carrying the error message returned when creating a movie list fails.
 */
package com.weibo.app.movie.response;

import java.io.Serializable;

/**
 * 电影榜单错误返回对象
 */
public class MovieMenuCreateError extends BaseRecyclerItem implements Serializable{
	private static final long serialVersionUID = -5721584786031280425L;

//    错误信息
    public String error_msg;
}
