/*
 * A screen showing one review post as a list header above its comments, with pull-to-refresh,
 * loading, error and list states, and a reply-to-comment flow. On view creation it reads its
 * arguments, wires listeners, adds the post card and an empty-hint header to the list, and
 * attaches the comments adapter. It then shows the loading overlay and starts two independent
 * requests: the detail request only refreshes the header card, while the comments load decides
 * which view state is shown. Tapping a comment records its screen rect and sets a reply hint in
 * the host activity's input box, and a layout listener on that box later scrolls the row just
 * above it. The host activity must hand over its BottomPanelHelper through setBottomPanelHelper
 * before comments are tapped or the from-comment flow runs.
 */
package com.weibo.app.movie.review.detail;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseCardViewAdapter;
import com.weibo.app.movie.base.ui.BaseFragment;
import com.weibo.app.movie.emotion.EditBlogView;
import com.weibo.app.movie.jumping.JumpingBeans;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.pulltorefresh.PullToRefreshBase;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;
import com.weibo.app.movie.request.MovieReviewDetailRequest;
import com.weibo.app.movie.response.MovieReviewDetailResult;
import com.weibo.app.movie.review.adapter.MovieReviewCommentsAdapter;
import com.weibo.app.movie.review.card.BaseWeiboCardView;
import com.weibo.app.movie.review.model.ReviewComments;
import com.weibo.app.movie.review.util.CommentHelper;
import com.weibo.app.movie.utils.CommonUtils;
import com.weibo.app.movie.util.MovieLog;

import java.util.List;

import roboguice.inject.InjectView;

public class MovieReviewDetailFragment extends BaseFragment  {

    public static final String DEFAULT_HINT = "写下你的想法…";
    public static final String ARGS_REVIEW_BEAN = "review_bean";
    public static final String ARGS_PAGEID = "page_id";

    public static final String ARGS_ISFROMCOMMENT = "isFromComment"; //用户是否点击评论跳入

    @InjectView(R.id.tv_detail_title)
    private TextView tv_detail_title;//顶部标题

    @InjectView(R.id.list)
    private PullToRefreshListView mPullToRefreshListview;//评论列表

    private ListView mListView;
    private BaseCardViewAdapter<ReviewComments> adapter; //评论列表适配器

    private static final String TAG = "MovieReviewDetailFragment";

    @InjectView(R.id.llLoading)
    private LinearLayout llLoading;//加载中的布局

    @InjectView(R.id.pbLoading)
    private ProgressBar pbLoading;//加载中的动画

    @InjectView(R.id.tvLoading)
    private TextView tvLoading;//加载中的提示文字

    @InjectView(R.id.tvErrorView)
    private TextView tvErrorView;//数据加载异常的异常提示

    @InjectView(R.id.tvEmptyView)
    private TextView tvEmptyView;//评论数据为空的提示

    @InjectView(R.id.iv_title_back)
    private ImageView iv_title_back;

    private View.OnClickListener refreshListener;//数据为空或加载异常时的刷新监听器

    private BaseWeiboCardView reviewCardView; //微博正文

    protected String mReviewId = null;//影评id

    protected WeiboReviewFeed mReviewFeed = null;

    private JumpingBeans jumpingBeans;

    private EditBlogView mCommentEditText;

    private int mSourcePageId = 0;
    private boolean mIsFromComment = false;

    private Rect mCurItemRect = new Rect();
    private boolean mbItemClick = false;

    private MovieReviewDetailActivity.BottomPanelHelper mBottomPanelHelper = null;

    private View mEmptyHintView = null;

    private View mPlaceHolderView = null;


