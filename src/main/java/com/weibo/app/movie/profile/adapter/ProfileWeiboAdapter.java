/*
 * Fills a card list with one artist's weibo posts, fetched page by page from the server.
 * getNewDataFromServer loads page 1, puts it before the existing cards and sets the page counter
 * to 1. loadMore asks for the page after mCurPage, appends it and moves the counter forward only
 * on success. A footer view made once in the constructor calls loadMore when tapped. Nothing is
 * kept locally.
 */
package com.weibo.app.movie.profile.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.base.CommonLoadMoreView;
import com.weibo.app.movie.base.ui.BaseCardView;
import com.weibo.app.movie.base.ui.BaseCardViewAdapter;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.request.ProfileCreatorWeiboRequest;
import com.weibo.app.movie.response.ProfileCreatorWeiboResult;
import com.weibo.app.movie.review.card.BaseWeiboCardView;
import com.weibo.app.movie.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ProfileWeiboAdapter extends BaseCardViewAdapter<WeiboReviewFeed> {

    /**
     * Page size for both the first page and every later page.
     */
    private static final int COUNT = 20;
    private String mArtisitId = "";
    /**
     * Last page loaded successfully, 0 until a refresh succeeds. After getNewDataFromServer it is
     * 1, the next loadMore asks for page 2, and success makes it 2.
     */
    private int mCurPage = 0;

    // 加载更多的item
    private CommonLoadMoreView mLoadmoreItem;

    public ProfileWeiboAdapter(ListView mSwipeListView, Context context, int pageId, String artistId) {
        super(mSwipeListView, context, pageId);
        mArtisitId = artistId;
        // Stored here so generateCardView passes this page id to every card.
        mPageId = pageId;
        mLoadmoreItem = createLoadMoreView();
    }

    @Override
    public void addData(List<WeiboReviewFeed> data) {
        // Created lazily; the data is appended in order with no duplicate check.
        if (mCardList == null) {
            mCardList = new ArrayList<WeiboReviewFeed>();
        }
        mCardList.addAll(data);
    }

    @Override
    protected void loadMoreFromDB(final ILoadDataCallback<List<WeiboReviewFeed>> callback) {
        // 本地没有该数据，不用展示
    }

    @Override
    protected int getCardViewTypeCount() {
        // 四种 feed 卡片 (1–4) + 一个加载更多 (0)
        return 5;
    }

    /**
     * Only a non-zero position equal to the card count is the footer (type 0). For example, with
     * 20 cards position 20 is the footer and positions 0–19 use each feed's card type.
     */
    @Override
    protected int getCardViewType(int position) {
        if (position == mCardList.size() && position != 0) {
            // 最后一个加载更多item
            return 0;
        }

        return mCardList.get(position).getCardType();
    }

    @Override
    protected void saveFeedToDB(List<WeiboReviewFeed> data) {
    }

    /**
     * 获取加载更多的view
     */
    @Override
    protected CommonLoadMoreView getLoadMoreFooterView() {
        return mLoadmoreItem;
    }

    @Override
    protected BaseCardView<WeiboReviewFeed> generateCardView(Context context, WeiboReviewFeed cardInfo) {
        BaseCardView<WeiboReviewFeed> view = BaseWeiboCardView.createCard(context, cardInfo, mPageId);
        return view;
    }

    /**
     * Same guard order as the review list: an empty list never pages, the footer enters mode 2
     * first, and isLoadingMore then blocks a concurrent request.
     */
    @Override
    public void loadMore() {
        if (mCardList == null || mCardList.isEmpty()) {
            return;
        }
        mLoadmoreItem.setModeState(2);

        if (isLoadingMore) {
            return;
        }

        // The page number is captured before the async call. mCurPage rises only in the success
        // callback, so a failed page is requested again on the next tap.
        final int curPage = mCurPage;

        if (CommonUtils.isNetworkConnected(mContext)) {
            // Set before queuing so footer taps during the request return early.
            isLoadingMore = true;
            // 有网络，先从网上加载
            new ProfileCreatorWeiboRequest(mArtisitId, curPage + 1, COUNT,
                    new Response.Listener<ProfileCreatorWeiboResult>() {
                        @Override
                        public void onResponse(ProfileCreatorWeiboResult result) {
                            // Cleared first in both callbacks, so either outcome allows the next
                            // loadMore.
                            isLoadingMore = false;
                            if (result != null && result.profile_weibo != null && result.profile_weibo.size() > 0) {
                                mCurPage++;
                                // 不涉及数据库添加

                                mCardList.addAll(result.profile_weibo);
                                notifyDataSetChanged();
                                reset();
                            } else {
                                // 没有新数据了
                                mNoMoreContent = true;
                                mLoadmoreItem.setModeState(3);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            isLoadingMore = false;
                            // The counter is untouched on error, so a retry repeats the same page.
                            reset();
                        }
                    }).addToRequestQueue("BaseCardViewAdapter");

        } else {
            // 没网络，从本地数据库加载
            loadMoreFromDB(new ILoadDataCallback<List<WeiboReviewFeed>>() {
                @Override
                public void onSuccess(List<WeiboReviewFeed> result) {
                }

                @Override
                public void onFailed(int result_error) {
                }
            });
        }
    }

    /**
     * Always requests page 1. The callback receives the items on success, or a code otherwise: 1
     * for a request error, 2 for a null result, 3 when CommonUtils.isEmpty(result) is true, and 4
     * for any other empty page.
     */
    @Override
    public void getNewDataFromServer(final ILoadDataCallback<List<WeiboReviewFeed>> callback) {
        // 从网上加载最新的数据
        new ProfileCreatorWeiboRequest(mArtisitId, 1, COUNT, new Response.Listener<ProfileCreatorWeiboResult>() {
            @Override
            public void onResponse(ProfileCreatorWeiboResult result) {
                if (result != null) {
                    ArrayList<WeiboReviewFeed> reviewList = result.profile_weibo;
                    // 服务器正常返回，并有结果
                    if (reviewList != null && reviewList.size() > 0) {
                        // Reset only when page 1 has items, so an empty or failed refresh keeps
                        // the old counter.
                        mCurPage = 1;
                        // 这里不保存本地数据库
                        mCardList.addAll(0, reviewList);
                        // 将数据更新到View上
                        notifyDataSetChanged();

                        if (callback != null) {
                            callback.onSuccess(result.profile_weibo);
                        }
                    } else {
                        if (callback != null) {
                            if (CommonUtils.isEmpty(result)) {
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
            public void onErrorResponse(VolleyError volleyError) {
                if (callback != null) {
                    callback.onFailed(1);
                }
            }
        }).addToRequestQueue("BaseCardViewAdapter");
    }

    @Override
    protected void getMoreDataFromServer(final ILoadDataCallback<List<WeiboReviewFeed>> callback) {
    }

    protected CommonLoadMoreView createLoadMoreView() {
        // Called from the constructor after super(...), relying on mContext being set by then.
        CommonLoadMoreView mLoadmoreItem = new CommonLoadMoreView(mContext);

        android.widget.AbsListView.LayoutParams params = new android.widget.AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLoadmoreItem.setLayoutParams(params);

        mLoadmoreItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Tapping the footer reuses loadMore and its guards.
                loadMore();

            }
        });
        return mLoadmoreItem;
    }
}
