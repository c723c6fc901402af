/*
 * Serializable model of one film in a movie list: ID, intro, name, scores, poster, type and
 * want-to-see values, with score, poster_url and user_score starting empty.
 */
package com.weibo.app.movie.response;

import java.io.Serializable;

public class MovieMenuItemResult implements Serializable{
	private static final long serialVersionUID = -1604171333972679436L;

//	影片ID
	public int film_id;
//	影片简介
	public String intro;
//	影片名
	public String name;
//	影片综合评分
	public String score = "";
//	影片海报url
	public String poster_url = "";
//	影片类别，如：喜剧，动画等等
	public String type;
//	影片用户评分
	public String user_score = "";
//	想看值
	public int wanttosee;
//	判断能否想看
	public int can_wanttosee;
	public int is_wanttosee;
}
