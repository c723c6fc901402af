/*
 * Shows a weibo card whose content is one large picture. createContentView inflates one of two
 * layouts, chosen by viewType, and binds the picture view with a default height. setupFirstTime
 * relies on that view: it either hides the picture in no-picture mode or loads item.large_pic
 * through loadImage. onContentClick opens the review detail screen for a fixed set of view types,
 * then registers the card so that later like and comment events reach it.
 */
package com.weibo.app.movie.weibo.card;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardListAdapter;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.review.detail.MovieReviewDetailActivity;

import java.util.List;

public class BPicWeiboCard extends BaseWeiboCard {
    /**
     * Assigned in bindPictureView and null until createContentView has run, so setupFirstTime and
     * loadImage depend on that call.
     */
    private MarkableImageView pictureView;

    public BPicWeiboCard(Context context, int extra) {
        super(context);
        viewType = extra;
    }

    public BPicWeiboCard(Context context, AttributeSet attrs, int extra) {
        super(context, attrs);
        viewType = extra;
    }

    @Override
    protected void setupFirstTime() {
        // In no-picture mode the image is hidden; it is neither loaded nor given a click listener.
        if (CardListAdapter.noPicMode) {
            pictureView.setVisibility(View.GONE);
        } else {
            pictureView.setVisibility(View.VISIBLE);
            if (viewType == 400001) {
            }
            String url = item.large_pic;

            // An empty or null large_pic leaves the view visible but makes no image request and
            // sets no listener here.
            if (!TextUtils.isEmpty(url)) {
                loadImage(url, item.large_pic_size);
                pictureView.setOnClickListener(new PicClickListener(this, url));
            }
        }
    }

    private void loadImage(String url, List<Integer> large_pic_size) {
        // For 200003 or a detail card the height follows the picture's own proportions; every
        // other type gets a fixed 4:3 box.
        if (viewType == 200003 || isDetail) {
            ViewGroup.LayoutParams params = pictureView.getLayoutParams();
            // large_pic_size is read as width then height, and the height is scaled so the width
            // fills shortSide. For example, [400, 300] with shortSide 1080 gives 300*1080/400 =
            // 810. Multiplying before dividing keeps integer precision, and a width of 0 throws
            // ArithmeticException.
            if (large_pic_size != null && large_pic_size.size() > 1) {
                int size = large_pic_size.get(0);
                params.height = large_pic_size.get(1) * AppConfig.shortSide / size;
            } else {
                // With fewer than two sizes the view wraps the loaded image.
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            pictureView.setLayoutParams(params);
            pictureView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            ViewGroup.LayoutParams params = pictureView.getLayoutParams();
            // Three quarters of shortSide, e.g. 1080 gives 810; CENTER_CROP trims the image to
            // fit.
            params.height = AppConfig.shortSide * 3 / 4;
            pictureView.setLayoutParams(params);
            pictureView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        pictureView.setChecked(url);
        pictureView.setDefaultImageResId(R.drawable.drawable_0341);
        pictureView.setErrorImageResId(R.drawable.drawable_0009);
        // The placeholder and error drawables are set before the request starts, so they apply to
        // this load.
        pictureView.setImageUrl(url, ImageManager.getInstance().getImageLoader());
    }

    @Override
    protected View createContentView() {
        View view;
        // 100004 and 100005 use their own layout; both layouts must contain card_pic_weibo_pic.
        if (viewType == 100004 || viewType == 100005) {
            view = View.inflate(getContext(), R.layout.layout_005a, null);
        } else {
            view = View.inflate(getContext(), R.layout.layout_0059, null);
        }
        bindPictureView(view);
        return view;
    }

    private void bindPictureView(View view) {
        pictureView = (MarkableImageView) view.findViewById(R.id.card_pic_weibo_pic);
        ViewGroup.LayoutParams params = pictureView.getLayoutParams();
        // This default 4:3 height is set at inflate time; loadImage replaces it for each item.
        params.height = AppConfig.shortSide * 3 / 4;
        pictureView.setLayoutParams(params);

        View diliver = view.findViewById(R.id.movie_card_dilivers);
        // The divider view may be absent from the layout, hence the null check; it is hidden only
        // for 200001 and 200002.
        if (diliver != null && (viewType == 200002 || viewType == 200001)) {
            diliver.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onContentClick() {
        // Only these view types open the detail screen; for any other type a content click does
        // nothing here.
        if (viewType == 200002
                || viewType == 200001
                || viewType == 100004
                || viewType == 100005
                || viewType == 100007
                || viewType == 100006
                || viewType == 100008
                || viewType == 300001
                || viewType == 300002
                || viewType == 300003
                || viewType == 300004
                || viewType == 400001) {
            Intent intent = new Intent(context, MovieReviewDetailActivity.class);
            intent.putExtra("review_bean", item);
            intent.putExtra("page_id", viewType);
            // false marks a picture card; LongWeiboCard sends true for the same extra.
            intent.putExtra("isLongWeibo", false);
            context.startActivity(intent);
            // Registers this card so that onEvent2 receives the like and comment changes made on
            // the detail screen.
            notifyCardClicked();
        }
    }
}
