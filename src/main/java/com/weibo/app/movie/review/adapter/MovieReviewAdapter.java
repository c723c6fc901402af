/*
 * Fills a ListView with review cards fetched from the server one page at a time. New items are
 * added at the top of the list and older items at the bottom. setMinIdAndMinId keeps mFirstFeedId
 * and mLastFeedId pointing at the two ends of mCardList, and those ids set where the next request
 * starts in each direction. Both paging paths go through getDataFromServer and report to their
 * callback either success or a numbered failure. A footer view built in the constructor calls
 * loadMore when tapped, and the paging code switches the footer's mode state as loading starts and
 * when content runs out.
 */
package com.weibo.app.movie.review.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.CommonLoadMoreView;
import com.weibo.app.movie.base.ui.BaseCardView;
import com.weibo.app.movie.base.ui.BaseCardViewAdapter;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.request.MovieReviewRequest;
import com.weibo.app.movie.response.MovieReviewResult;
import com.weibo.app.movie.review.card.BaseWeiboCardView;
import com.weibo.app.movie.utils.CommonUtils;
import com.weibo.app.movie.util.MovieLog;

import java.util.ArrayList;
import java.util.List;

public class MovieReviewAdapter extends BaseCardViewAdapter<WeiboReviewFeed> {
    /**
     * Footer row returned by getLoadMoreFooterView; loadMore and the older-page response switch
     * its mode state.
     */
    private CommonLoadMoreView mLoadmoreItem;
    private Context context;

    public MovieReviewAdapter(ListView parentView, Context context, int pageId) {
        super(parentView, context, pageId);
        this.context = context;
        // Must run after the context field is assigned, because createLoadMoreView builds the
        // footer from that field.
        mLoadmoreItem = createLoadMoreView();
    }

    @Override
    protected BaseCardView<WeiboReviewFeed> generateCardView(Context context, WeiboReviewFeed cardInfo) {
        BaseCardView<WeiboReviewFeed> view = BaseWeiboCardView.getBaseCardView(context, cardInfo);
        return view;
    }

    @Override
    public void addData(List<WeiboReviewFeed> data) {
        if (mCardList == null) {
            mCardList = new ArrayList<WeiboReviewFeed>();
        }
        mCardList.addAll(data);
        setMinIdAndMinId();
    }


    @Override
    protected int getCardViewTypeCount() {
        return 4;
    }

    @Override
    protected int getCardViewType(int position) {
        // A position equal to the list size is the row after the last card, and it gets type 0.
        // For example, with 5 cards, position 5 gives 0. Every other position takes the card's own
        // type.
        if (position == mCardList.size() && position != 0) {// 是否是最后一个
            return 0;
        }

        return mCardList.get(position).getCardType();
    }

    @Override
    protected void saveFeedToDB(List<WeiboReviewFeed> data) {

    }

    @Override
    protected void loadMoreFromDB(
            final ILoadDataCallback<List<WeiboReviewFeed>> callback) {
    }

    @Override
    protected void getMoreDataFromServer(
            final ILoadDataCallback<List<WeiboReviewFeed>> callback) {
        // Passing mLastFeedId as the max id with no from id asks for the page that follows the
        // current bottom of the list.
        getDataFromServer(null, mLastFeedId,
                new Response.Listener<MovieReviewResult>() {
                    @Override
                    public void onResponse(MovieReviewResult response) {
                        if (response != null) {
                            ArrayList<WeiboReviewFeed> feedList = response.feed_list;
                            if (feedList != null && feedList.size() > 0) {
                                // The ids are recomputed before notifying the list, so a later
                                // loadMore pages on from the newly appended last item.
                                mCardList.addAll(feedList);
                                setMinIdAndMinId();
                                saveFeedToDB(feedList);
                                notifyDataSetChanged();
                                if (callback != null) {
                                    callback.onSuccess(feedList);
                                }
                            } else {
                                // An empty or missing page ends paging: mNoMoreContent is set and
                                // the footer goes to mode 3. The callback gets 3 when no cards are
                                // held at all and 4 when some are already shown.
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
                                // Failure code 2 means the request succeeded but the response
                                // object was null.
                                callback.onFailed(2);
                            }
                        }
                        // Runs after every parsed response, whether it brought items or not; the
                        // error listener below does the same.
                        reset();
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (callback != null) {
                            // Failure code 1 is used only for a Volley network or parse error.
                            callback.onFailed(1);
                        }
                        reset();
                    }
                });
    }

