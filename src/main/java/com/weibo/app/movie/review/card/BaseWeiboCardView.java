/*
 * Binds a review feed item onto a shared card layout: header, author row, like and comment counts,
 * film info and title. The body is left to subclasses through initView, which applyViewType calls
 * last. addContentView must run first, because it looks up the views that applyViewType fills.
 * Header labels depend on the view type and on static fields shared by every card, so the order in
 * which positions are bound matters. The listeners created here call back into the card to share,
 * like, or open profile and detail pages, and onEvent2 applies like and comment updates.
 */
package com.weibo.app.movie.review.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseCardView;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.util.MovieEvents;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.util.ShareManager;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movie.page.MoviePageCreatorWBActivity;
import com.weibo.app.movie.movie.page.MovieRankPageActivity;
import com.weibo.app.movie.share.SharePopupWindow;
import com.weibo.app.movie.share.ShareSource;
import com.weibo.app.movie.view.MarginRatingBar;
import com.weibo.app.movie.view.RoundedNetworkImageView;

/**
 * Subclasses supply createContentView, onContentClick and initView, and createCard picks the
 * subclass from the item's card type.
 */
public abstract class BaseWeiboCardView extends BaseCardView<WeiboReviewFeed> implements BundleEventListener {

    // Shared across cards so the "hot short review" header is placed after the last long review of a film
    private static int lastLongReviewIndex = 0;
    /**
     * This starts empty, so the first item with a non-empty film id counts as a change of film and
     * triggers the reset in applyViewType.
     */
    private static String lastFilmId = "";
    protected RelativeLayout headerLayout;
    protected LinearLayout footerLayout;
    private TextView commentCountView;
    private ImageView typeIconView;
    private LinearLayout filmInfoLayout;
    private ImageView filmIconView;
    private TextView filmNameView;
    private RatingBar scoreRatingBar;
    public TextView titleView;
    private RoundedNetworkImageView avatarView;
    private TextView timeView;
    private TextView userNameView;
    private MarginRatingBar markRatingBar;
    private TextView shareCountView;
    private ImageView badgeView;
    private ImageView shareButton;
    TextView likeCountView;
    /**
     * This mirrors item.liked at bind time and after like events, and LikeClickListener sends its
     * negation.
     */
    boolean liked = false;
    private LinearLayout titleLayout;
    private TextView typeLabelView;

    public BaseWeiboCardView(Context context) {
        super(context);
    }

    public BaseWeiboCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void addContentView() {
        super.addContentView();
        // applyViewType dereferences these fields without null checks, so every subclass layout
        // must contain all of these ids.
        headerLayout = (RelativeLayout) contentView.findViewById(R.id.review_content);

        titleLayout = (LinearLayout) contentView.findViewById(R.id.weibo_header_layout);
        typeLabelView = (TextView) contentView.findViewById(R.id.weibo_type_label);
        shareCountView = (TextView) contentView.findViewById(R.id.share_count_view);

        typeIconView = (ImageView) contentView.findViewById(R.id.weibo_type_icon_view);

        avatarView = (RoundedNetworkImageView) contentView.findViewById(R.id.avatar_view);
        userNameView = (TextView) contentView.findViewById(R.id.name_view);
        markRatingBar = (MarginRatingBar) contentView.findViewById(R.id.mark_rating_bar);
        timeView = (TextView) contentView.findViewById(R.id.created_at_view);
        badgeView = (ImageView) contentView.findViewById(R.id.user_tag_image);
        shareButton = (ImageView) contentView.findViewById(R.id.share_button);
        likeCountView = (TextView) contentView.findViewById(R.id.like_count_view);
        commentCountView = (TextView) contentView.findViewById(R.id.comment_count_view);

        footerLayout = (LinearLayout) contentView.findViewById(R.id.review_footer_container);

        filmInfoLayout = (LinearLayout) contentView.findViewById(R.id.review_film_info_container);
        filmIconView = (ImageView) contentView.findViewById(R.id.film_info_icon_view);
        filmNameView = (TextView) contentView.findViewById(R.id.film_name_view);
        scoreRatingBar = (RatingBar) contentView.findViewById(R.id.film_info_rating_bar);
        titleView = (TextView) contentView.findViewById(R.id.weibo_title_view);
    }

