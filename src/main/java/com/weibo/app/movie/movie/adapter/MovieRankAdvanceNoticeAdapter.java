/*
 * Loads the coming-soon movie rank list from the server, one page at a time, into the inherited
 * card list, and keeps each card's want-to-see flag in step with changes published through
 * SimpleDataObserver. Refresh and load-more both send their requests through getDataFromServer.
 * Their listeners update the list, redraw the view and report to the caller's callback with either
 * the new cards or a failure code. The constructor registers the adapter under the FILMWANTTOSEE
 * key, so dataChanged receives a Bundle that carries a film id and the new flag.
 */
package com.weibo.app.movie.movie.adapter;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.request.MovieRankAdvanceNoticeRequest;
import com.weibo.app.movie.response.MovieRankAdvanceNoticeResult;
import com.weibo.app.movie.utils.CommonUtils;
import com.weibo.app.movie.utils.SimpleDataObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜----->即将上映
 */
public class MovieRankAdvanceNoticeAdapter
		extends MovieRankAdapter
		implements SimpleDataObserver.DataObserver {

	/**
	 * Page 1 is what getNewDataFromServer always asks for, and it resets this counter to 1 when cards arrive.
	 * Load-more increments the counter before sending and decrements it on a network error. For
	 * example, if page 3 fails, the counter goes back to 2 and the next attempt asks for 3 again.
	 */
	private int mRequestPage = 1;//当前请求第几页

	//我想看按钮，数据被改变时，通知adapter
	public static final String FILMWANTTOSEE = "film_wanttosee";//监听key
	public static final String FILMID = "film_id";//观察数据（电影id）
	public static final String WANTTOSEE = "is_wanttosee";//观察数据（是否想看）

    public static final String TAG = "MovieRankAdvanceNoticeAdapter";

    /**
     * Registering here is what makes dataChanged run. A publisher must use the FILMWANTTOSEE key
     * and put its values in the Bundle under the FILMID and WANTTOSEE names.
     */
    public MovieRankAdvanceNoticeAdapter(ListView lv, Context context, int pageId) {
        super(lv, context, pageId);
        SimpleDataObserver.getInstance().initObserver(FILMWANTTOSEE, this);
    }

    /**
     * Failure codes: 1 is a network error, 2 is a null result, 3 means no cards and the list is
     * empty, 4 means no new cards but the list already has some. New cards replace the existing
     * ones. share_info is read whenever cards arrive.
     */
    @Override
    public void getNewDataFromServer(final ILoadDataCallback<List<MovieRankFeed>> callback) {
        getDataFromServer(1, new Response.Listener<MovieRankAdvanceNoticeResult>() {
            @Override
            public void onResponse(MovieRankAdvanceNoticeResult result) {
                if (result != null) {
                	ArrayList<MovieRankFeed> androidCards = result.ranklist_coming;
                    // A null or empty ranklist_coming counts as a failure, so the cards already
                    // shown stay on screen.
                    if(androidCards != null && androidCards.size() > 0){
                    	mCardList.clear();
                    	mCardList.addAll(androidCards);
                    	mRequestPage = 1;
                    	m_sAdvanceNoticeShareText = result.share_info.share_text;
                    	m_sAdvanceNoticeShareUrl = result.share_info.share_url;
                    	// setMinIdAndMinId runs after the list is replaced, so it sees the new
                    	// cards before the view is redrawn.
                    	setMinIdAndMinId();
                    	notifyDataSetChanged();
                        if (callback != null) {
                            callback.onSuccess(result.ranklist_coming);
                        }
                    } else {
                        if (callback != null) {
                            if (CommonUtils.isEmpty(mCardList)) {
                                callback.onFailed(3);
                            } else {
                                // 下拉刷新新数据为空
                                callback.onFailed(4);
                            }
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed(2);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (callback != null) {
                    callback.onFailed(1);
                }
            }
        });
    }

    /**
     * Adds the next page to the end of the inherited card list instead of replacing it.
     */
    @Override
    protected void getMoreDataFromServer(final ILoadDataCallback<List<MovieRankFeed>> callback) {
        mRequestPage += 1; 
        getDataFromServer(mRequestPage, new Response.Listener<MovieRankAdvanceNoticeResult>() {
            @Override
            public void onResponse(MovieRankAdvanceNoticeResult result) {
                if (result != null) {
                	ArrayList<MovieRankFeed> androidCards = result.ranklist_coming;
                    if(androidCards != null && androidCards.size() > 0){
                    	mCardList.addAll(androidCards);
                    	setMinIdAndMinId();
                    	// Only pages added by load-more are passed to saveFeedToDB; the refresh
                    	// path above does not call it.
                    	saveFeedToDB(androidCards);
                    	notifyDataSetChanged();
                        if (callback != null) {
                            callback.onSuccess(androidCards);
                        }
                    } else {
                        // An empty next page marks the end: mNoMoreContent is set and the
                        // load-more item is switched to mode 3 before the failure code is
                        // reported.
                        mNoMoreContent = true;
                        mLoadmoreItem.setModeState(3);
                        if (callback != null) {
                            if (CommonUtils.isEmpty(mCardList)) {
                                callback.onFailed(3);
                            } else {
                                callback.onFailed(4);
                            }
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed(2);
                    }
                }
                // reset runs after every response, whether cards arrived, none did or the result
                // was null. It also runs in the error listener below, so the load-more state is
                // cleared however the request ends.
                reset();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mRequestPage -= 1;
                if (callback != null) {
                    callback.onFailed(1);
                }
                reset();
            }
        });
    }

    /**
     * Used by both refresh and load-more: builds the paged request with the given listeners and
     * queues it under this class's TAG.
     */
    protected void getDataFromServer(int requestPage, Response.Listener<MovieRankAdvanceNoticeResult> listener, Response.ErrorListener errorListener) {
        MovieRankAdvanceNoticeRequest rankAdvanceNoticeRequest = new MovieRankAdvanceNoticeRequest(requestPage, listener, errorListener);
        rankAdvanceNoticeRequest.addToRequestQueue(MovieRankAdvanceNoticeAdapter.TAG);
    }

	//我想看按钮，数据被改变时，通知adapter
	@Override
	public void dataChanged(String key, Bundle bundle) {
		// Finds the first card whose film_id equals the Bundle's FILMID and sets its is_wanttosee
		// from WANTTOSEE. Later duplicates are left alone, an id with no match changes nothing,
		// and the view is not notified here.
		String strFilmId = bundle.getString(FILMID);
		int changeType;

		for(MovieRankFeed tempAdvanceNotice : mCardList){
			if(tempAdvanceNotice.film_id.equals(strFilmId)){
				changeType = bundle.getInt(WANTTOSEE);
				tempAdvanceNotice.is_wanttosee = changeType;
				break;
			}
		}
	}
}
