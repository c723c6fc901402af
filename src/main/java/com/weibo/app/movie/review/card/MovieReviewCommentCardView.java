/*
 * Binds one review comment into a card: author name, absolute time, emotion-rendered text and
 * avatar, with taps on the name, time or avatar handled by CommentUserClickListener.
 * createContentView supplies the layout, and addContentView then looks up the views that
 * applyViewType fills. createCard produces a card only for card type 1.
 */
package com.weibo.app.movie.review.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseCardView;
import com.weibo.app.movie.emotion.EmotionUtils;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.review.model.ReviewComments;
import com.weibo.app.movie.view.RoundedNetworkImageView;

public class MovieReviewCommentCardView extends BaseCardView<ReviewComments> {

    protected ViewGroup container;
    private TextView nameView;
    private TextView timeView;
    private TextView contentView5;

    private RoundedNetworkImageView avatarView;


    public MovieReviewCommentCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovieReviewCommentCardView(Context context) {
        super(context);
    }

    @Override
    protected void addContentView() {
        super.addContentView();
        // applyViewType writes these fields without null checks, so the comment layout must hold
        // all of these ids.
        container = (ViewGroup) contentView.findViewById(R.id.review_content);
        nameView = (TextView) contentView.findViewById(R.id.comment_name_view);
        timeView = (TextView) contentView.findViewById(R.id.time_view);
        contentView5 = (TextView) contentView.findViewById(R.id.comment_text);
        avatarView = (RoundedNetworkImageView) contentView.findViewById(R.id.avatar_view);
    }

    @Override
    protected void applyViewType(int viewType) {
        if (item.user == null) {
            nameView.setText("");
        } else {
            nameView.setText(item.user.name);
        }
        timeView.setText(MovieUtils.formatTime(item.created_at));
        contentView5.setText(EmotionUtils.buildEmotionText(context, item.text));

        avatarView.setDefaultImageResId(R.drawable.ic_avatar_person);
        avatarView.setErrorImageResId(R.drawable.ic_avatar_person);
        avatarView.setImageUrl(item.user == null ? "" : item.user.avatar_large, imageLoader);
        // One listener instance is shared by the three author views.
        CommentUserClickListener clickListener = new CommentUserClickListener(this);
        nameView.setOnClickListener(clickListener);
        timeView.setOnClickListener(clickListener);
        avatarView.setOnClickListener(clickListener);
    }

    @Override
    protected View createContentView() {
        return View.inflate(getContext(), R.layout.movie_review_comment_card_view, null);
    }

    @Override
    protected void onContentClick() {
    }

    public static MovieReviewCommentCardView createCard(Context context, ReviewComments item) {
        // This delegates with a page id of 0.
        return createCard(context, item, 0);
    }

    public static MovieReviewCommentCardView createCard(Context context, ReviewComments item,
                                                        int pageId) {
        // This returns null for a null item or any card type other than 1.
        MovieReviewCommentCardView card = null;
        if (item != null) {
            switch (item.getCardType()) {
                case 1:
                    card = new MovieReviewCommentCardView(context);
                    break;
            }
        }
        return card;
    }

}
