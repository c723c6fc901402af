/*
 * Shows one film's detail page. onViewCreated takes the film id from a serialized MovieRankFeed or
 * else from a scheme map's film_id parameter, wires the buttons and list listeners, shows the
 * loading state and sends a MoviePageBaseRequest whose listeners get this fragment. buildPageViews
 * turns a MoviePageBaseResult into a stack of cards plus the review adapter, and renderBottomItems
 * builds the bottom bar, whose clicks return through handleBottomAction. The static ratingText and
 * wantToSeeLayout let the static highlightRating and setRatingText update that bar; they are set
 * while rendering and on clicks, and cleared in onDestroyView.
 */
package com.weibo.app.movie.movie.page;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardFragment;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.image.RequestManager;
import com.weibo.app.movie.model.ListResult;
import com.weibo.app.movie.model.SchemeMap;
import com.weibo.app.movie.model.UserInfor;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.movie.adapter.ShortReviewAdapter;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movie.page.view.MovieRankView;
import com.weibo.app.movie.movie.page.view.PageCreatorView;
import com.weibo.app.movie.movie.page.view.PageHeadView;
import com.weibo.app.movie.movie.page.view.PageWordPicCard;
import com.weibo.app.movie.movie.page.view.PhotoStripView;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;
import com.weibo.app.movie.pulltorefresh.PullToRefreshMode;
import com.weibo.app.movie.request.MoviePageBaseRequest;
import com.weibo.app.movie.response.MoviePageBaseResult;
import com.weibo.app.movie.share.SharePopupWindow;
import com.weibo.app.movie.share.ShareSource;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.util.MovieEvents;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.util.ShareManager;
import com.weibo.app.movie.weibo.card.BaseWeiboCard;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.TextUtils;

import roboguice.inject.InjectView;

/**
 * Receives onEvent2 after onViewCreated registers it with MovieEvents, until onDestroyView
 * unregisters it.
 */
public class MoviePageFragment extends CardFragment implements BundleEventListener {

    @InjectView(R.id.movie_page_pull_refresh_listview)
    PullToRefreshListView pullRefreshList;
    @InjectView(R.id.movie_page_empty_view)
    private TextView emptyView;
    @InjectView(R.id.movie_page_error_layout)
    private LinearLayout errorLayout;
    @InjectView(R.id.error_retry_txt)
    private TextView retryText;
    @InjectView(R.id.error_retry_button)
    private Button retryButton;
    @InjectView(R.id.movie_page_loading_layout)
    private LinearLayout loadingLayout;
    @InjectView(R.id.movie_name)
    TextView movieNameText;
    @InjectView(R.id.page_back_button)
    private ImageView backButton;
    @InjectView(R.id.movie_page_content_layout)
    private LinearLayout contentLayout;
    @InjectView(R.id.page_share_button)
    private ImageView shareButton;
    @InjectView(R.id.movie_page_bottom_bar)
    RelativeLayout bottomBar;
    @InjectView(R.id.movie_page_bottom_items)
    LinearLayout bottomItemsLayout;

    /**
     * The inner ListView of pullRefreshList, taken in onViewCreated; buildPageViews replaces its
     * adapter and detaches its header views.
     */
    ListView listView;
    PageHeadView headView;
    /**
     * Recreated on every buildPageViews call; showError treats a null or empty adapter as nothing
     * loaded yet.
     */
    ShortReviewAdapter adapter;
    private View.OnClickListener clickListener;
    /**
     * The id sent with each page request: from rank_bean when present, else the scheme map's
     * film_id, else it stays null.
     */
    protected String filmId = null;
    protected MovieRankFeed rankFeed = null;
    /**
     * The id reported back in base_info, used for sharing, the photo strip and the rank view,
     * while filmId is what gets requested.
     */
    String currentFilmId;
    MoviePageBaseResult pageResult;
    /**
     * shareUrl and shareText are copied from share_info in buildPageViews, only when base_info is
     * present.
     */
    String shareUrl;
    String shareText;
    /**
     * Static so the static highlightRating and setRatingText can reach the label of the last
     * clicked review item; set in handleBottomAction.
     */
    private static TextView ratingText;
    /**
     * The bottom cell whose key equals "wanttosee" ignoring case; both static rating methods hide
     * it.
     */
    private static LinearLayout wantToSeeLayout;
    /**
     * buildPageViews detaches relationHeader and creatorHeader from listView and nulls them before
     * setting a new adapter.
     */
    View relationHeader;
    View creatorHeader;
    /**
     * Starts from rankFeed.released and is overwritten by base_info.release in buildPageViews.
     */
    private boolean released = false;