    @Override
    protected void applyViewType(int type) {
        // This sets the initial visibility from the film name or score, but the view-type branch
        // below and the 300004 case can hide the layout again.
        if (TextUtils.isEmpty(item.film_name) && TextUtils.isEmpty(item.score)) {
            filmInfoLayout.setVisibility(View.GONE);
        } else {
            filmInfoLayout.setVisibility(View.VISIBLE);
        }

        // These view types get the section header row, and every other type hides it in the else
        // branch.
        if (viewType == 100004 || viewType == 100005 ||
                viewType == 300002 || viewType == 100006 ||
                viewType == 100007) {
            titleLayout.setVisibility(View.VISIBLE);
            filmInfoLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.score)) {
                // Scores are halved onto the star bar, so a score that parses to 8.6 shows 4.3
                // stars.
                float starcount = MovieUtils.parseFloatSafe(item.score) / 2.0F;
                markRatingBar.setRating(starcount);
                markRatingBar.setStarSpace(MovieUtils.dipToPx(2.5f));
                markRatingBar.setVisibility(View.VISIBLE);
            } else {
                markRatingBar.setVisibility(View.GONE);
            }

            // A null film id compares as empty. When the film changes under view type 100005, the
            // long-review index restarts at zero, so each film's header slot is found again.
            String filmId = item.film_id == null ? "" : item.film_id;
            if (!lastFilmId.equalsIgnoreCase(filmId)) {
                lastFilmId = filmId;
                if (viewType == 100005) {
                    lastLongReviewIndex = 0;
                }
            }

            // These are reset before the switch because the short-review header case hides them;
            // otherwise a card once bound as that header would keep them hidden.
            shareCountView.setVisibility(View.VISIBLE);
            typeIconView.setVisibility(View.VISIBLE);
            switch (item.getFeedType()) {
                case 1:
                    // Only the card at position 0 shows this label, and later ones hide the header
                    // row.
                    if (position == 0) {
                        typeLabelView.setText("主创微博");
                    } else {
                        titleLayout.setVisibility(View.GONE);
                    }
                    if (viewType == 100005 && lastLongReviewIndex == 0) {
                        // The first such card after a reset puts the index just past itself, so a
                        // card at position 0 makes position 1 the header slot.
                        lastLongReviewIndex = position + 1;
                    }
                    break;
                case 2:
                    // The short-review header goes on position 0 for 100004, or, for 100005, on
                    // the slot just after the last long review. For example, long reviews at
                    // positions 0 and 1 raise the index to 2, so the short review bound at
                    // position 2 gets the label. This relies on earlier positions being bound
                    // first.
                    if ((position == 0 && viewType == 100004)
                            || (position == lastLongReviewIndex && viewType == 100005)) {
                        typeLabelView.setText("热门短评");
                        shareCountView.setVisibility(View.GONE);
                        typeIconView.setVisibility(View.GONE);
                    } else {
                        titleLayout.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    typeLabelView.setText("热门长评");
                    if (viewType == 100005) {
                        // max keeps the index from moving backwards when an earlier long review is
                        // bound again.
                        lastLongReviewIndex = Math.max(lastLongReviewIndex, position + 1);
                    }
                    break;
            }
            // This runs for every feed type, including the short-review header where the view was
            // just hidden.
            shareCountView.setText(item.mFeedCount + "条微博");
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        // footerLayout is protected, so a subclass can still show it in initView, which runs after
        // this.
        footerLayout.setVisibility(View.GONE);
        // 100006 and 100007 hide the header row even after the switch has chosen a label for them.
        if (viewType == 100006 || viewType == 100007) {
            titleLayout.setVisibility(View.GONE);
        }
        String imageUrl = null;
        // With no user, the name and time are blanked and the avatar gets an empty URL.
        if (item.user == null) {
            imageUrl = "";
            userNameView.setText("");
            timeView.setText("");
        } else {
            imageUrl = item.user.avatar_large;
            userNameView.setText(item.user.name);
            // 200003 shows an absolute time, and every other type shows a relative one.
            if (viewType == 200003) {
                timeView.setText(MovieUtils.formatTime(item.created_at));
            } else {
                timeView.setText(MovieUtils.formatTimeAgo(item.created_at));
            }
        }
        // The default and error images are set before the URL, so a missing or failing avatar
        // falls back to the person icon.
        avatarView.setDefaultImageResId(R.drawable.ic_avatar_person);
        avatarView.setErrorImageResId(R.drawable.ic_avatar_person);
        avatarView.setImageUrl(imageUrl, imageLoader);

        // Only the badges rec and hot map to icons, and an empty or unknown badge clears the
        // image.
        if (TextUtils.isEmpty(item.badge)) {
            badgeView.setImageBitmap(null);
        } else if (item.badge.equals("rec")) {
            badgeView.setImageResource(R.drawable.ic_recommend);
        } else if (item.badge.equals("hot")) {
            badgeView.setImageResource(R.drawable.ic_hot);
        } else {
            badgeView.setImageBitmap(null);
        }

        OnClickListener userClickListener = new UserClickListener(this);

        // Author taps are wired for every view type except 300001, 300002 and 300003.
        if (viewType != 300001 && viewType != 300003 && viewType != 300002) {
            avatarView.setOnClickListener(userClickListener);
            userNameView.setOnClickListener(userClickListener);
            timeView.setOnClickListener(userClickListener);
        }

        // Listeners are recreated on each bind and reach the item through this card, so they act
        // on whatever item is bound when tapped.
        shareButton.setOnClickListener(new ShareClickListener(this));
        likeCountView.setOnClickListener(new LikeClickListener(this));
        // A zero count shows no number, only the icon.
        likeCountView.setText(item.attitudes_count == 0 ? "" : MovieUtils.formatCount(item.attitudes_count));
        liked = item.liked;

        Drawable icon = liked?getResources().getDrawable(R.drawable.ic_button_liked):getResources().getDrawable(R.drawable.ic_button_like);
        // setCompoundDrawables draws with the drawable's own bounds, so these are set to its
        // minimum size first; without them the icon would have no size.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        likeCountView.setCompoundDrawables(icon, null, null, null);

        // Zero comments shows the fixed label text instead of a number.
        commentCountView.setText(item.comments_count == 0 ? "评论" : MovieUtils.formatCount(item.comments_count));
        commentCountView.setOnClickListener(new ReviewDetailClickListener(this));

        if (!TextUtils.isEmpty(item.film_name)) {
            filmNameView.setText(item.film_name);
            // For 100004 and 100005 the name text is updated, but its visibility is left as it
            // was.
            if (viewType != 100004 && viewType != 100005) {
                filmNameView.setVisibility(View.VISIBLE);
                filmIconView.setVisibility(View.VISIBLE);
            }
        } else {
            filmNameView.setVisibility(View.GONE);
            filmIconView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.score)) {
            // This uses the same halving as the header bar, so a score of 7 shows 3.5 stars.
            float starcount = MovieUtils.parseFloatSafe(item.score) / 2.0F;
            scoreRatingBar.setRating(starcount);
            scoreRatingBar.setVisibility(View.VISIBLE);
        } else {
            scoreRatingBar.setVisibility(View.GONE);
        }