    /**
     * Packs the feed, source page id and from-comment flag into arguments that onViewCreated reads
     * back; the feed must be non-null, because onViewCreated reads its id and isCreatorWeibo
     * without checking.
     */
    public static Fragment getInstance(WeiboReviewFeed movieReview,int sourPageId,boolean isFromComment) {
        Fragment fragment = new MovieReviewDetailFragment();
        Bundle b = new Bundle();
        b.putSerializable(ARGS_REVIEW_BEAN,movieReview);
        b.putInt(ARGS_PAGEID,sourPageId);
        b.putBoolean(ARGS_ISFROMCOMMENT,isFromComment);
        fragment.setArguments(b);
        return fragment;
    }

    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // 设置视图
        View view = inflater.inflate(R.layout.fragment_movie_review_detail, null);
        return view;
    }

    /**
     * Filled from the host activity in onActivityCreated.
     */
    Intent intent;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle argsBundle = getArguments();
        // mReviewFeed is dereferenced right after this block without a null check, so the fragment
        // has to be built through getInstance.
        if (argsBundle != null) {
            mReviewFeed = (WeiboReviewFeed) argsBundle.getSerializable(ARGS_REVIEW_BEAN);
            mSourcePageId = argsBundle.getInt(ARGS_PAGEID);
            mIsFromComment = argsBundle.getBoolean(ARGS_ISFROMCOMMENT, false);
            mReviewId = mReviewFeed.id;
        }

        // The title changes for creator posts or for the two listed source page ids; otherwise the
        // layout's default title stays.
        if (mReviewFeed.isCreatorWeibo || mSourcePageId == 300004 || mSourcePageId == 100007) {
            tv_detail_title.setText("微博正文");
        }


        iv_title_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        // The input box lives in the host activity's layout, so that layout must already contain
        // comment_input when this view is created.
        mCommentEditText = (EditBlogView)getActivity().findViewById(R.id.comment_input);

        // Only pull-down is enabled, and pulling reloads the comments but not the header card.
        mPullToRefreshListview.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);

        mPullToRefreshListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCommentsFromNet();
            }
        });

        // Used by the empty and error texts: unlike pull-to-refresh, it reloads both the card and
        // the comments, showing the loading overlay first.
        refreshListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showLoadingView();
                loadNewDataFromNet();

            }
        };

        tvEmptyView.setOnClickListener(refreshListener);
        tvErrorView.setOnClickListener(refreshListener);

        mListView = mPullToRefreshListview.getRefreshableView();

        mPullToRefreshListview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When a finger drag starts while a bottom panel is open (type not 0), the panel
                // closes and the input goes back to the default hint, dropping any reply target.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    if (mBottomPanelHelper != null && mBottomPanelHelper.getPanelType() != 0) {
                        mBottomPanelHelper.dismissAll();
                        resetCommentEdit();
                    }
                }

                // The filler footer added by setIsFromCommentState is removed on the first
                // scroll-state change, so the list shrinks back to its real content.
                if (mPlaceHolderView != null) {
                    mListView.removeFooterView(mPlaceHolderView);
                    mPlaceHolderView = null;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // The card is added before the empty hint, so while both are present they take positions 0
        // and 1 and the comments start at 2.
        addReviewDetailToHeader();
        adapter = new MovieReviewCommentsAdapter(mListView, thisContext, mReviewId, 200003);
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Each tap first clears any typed text.
                mCommentEditText.setText("");
                // Positions 0 and 1 are treated as headers; a larger position maps to adapter
                // index position - 2, e.g. position 5 gives comment index 3.
                if (position > 1) {
                    ReviewComments comments = (ReviewComments) adapter.getItem(position - 2);
                    if (comments != null) {
                        String hint = "回复 " + comments.user.name + "：";
                        mCommentEditText.setHint(hint);
                        // The CommentHelper singleton keeps the target comment id and hint until
                        // resetCommentEdit clears it.
                        CommentHelper.getInstance().setParams(comments.id, hint);
                        // The keyboard is only requested when no panel is open.
                        if (mBottomPanelHelper.getPanelType() == 0) {
                            mBottomPanelHelper.showSoftKeyBoard();
                        }

                        view.getGlobalVisibleRect(mCurItemRect);
                        // The bottom is recomputed from the top plus the measured height, so a row
                        // cut off by the screen edge still gives its full bottom, e.g. top 900 and
                        // height 200 give bottom 1100.
                        mCurItemRect.bottom = mCurItemRect.top + view.getMeasuredHeight();
                        mbItemClick = true;
                    }
                } else {
                    resetCommentEdit();
                }
            }
        });

        // Fires on every layout pass of the input, for example when the keyboard pushes it up;
        // each pass posts a check 100 ms later so the box has settled first.
        mCommentEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Rect rect = new Rect();
                        mCommentEditText.getGlobalVisibleRect(rect);

                        // 将点击的评论滚动到输入框上方
                        if (mbItemClick) {
                            // A positive distance means the row ends below the input's top, e.g.
                            // row bottom 1100 and input top 800 scroll the list 300 px. Clearing
                            // mbItemClick stops later layout passes from scrolling again.
                            int distance = mCurItemRect.bottom - rect.top;
                            mListView.smoothScrollBy(distance, 100);
                            mbItemClick = false;
                        }
                    }
                }, 100);
            }
        });

        // First load: the overlay stays up until the comments callback picks a state.
        showLoadingView();
        loadNewDataFromNet();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // thisContext comes from BaseFragment and is used here as the activity.
        intent = thisContext.getIntent();
    }

    /**
     * 添加影评到头布局
     */
    private void addReviewDetailToHeader() {
        // Without a feed, no header is added at all, and getHeaderView returns null.
        if (mReviewFeed != null) {
            reviewCardView = BaseWeiboCardView.getBaseCardView(thisContext, mReviewFeed);
            reviewCardView.update(mReviewFeed,  0, 200003);
            reviewCardView.setVisibility(View.VISIBLE);
            mListView.addHeaderView(reviewCardView);
            addEmptyHintToHeader();
        }
    }

    private void addEmptyHintToHeader(){
        // The null check keeps the hint from being added twice; after a removal, it is added again
        // after the card.
        if (mEmptyHintView == null){
            mEmptyHintView = LayoutInflater.from(getActivity()).inflate(R.layout.weibo_detail_emptyhint_view, null);
            mListView.addHeaderView(mEmptyHintView);
        }
    }

    private void removeEmptyHintFromHeader(){
        if (mEmptyHintView != null){
            mListView.removeHeaderView(mEmptyHintView);
            mEmptyHintView = null;
        }
    }

    public BaseWeiboCardView getHeaderView() {
        return reviewCardView;
    }

    /**
     * 从网络上获取影评详情数据
     */
    private void loadReviewDetailFromNet() {
        (new MovieReviewDetailRequest(mReviewId, new Response.Listener<MovieReviewDetailResult>() {

            @Override
            public void onResponse(MovieReviewDetailResult result) {
                MovieLog.info(TAG, "影评详情结果：" + result);
                // Only a non-null result with feed_show updates the card; an error is only logged,
                // so the card keeps the data passed in the arguments.
                if (result != null && result.feed_show != null) {
                    reviewCardView.update(result.feed_show, 0, 200003);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                MovieLog.info(TAG, "影评详情错误结果：" + error);
            }
        })).addToRequestQueue(TAG);
    }

    /**
     * 从网络上获取评论列表
     */
    public void loadCommentsFromNet() {
        // The adapter fetches the newest comments and reports back either a success or a numeric
        // result code.
        adapter.getNewDataFromServer(new BaseCardViewAdapter.ILoadDataCallback<List<ReviewComments>>() {

            @Override
            public void onSuccess(List<ReviewComments> data) {
                // Refresh completion runs on both paths, so the pull header always collapses.
                mPullToRefreshListview.onRefreshComplete();
                showListView();
                setIsFromCommentState(false);

            }

            @Override
            public void onFailed(int resultCode) {

                mPullToRefreshListview.onRefreshComplete();

                // Per the branch comments, 3 means no comments and 4 means no newer data; 4 leaves
                // the current view as it is, and any other code shows the error view.
                if (resultCode == 3) {

                    // With no comments, a from-comment entry opens the keyboard right away instead
                    // of scrolling.
                    setIsFromCommentState(true);
                    // 数据为空
                    showEmptyView();

                } else if (resultCode == 4) {

                    // 没有更多新数据，仅Toast提示
                    CommonUtils.showDebugToast("没有更多新数据");
                    // 不需要改变当前视图
                } else if (resultCode == 1) {
                    showErrorView();
                } else {
                    showErrorView();
                }

            }
        });
    }

    /**
     * 从网络上加载新数据
     */
    private void loadNewDataFromNet() {

        // The two requests are independent; the overlay is cleared only by the comments callback.
        loadReviewDetailFromNet();
        loadCommentsFromNet();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * 显示数据空
     */
    private void showEmptyView() {
        // An empty result still shows the list, and showListView adds the empty-hint header
        // because the adapter data is empty.
        CommonUtils.showDebugToast("评论数据为空");
        showListView();

    }

    /**
     * 显示错误提示
     */
    private void showErrorView() {
        CommonUtils.showDebugToast("评论数据解析出错");
        // INVISIBLE keeps the list's space in the layout while the error text shows.
        mPullToRefreshListview.setVisibility(View.INVISIBLE);
        llLoading.setVisibility(View.GONE);
        tvErrorView.setVisibility(View.VISIBLE);
        tvEmptyView.setVisibility(View.GONE);

    }

    /**
     * 显示评论列表
     */
    private void showListView() {
        mPullToRefreshListview.setVisibility(View.VISIBLE);
        llLoading.setVisibility(View.GONE);
        tvErrorView.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.GONE);

        // The hint header is shown only while the adapter holds no comments.
        if (adapter.getFeedListData().isEmpty()) {
            addEmptyHintToHeader();
        }
        else {
            removeEmptyHintFromHeader();
        }
    }

    /**
     * 显示正在加载的提示
     */
    private void showLoadingView() {
        // Loading hides the list as INVISIBLE rather than GONE, like the error view.
        mPullToRefreshListview.setVisibility(View.INVISIBLE);
        llLoading.setVisibility(View.VISIBLE);
        tvErrorView.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.GONE);
    }

    /**
     * Set by the host activity; the item-click and from-comment paths call it without a null
     * check, while the scroll listener does check it.
     */
    public void setBottomPanelHelper(MovieReviewDetailActivity.BottomPanelHelper panelHelper) {
        mBottomPanelHelper = panelHelper;
    }

    /**
     * Returns the input to a plain comment on the post: text cleared, default hint restored and
     * the stored reply target dropped.
     */
    public void resetCommentEdit() {
        mCommentEditText.setText("");
        mCommentEditText.setHint(DEFAULT_HINT);
        CommentHelper.getInstance().clear();
    }

    /**
     * Acts only when the screen was opened from a comment tap. If the list is empty, it opens the
     * keyboard; otherwise it covers the list with the loading view and, 300 ms later, pads and
     * scrolls it.
     */
    private void setIsFromCommentState(boolean bEmpty) {
        if (mIsFromComment) {
            if (bEmpty) {
                mBottomPanelHelper.showSoftKeyBoard();
            } else {

                showLoadingView();
                // 滑动到评论列表，内容不足一屏时用占位脚布局补齐高度
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        int listH = mListView.getHeight();

                        int totalH = 0;
                        int itemcount = adapter.getCount();
                        // adapter.getCount counts only comment rows, not headers. Each row is
                        // inflated fresh and measured unbounded (0 is UNSPECIFIED), then the
                        // divider is added; e.g. a 1600 px list with 3 rows of 300 px and a 1 px
                        // divider totals 903, giving a 697 px filler.
                        for (int i=0; i<itemcount; i++) {
                            View listItem = adapter.getView(i, null, mListView);
                            listItem.measure(0,0);
                            int list_child_item_height = listItem.getMeasuredHeight() + mListView.getDividerHeight();
                            totalH += list_child_item_height;
                        }

                        int contentH = totalH;
                        if (contentH < listH) {
                            int placeHolderH = listH - contentH;
                            mPlaceHolderView = new View(getActivity());
                            mPlaceHolderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, placeHolderH));
                            mListView.addFooterView(mPlaceHolderView);
                        }
                        // Position 2 is the first comment while both headers are present; the
                        // filler lets the list scroll far enough for that row to reach the top.
                        mListView.setSelection(2);
                        // Clearing the flag stops later refreshes from repeating this jump.
                        mIsFromComment = false;
                        showListView();

                    }
                }, 300);
            }
        }
    }
}
