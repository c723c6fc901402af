/*
 * Review card that shows a post's text with emotion markup and one large cover image, built on
 * BaseWeiboCardView. createContentView inflates the layout and caches the text and image views, so
 * initView needs it to have run first before filling them from item. Tapping the content opens
 * MovieReviewDetailActivity only for a fixed set of page ids held in viewType.
 */
package com.weibo.app.movie.review.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardListAdapter;
import com.weibo.app.movie.emotion.EmotionUtils;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.review.detail.MovieReviewDetailActivity;
import com.weibo.app.movie.util.MovieUtils;

public class BPicMovieReviewCardView extends BaseWeiboCardView {

	private TextView contentText;
	private NetworkImageView coverImage;

	public BPicMovieReviewCardView(Context context, int viewType) {
		super(context);
		this.viewType = viewType;
	}

	public BPicMovieReviewCardView(Context context, AttributeSet attrs, int viewType) {
		super(context, attrs);
		this.viewType = viewType;
	}

	@Override
	protected View createContentView() {
		View layout = View.inflate(getContext(), R.layout.movie_card_movie_review_b_pic, null);

		bindViews(layout);
		return layout;
	}

	private void bindViews(View view) {
		contentText = (TextView) view.findViewById(R.id.content);
		coverImage = (NetworkImageView) view.findViewById(R.id.cover);

		ViewGroup.LayoutParams params = coverImage.getLayoutParams();
		// Cover height is three quarters of AppConfig.shortSide in integer math, e.g. 1080 * 3 =
		// 3240, / 4 = 810.
		params.height = AppConfig.shortSide * 3 / 4;
		coverImage.setLayoutParams(params);
		coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
	}

	@Override
	protected void onContentClick() {
		// 仅以下页面进入影评详情
		if (viewType == 200002 || viewType == 200001
		 || viewType == 100004 || viewType == 100005
		 || viewType == 100007 || viewType == 100006
		 || viewType == 300001 || viewType == 300002
		 || viewType == 300003 || viewType == 300004) {
			// Only the page ids listed above open the detail screen.
			Intent intent = new Intent(context, MovieReviewDetailActivity.class);
            intent.putExtra("review_bean", item);
            intent.putExtra("page_id", viewType);
            // This card always passes false for isLongWeibo.
            intent.putExtra("isLongWeibo", false);
            // FLAG_ACTIVITY_NEW_TASK lets the start succeed when context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // Exposure is reported only when the detail screen is opened.
            reportExposure();
		}
	}

	@Override
	protected void initView() {
		Typeface typeface = Typeface.create("miui", Typeface.NORMAL);
		contentText.setTypeface(typeface);

		contentText.setText(EmotionUtils.buildEmotionText(context, item.text));
		
		// In no-picture mode the cover is removed from layout (GONE), not just hidden.
		if (CardListAdapter.noPicMode) {
			coverImage.setVisibility(GONE);
		} else {
			coverImage.setVisibility(VISIBLE);
			final String picUrl = item.large_pic;
	        // A null or empty large_pic skips the loader and click-listener setup.
	        if (!TextUtils.isEmpty(picUrl)) {
	            coverImage.setDefaultImageResId(R.drawable.common_loading_b);
	            coverImage.setErrorImageResId(R.drawable.common_loading_failed);
	            coverImage.setImageUrl(picUrl, ImageManager.getInstance().getImageLoader());
	            coverImage.setOnClickListener(new BPicClickListener(this, picUrl));
	        }
		}
	}
	
}
