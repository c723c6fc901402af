/*
 * Feed card for a dialogue poster: a square network image with a like counter pinned to its
 * bottom-right, a poster count and a fixed title. The constructor builds this overlay of image and
 * like text in code. createContentView then inflates one of two layouts, registers for review
 * events and places the overlay in the layout's poster frame. setupFirstTime fills the image URL,
 * texts and listeners from item. Review events for the same mid update either the comment count or
 * the like state, and sharing and liking are handled by separate listener classes.
 */
package com.weibo.app.movie.movie.page.view;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.share.ShareSource;
import com.weibo.app.movie.share.SharePopupWindow;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.util.MovieEvents;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.moviepost.MoviePostListActivity;
import com.weibo.app.movie.weibo.card.BaseWeiboCard;

public class PageWordPicCard extends BaseWeiboCard implements BundleEventListener {
    /**
     * Package-visible so the listeners of a like request can change whether it is clickable.
     */
    TextView attitudeText;
    private FrameLayout imageContainer;
    /**
     * Both sides of the poster use this one value, so the image is square.
     */
    private int imageSize = AppConfig.shortSide;
    private RelativeLayout overlayLayout;
    private NetworkImageView posterImage;
    private TextView posterCountText;
    private TextView titleText;
    private View.OnClickListener titleClickListener = new RefreshClickListener(this);
    private View.OnClickListener likeClickListener = new LikeClickListener(this);

    /**
     * Context used to build the overlay views inside the constructor.
     */
    Context context6;

    private View contentView3;

    private RelativeLayout infoLayout;
    private TextView actionText;
    private ViewGroup bottomBar;


    public PageWordPicCard(Context context, int view_type) {
        super(context);
        viewType = view_type;
        context6 = context;
        // bindUser later adds overlayLayout to the inflated frame, so the overlay must already
        // exist when content is created.
        bindMovieInfo();
    }

