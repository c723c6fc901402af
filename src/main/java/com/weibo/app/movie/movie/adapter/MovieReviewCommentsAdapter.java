/*
 * Feeds a card list with the comments of one review, fetched from the server 20 at a time. Newer
 * comments are requested after the first card's id and put at the front. Older comments are
 * requested before the last card's id and added at the end. After each non-empty page,
 * setMinIdAndMinId refreshes both cursor ids from the list's ends. The footer view loads older
 * pages when clicked. Callbacks get failure code 1 for a network error, 2 for a null result, and 3
 * or 4 for an empty page.
 */
package com.weibo.app.movie.movie.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.CommonLoadMoreView;
import com.weibo.app.movie.base.ui.BaseCardView;
import com.weibo.app.movie.base.ui.BaseCardViewAdapter;
import com.weibo.app.movie.request.MovieReviewDetailCommentsRequest;
import com.weibo.app.movie.response.MovieReviewCommentsResult;
import com.weibo.app.movie.review.card.MovieReviewCommentCardView;
import com.weibo.app.movie.review.model.ReviewComments;
import com.weibo.app.movie.utils.CommonUtils;
import com.weibo.app.movie.util.MovieLog;

import java.util.ArrayList;
import java.util.List;

public class MovieReviewCommentsAdapter extends BaseCardViewAdapter<ReviewComments> {
    private CommonLoadMoreView mLoadmoreItem;
    private String mReviewId;
    private Context context;

    public MovieReviewCommentsAdapter(ListView listView, Context context, String reviewId, int pageId) {
        super(listView, context, pageId);
        this.mReviewId = reviewId;
        this.context = context;
        // createLoadMoreView reads the context field, so it has to run after that field is
        // assigned above.
        mLoadmoreItem = createLoadMoreView();
    }

    /**
     * Copies the ids of the first and last cards into the two cursor fields that the next newer
     * and older requests use. On a null or empty list it keeps the previous ids.
     */
    private void setMinIdAndMinId() {
        if (mCardList == null || mCardList.size() == 0) {
            return;
        }

        mFirstFeedId = mCardList.get(0).id;
        mLastFeedId = mCardList.get(mCardList.size() - 1).id;
        MovieLog.info("BaseCardViewAdapter", "当前的firstId:" + mFirstFeedId + "###和lastId:" + mLastFeedId);
    }

    /**
     * Does nothing, so offline paging never adds cards.
     */
    @Override
    protected void loadMoreFromDB(ILoadDataCallback<List<ReviewComments>> callback) {
    }

