/*
 * Multi-picture review card that shows the review text and, unless pictures are switched off, a
 * grid built by PicsLayout from the small picture URLs. initView rebuilds the grid on every bind,
 * wiring each cell's image and click listener and recording its view and URL in matching lists.
 * Body taps open the review detail page for a fixed set of view types.
 */
package com.weibo.app.movie.review.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardListAdapter;
import com.weibo.app.movie.emotion.EmotionUtils;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.review.detail.MovieReviewDetailActivity;
import com.weibo.app.movie.weibo.card.MarkableImageView;
import com.weibo.app.movie.weibo.card.PicsLayout;

import java.util.ArrayList;
import java.util.List;

public class PicsMoiveReviewCardView extends BaseWeiboCardView {

    private TextView contentView7;
    private FrameLayout imageContainer;
    /**
     * Cell ids are held in grid order, and the loop reads index i for picture i, so the grid takes
     * at most nine pictures.
     */
    private int[] imageIdArray = {R.id.niv_pic1, R.id.niv_pic2, R.id.niv_pic3, R.id.niv_pic4, R.id.niv_pic5,
            R.id.niv_pic6, R.id.niv_pic7, R.id.niv_pic8, R.id.niv_pic9};

    /**
     * imageViews and imageUrls share indexes, so entry i of each belongs to the same picture.
     */
    List<NetworkImageView> imageViews = new ArrayList<NetworkImageView>();

    ArrayList<String> imageUrls = new ArrayList<String>();

    public PicsMoiveReviewCardView(Context context, int viewType) {
        super(context);
        // viewType is set only after the superclass constructor returns.
        this.viewType = viewType;
    }

    public PicsMoiveReviewCardView(Context context, AttributeSet attrs, int viewType) {
        super(context, attrs);
        this.viewType = viewType;
    }

    @Override
    protected View createContentView() {
        View root = View.inflate(getContext(), R.layout.movie_review_card_view7, null);
        findViews(root);
        return root;
    }

    private void findViews(View root) {
        contentView7 = (TextView) root.findViewById(R.id.movie_review_card_text);
        imageContainer = (FrameLayout) root.findViewById(R.id.pics_layout);
    }

    @Override
    protected void onContentClick() {
        MovieUtils.ignore("点击了多图card");
        // This is the same view-type list as the text-only card, and other types ignore taps.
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
            Intent intent = new Intent(context, MovieReviewDetailActivity.class);
            intent.putExtra("review_bean", item);
            intent.putExtra("page_id", viewType);
            intent.putExtra("isLongWeibo", false);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            reportExposure();
        }

    }

    @Override
    protected void initView() {
        Typeface font = Typeface.create("miui", Typeface.NORMAL);
        contentView7.setTypeface(font);
        // item.text is trimmed with no empty check, so it must be non-null here.
        contentView7.setText(EmotionUtils.buildEmotionText(context, item.text.trim()));
        // All three are cleared first so a repeated bind does not stack cells or URLs from the
        // previous item.
        imageUrls.clear();
        imageContainer.removeAllViews();
        imageViews.clear();
        // When noPicMode is true the grid is hidden entirely.
        if (CardListAdapter.noPicMode) {
            imageContainer.setVisibility(View.GONE);
        } else {
            imageContainer.setVisibility(View.VISIBLE);
            if (viewType == 400001) {
            }

            // With one picture or none, no grid is added and the container stays visible but
            // empty.
            if (item.small_pic != null
                    && item.small_pic.size() > 1) {
                MovieLog.warn(
                        "XXXX",
                        item.user.name + " pic size= "
                                + item.small_pic.size());
                PicsLayout layout = new PicsLayout(context);
                View root = layout.inflateLayout(context, item.small_pic);
                // If PicsLayout returns no root, nothing is added.
                if (root != null) {
                    for (int i = 0; i < item.small_pic.size(); i++) {
                        // Picture i is shown in the cell with id imageIdArray[i] in the inflated
                        // layout.
                        MarkableImageView imageView = (MarkableImageView) root
                                .findViewById(imageIdArray[i]);
                        // The placeholder and error images are set before the URL, so loading and
                        // failure both have a fallback.
                        imageView.setDefaultImageResId(R.drawable.movie_default_small_pic);
                        imageView.setErrorImageResId(R.drawable.movie_error_small_pic);
                        imageView.setImageUrl(item.small_pic.get(i), imageLoader);
                        imageView.setLimit(true);
                        imageView.setChecked(item.small_pic.get(i));
                        imageViews.add(imageView);
                        imageUrls.add(item.small_pic.get(i));
                        // Each cell gets its own new listener bound to this card.
                        imageView.setOnClickListener(new PicClickListener(this));
                    }
                    // The grid is attached only after every cell is wired.
                    imageContainer.addView(root);
                }
            }
        }
    }
}
