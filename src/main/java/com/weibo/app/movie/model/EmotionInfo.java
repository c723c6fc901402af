package com.weibo.app.movie.model;

/**
 * One emotion: its simplified and traditional names, icon file name and icon url.
 */
public class EmotionInfo {
    public String chs;
    public String cht;
    public String png;
    public String url;
}
