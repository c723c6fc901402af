/*
 * Common base for the weibo review cards. It binds the author row, body text, like and comment
 * counts, section header and movie block that the card layouts share, and it holds factories that
 * pick a subclass by card type. applyViewType binds in a fixed order (bindUser, bindFeedType,
 * bindMovieInfo, then the subclass's setupFirstTime), using the child views that addContentView
 * looks up. The static fields lastFilmId and hotReviewIndex are shared by every card instance, so
 * the rows of a list can decide where section headers go. Like and comment counts are kept in step
 * by onEvent2, which matches events by item.mid once notifyCardClicked has registered the card.
 */
package com.weibo.app.movie.weibo.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseCardView;
import com.weibo.app.movie.emotion.EmotionUtils;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movie.page.MoviePageCreatorWBActivity;
import com.weibo.app.movie.movie.page.MovieRankPageActivity;
import com.weibo.app.movie.movie.page.view.PageWordPicCard;
import com.weibo.app.movie.review.util.EllipsizeTextView;
import com.weibo.app.movie.share.ShareSource;
import com.weibo.app.movie.share.SharePopupWindow;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.util.MovieEvents;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.util.ShareManager;
import com.weibo.app.movie.view.MarginRatingBar;
import com.weibo.app.movie.view.RoundedNetworkImageView;

public abstract class BaseWeiboCard extends BaseCardView<WeiboReviewFeed> implements BundleEventListener {

    /**
     * Static and so shared by all cards: the list position at which 100005 shows the hot short
     * review header. bindFeedType resets it to 0 when the film changes and raises it from creator
     * weibo and long review rows.
     */
    private static int hotReviewIndex = 0;
    private ImageView moreView;
    private TextView timeView;
    private TextView countLabel;
    private TextView jobView;
    /**
     * Set through setIsDetail; it controls the detail layout, the divider, and the proportional
     * picture sizing in BPicWeiboCard.
     */
    protected boolean isDetail = false;
    public boolean liked = false;
    public SharePopupWindow sharePopup = null;
    private RelativeLayout detailLayout;
    private View divider;
    private LinearLayout footerLayout;
    private RelativeLayout movieBlock;
    /**
     * Filled while long text is bound: contentPaint in bindFeedType, ellipsisText and displayText
     * in bindContent.
     */
    Paint contentPaint;
    String ellipsisText;
    String displayText;


    public BaseWeiboCard(Context context) {
        super(context);
    }

    public BaseWeiboCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Movie related
    MarginRatingBar ratingBar;
    private TextView movieNameView;

    // User related
    private RoundedNetworkImageView avatarView;
    public TextView nameView; // username
    TextView likeView;          // Likes count
    private TextView commentView;        // Comment count
    TextView contentView2;

    private LinearLayout titleLayout;

    private TextView headerLabel;
    ImageView headerIcon;

    private String movieName;

    private View actionDivider;

    /**
     * Static: the film id of the last bound header-bearing card, used to detect a change of film
     * between rows.
     */
    private static String lastFilmId = "";
    private View categoryLayout;
    private View shortReviewMark;
    private View hotMark;


