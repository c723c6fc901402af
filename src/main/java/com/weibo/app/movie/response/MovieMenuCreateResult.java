/*
 * Serializable result of creating or saving a movie list, holding its ID as a string.
 */
package com.weibo.app.movie.response;

import java.io.Serializable;

/**
 * 电影榜单创建保存请求返回结果
 */
public class MovieMenuCreateResult implements Serializable{
	private static final long serialVersionUID = 2409140296748222922L;
//	榜单ID
	public String pagelist_id;
}
