package com.weibo.app.movie.model;

import java.util.List;

/**
 * One emotion group of the /emotion/getemotions reply.
 */
public class EmotionGroupInfo {
    public List<EmotionInfo> emotions;
}
