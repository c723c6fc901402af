package com.weibo.app.movie.movielist.square.cache;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * 搜索历史列表的Gson类型
 */
class HistoryListType extends TypeToken<LinkedList<String>> {
}
