/*
 * Shows one post as a header card above a pull-to-refresh list of its comments, and drives the
 * comment box shared with MovieReviewDetailActivity. onViewCreated reads the launch arguments and
 * wires views and listeners in initViews. If a feed was passed, it shows that feed at once; it
 * then always requests the full detail, long or short by longWeibo. Drafts live in commentDrafts,
 * written by CommentDraftWatcher; draftSuppressed lets one programmatic change pass unsaved. The
 * list switches between loading, error and content states, with an extra empty header row when
 * there are no comments.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardFragment;
import com.weibo.app.movie.base.ui.CardListAdapter;
import com.weibo.app.movie.emotion.EditBlogView;
import com.weibo.app.movie.model.UserInfor;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;
import com.weibo.app.movie.pulltorefresh.PullToRefreshMode;
import com.weibo.app.movie.request.MovieActionFollowRequest;
import com.weibo.app.movie.request.MovieFollowStatusRequest;
import com.weibo.app.movie.request.MovieLongWeiboDetailRequest;
import com.weibo.app.movie.request.MovieReviewDetailRequest;
import com.weibo.app.movie.review.adapter.ReviewCommentAdapter;
import com.weibo.app.movie.review.model.ReviewComments;
import com.weibo.app.movie.review.util.ReviewDraftCache;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.weibo.card.BaseWeiboCard;
import com.weibo.app.movie.weibo.card.LongWeiboDetailCard;

import java.util.HashMap;

import roboguice.inject.InjectView;

public class ReviewDetailFragment extends CardFragment {
    /**
     * Set in onActivityCreated from the host activity's intent.
     */
    Intent launchIntent;
    int loadState;
    @InjectView(R.id.list)
    PullToRefreshListView pullToRefreshList;
    @InjectView(R.id.tvEmptyView)
    private TextView emptyText;
    @InjectView(R.id.tvErrorView)
    private LinearLayout errorLayout;
    @InjectView(R.id.tvErrorInfo)
    private TextView errorText;
    @InjectView(R.id.btReload)
    private Button retryButton;
    @InjectView(R.id.llLoading)
    private LinearLayout loadingLayout;
    @InjectView(R.id.iv_title_back)
    private ImageView menuButton;
    @InjectView(R.id.tv_detail_title)
    private TextView headerLabel;
    @InjectView(R.id.ll_review_detail_title)
    private RelativeLayout toolbarLayout;
    /**
     * Made INVISIBLE by updateTitle for long posts.
     */
    @InjectView(R.id.ll_stop_review_detail_title)
    RelativeLayout emotionToggle;
    @InjectView(R.id.iv_title_back_stop)
    private ImageView closeButton;
    @InjectView(R.id.tv_detail_title_stop)
    private TextView titleText;
    /**
     * Looked up in initViews from the activity's view tree, not from this fragment's layout.
     */
    EditBlogView commentInput;
    RelativeLayout replyBarLayout;
    ListView listView;
    /**
     * Card for short and word-picture posts; long posts use longWeiboCard instead.
     */
    private BaseWeiboCard headerCard;
    BaseWeiboCard longWeiboCard;
    CardListAdapter<ReviewComments> commentAdapter;
    UserInfor userInfor;
    private View.OnClickListener sendClickListener;
    /**
     * Id of the post: the "mid" argument, or the feed's id when that argument is missing.
     */
    protected String contentId;
    protected WeiboReviewFeed feed;
    private int pageId;
    /**
     * From the isFromComment argument; handleFromComment acts only when this is true.
     */
    boolean fromComment;
    boolean longWeibo;
    boolean creatorWeibo;
    private boolean wordPic;
    /**
     * Screen rect of the last tapped comment row, its bottom set from the full row height; read by
     * ScrollToCommentRunnable.
     */
    Rect commentAnchorRect;
    /**
     * Set by a comment tap and cleared after the one scroll it triggers.
     */
    boolean scrollPending;
    int pendingCount;
    EmotionPanelController emotionController;
    private View emptyHeader;
    View bottomView;
    /**
     * Saved input text by reply target: a comment id, or "comment" for the top-level box.
     */
    HashMap<String, String> commentDrafts;
    /**
     * Comment being replied to; empty means a top-level comment.
     */
    String replyToId;
    String pendingCommentId;
    /**
     * When true, the next text change is not saved as a draft, and the flag then clears itself.
     */
    public boolean draftSuppressed;

    public ReviewDetailFragment() {
        this.contentId = null;
        this.feed = null;
        this.pageId = 0;
        this.fromComment = false;
        this.longWeibo = false;
        this.creatorWeibo = false;
        this.wordPic = false;
        this.commentAnchorRect = new Rect();
        this.scrollPending = false;
        this.emotionController = null;
        this.emptyHeader = null;
        this.bottomView = null;
        this.commentDrafts = new HashMap<>();
        this.replyToId = "";
        this.pendingCommentId = "";
        this.draftSuppressed = false;
    }

    /**
     * Packs the launch values into the arguments Bundle that onViewCreated reads back. The feed
     * goes in through putSerializable.
     */
    public static Fragment newInstance(WeiboReviewFeed wrBean, String mid, int pageId, boolean fromComment, boolean isLongWeibo, boolean isWordPic) {
        Fragment movieReviewDetailFragment = new ReviewDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("review_bean", wrBean);
        args.putString("mid", mid);
        args.putInt("page_id", pageId);
        args.putBoolean("isFromComment", fromComment);
        args.putBoolean("isWordPic", isWordPic);
        args.putBoolean("isLongWeibo", isLongWeibo);
        movieReviewDetailFragment.setArguments(args);
        return movieReviewDetailFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params set on the XML root are not applied.
        return inflater.inflate(R.layout.layout_008f, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.feed = (WeiboReviewFeed) bundle.getSerializable("review_bean");
            this.contentId = bundle.getString("mid");
            this.pageId = bundle.getInt("page_id");
            this.fromComment = bundle.getBoolean("isFromComment", false);
            this.longWeibo = bundle.getBoolean("isLongWeibo", false);
            this.wordPic = bundle.getBoolean("isWordPic", false);
            // Falls back to the feed's id when no mid was passed, so the detail request still has
            // an id.
            if (this.contentId == null && this.feed != null) {
                this.contentId = this.feed.id;
            }
        }
        // Must run before any card is bound, since it sets listView and commentAdapter, which the
        // bind methods use.
        initViews();
        if (this.feed != null) {
            this.creatorWeibo = this.feed.isCreatorWeibo;
            // A long post builds its card but keeps the loading view up; short and word-picture
            // posts show content at once.
            if (this.longWeibo) {
                updateLongCard(true);
                showLoadingState();
            } else if (this.wordPic) {
                bindWordPicCard();
                showContentState(true);
            } else {
                bindShortCard();
                showContentState(true);
            }
        } else {
            showLoadingState();
        }
        // The detail is requested whether or not a feed came with the arguments.
        loadContent();
    }

    /**
     * Reads feed without a check, so feed must be set before this is called.
     */
    private void updateTitle() {
        // Creator posts, the two listed page ids and word-picture posts get the fixed header text.
        if (this.feed.isCreatorWeibo || this.pageId == 300004 || this.pageId == 100007 || this.wordPic) {
            this.headerLabel.setText("微博正文");
        }
        // Long posts hide both title bars. The alternative bar stays INVISIBLE, so it keeps its
        // space, and the feed title goes into its text view.
        if (this.longWeibo) {
            this.emotionToggle.setVisibility(View.INVISIBLE);
            this.toolbarLayout.setVisibility(View.GONE);
            this.titleText.setText(this.feed.title);
        }
    }

    protected void refreshLongCard() {
        updateLongCard(false);
    }

    /**
     * Creates the long-post card on the first call and adds it as a list header; later calls only
     * rebind it to the current feed. On creation, replaceHeader true (the first show from
     * onViewCreated) skips the empty-row choice. False (after a new comment) adds or removes the
     * empty row by the adapter's item count.
     */
    protected void updateLongCard(boolean replaceHeader) {
        System.out.println("updateLongcard");
        if (this.longWeiboCard == null) {
            this.longWeiboCard = BaseWeiboCard.createDetailCard(this.hostActivity, this.feed, (byte) 0);
            this.longWeiboCard.setIsDetail(true);
            this.longWeiboCard.setVisibility(View.VISIBLE);
            this.longWeiboCard.bind(this.feed, 0, 200003);
            ((LongWeiboDetailCard) this.longWeiboCard).setTextMaxLine(2);
            // Removing the empty row before the card is added, and re-adding it after, keeps the
            // card as the top header.
            hideEmptyHeader();
            this.listView.addHeaderView(this.longWeiboCard);
            if (!replaceHeader) {
                if (this.commentAdapter.getItems().isEmpty()) {
                    showEmptyHeader();
                } else {
                    hideEmptyHeader();
                }
            }
        } else {
            this.longWeiboCard.setIsDetail(true);
            this.longWeiboCard.bind(this.feed, 0, 200003);
        }
        updateTitle();
    }

    /**
     * Builds the short-post card once and adds it as a header; repeat calls only rebind, so cards
     * do not stack.
     */
    protected void bindShortCard() {
        if (this.headerCard == null) {
            this.headerCard = BaseWeiboCard.createCard(this.hostActivity, this.feed);
            this.headerCard.setIsDetail(true);
            this.headerCard.bind(this.feed, 0, 200003);
            this.headerCard.setVisibility(View.VISIBLE);
            this.listView.addHeaderView(this.headerCard);
        } else {
            this.headerCard.setIsDetail(true);
            this.headerCard.bind(this.feed, 0, 200003);
        }
        updateTitle();
    }

    /**
     * Like bindShortCard but builds a page-style card. Both methods share headerCard, so whichever
     * runs first decides the card type.
     */
    protected void bindWordPicCard() {
        if (this.headerCard == null) {
            this.headerCard = BaseWeiboCard.createPageCard(this.hostActivity, this.feed, (byte) 0);
            this.headerCard.setIsDetail(true);
            this.headerCard.bind(this.feed, 0, 200003);
            this.headerCard.setVisibility(View.VISIBLE);
            this.listView.addHeaderView(this.headerCard);
        } else {
            this.headerCard.setIsDetail(true);
            this.headerCard.bind(this.feed, 0, 200003);
        }
        updateTitle();
    }

    private void initViews() {
        this.closeButton.setOnClickListener(new CloseClickListener(this));
        this.menuButton.setOnClickListener(new FragmentMoreClickListener(this));
        this.commentInput = (EditBlogView) getActivity().findViewById(R.id.comment_input);
        this.replyBarLayout = (RelativeLayout) getActivity().findViewById(R.id.comment_bottom_parent);
        this.pullToRefreshList.setMode(PullToRefreshMode.PULL_DOWN_TO_REFRESH);
        this.pullToRefreshList.setOnRefreshListener(new RefreshListener(this));
        // One listener serves both the empty-text tap and the retry button.
        this.sendClickListener = new FragmentActionClickListener(this);
        this.emptyText.setOnClickListener(this.sendClickListener);
        this.retryButton.setOnClickListener(this.sendClickListener);
        this.listView = this.pullToRefreshList.getRefreshableView();
        this.pullToRefreshList.setOnScrollListener(new ReviewScrollListener(this));
        // Created after listView is read, because the adapter takes the list view.
        this.commentAdapter = new ReviewCommentAdapter(this.listView, this.hostActivity, this.contentId, 200003);
        this.listView.setAdapter(this.commentAdapter);
        this.listView.setOnItemClickListener(new CommentItemClickListener(this));
        // Every global layout of the input's view tree posts a scroll check; only a pending
        // comment tap makes it scroll.
        this.commentInput.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollOnLayoutListener(this));
        this.commentInput.addTextChangedListener(new CommentDraftWatcher(this));
    }

    /**
     * Finishes the activity, and starts the main activity when the app is not in the foreground.
     * Does nothing once the fragment has no activity.
     */
    final void closeDetail() {
        if (getActivity() != null) {
            getActivity().finish();
            if (!MovieUtils.isAppForeground(MovieApplication.getAppContext())) {
                MovieUtils.startMainActivity(MovieApplication.getAppContext());
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.launchIntent = this.hostActivity.getIntent();
    }

    public void onInputFocusChanged(boolean hasFocus) {
    }

    /**
     * Restores the top-level draft, if any, and leaves reply mode; reply drafts are restored by
     * CommentItemClickListener.
     */
    public void restoreDraft() {
        if (!MovieUtils.isEmpty((Object) this.commentDrafts.get("comment"))) {
            // replyToId is cleared before setText, so the watcher saves this text back under
            // "comment", not under the old reply target.
            this.replyToId = "";
            this.commentInput.setText((CharSequence) this.commentDrafts.get("comment"));
            this.commentInput.setSelection(this.commentDrafts.get("comment").length());
        }
    }

    private void showEmptyHeader() {
        // Adds the empty row at most once. hideEmptyHeader nulls the field, so a later show
        // inflates a fresh row.
        if (this.emptyHeader == null) {
            this.emptyHeader = LayoutInflater.from(this.appContext).inflate(R.layout.layout_00fb, null);
            this.listView.addHeaderView(this.emptyHeader);
        }
    }

    private void hideEmptyHeader() {
        if (this.emptyHeader != null) {
            this.listView.removeHeaderView(this.emptyHeader);
            this.emptyHeader = null;
        }
    }

    public BaseWeiboCard getShortCard() {
        return this.headerCard;
    }

    public BaseWeiboCard getLongCard() {
        return this.longWeiboCard;
    }

    public boolean isLongWeibo() {
        return this.longWeibo;
    }

    public void loadFollowStatus() {
        // Sends nothing while userInfor is null.
        if (this.userInfor != null && !Long.toString(this.userInfor.id).isEmpty()) {
            // Every request here uses the queue tag "MovieReviewDetailFragment".
            new MovieFollowStatusRequest(Long.toString(this.userInfor.id), new FollowStatusListener(this), new FollowStatusErrorListener(this)).addToRequestQueue("MovieReviewDetailFragment");
        }
    }

    public void followUser(String followAction) {
        if (this.userInfor != null && !Long.toString(this.userInfor.id).isEmpty()) {
            // followAction is sent as given; FollowActionRunnable passes "follow" or "unfollow".
            new MovieActionFollowRequest(Long.toString(this.userInfor.id), followAction, new FollowActionListener(this), new FollowActionErrorListener(this)).addToRequestQueue("MovieReviewDetailFragment");
        }
    }

    private void loadDetail(boolean checkLongWeibo) {
        // true selects the long-post detail request. Both requests send contentId and report to
        // their own listener pair.
        if (checkLongWeibo) {
            new MovieLongWeiboDetailRequest(this.contentId, new LongReviewDetailListener(this), new LongReviewErrorListener(this)).addToRequestQueue("MovieReviewDetailFragment");
        } else {
            new MovieReviewDetailRequest(this.contentId, new ReviewDetailListener(this), new ReviewErrorListener(this)).addToRequestQueue("MovieReviewDetailFragment");
        }
    }

    /**
     * Appends the new comment and shows the loading view, then posts a scroll to the bottom 300 ms
     * later. For long posts the card is rebound as well.
     */
    public void onCommentAdded(boolean afterScroll, ReviewComments comment) {
        hideEmptyHeader();
        this.commentAdapter.addItem(comment);
        this.commentAdapter.notifyDataSetChanged();
        showLoadingState();
        new Handler().postDelayed(new ScrollToBottomRunnable2(this), 300);
        if (this.longWeibo) {
            refreshLongCard();
        }
    }

    public void refreshComments(boolean refresh) {
        // The refresh flag is handed to CommentsCallback along with the fragment.
        this.commentAdapter.loadMoreData(new CommentsCallback(this, refresh));
    }

    final void loadContent() {
        loadDetail(this.longWeibo);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    final void reload() {
        showContent();
    }

    final void showErrorState() {
        this.pullToRefreshList.setVisibility(View.INVISIBLE);
        this.loadingLayout.setVisibility(View.GONE);
        this.errorText.setText(R.string.load_failed_tap_retry);
        this.errorLayout.setVisibility(View.VISIBLE);
        this.emptyText.setVisibility(View.GONE);
    }

    final void showContent() {
        showContentState(false);
    }

    /**
     * keepScroll true leaves the empty row as it is. False sets it from the adapter: zero comments
     * adds the row, any comment removes it.
     */
    final void showContentState(boolean keepScroll) {
        this.pullToRefreshList.setVisibility(View.VISIBLE);
        this.loadingLayout.setVisibility(View.GONE);
        this.errorLayout.setVisibility(View.GONE);
        this.emptyText.setVisibility(View.GONE);
        if (!keepScroll) {
            if (this.commentAdapter.getItems().isEmpty()) {
                showEmptyHeader();
            } else {
                hideEmptyHeader();
            }
        }
    }

    final void showLoadingState() {
        this.pullToRefreshList.setVisibility(View.INVISIBLE);
        this.loadingLayout.setVisibility(View.VISIBLE);
        this.errorLayout.setVisibility(View.GONE);
        this.emptyText.setVisibility(View.GONE);
    }

    public void setEmotionController(EmotionPanelController panelController) {
        this.emotionController = panelController;
    }

    /**
     * Leaves reply mode. The flag makes the clearing setText skip the draft save, and the shared
     * ReviewDraftCache is cleared; replyToId is not changed here.
     */
    public void resetCommentInput() {
        this.draftSuppressed = true;
        this.commentInput.setText("");
        this.commentInput.setHint("写下你的想法…");
        ReviewDraftCache.getInstance().clear();
    }

    /**
     * Acts only when the screen was opened from a comment. keepEditText opens the keyboard;
     * otherwise it shows loading and posts a list scroll 300 ms later.
     */
    final void handleFromComment(boolean keepEditText) {
        if (this.fromComment) {
            if (keepEditText) {
                if (this.emotionController != null) {
                    this.emotionController.showKeyboardInput();
                }
            } else {
                showLoadingState();
                new DetailHandler(this).postDelayed(new ListScrollRunnable(this), 300);
            }
        }
    }

    public WeiboReviewFeed getFeed() {
        return this.feed;
    }
}