    @Override
    public void getNewDataFromServer(final ILoadDataCallback<List<WeiboReviewFeed>> callback) {
        // Passing mFirstFeedId as the from id asks for items ahead of the current top. They are
        // inserted at index 0 in the order the server sent them.
        getDataFromServer(mFirstFeedId, null,
                new Response.Listener<MovieReviewResult>() {
                    @Override
                    public void onResponse(MovieReviewResult response) {
                        if (response != null) {
                            ArrayList<WeiboReviewFeed> feedList = response.feed_list;
                            if (feedList != null && feedList.size() > 0) {
                                mCardList.addAll(0, feedList);
                                setMinIdAndMinId();
                                MovieReviewAdapter.this
                                        .notifyDataSetChanged();
                                if (callback != null) {
                                    callback.onSuccess(response.feed_list);
                                }
                            } else {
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

    /**设置最前面的Id和最后面的Id*/
    private void setMinIdAndMinId() {
        // With no cards, the previous boundary ids are kept unchanged.
        if (mCardList == null || mCardList.size() == 0) {
            return;
        }
        // For cards with ids [a, b, c], first becomes a and last becomes c.
        mFirstFeedId = mCardList.get(0).id;
        mLastFeedId = mCardList.get(mCardList.size() - 1).id;
        MovieLog.info("BaseCardViewAdapter", "当前的firstId:" + mFirstFeedId + "###和lastId:" + mLastFeedId);
    }

    protected void getDataFromServer(String fromId, String maxId,
                                     Response.Listener<MovieReviewResult> successListener,
                                     Response.ErrorListener errorListener) {
        String type = "0";
        // The review type is "1" only for page id 200002 and "0" for every other page. Every
        // request asks for 20 items and is queued under the tag "BaseCardViewAdapter".
        if(mPageId==200002){
            type="1";
        }
        MovieReviewRequest request = new MovieReviewRequest(type,
                fromId, maxId, 20, successListener,
                errorListener);
        request.addToRequestQueue("BaseCardViewAdapter");
    }

    @Override
    protected CommonLoadMoreView getLoadMoreFooterView() {
        return mLoadmoreItem;
    }

    protected CommonLoadMoreView createLoadMoreView() {
        CommonLoadMoreView mLoadmoreItem = new CommonLoadMoreView(context);
        // Full width and wrapped height, so the footer spans the list like a normal row.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        mLoadmoreItem.setLayoutParams(layoutParams);
        mLoadmoreItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMore();
            }
        });
        return mLoadmoreItem;
    }

    @Override
    public void loadMore() {
        // Does nothing until at least one card is held.
        if (mCardList == null || mCardList.isEmpty()) {
            return;
        }
        // The footer is put in mode 2 before the guard, so a repeat tap sets it again even while a
        // load is running.
        mLoadmoreItem.setModeState(2);
        if (!isLoadingMore) {
            MovieLog.debug("BaseCardViewAdapter", "loadMore start");
            // Setting the flag before the request starts means a second call during the request
            // issues no duplicate fetch.
            isLoadingMore = true;
            if (CommonUtils.isNetworkConnected(mContext)) {
                // With a null callback, a result only changes the list, the ids and the footer,
                // and no caller is told.
                getMoreDataFromServer(null);
            } else {
                loadMoreFromDB(new ILoadDataCallback<List<WeiboReviewFeed>>() {

                    @Override
                    public void onSuccess(List<WeiboReviewFeed> data) {
                    }

                    @Override
                    public void onFailed(int result) {
                    }
                });
                // Offline, loadMoreFromDB does nothing here, so reset runs straight away instead
                // of waiting for a response.
                reset();
            }
        }
    }
}
