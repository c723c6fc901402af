/*
 * One movie list entry with cover, title, follow and movie counts, a numeric ID and a film-in
 * flag, plus nested MovieMenuResult lists; cover and title start empty.
 */
package com.weibo.app.movie.response;

import java.io.Serializable;
import java.util.List;

public class MovieMenuFirstItemResult implements Serializable{
	private static final long serialVersionUID = -4078227296772409668L;
//	榜单封面
	public String cover_url = "";
//	榜单标题
	public String name = "";
	public int follow_count;
//	榜单包含电影数量
	public int movie_count;
//	榜单ID
	public int pagelist_id;
	public int is_film_in;
	public List<MovieMenuResult> list;
}
