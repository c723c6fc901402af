/*
 * Text-only review card that inflates its body layout, fills it with the review text in initView,
 * and opens the review detail page on body taps for a fixed set of view types.
 */
package com.weibo.app.movie.review.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.emotion.EmotionUtils;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.review.detail.MovieReviewDetailActivity;

public class NoPicMovieReviewCardView extends BaseWeiboCardView implements BundleEventListener {

    private TextView contentView6;

    public NoPicMovieReviewCardView(Context context, int viewType) {
        super(context);
        // viewType is assigned only after the superclass constructor returns, so that constructor
        // runs before it is set.
        this.viewType = viewType;
    }

    public NoPicMovieReviewCardView(Context context, AttributeSet attrs, int viewType) {
        super(context, attrs);
        this.viewType = viewType;
    }

    @Override
    protected View createContentView() {
        View root = View.inflate(getContext(), R.layout.movie_review_card_view6, null);
        // The body text view is looked up during inflation, before initView can need it.
        findViews(root);
        return root;
    }

    private void findViews(View root) {
        contentView6 = (TextView) root.findViewById(R.id.movie_review_card_text);
    }

    @Override
    protected void onContentClick() {
        // Any view type outside this list, such as 200003, ignores body taps.
        if (viewType == 200002
                || viewType == 200001
                || viewType == 100004
                || viewType == 100005
                || viewType == 100007
                || viewType == 100006
                || viewType == 300001
                || viewType == 300003
                || viewType == 300004
                || viewType == 300002) {
            // The detail page gets the whole item, the view type as page id and isLongWeibo set to
            // false, and NEW_TASK allows a non-Activity context.
            Intent intent = new Intent(context, MovieReviewDetailActivity.class);
            intent.putExtra("review_bean", item);
            intent.putExtra("page_id", viewType);
            intent.putExtra("isLongWeibo", false);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // The card is registered for events after the detail page is launched.
            reportExposure();
        }
    }

    @Override
    protected void initView() {
        // Null or empty text clears the view. Other text is trimmed
        // before emotion parsing.
        if (!TextUtils.isEmpty(item.text)) {
            Typeface font = Typeface.create("miui", Typeface.NORMAL);
            contentView6.setTypeface(font);

            contentView6.setText(EmotionUtils.buildEmotionText(context, item.text.trim()));
        } else {
            contentView6.setText("");
        }
    }

}