    /**
     * Either argument may be null; onViewCreated reads scheme_map only when rank_bean is absent.
     */
    public static Fragment newInstance(MovieRankFeed rankFeed, SchemeMap schemeMap) {
        Fragment fragment = new MoviePageFragment();
        Bundle args = new Bundle();
        args.putSerializable("rank_bean", rankFeed);
        args.putParcelable("scheme_map", schemeMap);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Acts only when the rating label exists and shows non-blank text; it then recolors it to
     * rgb(245, 176, 11) and hides the want-to-see cell if one was rendered.
     */
    public static void highlightRating() {
        if (ratingText != null && !TextUtils.isEmpty(ratingText.getText().toString().trim())) {
            ratingText.setTextColor(Color.rgb(245, 176, 11));
            if (wantToSeeLayout != null) {
                wantToSeeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Concatenates the score between a fixed prefix and suffix, e.g. "8" gives 已评8分, adds a star
     * drawable scaled with argument 18 on the left and hides the want-to-see cell; does nothing
     * when no review label was recorded.
     */
    public static void setRatingText(String score) {
        if (ratingText != null) {
            ratingText.setText("已评" + score + "分");

            Drawable starDrawable = MovieUtils.getScaledDrawable(R.drawable.drawable_02a8, 18);
            ratingText.setCompoundDrawables(starDrawable, null, null, null);
            if (wantToSeeLayout != null) {
                wantToSeeLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        // Inflating with a null root drops the layout root's own layout_ attributes; the fragment
        // container then supplies default layout params.
        return inflater.inflate(R.layout.layout_008d, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        MovieEvents.registerMoviePost(this);

        Bundle args = getArguments();
        if (args != null) {
            Object data = args.getSerializable("rank_bean");
            if (data != null) {
                rankFeed = (MovieRankFeed) data;
                filmId = rankFeed.film_id;
                movieNameText.setText(rankFeed.name);

                // Only the value 1 sets released; any other value leaves it false.
                released = rankFeed.released == 1;
            } else {
                // In this branch movieNameText is not set here, unlike the rank_bean branch above.
                SchemeMap schemeMap = args.getParcelable("scheme_map");
                if (schemeMap != null && schemeMap.getParamsMap() != null) {
                    filmId = schemeMap.getParamsMap().get("film_id");
                    MovieLog.info("MoviePageFragment", "从scheme中取到的id是：" + filmId);
                }
            }
        }
        backButton.setOnClickListener(new FragmentCloseListener(this));
        shareButton.setOnClickListener(new RetryClickListener(this));

        // Pull-down mode is chosen but pull refresh is switched off right away, so the list starts
        // non-pullable.
        pullRefreshList.setMode(PullToRefreshMode.PULL_DOWN_TO_REFRESH);
        pullRefreshList.setPullToRefreshEnabled(false);
        pullRefreshList.setOnRefreshListener(new RefreshListener(this));
        pullRefreshList.setMineOnScrollListener(new ScrollListener(this));
        clickListener = new RefreshClickListener(this);
        retryButton.setOnClickListener(clickListener);

        // showLoading hides the list and content while reload sends the first request with
        // pullDown true.
        listView = pullRefreshList.getRefreshableView();
        showLoading();
        reload();
    }

    @Override
    public void onDestroyView() {
        // Clearing the static references makes highlightRating and setRatingText no-ops once this
        // view is gone.
        ratingText = null;
        wantToSeeLayout = null;
        MovieEvents.unregisterMoviePost(this);
        super.onDestroyView();
    }

    /**
     * Anchors the share popup at the bottom centre of the fragment's root view for currentFilmId,
     * which is set only after buildPageViews has seen base_info.
     */
    final void showShareDialog() {
        SharePopupWindow popupWindow = new SharePopupWindow(hostActivity, ShareSource.page,
                currentFilmId, 0, new ShareCallbackListener(this));
        popupWindow.showAtLocation(getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    final void requestLogin() {
        ShareManager.runAfterLogin(hostActivity, new ShareReviewRunnable(this));
    }

    public void showMoreLayout() {
        contentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns two views: element 0 is a vertical layout of cards in fixed order (head, creators,
     * photo strip, dialogue, creator weibo, my review, long review, short review, rank view), and
     * element 1 is null unless relation_info has items. It also replaces the adapter and, on
     * unreleased pages, calls setItems with the creator weibos and then with the single long
     * review.
     */
    View[] buildPageViews(MoviePageBaseResult result) {
        View[] views = new View[2];
        LinearLayout pageRoot = new LinearLayout(hostActivity);
        pageRoot.setOrientation(LinearLayout.VERTICAL);
        LinearLayout relationRoot = null;

        // 100004: released film page, 100005: unreleased film page
        int pageType = 100005;
        if (result.base_info.release) {
            pageType = 100004;
        }

        // Mirrors this response's release flag, replacing the value taken from the rank feed.
        released = result.base_info.release;

        // A fresh adapter per build discards the items of any earlier load; it is keyed by filmId,
        // the requested id.
        adapter = new ShortReviewAdapter(filmId, listView, hostActivity, 100008);
        // Headers are removed before setAdapter so the new adapter is not wrapped together with
        // stale header views.
        if (creatorHeader != null) {
            listView.removeHeaderView(creatorHeader);
            creatorHeader = null;
        }

        if (relationHeader != null) {
            listView.removeHeaderView(relationHeader);
            relationHeader = null;
        }

        listView.setAdapter(adapter);


        // Besides the head card, this block captures currentFilmId and both share fields for later
        // sharing.
        if (result.base_info != null) {
            headView = PageHeadView.create(hostActivity, pageType);
            headView.bind(result.base_info, 0, pageType);
            headView.setListView(listView);
            currentFilmId = result.base_info.film_id;
            shareText = result.share_info.share_text;
            shareUrl = result.share_info.share_url;
            pullRefreshList.setmHeaderView(headView);

            pageRoot.addView(headView);
            headView.setOnClickCloseListener(new DetailViewCallback(this));
        }

        // The creator card needs at least one actor; directors alone do not produce it.
        if (result.creator_info != null && result.creator_info.actors != null &&
                result.creator_info.actors.list != null && result.creator_info.actors.list.size() > 0) {
            PageCreatorView creatorView = PageCreatorView.create(hostActivity, pageType);
            creatorView.setFilmId(result.base_info.film_id);
            creatorView.bind(result.creator_info, 0, pageType);
            pageRoot.addView(creatorView);
        }

        // The strip appears when photos exist or at least one video does, and gets the first video
        // or null; e.g. photos null with videos.total 2 still builds it with list.get(0).
        if (result.film_photos != null || (result.base_info.videos != null &&
                result.base_info.videos.total > 0)) {
            PhotoStripView stripView =  new PhotoStripView
                    (this.currentFilmId,
                            this.hostActivity,
                            result.base_info.videos != null && result.base_info.videos.total > 0 ?
                                    result.base_info.videos.list.get(0) : null );
            View stripRoot = stripView.createView();
            pageRoot.addView(stripRoot);
        }

        // The dialogue card binds a blank feed from newReviewFeed with only the first dialogue
        // item's mid, liked and counts copied in, plus the whole dialogue list.
        if (result.dialogue_weibo != null && result.dialogue_weibo.list.size() > 0) {
            WeiboReviewFeed feed = newReviewFeed();
            feed.dialogue_info = result.dialogue_weibo.list.get(0);
            feed.dialogue_weibo = result.dialogue_weibo;
            feed.film_id = result.base_info.film_id;
            feed.mid = result.dialogue_weibo.list.get(0).mid;
            feed.liked = result.dialogue_weibo.list.get(0).liked;
            feed.attitudes_count = result.dialogue_weibo.list.get(0).attitudes_count;
            feed.comments_count = result.dialogue_weibo.list.get(0).comments_count;
            PageWordPicCard dialoguePageCard = PageWordPicCard.newInstance (hostActivity, pageType);
            dialoguePageCard.bind(feed, 0, pageType);
            dialoguePageCard.setSpliterVisible(true);
            pageRoot.addView(dialoguePageCard);

        }

        // On released pages only the first creator weibo becomes a card, and its mFeedCount
        // carries the server total, e.g. a list of 1 with total 12 gives a card counting 12.
        if (pageType == 100004 && result.creator_info != null &&
                result.creator_info.creator_weibo != null) {
            ListResult<WeiboReviewFeed> creatorWeibo = result.creator_info.creator_weibo;
            if (creatorWeibo.list != null && creatorWeibo.list.size() > 0) {
                WeiboReviewFeed creator = creatorWeibo.list.get(0);
                creator.mFeedCount = creatorWeibo.total;
                creator.isCreatorWeibo = true;
                BaseWeiboCard creatorCard = BaseWeiboCard.createCard(hostActivity, creator, pageType);
                creatorCard.bind(creator, 0, pageType);
                creatorCard.setMovieName(movieNameText.getText().toString() );
                pageRoot.addView(creatorCard);
            }
        }

        // On unreleased pages every creator weibo is flagged, given the server total, and given
        // the shown title when its film_name is empty; the whole list then goes to the adapter.
        if (pageType == 100005 && !result.base_info.release) {
            if (result.creator_info != null && result.creator_info.creator_weibo != null) {
                if (result.creator_info.creator_weibo.list != null &&
                        result.creator_info.creator_weibo.list.size() > 0) {
                    for (int i = 0; i < result.creator_info.creator_weibo.list.size(); i ++) {
                        result.creator_info.creator_weibo.list.get(i).isCreatorWeibo = true;
                        result.creator_info.creator_weibo.list.get(i).mFeedCount = result.creator_info.creator_weibo.total;
                        if (result.creator_info.creator_weibo.list.get(i).film_name.isEmpty()) {
                            result.creator_info.creator_weibo.list.get(i).film_name = movieNameText.getText().toString();
                        }
                    }
                }
                adapter.setItems(result.creator_info.creator_weibo.list);
            }
        }

        // Only the first of my reviews is shown; this relies on list holding an entry whenever
        // total is above 0.
        if (result.my_review != null && result.my_review.total > 0) {
            WeiboReviewFeed myFeed = result.my_review.list.get(0);
            myFeed.isMyWeibo = true;
            BaseWeiboCard myReviewCard = BaseWeiboCard.createCard(hostActivity, myFeed);
            myReviewCard.bind(myFeed, 0, pageType);
            pageRoot.addView(myReviewCard);
        }

        if (result.review_info != null && result.review_info.long_review != null) {
            ListResult<WeiboReviewFeed> feedList = result.review_info.long_review;
            if (feedList.list != null && feedList.list.size() > 0) {
                // Released pages show the first long review as a card; otherwise the list inside
                // result.review_info is trimmed in place to one item and handed to the adapter.
                if (pageType == 100004) {
                    WeiboReviewFeed firstFeed = feedList.list.get(0);
                    firstFeed.mFeedCount = feedList.total;
                    BaseWeiboCard longWeiboReviewCard = BaseWeiboCard.createCard(hostActivity, firstFeed);
                    longWeiboReviewCard.bind(firstFeed, 0, pageType);
                    pageRoot.addView(longWeiboReviewCard);
                } else {
                    // keep only the first long review
                    for (int i = feedList.list.size() - 1; i >= 1; i--) {
                        // Removing from the end keeps the indexes still to visit valid: with 3
                        // items, i = 2 then i = 1 are removed, leaving index 0.
                        feedList.list.remove(i);
                    }
                    feedList.list.get(0).mFeedCount = feedList.total;
                    adapter.setItems(feedList.list);
                }
            }
        }

        // Only the first short review becomes a card, carrying the server total in mFeedCount.
        if (result.review_info != null && result.review_info.short_review != null &&
                result.review_info.short_review.list.size() > 0) {
            List<WeiboReviewFeed> reviewFeeds = result.review_info.short_review.list;
            if (reviewFeeds != null && reviewFeeds.size() > 0) {
                WeiboReviewFeed firstFeed = reviewFeeds.get(0);
                firstFeed.mFeedCount = result.review_info.short_review.total;
                BaseWeiboCard shortWeiboReviewCard = BaseWeiboCard.createCard(hostActivity, firstFeed);
                shortWeiboReviewCard.bind(firstFeed, 0, pageType);
                shortWeiboReviewCard.setSpliterVisible(true);
                pageRoot.addView(shortWeiboReviewCard);

            }
        }

        if (result.relation_info != null && result.relation_info.list.size() > 0) {
            relationRoot = new LinearLayout(this.hostActivity);
            relationRoot.setOrientation(LinearLayout.VERTICAL);
            MovieRankView movieRankView = new MovieRankView(this.currentFilmId, result.relation_info.list,
                    result.relation_info.total, this.hostActivity);
            // setProgressVisible(true) is called only when no short review list has any items.
            if (result.review_info == null ||
                    (result.review_info.short_review == null ||
                            result.review_info.short_review.list == null ||
                            result.review_info.short_review.list.size() == 0)) {
                movieRankView.setProgressVisible(true);
            }
            pageRoot.addView(movieRankView.getRootView());
        }

        views[0] = pageRoot;
        views[1] = relationRoot;

        return views;
    }

    /**
     * Rebuilds the bottom bar from scratch: each non-null item becomes an equal-width clickable
     * cell holding a coloured label with an icon loaded asynchronously, and a 1 by 48 grey divider
     * follows every cell whose index is not the last.
     */
    void renderBottomItems(ArrayList<MoviePageBaseResult.BottomItem> items) {
        bottomItemsLayout.removeAllViews();
        // -1 is MATCH_PARENT; width 0 with weight 1 splits the bar evenly, and this one params
        // object is shared by every cell.
        LinearLayout.LayoutParams itemLayoutParm = new LinearLayout.LayoutParams(0, -1, 1);
        for (int i = 0; i < items.size(); i ++) {
            MoviePageBaseResult.BottomItem item = items.get(i);
            if (item != null) {
                LinearLayout itemLayout = new LinearLayout(getActivity());
                // Remembers the want-to-see cell for the static rating methods; item.key must not
                // be null here.
                if (item.key.equalsIgnoreCase("wanttosee")) {
                    wantToSeeLayout = itemLayout;
                }

                itemLayout.setLayoutParams(itemLayoutParm);
                itemLayout.setOrientation(LinearLayout.HORIZONTAL);
                itemLayout.setBackgroundResource(R.drawable.drawable_0286);
                itemLayout.setGravity(Gravity.CENTER);
                itemLayout.setClickable(true);

                TextView label = new TextView(getActivity());
                LinearLayout.LayoutParams labelParm = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                label.setLayoutParams(labelParm);
                label.setText(item.text);
                // Server colour strings go through parseTextColor, which falls back to grey.
                label.setTextColor(parseTextColor(item.text_color));
                label.setGravity(Gravity.CENTER);
                itemLayout.setOnClickListener(new BottomItemClickListener(this, label, item));
                BottomItemIconListener buttonListener = new BottomItemIconListener(this, label);
                ImageManager.getInstance().loadImage(item.icon, buttonListener);

                itemLayout.addView(label);
                bottomItemsLayout.addView(itemLayout);
                if (i != items.size() - 1) {
                    ImageView spliter = new ImageView(appContext);
                    spliter.setBackgroundColor(Color.rgb(221, 221, 221));
                    LinearLayout.LayoutParams spliterParm = new LinearLayout.LayoutParams(1, 48);
                    spliter.setLayoutParams(spliterParm);
                    bottomItemsLayout.addView(spliter);
                }
            }
        }
    }

    /**
     * Dispatches on action_type: 1 with key "sell" buys tickets after login; 2 runs
     * BottomButtonRunnable after login with an ActionIconListener bound to the label; 3 with key
     * "review" records the label and runs OpenUrlRunnable after login. Any other type or key does
     * nothing.
     */
    void handleBottomAction(TextView label, MoviePageBaseResult.BottomItem item) {
        ActionIconListener buildListener = new ActionIconListener(this, label);

        switch (item.action_type) {
            case 1:
                if (item.key.equalsIgnoreCase("sell")) {
                    ShareManager.runAfterLogin(appContext, new BuyTicketAction(this, item));
                }
                break;
            case 2:
                ShareManager.runAfterLogin(appContext, new BottomButtonRunnable(this, item, label,
                        buildListener));
                break;
            case 3:
                if (item.key.equalsIgnoreCase("review")) {
                    // From here on setRatingText and highlightRating act on this label.
                    ratingText = label;
                    ShareManager.runAfterLogin(appContext, new OpenUrlRunnable(this, item));
                }
                break;
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * pullDown is handed to PageDataResponseListener, and the tag "MoviePageFragment" lets
     * onDestroy cancel the request.
     */
    private void loadPageData(boolean pullDown) {
        MoviePageBaseRequest request = new MoviePageBaseRequest(filmId, new PageDataResponseListener(
                this, pullDown), new PageDataErrorListener(this));
        request.addToRequestQueue("MoviePageFragment");
    }

    final void reload() {
        loadPageData(true);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Cancels in-flight page requests by their tag so they do not complete against a destroyed
        // fragment.
        RequestManager.getInstance().cancelRequests("MoviePageFragment");
        super.onDestroy();
    }

    /**
     * Always shows a toast; the full error layout with retry appears only when the adapter is null
     * or empty, otherwise loaded content stays visible.
     */
    final void showError() {
        MovieUtils.showToast("电影数据解析出错");
        if (adapter == null || adapter.isEmpty()) {
            pullRefreshList.setVisibility(View.INVISIBLE);
            retryText.setText(R.string.load_failed_tap_retry);
            errorLayout.setVisibility(View.VISIBLE);
        }
        loadingLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    final void showContent() {
        pullRefreshList.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    final void showLoading() {
        pullRefreshList.setVisibility(View.INVISIBLE);
        contentLayout.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Prepends '#' to the server's hex string, e.g. "ff6600" becomes #ff6600 and 0xFFFF6600; blank
     * or unparseable input, and a parsed value of 0 such as "00000000", all fall back to rgb(119,
     * 119, 119).
     */
    final int parseTextColor(String colorStr) {
        int color = 0;
        try {
            if (!TextUtils.isEmpty(colorStr)) {
                colorStr = "#" + colorStr;
                color = Color.parseColor(colorStr);
            }
        } catch (IllegalArgumentException e) {
            color = 0;
        }
        return color == 0 ? Color.rgb(119, 119, 119) : color;
    }

    /**
     * Returns a feed with empty strings, zero counts and an empty UserInfor; attitudes_count
     * starts at 1, but the dialogue branch overwrites it along with mid, liked and comments_count.
     */
    private WeiboReviewFeed newReviewFeed() {
        WeiboReviewFeed weiboReviewFeed = new WeiboReviewFeed();
        weiboReviewFeed.attitudes_count = 1;
        weiboReviewFeed.badge = "";
        weiboReviewFeed.card_type = "";
        weiboReviewFeed.comments_count = 0;
        weiboReviewFeed.created_at = 0l;
        weiboReviewFeed.film_name = "";
        weiboReviewFeed.film_id = "";
        weiboReviewFeed.film_poster = "";
        weiboReviewFeed.id = "";
        weiboReviewFeed.isCreatorWeibo = false;
        weiboReviewFeed.large_pic = "";
        weiboReviewFeed.liked = false;
        weiboReviewFeed.mFeedCount = 0;
        weiboReviewFeed.mid = "";
        weiboReviewFeed.reads_count = 0;
        weiboReviewFeed.poster_url = "";
        weiboReviewFeed.reposts_count = 0;
        weiboReviewFeed.score = "";
        weiboReviewFeed.source = "";
        weiboReviewFeed.text = "";
        weiboReviewFeed.title = "";
        weiboReviewFeed.user = new UserInfor();
        return weiboReviewFeed;
    }

    /**
     * Reloads with pullDown true after a successful movie post; id must be non-null, and a missing
     * "success" key reads as false.
     */
    @Override
    public void onEvent2(String event, Bundle id) {
        if (event.equals("movie_post_create")
                && id.getBoolean("success")) {
            loadPageData(true);
        }
    }
}
