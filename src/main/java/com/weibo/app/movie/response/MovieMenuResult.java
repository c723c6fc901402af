/*
 * A movie list's name, description and movie count, with the films it contains as
 * MovieMenuItemResult entries.
 */
package com.weibo.app.movie.response;

import java.io.Serializable;
import java.util.List;

public class MovieMenuResult implements Serializable{
    private static final long serialVersionUID = 5190028577999945447L;
//    电影单的名称
    public String name;
//    电影单的描述
    public String description;
//   电影单所含电影的数目
    public int movie_count;
//    电影列表
    public List<MovieMenuItemResult> list;
}