        // The film-info click is attached only when the film name is showing.
        if (filmNameView.getVisibility() == View.VISIBLE) {
            filmInfoLayout.setOnClickListener(new CardPrimaryClickListener(this));
        }
        titleLayout.setOnClickListener(new CardSecondaryClickListener(this));

        // The literal string null is treated like a missing title.
        if (TextUtils.isEmpty(item.title) || item.title.equals("null")) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(item.title);
            titleView.setVisibility(View.VISIBLE);
            // 200003 shows the full title, and other types clip it to two lines.
            if (viewType == 200003) {
                titleView.setMaxLines(Integer.MAX_VALUE);
            } else {
                titleView.setMaxLines(2);
            }
        }

        // 300004 hides film info and title last, overriding every earlier visibility choice for
        // them.
        if (viewType == 300004) {
            filmNameView.setVisibility(View.GONE);
            filmIconView.setVisibility(View.GONE);
            filmInfoLayout.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        }
        // Subclass body binding runs only after all shared fields are set.
        initView();
    }

    /**
     * The share source defaults to short review and follows the feed type, and a card_type equal
     * to the dialogue source's string overrides it. The context is cast to Activity, so the card
     * must live in an Activity. The popup is anchored at the bottom centre of the root view.
     */
    public void setupFirstTime() {
        ShareSource source = ShareSource.short_review;
        switch (item.getFeedType()) {
            case 1:
                source = ShareSource.creator_weibo;
                break;
            case 2:
                source = ShareSource.short_review;
                break;
            case 3:
                source = ShareSource.long_review;
                break;
        }
        if (ShareSource.dialogue.toString().equals(item.card_type)) {
            source = ShareSource.dialogue;
        }

        SharePopupWindow sharePopup = new SharePopupWindow((Activity) context, source, item.id, 0, new WeiboShareCallback(this));
        sharePopup.showAtLocation(getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Sharing is deferred to a ShareReviewRunnable bound to this card, run through
     * ShareManager.runAfterLogin.
     */
    public void checkLoginThenAction() {
        ShareManager.runAfterLogin(context, new ShareReviewRunnable(this));
    }

    /**
     * The pre-increment updates item.comments_count before the text is set, so a count of 4 shows
     * 5.
     */
    public void incrementCommentCount() {
        commentCountView.setText(++item.comments_count + "");
    }

    /**
     * The picture follows the card type: the avatar for 1, the large picture for 2, the first
     * small picture for 3, and empty otherwise. The title is the review title for feed type 3 and
     * an @-prefixed user name for the rest. Card type 1 and the default title read item.user, so
     * those cases need a user.
     */
    void fillShareExtras(Intent intent) {
        String pic = "";
        switch (item.getCardType()) {
            case 1:
                pic = item.user.avatar_large;
                break;
            case 2:
                pic = item.large_pic;
                break;
            case 3:
                pic = item.small_pic.get(0);
                break;
        }
        String title = "";
        switch (item.getFeedType()) {
            case 3:
                title = item.title;
                break;
            default:
                title = "@" + item.user.name;
                break;
        }
        String content = item.text;
        intent.putExtra("share_card_pic", pic);
        intent.putExtra("share_card_text", content);
        intent.putExtra("share_card_name", title);
    }

    /**
     * This opens the film's rank page with a MovieRankFeed holding only the film id and name.
     * FLAG_ACTIVITY_NEW_TASK lets the start succeed from a non-Activity context.
     */
    final void openMovieRank() {
        MovieRankFeed feed = new MovieRankFeed();
        feed.film_id = item.film_id;
        feed.name = item.film_name;
        Intent intent = new Intent(context, MovieRankPageActivity.class);
        intent.putExtra("rank_bean", feed);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * This passes the film id and feed type. Unlike openMovieRank, it casts context to Activity
     * for the slide transition, so it needs an Activity context.
     */
    protected void openCreatorWeibo() {
        Intent intent = new Intent(context, MoviePageCreatorWBActivity.class);
        intent.putExtra("film_id", item.film_id);
        intent.putExtra("weibo_review_type", item.getFeedType());
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    /**
     * This replaces the CardSecondaryClickListener set in applyViewType, and each bind sets that
     * listener again, so call this after binding.
     */
    public void setTitleOnClickListner(OnClickListener listener) {
        titleLayout.setOnClickListener(listener);
    }

    /**
     * Card types 1, 2, 3 and 4 map to the no-picture, big-picture, multi-picture and big-picture
     * cards. A null item or any other type returns null, which callers must handle.
     */
    public static BaseWeiboCardView createCard(Context context, WeiboReviewFeed item, int viewType) {
        BaseWeiboCardView card = null;
        if (item != null) {
            switch (item.getCardType()) {
                case 1:
                    card = new NoPicMovieReviewCardView(context, viewType);
                    break;
                case 2:
                    card = new BPicMovieReviewCardView(context, viewType);
                    break;
                case 3:
                    card = new PicsMoiveReviewCardView(context, viewType);
                    break;
                case 4:
                    card = new BPicMovieReviewCardView(context, viewType);
                    break;
            }
        }
        return card;
    }

    protected abstract void initView();

    /**
     * This hands the card, as a BundleEventListener, to MovieEvents.registerReviewComment, and
     * subclasses call it right after opening the detail page.
     */
    public void reportExposure() {
        MovieEvents.registerReviewComment(this);
    }

    /**
     * Events for other reviews are skipped by comparing review_mid with item.mid, which must be
     * non-null.
     */
    @Override
    public void onEvent2(String action, Bundle data) {
        String mid = data.getString("review_mid");
        if (item.mid.equals(mid)) {
            int InteractType = data.getInt("review_attitude");
            // 2 marks a new comment, anything else a like state change
            if (InteractType == 2) {
                incrementCommentCount();
            } else {
                // Like state comes from review_state, where 1 means liked, and the count from
                // review_attitude_count. The view is then redrawn the same way applyViewType draws
                // it.
                item.liked = data.getInt("review_state") == 1;
                item.attitudes_count = data.getInt("review_attitude_count");
                likeCountView.setText(item.attitudes_count == 0 ? "" : MovieUtils.formatCount(item.attitudes_count));
                liked = item.liked;
                Drawable icon = liked?getResources().getDrawable(R.drawable.ic_button_liked):getResources().getDrawable(R.drawable.ic_button_like);
                icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
                likeCountView.setCompoundDrawables(icon, null, null, null);
            }
        }
    }
}
