package com.weibo.app.movie.response;

import java.io.Serializable;

/**
 * 电影单的 头部
 */
public class MovieMenuItemHead extends BaseRecyclerItem implements Serializable {
    private static final long serialVersionUID = 5190028577999945447L;
    /**
     * 电影单的名称
     */
    public String name;     //电影单的名称
    /**
     * 电影单的简介
     */
    public String intro;    //电影单的简介
    /**
     * 电影单的描述
     */
    public String description;
    /**
     * 电影单管理的封面路径
     */
    public String cover_url;    //电影单管理的封面路径
    /**
     * 创建电影单的时间
     */
    public long create_time;
    /**
     * 电影单管理所包含的电影数目
     */
    public int movie_count = 0;         //电影单管理所包含的电影数目


    /**
     * Starts at -1, so a head with no assigned id can be told apart from id 0.
     */
    public int moiveMenuId = -1; //电影单ID
}