    @Override
    protected void addContentView() {
        super.addContentView();
        // Views missing from a given layout come back null, which is why later code null-checks
        // movieBlock, divider, categoryLayout and others.
        avatarView = (RoundedNetworkImageView) contentView.findViewById(R.id.card_now_play_avatar);
        nameView = (TextView) contentView.findViewById(R.id.card_now_play_name);
        likeView = (TextView) contentView.findViewById(R.id.card_now_play_like);
        commentView = (TextView) contentView.findViewById(R.id.card_now_play_comment);
        moreView = (ImageView) contentView.findViewById(R.id.card_now_play_more);
        timeView = (TextView) contentView.findViewById(R.id.card_now_play_time);
        ratingBar = (MarginRatingBar) contentView.findViewById(R.id.card_now_play_score_bar);
        movieNameView = (TextView) contentView.findViewById(R.id.armour_template_movie_name);
        contentView2 = (TextView) contentView.findViewById(R.id.card_pic_weibo_text);
        // Typeface.create falls back to the default family when the named one is not available.
        Typeface typeface = Typeface.create("miui", Typeface.NORMAL);
        contentView2.setTypeface(typeface);
        detailLayout = (RelativeLayout) contentView.findViewById(R.id.card_now_play_detail);
        divider = contentView.findViewById(R.id.card_dilivers);
        movieBlock = (RelativeLayout) contentView.findViewById(R.id.armour_template);
        footerLayout = (LinearLayout) contentView.findViewById(R.id.movie_card_footer);
        titleLayout = (LinearLayout) contentView.findViewById(R.id.card_header_layout);
        headerLabel = (TextView) contentView.findViewById(R.id.card_header);
        countLabel = (TextView) contentView.findViewById(R.id.card_count);
        headerIcon = (ImageView) contentView.findViewById(R.id.card_move);
        actionDivider = contentView.findViewById(R.id.action_view);
        categoryLayout = contentView.findViewById(R.id.movie_category);
        jobView = (TextView) contentView.findViewById(R.id.movie_category_title);
        shortReviewMark = contentView.findViewById(R.id.short_review);
        hotMark = contentView.findViewById(R.id.movie_hot_badge);
    }

