/*
 * Loads cards for one film from one of two server lists, picked by m_nWeiboReviewType: creator
 * posts (MoviePageCreatorWeiboRequest) or long reviews (MoviePageLongReviewRequest). Callers set
 * the film id and the type first, because both requests read mFilmId and m_nPageIndex, and
 * setWeiboReviewType also picks mPageId for the card views. Each response is appended to mCardList
 * and the list is refreshed. The footer created in the constructor calls loadMore on tap, which
 * bumps the page number and fetches the next page of ten.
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
import com.weibo.app.movie.model.ListResult;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.request.MoviePageCreatorWeiboRequest;
import com.weibo.app.movie.request.MoviePageLongReviewRequest;
import com.weibo.app.movie.review.card.BaseWeiboCardView;
import com.weibo.app.movie.utils.CommonUtils;
import com.weibo.app.movie.util.MovieLog;

import java.util.ArrayList;
import java.util.List;

public class MoviePageCreatorWBAdapter extends BaseCardViewAdapter<WeiboReviewFeed>
{

    private String mFilmId;
    private Context context;
    /**
     * One-based page number sent with each request; only loadMore advances it.
     */
    private int m_nPageIndex = 1;
    private CommonLoadMoreView mLoadmoreItem;
    /**
     * On the first load, 1 selects creator posts. On later pages, 3 selects long reviews. Other
     * values go different ways on the two paths; see getNewDataFromServer and loadMore.
     */
    private int m_nWeiboReviewType;

    public MoviePageCreatorWBAdapter(ListView listView, Context context, int pageId)
    {
        super(listView, context, pageId);
        this.context = context;
        // The footer is built once and returned by getLoadMoreFooterView.
        mLoadmoreItem = createLoadMoreView();
    }

    @Override
    public void addData(List<WeiboReviewFeed> data)
    {
        // Creates the list lazily so data can be added before any request has answered.
        if (mCardList == null)
        {
            mCardList = new ArrayList<WeiboReviewFeed>();
        }
        mCardList.addAll(data);
    }

    /**
     * This adapter keeps no local store, so loading from storage here and saving feeds below do
     * nothing.
     */
    @Override
    protected void loadMoreFromDB(ILoadDataCallback<List<WeiboReviewFeed>> callback)
    {
    }

    @Override
    protected int getCardViewTypeCount()
    {
        return 4;
    }

    @Override
    protected int getCardViewType(int position)
    {
        // The slot just past the last card is type 0, the footer, when there is at least one card;
        // every other slot uses the card's own type. For example, with 5 cards, position 5 returns
        // 0.
        return position == mCardList.size() && position != 0 ? 0 : mCardList.get(position).getCardType();
    }

    @Override
    protected void saveFeedToDB(List<WeiboReviewFeed> data)
    {
    }

    /**
     * Also empty; paging goes through the overridden loadMore instead.
     */
    @Override
    protected void getMoreDataFromServer(ILoadDataCallback<List<WeiboReviewFeed>> callback)
    {
    }

    @Override
    protected CommonLoadMoreView getLoadMoreFooterView()
    {
        return mLoadmoreItem;
    }

    @Override
    protected BaseCardView<WeiboReviewFeed> generateCardView(Context context, WeiboReviewFeed cardInfo)
    {
        // mPageId, set in setWeiboReviewType, is passed through to the card factory.
        BaseCardView<WeiboReviewFeed> view = BaseWeiboCardView.getBaseCardView(context, cardInfo, mPageId);
        return view;
    }

    @Override
    public void loadMore()
    {
        // The page number goes up before the request, so the first loadMore after the initial load
        // asks for page 2.
        m_nPageIndex++;
        // Only type 3 pages long reviews here. Any other type, including 1, pages creator posts
        // and passes no callback.
        if( m_nWeiboReviewType== 3 )
            getLongReviewListData();
        else
            getWeiboListData(null);
    }

    @Override
    public void getNewDataFromServer(ILoadDataCallback<List<WeiboReviewFeed>> callback)
    {
        // Type 1 loads creator posts and reports to the callback. Any other type loads long
        // reviews, whose listener never calls the callback.
        if( m_nWeiboReviewType==1 )
            getWeiboListData(callback);
        else
            getLongReviewListData();
    }

    // 获取主创微博的数据
    private void getWeiboListData(final ILoadDataCallback<List<WeiboReviewFeed>> callback)
    {
        getDataFromServer(new Response.Listener<ListResult<WeiboReviewFeed>>()
        {

            @Override
            public void onResponse(ListResult<WeiboReviewFeed> listResult)
            {
                if (listResult != null)
                {
                    // For a non-empty page, the items are appended, then every card in the list,
                    // old and new, is flagged isCreatorWeibo before the refresh.
                    if (listResult.list != null && listResult.list.size() > 0)
                    {
                        mCardList.addAll(listResult.list);
                        for (int i = 0; i < mCardList.size(); i++)
                        {
                            mCardList.get(i).isCreatorWeibo = true;
                        }
                        notifyDataSetChanged();
                        if (callback != null)
                        {
                            callback.onSuccess(listResult.list);
                        }
                    }
                    else
                    {
                        // For an empty page, the callback gets code 3 when nothing has loaded yet
                        // and code 4 when earlier pages exist.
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
                { // listResult = null
                    if (callback != null)
                    {
                        callback.onFailed(2);// 请求出错
                    }
                }
            }

        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                if (callback != null)
                {
                    // Code 1 reports a Volley error, as distinct from code 2 for a null body.
                    callback.onFailed(1);
                }
            }
        });
    }

    // 获取影评是长评的数据
    private void getLongReviewListData()
    {
        MoviePageLongReviewRequest request = new MoviePageLongReviewRequest(mFilmId, m_nPageIndex, 10, 
                new Response.Listener<List<WeiboReviewFeed>>()
        {

            @Override
            public void onResponse(List<WeiboReviewFeed> result)
            {
                // A null result or an error leaves the list as it was. An exception while
                // appending or refreshing is logged rather than thrown.
                if (result != null)
                {
                    try
                    {
                        mCardList.addAll(result);
                        notifyDataSetChanged();
                    }
                    catch (Exception e)
                    {
                        MovieLog.error("BaseCardViewAdapter", "解析异常", e);
                    }
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
            }
        });

        request.addToRequestQueue("BaseCardViewAdapter");
    }

    protected void getDataFromServer(Response.Listener<ListResult<WeiboReviewFeed>> listener, Response.ErrorListener errorListener)
    {
        // Asks for page m_nPageIndex with a page size of 10, and passes the string as the queue
        // tag.
        MoviePageCreatorWeiboRequest request = new MoviePageCreatorWeiboRequest(mFilmId, m_nPageIndex, 10, listener, errorListener );
        request.addToRequestQueue("BaseCardViewAdapter");
    }

    public void setFilmId(String sFilmId)
    {
        mFilmId = sFilmId;
    }

    public void setWeiboReviewType(int nType)
    {
        m_nWeiboReviewType = nType;
        // mPageId is fixed from the type: 100007 for type 1, 100006 for any other value.
        if( nType==1 )
            mPageId = 100007;
        else
            mPageId = 100006;
    }

    protected CommonLoadMoreView createLoadMoreView()
    {
        CommonLoadMoreView mLoadmoreItem = new CommonLoadMoreView(context);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);
        mLoadmoreItem.setLayoutParams(params);
        // Tapping the footer has the same effect as calling loadMore.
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
}
