/*
 * Pages short reviews for a film with a cursor rather than page numbers. mLastFeedId holds the id
 * to continue from, and each successful response moves it to next_since_id. An empty cursor, an
 * empty page or an error switches the footer to state 3. getNewDataFromServer does nothing, so the
 * first cards must arrive through addData, with setNextSinceId priming the cursor; loadMore
 * returns at once until the list has cards. Loading runs from loadMore to getMoreDataFromServer to
 * the response listener, which appends, advances the cursor and calls reset.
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
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.request.MoviePageShortReviewRequest;
import com.weibo.app.movie.response.MoviePageBaseResult;
import com.weibo.app.movie.review.card.BaseWeiboCardView;
import com.weibo.app.movie.utils.CommonUtils;
import com.weibo.app.movie.util.MovieLog;

import java.util.ArrayList;
import java.util.List;

public class MoviePageNotOnReviewAdapter extends BaseCardViewAdapter<WeiboReviewFeed>
{

    private Context context;
    private String mFilmId;
    private CommonLoadMoreView mLoadmoreItem;

    public MoviePageNotOnReviewAdapter(String film_id, ListView listView, Context context, int pageId)
    {
        super(listView, context, pageId);
        this.mFilmId = film_id;
        this.context = context;
        mLoadmoreItem = createLoadMoreView();
    }

    @Override
    protected void loadMoreFromDB(ILoadDataCallback<List<WeiboReviewFeed>> callback)
    {
    }

    @Override
    public void getNewDataFromServer(ILoadDataCallback<List<WeiboReviewFeed>> callback)
    {
    }

    @Override
    protected void getMoreDataFromServer(final ILoadDataCallback<List<WeiboReviewFeed>> callback)
    {

        MovieLog.info("请求的短评id = ", mLastFeedId);
        // An empty cursor means there is no further page, so the footer shows state 3 and no
        // request is sent.
        if (mLastFeedId.isEmpty())
        {
            mLoadmoreItem.setModeState(3);
        }
        else
        {
            getDataFromServer(null, mLastFeedId, new Response.Listener<MoviePageBaseResult.shortReviewList>()
            {
                @Override
                public void onResponse(MoviePageBaseResult.shortReviewList result)
                {
                    if (result != null)
                    {
                        // For a non-empty page: append, move the cursor to next_since_id, refresh,
                        // then report the new items.
                        if (result != null && result.list.size() > 0)
                        {
                            mCardList.addAll(result.list);
                            setNextSinceId(result.next_since_id);
                            notifyDataSetChanged();
                            if (callback != null)
                            {
                                callback.onSuccess(result.list);
                            }
                        }
                        else
                        {
                            // An empty page marks the end of content. The callback gets 3 if
                            // nothing had loaded yet, otherwise 4.
                            mNoMoreContent = true;
                            mLoadmoreItem.setModeState(3);
                            if (callback != null)
                            {
                                if (CommonUtils.isEmpty(mCardList))
                                {
                                    callback.onFailed(3);// 第一页就无数据
                                }
                                else
                                {
                                    callback.onFailed(4);
                                }
                            }
                        }
                    }
                    else
                    { // result = null
                        if (callback != null)
                        {
                            callback.onFailed(2);// 请求出错
                        }
                    }
                    // reset runs after either branch of the response, and the error listener calls
                    // it as well.
                    reset();
                }
            }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    // A network error is handled like the end of content: mNoMoreContent is set,
                    // the footer goes to state 3, and the callback gets code 1.
                    mNoMoreContent = true;
                    mLoadmoreItem.setModeState(3);
                    if (callback != null)
                    {
                        callback.onFailed(1);
                    }
                    reset();
                }
            });
        }
    }

    protected void getDataFromServer(String first_since_id, String max_id,
            Response.Listener<MoviePageBaseResult.shortReviewList> listener, Response.ErrorListener errorListener)
    {
        // The request is built from mFilmId and the current cursor mLastFeedId, with a page size
        // of 10.
        MoviePageShortReviewRequest request = new MoviePageShortReviewRequest(mFilmId, mLastFeedId, 10, listener,
                errorListener);
        request.addToRequestQueue("BaseCardViewAdapter");
    }

    @Override
    protected int getCardViewTypeCount()
    {
        return 4;
    }

    @Override
    protected int getCardViewType(int position)
    {
        // Same footer rule as the creator adapter: with 3 cards, position 3 returns type 0.
        return position == mCardList.size() && position != 0 ? 0 : mCardList.get(position).getCardType();
    }

    @Override
    protected void saveFeedToDB(List<WeiboReviewFeed> data)
    {

    }

    @Override
    protected CommonLoadMoreView getLoadMoreFooterView()
    {
        return mLoadmoreItem;
    }

    protected CommonLoadMoreView createLoadMoreView()
    {
        CommonLoadMoreView mLoadmoreItem = new CommonLoadMoreView(context);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        mLoadmoreItem.setLayoutParams(params);
        mLoadmoreItem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                loadMore();
            }
        });
        return mLoadmoreItem;
    }

    @Override
    public void loadMore()
    {
        // There is nothing to page from until the first cards arrive, so the call does nothing.
        if (mCardList == null || mCardList.isEmpty())
        {
            return;
        }

        // The footer switches to state 2 before the guard, so it changes even when a load is
        // already running.
        mLoadmoreItem.setModeState(2);
        // isLoadingMore stops a second tap or scroll from sending a duplicate request while one is
        // in flight.
        if (!isLoadingMore)
        {
            MovieLog.debug("BaseCardViewAdapter", "loadMore start");
            isLoadingMore = true;
            // if have network get new data
            if (CommonUtils.isNetworkConnected(mContext))
            {
                // No callback is passed here; results reach the list only through the listener's
                // own append and refresh.
                getMoreDataFromServer(null);
            }
            else
            {
                // Offline, the stored-data path is an empty stub, so reset is called right after
                // it.
                loadMoreFromDB(new ILoadDataCallback<List<WeiboReviewFeed>>()
                {

                    @Override
                    public void onSuccess(List<WeiboReviewFeed> data)
                    {
                    }

                    @Override
                    public void onFailed(int result)
                    {
                    }
                });
                reset();
            }
        }
    }

    @Override
    protected BaseCardView<WeiboReviewFeed> generateCardView(Context context, WeiboReviewFeed cardInfo)
    {
        // Unlike the creator adapter, no page id is passed to the card factory.
        BaseCardView<WeiboReviewFeed> view = BaseWeiboCardView.getBaseCardView(context, cardInfo);
        return view;
    }

    @Override
    public void addData(List<WeiboReviewFeed> data)
    {
        if (mCardList == null)
        {
            mCardList = new ArrayList<WeiboReviewFeed>();
        }
        mCardList.addAll(data);
    }

    /**
     * Called with the server's next_since_id; an empty value ends paging on the next loadMore.
     */
    public void setNextSinceId(String sNextSinceId)
    {
        MovieLog.info("短评的ID = ", sNextSinceId);
        mLastFeedId = sNextSinceId;
    }
}