    /**
     * Stores the fallback name that bindMovieInfo uses when item.film_name is empty; the view is
     * updated at once only if addContentView has already run.
     */
    public void setMovieName(String movieName) {
        this.movieName = movieName;
        if (movieNameView != null) {
            movieNameView.setText(movieName);
            if (viewType == 100004 || viewType == 100005) {
                movieNameView.setVisibility(View.GONE);
            } else {
                movieNameView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The extra argument is unused; the viewType field drives every choice. bindMovieInfo must run
     * after bindFeedType: for 100007 and 300004, bindFeedType hides the movie block and action
     * divider, and bindMovieInfo shows them again.
     */
    @Override
    protected void applyViewType(int extra) {
        // 绑定头像，名字，时间
        bindUser();
        // 内容 & 点赞评论
        bindFeedType();
        // 电影信息
        bindMovieInfo();
        setupFirstTime();
    }

    /**
     * item.film_name wins over a name set with setMovieName, and it is copied into movieName so
     * openMoviePageCreator passes it on. When both are empty the name, block and divider
     * are hidden, but the view type checks below can show the block again.
     */
    private void bindMovieInfo() {
        if (!TextUtils.isEmpty(item.film_name) || !TextUtils.isEmpty(movieName)) {
            if (!TextUtils.isEmpty(item.film_name)) {
                movieNameView.setText(item.film_name);
                movieName = item.film_name;
            } else {
                movieNameView.setText(movieName);
            }
            if (viewType == 100004 || viewType == 100005) {
                movieNameView.setVisibility(View.GONE);
            } else {
                movieNameView.setVisibility(View.VISIBLE);
            }
        } else {
            movieNameView.setVisibility(View.GONE);
            if (movieBlock != null) {
                movieBlock.setVisibility(View.GONE);
            }
            actionDivider.setVisibility(View.GONE);
        }
        if (viewType == 100004
                || viewType == 100005) {
            if (movieBlock != null) {
                movieBlock.setVisibility(View.VISIBLE);
            }
        }
        // These types also restore actionDivider, which the empty-name branch hides.
        if (viewType == 100007
                || viewType == 300004
                || viewType == 200003) {
            if (movieBlock != null) {
                movieBlock.setVisibility(View.VISIBLE);
            }
            if (actionDivider != null) {
                actionDivider.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(item.score)) {
            // Halves the score for the star bar, e.g. "7.6" gives 3.8.
            float rating = MovieUtils.parseFloatSafe(item.score) / 2;
            ratingBar.setRating(rating);
            ratingBar.setStarSpace(MovieUtils.dipToPx(2.5f));
            ratingBar.setVisibility(View.VISIBLE);
        } else {
            ratingBar.setVisibility(View.GONE);
        }


        // Checked after the view type rules above have settled visibility, so a hidden name gets
        // no new listener.
        if (movieNameView.getVisibility() == View.VISIBLE) {
            movieNameView.setOnClickListener(new CardClickListener(this));
        }
        if (movieBlock != null) {
            movieBlock.setOnClickListener(new CardContentClickListener(this));
        }
    }

    /**
     * Sets the section header, the short-review and hot marks and the job category, then the body
     * text, like and comment counts, divider and movie block.
     */
    private void bindFeedType() {
        if (viewType == 100005 || viewType == 100004
                || viewType == 300002
                || viewType == 100006
                || viewType == 100007) {
            titleLayout.setVisibility(View.VISIBLE);
            // Null-safe, case-insensitive film change test. Because lastFilmId starts as "", the
            // first row counts as a change; for 100005 a change resets hotReviewIndex so the new
            // film's header is placed afresh.
            if (lastFilmId == null ? item.film_id != null : !lastFilmId.equalsIgnoreCase(item.film_id)) {
                lastFilmId = item.film_id;
                if (viewType == 100005) {
                    hotReviewIndex = 0;
                }
            }

            if (shortReviewMark != null) {
                shortReviewMark.setVisibility(View.GONE);
            }
            if (hotMark != null) {
                hotMark.setVisibility(View.GONE);
            }
            // For the user's own review the header stays without a count or icon, and the divider
            // is shown.
            if (item.isMyWeibo) {
                headerLabel.setText("我的影评");
                countLabel.setVisibility(View.GONE);
                headerIcon.setVisibility(View.GONE);
                setSpliterVisible(true);
            } else {
                countLabel.setVisibility(View.VISIBLE);
                headerIcon.setVisibility(View.VISIBLE);
                switch (item.getFeedType()) {
                    case 1:
                        // The creator weibo header appears only on row 0; later creator rows hide
                        // the whole title layout.
                        if ((position == 0)) {
                            headerLabel.setText("主创微博");
                            countLabel.setText(item.mFeedCount + "条微博");
                        } else {
                            titleLayout.setVisibility(View.GONE);
                        }
                        // Only the first creator row bound for the film sets the index, e.g.
                        // position 0 gives 1, so the short review header lands just past it.
                        if (viewType == 100005 && hotReviewIndex == 0) {
                            hotReviewIndex = position + 1;
                        }

                        if (categoryLayout != null) {
                            if (item.user != null
                                    && !TextUtils.isEmpty(item.user.job)) {
                                categoryLayout.setVisibility(View.VISIBLE);
                                jobView.setText(item.user.job);
                            } else {
                                categoryLayout.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 2:
                        if (categoryLayout != null) {
                            categoryLayout.setVisibility(View.GONE);
                        }
                        // The short review header goes on row 0 for 100004, or on row
                        // hotReviewIndex for 100005. Example: a creator row at 0 and long reviews
                        // at 1 and 2 leave the index at 3, so the short review at position 3 gets
                        // the header.
                        if ((position == 0 && viewType == 100004) || (position == hotReviewIndex && viewType == 100005)) {
                            headerLabel.setText("热门短评");
                            countLabel.setText(item.mFeedCount + "条短评");
                            hotMark.setVisibility(View.VISIBLE);
                        } else {
                            titleLayout.setVisibility(View.GONE);
                            hotMark.setVisibility(View.GONE);
                        }
                        setSpliterVisible(false);
                        shortReviewMark.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        if (categoryLayout != null) {
                            categoryLayout.setVisibility(View.GONE);
                        }
                        // Every long review row gets this header text; 100006 and 100007 hide the
                        // title layout below.
                        headerLabel.setText("热门长评");
                        countLabel.setText(item.mFeedCount + "条长评");
                        if (viewType == 100005) {
                            // max keeps the index past the furthest long review bound so far.
                            hotReviewIndex = Math.max(hotReviewIndex, position + 1);
                        }
                        setSpliterVisible(true);
                        break;
                    // Other feed types keep whatever header text the view already holds.
                    default:
                }
            }
        } else {
            if (categoryLayout != null) {
                categoryLayout.setVisibility(View.GONE);
            }
            titleLayout.setVisibility(View.GONE);
        }

        // This overrides all the visibility set above: these two types never show the title
        // layout.
        if (viewType == 100006 || viewType == 100007) {
            titleLayout.setVisibility(View.GONE);
        }
        titleLayout.setOnClickListener(new VisibilityClickListener(this));

        // item.title must be non-null here. A non-empty title sends the body through bindContent
        // for folding; otherwise item.text is shown whole with emotion icons.
        if (!item.title.isEmpty()) {
            contentPaint = contentView2.getPaint();
            bindContent();
        } else {
            contentView2.setText(buildTitleText(item.text));
        }
        moreView.setOnClickListener(new ActionClickListener(this));
        likeView.setOnClickListener(new LikeClickListener(this));

        // A count of zero shows the plain like label instead of a number.
        likeView.setText(item.attitudes_count == 0 ? "赞" : MovieUtils.formatCount(item.attitudes_count));

        liked = item.liked;
        Drawable drawable;
        if (liked) {
            drawable = getResources().getDrawable(R.drawable.drawable_005a);
        } else {
            drawable = getResources().getDrawable(R.drawable.drawable_0059);
        }
        // setCompoundDrawables draws nothing without bounds, so the icon is sized to its minimum
        // size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        likeView.setCompoundDrawables(drawable, null, null, null);

        commentView.setText(item.comments_count == 0 ? "评论" : MovieUtils.formatCount(item.comments_count));
        commentView.setOnClickListener(new DetailClickListener(this));
        if (detailLayout != null) {
            detailLayout.setVisibility(isDetail ? View.VISIBLE : View.GONE);
        }


        // The divider follows isDetail, except for 100004 and 100005, whose divider was set per
        // feed type above.
        if (divider != null && viewType != 100005 && viewType != 100004) {
            setSpliterVisible(!isDetail);
        }
        // Runs last in this method, but bindMovieInfo later shows the block again for 100007 and
        // 300004.
        if (viewType == 300002 || viewType == 100007 || viewType == 300004) {
            if (movieBlock != null) {
                movieBlock.setVisibility(View.GONE);
            }
            actionDivider.setVisibility(View.GONE);
        }
    }

    public void setSpliterVisible(boolean isVisible) {
        if (divider != null) {
            divider.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The share source comes from the feed type, defaulting to short review. A card_type equal to
     * the dialogue source's name overrides it. The popup then opens at bottom centre; context must
     * be an Activity or the cast throws.
     */
    public void initView() {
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
        // 创建并显示SharePopupWindow对话框
        if (ShareSource.dialogue.toString().equals(item.card_type)) {
            source = ShareSource.dialogue;
        }
        // Keeps a reference to the popup in a public field.
        sharePopup = new SharePopupWindow((Activity) context, source, item.id, 0, new CardShareCallback(this));
        sharePopup.showAtLocation(getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * ShareManager runs the share step only after the user is logged in.
     */
    public void checkLoginThenAction() {
        ShareManager.runAfterLogin(context, new ShareReviewRunnable(this));
    }


    /**
     * Spacing example: "2015年5月" becomes "2015 年5 月". An EllipsizeTextView folds to three lines
     * with a coloured read-full suffix. A plain TextView shows text shorter than 54 characters
     * (counted after spacing) directly; longer text is handed to a TruncateRunnable posted to the
     * view's queue, so it runs after this binding pass.
     */
    private void bindContent() {
        // Insert a space after punctuation and before 年/月/日
        displayText = EmotionUtils.buildEmotionText(context, item.text).toString().replaceAll("[\\,\\.\\)\\]\\}，。、）】]", "$0 ").replaceAll("[年月日]", " $0");
        if (contentView2 instanceof EllipsizeTextView) {
            ((EllipsizeTextView) contentView2).setMaxLines(3, "... 阅读全文", 0xFFF5B00B, 4);
            contentView2.setText(buildTitleText(displayText));
        } else {
            if (displayText.length() < 54) {
                contentView2.setText(buildTitleText(displayText));
            } else {
                // The ellipsis marker is stored on the card rather than passed along.
                ellipsisText = "...";
                String truncated = displayText + "  ";
                contentView2.post(new TruncateRunnable(this));
            }
        }
    }

    /**
     * Shows truc, with the badge and emotion handling, and appends text coloured 0xFFF5B00B, the
     * same colour bindContent uses for its suffix. A TextEllipsizer is then posted to adjust the
     * result after layout.
     */
    void showFoldedText(String text, String truc) {
        SpannableString span = new SpannableString(text);
        int docBg = 0xFFF5B00B;
        ForegroundColorSpan span1 = new ForegroundColorSpan(docBg);
        span.setSpan(span1, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView2.setText(buildTitleText(truc));
        contentView2.append(span);
        contentView2.post(new TextEllipsizer(this, text, span));
    }

    /**
     * With no user the name and time are cleared and the avatar URL stays empty; the default and
     * error drawables are set before the request.
     */
    private void bindUser() {
        String avatarUrl = "";
        if (item.user == null) {
            nameView.setText("");
            timeView.setText("");
        } else {
            avatarUrl = item.user.avatar_large;
            nameView.setText(item.user.name);
            if (viewType == 200003) {
                timeView.setText(
                        MovieUtils.formatTime(item.created_at));
            } else {
                timeView.setText(MovieUtils.formatTime(item.created_at));
            }
        }
        avatarView.setDefaultImageResId(R.drawable.drawable_0010);
        avatarView.setErrorImageResId(R.drawable.drawable_0010);
        avatarView.setImageUrl(avatarUrl, imageLoader);


        ProfileClickListener listener = new ProfileClickListener(this);
        // For 300001 and 300002 no profile listener is attached here; 400001 also hides the time.
        if (viewType != 300001 && viewType != 300002) {
            nameView.setOnClickListener(listener);
            avatarView.setOnClickListener(listener);
            if (viewType == 400001) {
                timeView.setVisibility(View.GONE);
            }
            if (footerLayout != null) {

            }
        }

    }

    /**
     * Fills the share extras. The image comes from the card type: type 3 takes the first small
     * picture, so small_pic must be non-empty, and type 4 falls back to the avatar when the poster
     * is the default placeholder image. item.user must be non-null for type 1, for the default
     * case, and for any title other than a long review's.
     */
    public void putShareExtras(Intent data) {
        String image;
        switch (item.getCardType()) {
            case 1:
                image = item.user.avatar_large;
                break;
            case 2:
                image = item.large_pic;
                break;
            case 3:
                image = item.small_pic.get(0);
                break;
            case 4:
                image = item.poster_url;
                if (image.endsWith("image_default_light.png")) {
                    image = item.user.avatar_large;
                }
                break;
            default:
                image = item.user.avatar_large;
                break;
        }

        String title;
        // Only long reviews (feed type 3) use their own title; all others use "@" followed by the
        // author's name.
        switch (item.getFeedType()) {
            case 3:
                title = item.title;
                break;
            default:
                title = "@" + item.user.name;
                break;
        }
        String text = item.text;

        data.putExtra("share_card_pic", image);
        data.putExtra("share_card_text", text);
        data.putExtra("share_card_name", title);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the start work from a non-Activity context.
     */
    public void openMovieRank() {
        MovieRankFeed rank = new MovieRankFeed();
        rank.film_id = item.film_id;
        rank.name = item.film_name;
        Intent intent = new Intent(context, MovieRankPageActivity.class);
        intent.putExtra("rank_bean", rank);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Passes movieName, which bindMovieInfo may have replaced with item.film_name. The cast for
     * the slide transition needs an Activity context.
     */
    protected void openMoviePageCreator() {
        Intent intent = new Intent(context, MoviePageCreatorWBActivity.class);
        intent.putExtra("film_id", item.film_id);
        intent.putExtra("film_name", movieName);
        intent.putExtra("weibo_review_type", item.getFeedType());
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    public void notifyCardClicked() {
        MovieEvents.registerReviewComment(this);
    }

    /**
     * Events for other reviews are ignored by comparing mids, so item.mid must be non-null. A
     * review_attitude of 2 is handled as one new comment. Any other value carries the new like
     * state and count, which update both the item and the label and icon in the same way
     * bindFeedType does.
     */
    @Override
    public void onEvent2(String eventId, Bundle bundle) {
        String type = bundle.getString("review_mid");
        if (item.mid.equals(type)) {
            int source = bundle.getInt("review_attitude");
            if (source == 2) {
                incrementCommentCount();
            } else {
                item.liked = bundle.getInt("review_state") == 1;
                item.attitudes_count = bundle.getInt("review_attitude_count");
                likeView.setText(item.attitudes_count == 0 ? "赞" : MovieUtils.formatCount(item.attitudes_count));

                liked = item.liked;
                Drawable drawable;
                if (liked) {
                    drawable = getResources().getDrawable(R.drawable.drawable_005a);
                } else {
                    drawable = getResources().getDrawable(R.drawable.drawable_0059);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                likeView.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    /**
     * Delegates with viewType 0.
     */
    public static BaseWeiboCard createCard(Context context, WeiboReviewFeed feed) {
        return createCard(context, feed, 0);
    }

    /**
     * Card type 1 gives NoPicWeiboCard, 2 BPicWeiboCard, 3 PicsWeiboCard and 4 LongWeiboCard. Any
     * other type, or a null feed, returns null. The feed only chooses the class and is not bound
     * here.
     */
    public static BaseWeiboCard createCard(Context context, WeiboReviewFeed status, int viewType) {
        if (status == null) {
            return null;
        }
        BaseWeiboCard card = null;

        switch (status.getCardType()) {
            case 2:
                card = new BPicWeiboCard(context, viewType);
                break;
            case 4:
                card = new LongWeiboCard(context, viewType);
                break;
            case 3:
                card = new PicsWeiboCard(context, viewType);
                break;
            case 1:
                card = new NoPicWeiboCard(context, viewType);
                break;
        }
        return card;
    }

    /**
     * Always a LongWeiboDetailCard; the feed is only checked for null.
     */
    public static BaseWeiboCard createDetailCard(Context context, WeiboReviewFeed feed, int type) {
        if (feed == null) {
            return null;
        }

        return new LongWeiboDetailCard(context, type);
    }

    /**
     * Always a PageWordPicCard; the feed is only checked for null.
     */
    public static BaseWeiboCard createPageCard(Context context, WeiboReviewFeed feed, int type) {
        if (feed == null) {
            return null;
        }

        return new PageWordPicCard(context, type);
    }


    /**
     * Shows the raw number rather than formatCount, so a first comment reads "1" instead of the
     * comment label.
     */
    public void incrementCommentCount() {
        item.comments_count++;
        commentView.setText("" + item.comments_count);
    }

    public void setIsDetail(boolean isDetail) {
        this.isDetail = isDetail;
    }

    /**
     * Replaces the VisibilityClickListener that bindFeedType sets; the next bind sets that
     * listener again.
     */
    public void setTitleOnClickListner(OnClickListener listener) {
        titleLayout.setOnClickListener(listener);
    }

    /**
     * item.badge must be non-null. For "rec" a space is prefixed and that single character is
     * covered by an image span, so the badge icon sits before the text.
     */
    private SpannableString buildTitleText(String text) {
        if (item.badge.equals("rec")) {
            SpannableString ss = EmotionUtils.buildEmotionText(context, " " + text);
            ss.setSpan(new CenteredImageSpan(this, context, R.drawable.drawable_0044), 0,
                    1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return ss;
        } else {
            return EmotionUtils.buildEmotionText(context, text);
        }
    }

    /**
     * Subclass hook, called last in applyViewType after the shared binding.
     */
    protected abstract void setupFirstTime();
}
