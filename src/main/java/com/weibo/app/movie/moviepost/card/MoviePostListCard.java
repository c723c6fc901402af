/*
 * Card for one quote-poster item in a feed list. A square cover image and a like text are placed
 * in the card's cover frame. The constructor builds that overlay, and createContentView inflates
 * the card layout and adds the overlay into it. applyViewType then hides the standard review
 * parts, loads the first large picture and syncs the like display with the item. Like taps go
 * through LikeButtonClickListener and its response listeners, which change liked, the item and
 * likeCountText directly. onEvent2 applies like changes reported by other screens.
 */
package com.weibo.app.movie.moviepost.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseCardView;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.util.MovieEvents;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.response.MoviePageBaseResult;
import com.weibo.app.movie.review.detail.MovieReviewDetailActivity;

public class MoviePostListCard extends BaseCardView<MoviePageBaseResult.DialogueItem> implements BundleEventListener{


    private View contentView4;
    private NetworkImageView coverImage;

    private RelativeLayout topLayout;
    private TextView tagText;
    private TextView titleText;
    /**
     * Mirrors item.liked; updateLikeState and LikeResponseListener keep the two equal.
     */
    protected boolean liked = false;
    private ViewGroup attachmentContainer;
    private LinearLayout infoLayout;
    private FrameLayout imageContainer;


    private View bottomBar;
    private RelativeLayout likeContainer;
    /**
     * The cover is a square whose side is AppConfig.shortSide.
     */
    private int imageSize = AppConfig.shortSide;
    TextView likeCountText;

    private View.OnClickListener detailClickListener = new ReviewDetailClickListener(this);

    View.OnClickListener likeClickListener = new LikeButtonClickListener(this);
    /**
     * Kept for building views and for the login check in LikeButtonClickListener.
     */
    Context cardContext;

    public MoviePostListCard(Context context, int view_type) {
        super(context);
        this.viewType = view_type;
        this.cardContext = context;
        // Registration lets onEvent2 receive review like events for this card's item.
        MovieEvents.registerReviewComment(this);
        initView();
    }

    @Override
    protected void onContentClick() {
        Intent intent = new Intent(context, MovieReviewDetailActivity.class);
        // The whole item is passed to the detail screen together with a page id and the isWordPic
        // flag.
        intent.putExtra("review_bean", item);
        intent.putExtra("page_id", 600002);
        intent.putExtra("isWordPic", true);
        // NEW_TASK is required when startActivity is called from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }

    private void initView() {
        likeContainer = new RelativeLayout(cardContext);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // These rules pin the like text to the bottom-right corner over the cover image.
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // The cover is added first so the like text, added after it, is drawn on top.
        createCoverView();
        likeContainer.addView(coverImage);
        setupFirstTime();
        likeContainer.addView(likeCountText, params);
    }

    private void setupFirstTime() {
        // The null guard builds the text view only once.
        if (likeCountText == null) {
            likeCountText = new TextView(cardContext);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            likeCountText.setLayoutParams(params);
            likeCountText.setGravity(Gravity.CENTER);
            likeCountText.setPadding(
                    MovieUtils.dipToPx(25.0F),
                    MovieUtils.dipToPx(15.0F),
                    MovieUtils.dipToPx(15.0F),
                    MovieUtils.dipToPx(15.0F)
            );
            // This placeholder text stays until updateLikeState writes the real count.
            likeCountText.setText(cardContext.getString(R.string.movie_like_image_text));
            likeCountText.setTextColor(Color.parseColor("#ff98a1ab"));
            likeCountText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
        }
    }

    private void createCoverView() {
        if (coverImage == null) {
            coverImage = new NetworkImageView(cardContext);
            coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
            ViewGroup.LayoutParams params =
                    new ViewGroup.LayoutParams(imageSize, imageSize);
            coverImage.setLayoutParams(params);
        }
    }

    @Override
    protected View createContentView() {
        contentView4 = View.inflate(getContext(), R.layout.movie_card_view, null);
        // bindViews adds likeContainer to the cover frame, so initView must already have built
        // likeContainer.
        bindViews();
        return contentView4;
    }

    private void bindViews() {
        topLayout = (RelativeLayout)contentView4.findViewById(R.id.card_header);
        tagText = (TextView) contentView4.findViewById(R.id.review_tag_textview);
        titleText = (TextView) contentView4.findViewById(R.id.review_title);
        imageContainer = (FrameLayout)contentView4.findViewById(R.id.card_cover);
        infoLayout = (LinearLayout)contentView4.findViewById(R.id.comment_info_layout);
        attachmentContainer = (ViewGroup)contentView4.findViewById(R.id.review_attachment_container);
        bottomBar = contentView4.findViewById(R.id.bottom_bar);
        View cardName = contentView4.findViewById(R.id.card_name);
        cardName.setBackgroundColor(Color.parseColor("#f2f2f2"));
        // The shared bottom bar is hidden because the like text on the cover replaces it.
        bottomBar.setVisibility(View.GONE);
        imageContainer.addView(likeContainer);
    }

    public static MoviePostListCard newInstance(Context context, int viewType) {
        return new MoviePostListCard(context, viewType);
    }

    private void updateLikeState() {
        // A zero count shows the plain like label; any other count is formatted by MovieUtils.
        likeCountText.setText(item.attitudes_count == 0 ? "赞" : MovieUtils.formatCount(item.attitudes_count));
        liked = item.liked;
        Drawable drawable;
        if (liked) {
            drawable = getResources().getDrawable(R.drawable.movie_like_selected);
        } else {
            drawable = getResources().getDrawable(R.drawable.movie_like_normal);
        }
        // Bounds are required for setCompoundDrawables to draw the icon.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        likeCountText.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    protected void applyViewType(int viewType) {
        // The standard review parts of the shared layout are hidden so that only the poster and
        // like text remain.
        infoLayout.setVisibility(View.GONE);
        topLayout.setVisibility(View.GONE);
        attachmentContainer.setVisibility(View.GONE);
        titleText.setVisibility(View.GONE);
        tagText.setText("台词海报");
        // Only the first large picture is shown, so large_pics must hold at least one entry.
        coverImage.setImageUrl(item.large_pics.get(0), ImageManager.getInstance().getImageLoader());
        updateLikeState();
        // The listener is set at every bind, after the like display has been refreshed from the
        // item.
        likeCountText.setOnClickListener(likeClickListener);
    }


    @Override
    public void onEvent2(String eventId, Bundle args) {
        String mid = args.getString("review_mid");
        // Only events for this card's mid are applied, and events whose review_attitude is 2 are
        // ignored.
        if ((item.mid.equals(mid)) && (args.getInt("review_attitude") != 2)) {
            // review_state 1 means liked; any other value means not liked.
            item.liked = (args.getInt("review_state") == 1);
            item.attitudes_count = args.getInt("review_attitude_count");
            updateLikeState();
        }
    }

}