    @Override
    public void getNewDataFromServer(final ILoadDataCallback<List<ReviewComments>> callback) {
        // Passes the first card's id as start and no end id, which asks for comments newer than
        // the list.
        getDataFromServer(mFirstFeedId, null, new Response.Listener<MovieReviewCommentsResult>() {
            @Override
            public void onResponse(MovieReviewCommentsResult result) {
                if (result != null) {
                    List<ReviewComments> feedList = result.feed_comment;
                    if (feedList != null && feedList.size() > 0) {
                        // Index 0 puts the new page ahead of the existing cards, keeping the order
                        // the server returned.
                        mCardList.addAll(0, feedList);
                        setMinIdAndMinId();
                        notifyDataSetChanged();
                        if (callback != null) {
                            callback.onSuccess(feedList);
                        }
                    } else if (callback != null) {
                        if (CommonUtils.isEmpty(mCardList)) {
                            callback.onFailed(3);
                        } else {
                            callback.onFailed(4);
                        }
                    }
                } else if (callback != null) {
                    callback.onFailed(2);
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

    @Override
    protected void getMoreDataFromServer(final ILoadDataCallback<List<ReviewComments>> callback) {
        // Passes the last card's id as end and no start id, which asks for comments older than the
        // list.
        getDataFromServer(null, mLastFeedId, new Response.Listener<MovieReviewCommentsResult>() {
            @Override
            public void onResponse(MovieReviewCommentsResult result) {
                if (result != null) {
                    List<ReviewComments> feedList = result.feed_comment;
                    if (feedList != null && feedList.size() > 0) {
                        mCardList.addAll(feedList);

                        setMinIdAndMinId();

                        // saveFeedToDB is empty in this class, so the page is not stored.
                        saveFeedToDB(feedList);
                        notifyDataSetChanged();
                        if (callback != null) {
                            callback.onSuccess(feedList);
                        }
                    } else {
                        // These flags are set even when the callback is null, which is the case
                        // when loadMore calls this. That way the footer still shows state 3 once
                        // the server runs out.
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
                } else if (callback != null) {
                    callback.onFailed(2);
                }
                // reset() follows every response and every error of the older-page request, unlike
                // the newer-page request, which never calls it.
                reset();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (callback != null) {
                    callback.onFailed(1);
                }
                reset();
            }
        });
    }

    protected void getDataFromServer(String startId, String endId,
                                     Response.Listener<MovieReviewCommentsResult> listener,
                                     Response.ErrorListener errorListener) {
        // Fixed page size 20; the request is queued under the tag "BaseCardViewAdapter".
        new MovieReviewDetailCommentsRequest(
                mReviewId, startId, endId, 20,
                listener, errorListener).addToRequestQueue("BaseCardViewAdapter");
    }

    @Override
    protected int getCardViewTypeCount() {
        return 2;
    }

    @Override
    protected int getCardViewType(int position) {
        // The slot just past the last card holds the load-more footer and gets type 0. Every other
        // position takes its type from the card itself.
        if (position == mCardList.size() && position != 0) {
            return 0;
        }
        return mCardList.get(position).getCardType();
    }

    @Override
    protected void saveFeedToDB(List<ReviewComments> data) {

    }

    @Override
    protected CommonLoadMoreView getLoadMoreFooterView() {
        return mLoadmoreItem;
    }

    protected CommonLoadMoreView createLoadMoreView() {
        // This local shadows the field; the constructor stores the returned view in the field.
        CommonLoadMoreView mLoadmoreItem = new CommonLoadMoreView(context);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        mLoadmoreItem.setLayoutParams(params);

        mLoadmoreItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        return mLoadmoreItem;
    }

    @Override
    public void loadMore() {

        // With no cards there is no last id to page from, so nothing is requested.
        if (mCardList == null || mCardList.isEmpty()) {
            return;
        }
        // The footer switches to state 2 even when a load is already running.
        mLoadmoreItem.setModeState(2);
        // isLoadingMore blocks a second request until reset() runs.
        if (!isLoadingMore) {
            MovieLog.debug("BaseCardViewAdapter", "loadMore start");
            isLoadingMore = true;
            if (CommonUtils.isNetworkConnected(mContext)) {
                // No callback is given, so results reach only the card list and the footer.
                getMoreDataFromServer(null);
            } else {
                loadMoreFromDB(new MovieReviewCommentsAdapter.ILoadDataCallback<List<ReviewComments>>() {
                    @Override
                    public void onSuccess(List<ReviewComments> data) {
                    }

                    @Override
                    public void onFailed(int result) {
                    }
                });
                // The offline branch resets at once because loadMoreFromDB does no work.
                reset();
            }
        }
    }

    @Override
    protected BaseCardView<ReviewComments> generateCardView(Context context, ReviewComments cardInfo) {
        BaseCardView<ReviewComments> view = MovieReviewCommentCardView.getBaseCardView(context, cardInfo);
        return view;
    }

    /**
     * Creates the list on first use, then appends. It neither updates the cursor ids nor calls
     * notifyDataSetChanged.
     */
    @Override
    public void addData(List<ReviewComments> data) {
        if (mCardList == null) {
            mCardList = new ArrayList<ReviewComments>();
        }
        mCardList.addAll(data);
    }
}
