/*
 * Persists a per-user list of search terms as one Gson-encoded JSON string in the private
 * SharedPreferences file "SearchHistory". The key is "UserSearchHistory" followed by the uid given
 * at construction, so each user gets a separate entry. loadHistory decodes that entry through
 * HistoryListType, and saveHistory writes the whole list back.
 */
package com.weibo.app.movie.movielist.square.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.LinkedList;

/**
 * 搜索历史本地存储
 */
public class SearchHistoryStore {
    private SharedPreferences prefs;
    private Gson gson;

    private String userSuffix = "";

    public SearchHistoryStore(Context context, String uid) {
        prefs = context.getSharedPreferences("SearchHistory", Context.MODE_PRIVATE);
        gson = new Gson();
        // A null or empty uid leaves the suffix empty, so all such callers share the bare key.
        userSuffix = TextUtils.isEmpty(uid) ? "" : uid;
    }

    public LinkedList<String> loadHistory() {
        LinkedList<String> originSearchHistory = new LinkedList<String>();
        String json = prefs.getString("UserSearchHistory" + userSuffix, "");
        LinkedList<String> searchHistory = gson.fromJson(json, new HistoryListType().getType());
        // A missing key yields "", which Gson decodes to null, so a first load returns a new empty
        // list.
        return searchHistory == null ? new LinkedList<String>() : searchHistory;
    }

    public void saveHistory(LinkedList<String> history) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("UserSearchHistory" + userSuffix, gson.toJson(history));
        editor.commit();
    }
}
