/*
 * Builds a list header that shows hot search keywords as tappable chips and keeps the last good
 * keyword list in SharedPreferences. createView inflates the header and sends the keyword request.
 * HotSearchResponseListener shows a non-empty reply and caches it, while errors and empty replies
 * go to loadOrHide, which shows the cached keys or collapses the header and tells the empty
 * listener. Collapsing uses GONE plus a negative top padding of the header's height, and show
 * reverses both. Chip clicks reach the HotSearchKeyClickCallback through
 * HotSearchKeyClickListener.
 */
package com.weibo.app.movie.movielist.square;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weibo.app.movie.R;
import com.weibo.app.movie.movielist.model.HotSearchKey;
import com.weibo.app.movie.movielist.square.view.FlowLayout;
import com.weibo.app.movie.request.MovieHotSearchKeyRequest;
import com.weibo.app.movie.response.HotSearchResult;

import java.util.List;

public class HotSearchHeader {

    private Context                   context;
    private FlowLayout                flowLayout;
    private View                      rootView;
    /**
     * Name of the SharedPreferences file and, on the next line, the key under which saveResult
     * stores the last non-empty result as Gson JSON and loadCachedResult reads it back.
     */
    private String                    PREFS_NAME = "hot_search";
    private String                    PREFS_KEY  = "hot_search_key";
    HotSearchKeyClickCallback         keyClickListener;
    /**
     * Set by showKeys; show and hide do nothing while it is false, so the header cannot be toggled
     * before keys have been put in.
     */
    boolean                           loaded = false;
    private HotSearchEmptyListener emptyListener;

    public HotSearchHeader(Context context, HotSearchKeyClickCallback listener) {
        this.context = context;
        this.keyClickListener = listener;
    }

    /**
     * Must run before any other method that touches rootView or flowLayout, since both are only
     * assigned here; the request it fires answers later, through the response and error listeners.
     */
    public View createView() {
        rootView = View.inflate(context, R.layout.layout_00f2, null);
        flowLayout = (FlowLayout) rootView.findViewById(R.id.hot_search_flow_layout);
        requestHotSearch();
        return rootView;
    }

    public void showKeys(List<HotSearchKey> keys) {
        // Clearing first makes each call replace the chips rather than append to them; a null list
        // leaves the layout empty but still marks the header loaded.
        flowLayout.removeAllViews();
        if (keys != null) {
            for (HotSearchKey key : keys) {
                View itemView = View.inflate(context, R.layout.layout_0053, null);
                TextView keyText = (TextView) itemView.findViewById(R.id.search_key);
                keyText.setText(key.text);
                keyText.setOnClickListener(new HotSearchKeyClickListener(this, key));
                flowLayout.addView(itemView);
            }
        }
        loaded = true;
    }

    public void requestHotSearch() {
        MovieHotSearchKeyRequest request = new MovieHotSearchKeyRequest(
            new HotSearchResponseListener(this), new HotSearchErrorListener(this));
        request.addToRequestQueue("SearchHeaderView");
    }

    public void show() {
        if (loaded && rootView.getVisibility() == View.GONE) {
            // Undoes the negative top padding that hide and loadOrHide set.
            rootView.setPadding(0, 0, 0, 0);
            rootView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (loaded && rootView.getVisibility() == View.VISIBLE) {
            rootView.setVisibility(View.GONE);
            // A negative padding equal to the current height pulls the content up by its full
            // height, e.g. -120 for a 120px header.
            rootView.setPadding(0, rootView.getHeight() * -1, 0, 0);
        }
    }

    /**
     * Cache fallback: a cached list of three keys is shown as three chips, while a missing result
     * or an empty list notifies emptyListener and collapses the header directly, even when loaded
     * is still false.
     */
    public void loadOrHide() {
        HotSearchResult result = loadCachedResult();
        if (result != null && result.hot_search != null && result.hot_search.size() != 0) {
            showKeys(result.hot_search);
            show();
        } else {
            if (emptyListener != null) {
                emptyListener.onEmpty();
            }
            rootView.setVisibility(View.GONE);
            rootView.setPadding(0, rootView.getHeight() * -1, 0, 0);
        }
    }

    public void saveResult(HotSearchResult result) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        String resultStr = new Gson().toJson(result);
        editor.putString(PREFS_KEY, resultStr);
        // commit writes synchronously and replaces any earlier cached result.
        editor.commit();
    }

    public HotSearchResult loadCachedResult() {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String hotSearchStr = preferences.getString(PREFS_KEY, "");
        HotSearchResult result = new Gson().fromJson(hotSearchStr, HotSearchResult.class);
        return result;
    }

    public void refresh() {
        requestHotSearch();
    }

    public void setEmptyListener(HotSearchEmptyListener listener) {
        this.emptyListener = listener;
    }
}
