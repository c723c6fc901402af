/*
 * Fills a card list with one user's reviews from the server, keyed by the sina id given at
 * construction. getNewDataFromServer fetches the newest COUNT items and puts them in front of the
 * cards already shown. loadMore pages further back, using the id of the last card as its cursor,
 * and appends the results. A single footer view, built once in the constructor, triggers loadMore
 * when tapped. No card is read from or saved to a local database.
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
import com.weibo.app.movie.request.ProfileReviewRequest;
import com.weibo.app.movie.response.ProfileReviewResult;
import com.weibo.app.movie.review.card.BaseWeiboCardView;
import com.weibo.app.movie.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ProfileReviewAdapter extends BaseCardViewAdapter<WeiboReviewFeed> {

    /**
     * Page size sent with both the first request and each load-more request.
     */
    private static final int COUNT = 20;
    private String mSinaId = "";

    // 加载更多的item
    private CommonLoadMoreView mLoadmoreItem;

    public ProfileReviewAdapter(ListView mSwipeListView, Context context, int pageId, String sinaid) {
        super(mSwipeListView, context, pageId);
        mSinaId = sinaid;
        // Built once and reused, so getLoadMoreFooterView always hands back this same instance.
        mLoadmoreItem = createLoadMoreView();
    }

    @Override
    public void addData(List<WeiboReviewFeed> data) {
        // Creates the list lazily, then appends in the given order with no duplicate check.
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
     * A position equal to the card count maps to type 0, the load-more row. With 20 cards,
     * positions 0–19 use each feed's own card type and position 20 is the footer. Position 0 is
     * never treated as the footer.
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
        // Cards here are built with a page id of 0.
        BaseCardView<WeiboReviewFeed> view = BaseWeiboCardView.createCard(context, cardInfo, 0);
        return view;
    }

    /**
     * The guards run in order. An empty list never starts paging. The footer goes into mode 2 even
     * when a request is already running. Only after that does isLoadingMore stop a second
     * concurrent request.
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

        if (CommonUtils.isNetworkConnected(mContext)) {
            // Whatever card is last becomes the paging cursor, so the next page follows on from
            // it.
            mLastFeedId = mCardList.get(mCardList.size()-1).id;
            // Set before queuing, so a footer tap during the request returns early.
            isLoadingMore = true;
            // 有网络，先从网上加载
            new ProfileReviewRequest(mSinaId, mLastFeedId, COUNT, new Response.Listener<ProfileReviewResult>() {
                @Override
                public void onResponse(ProfileReviewResult result) {
                    if (result != null && result.profile_review != null && result.profile_review.size() > 0) {
                        // 不涉及数据库添加
                        mCardList.addAll(result.profile_review);
                        notifyDataSetChanged();
                        reset();
                    } else {
                        // 没有新数据了
                        mNoMoreContent = true;
                        isLoadingMore = false;
                        mLoadmoreItem.setModeState(3);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // A failed request only calls reset(); the card list is left as it was.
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
     * Requests the newest page with a null cursor and expects mCardList to exist already. The
     * callback receives the new items on success, or a code otherwise. The codes are 1 for a
     * request error, 2 for a null result, 3 when CommonUtils.isEmpty(result) holds, and 4 for any
     * other result without items.
     */
    @Override
    public void getNewDataFromServer(final ILoadDataCallback<List<WeiboReviewFeed>> callback) {
        // 从网上加载
        new ProfileReviewRequest(mSinaId, null, COUNT, new Response.Listener<ProfileReviewResult>() {
            @Override
            public void onResponse(ProfileReviewResult result) {
                if (result != null) {
                    ArrayList<WeiboReviewFeed> reviewList = result.profile_review;
                    // 服务器正常返回，并有结果
                    if (reviewList != null && reviewList.size() > 0) {
                        // 这里不保存本地数据库
                        mCardList.addAll(0, reviewList);
                        // 将数据更新到View上
                        notifyDataSetChanged();
                        if (callback != null) {
                            callback.onSuccess(result.profile_review);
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
        // Runs from the constructor right after super(...), so it relies on mContext being set by
        // then.
        CommonLoadMoreView mLoadmoreItem = new CommonLoadMoreView(mContext);

        android.widget.AbsListView.LayoutParams params = new android.widget.AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLoadmoreItem.setLayoutParams(params);

        mLoadmoreItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Tapping the footer goes through the same guarded loadMore, so repeated taps
                // cannot start parallel requests.
                loadMore();

            }
        });
        return mLoadmoreItem;

    }

}