    @Override
    protected void onContentClick() {
        if (viewType != 200002 && viewType != 200001 && viewType != 100004 && viewType != 100005
                && viewType != 100007 && viewType != 100006 && viewType != 100008 && viewType != 300001
                && viewType != 300003 && viewType != 300004 && viewType != 300002 && viewType == 400001) {
        }
        // For any view type, a content click opens the poster list for item.film_id.
        Intent intent = new Intent(context, MoviePostListActivity.class);
        intent.putExtra("extra_film_id", item.film_id);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Shows a share popup for item.id, anchored at the bottom centre of the root view. The
        // context must be an Activity or the cast throws.
        ShareSource source = ShareSource.dialogue;
        new SharePopupWindow((Activity) context, source, item.id, 0, new ShareResultListener(this))
                .showAtLocation(getRootView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private void bindMovieInfo() {
        overlayLayout = new RelativeLayout(context6);
        // These rules pin the like text to the overlay's bottom-right corner. The poster is added
        // without rules, so it sits at the top-left.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // bindContent and bindFeedType create their views lazily, so each must run before the
        // addView call that uses its view.
        bindContent();
        overlayLayout.addView(posterImage);
        bindFeedType();
        overlayLayout.addView(attitudeText, params);
    }

    private void bindFeedType() {
        // The view is created only once; later calls keep the existing view and its styling.
        if(attitudeText == null) {
            attitudeText = new TextView(context6);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            attitudeText.setLayoutParams(params);
            attitudeText.setGravity(Gravity.CENTER);
            attitudeText.setPadding(MovieUtils.dipToPx(25), MovieUtils.dipToPx(15), MovieUtils.dipToPx(15), MovieUtils.dipToPx(15));
            attitudeText.setText(context6.getString(R.string.like));
            attitudeText.setTextColor(Color.parseColor("#ff98a1ab"));
            attitudeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
    }

    private void bindContent() {
        if(posterImage == null) {
            posterImage = new NetworkImageView(context6);
            posterImage.setScaleType(ImageView.ScaleType.FIT_XY);
            // Square layout size taken from imageSize.
            ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(imageSize, imageSize);
            posterImage.setLayoutParams(p);
        }
    }

    @Override
    protected void setupFirstTime() {
        // Outside the detail screen, the info row, bottom bar and action text are all hidden.
        if (!isDetail) {
            infoLayout.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
            actionText.setVisibility(View.GONE);
        } else {
            actionText.setVisibility(View.VISIBLE);
        }
        String url;
        // For dialogue items, the count comes from dialogue_weibo and the image from
        // dialogue_info; other items use their own pictures. In both cases the first large_pics
        // entry is used, and large_pic is the fallback when that list is empty.
        if (item.dialogue_weibo != null){
            // For example, a total of 12 shows "12张海报".
            posterCountText.setText(item.dialogue_weibo.total + "张海报");
            url = item.dialogue_info.large_pics.isEmpty() ? item.dialogue_info.large_pic : item.dialogue_info.large_pics.get(0);
        } else {
            url = item.large_pics.isEmpty() ? item.large_pic : item.large_pics.get(0);
        }
        posterImage.setImageUrl(url, ImageManager.getInstance().getImageLoader());
        titleText.setText("台词海报");

        // Copies item.liked into the card's liked field before the click listeners are attached.
        updateLikeState();
        setTitleOnClickListner(titleClickListener);
        // On the detail screen the like text is hidden and loses its click handler. In the feed,
        // taps on it go to likeClickListener.
        if (isDetail) {
            attitudeText.setVisibility(View.GONE);
            attitudeText.setOnClickListener(null);
        } else {
            attitudeText.setOnClickListener(likeClickListener);
        }
        posterImage.setOnClickListener(new PicClickListener(this));
    }

    @Override
    protected View createContentView() {
        // Two view types use the collection layout and every other type uses the refresh layout.
        // Both layouts must contain each id that bindUser looks up.
        if (viewType == 100005 || viewType == 100004) {
            contentView3 = View.inflate(getContext(), R.layout.card_friend_collection, null);
        } else {
            contentView3 = View.inflate(getContext(), R.layout.card_friend_refresh, null);
        }
        // Registers this card, as a BundleEventListener, with MovieEvents for review events.
        MovieEvents.registerReviewComment(this);
        bindUser();
        return contentView3;
    }


    private void bindUser() {
        posterCountText = (TextView) contentView3.findViewById(R.id.card_specialtopics_posterCount);
        infoLayout = (RelativeLayout) contentView3.findViewById(R.id.card_weibo_info_layout);
        titleText = (TextView) contentView3.findViewById(R.id.card_specialtopics_title_tv);
        actionText = (TextView) contentView3.findViewById(R.id.card_weibo_action);
        imageContainer = (FrameLayout) contentView3.findViewById(R.id.card_specialtopics_poster_fl);
        bottomBar = (ViewGroup) contentView3.findViewById(R.id.card_weibo_bottom);
        // Attaches the overlay built in the constructor. Android lets a view have only one parent,
        // so adding the same overlay a second time throws.
        imageContainer.addView(overlayLayout);
    }

    public static PageWordPicCard newInstance(Context context, int view_type) {
        PageWordPicCard card = new PageWordPicCard(context, view_type);
        return card;
    }

    private void updateLikeState() {
        // Zero likes shows the word 赞; any other count is formatted by MovieUtils.formatCount.
        attitudeText.setText(item.attitudes_count == 0 ? "赞" : MovieUtils.formatCount(item.attitudes_count));
        liked = item.liked;
        Drawable drawable;
        if (liked) {
            drawable = getResources().getDrawable(R.drawable.ic_toolbox_attitude_20);
        } else {
            drawable = getResources().getDrawable(R.drawable.ic_toolbox_attitude_20_normal);
        }
        // setCompoundDrawables uses the drawable's bounds as given, so they are set to its minimum
        // size before it becomes the left icon.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        attitudeText.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onEvent2(String event, Bundle bundle) {
        // Events for other posts are ignored. item.mid must be non-null, because equals is called
        // on it.
        String mid = bundle.getString("review_mid");
        if (item.mid.equals(mid)) {
            int type = bundle.getInt("review_attitude");
            // Type 2 only increments the comment count. Any other type is read as a like update:
            // review_state 1 means liked, and review_attitude_count is the new total.
            if (type == 2) {
                incrementCommentCount();
            } else {
                item.liked = bundle.getInt("review_state") == 1 ? true : false;
                item.attitudes_count = bundle.getInt("review_attitude_count");
                updateLikeState();
            }
        }
    }
}
