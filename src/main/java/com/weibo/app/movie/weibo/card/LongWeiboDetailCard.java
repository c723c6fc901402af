/*
 * A long-review detail card. createContentView inflates the layout and binds every child view, and
 * it registers the card for review events. setupFirstTime then fills the title, posters, counts
 * and author line from item. bindMovieInfo rebuilds the body from the item's html_list as a column
 * of pictures and text blocks. onEvent2 refreshes the likes text when an attitude event arrives
 * for this card's post id.
 */
package com.weibo.app.movie.weibo.card;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.emotion.EmotionUtils;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.model.WeiboReviewFeed.HtmlContent;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.util.MovieEvents;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;

public class LongWeiboDetailCard extends BaseWeiboCard implements
		BundleEventListener {
	private TextView titleView;
	private ImageView iconView;
	private ImageView posterView;
	private ImageView filmPosterView;
	private LinearLayout reviewerLayout;
	private TextView readsView;
	private TextView likesView;
	private TextView scoreView;
	/**
	 * Holds the urls of the body pictures in display order; bindMovieInfo clears it and then
	 * refills it.
	 */
	ArrayList<String> imageUrls = new ArrayList<String>();
	private LinearLayout contentContainer;

	public LongWeiboDetailCard(Context context, int viewType) {
		super(context);
		this.viewType = viewType;
	}

	public LongWeiboDetailCard(Context context, AttributeSet attrs, int viewType) {
		super(context, attrs);
		this.viewType = viewType;
	}
	
	/**
	 * Makes the title wrap to exactly two lines and cuts any overflow with a trailing ellipsis; it
	 * does nothing until bindViews has set titleView.
	 */
	public void setTextMaxLine(int maxline){
		if(titleView != null){
			titleView.setSingleLine(false);
			titleView.setLines(2);
			titleView.setMaxLines(2);
			titleView.setEllipsize(TextUtils.TruncateAt.END);
		}
	}

	/**
	 * Every view used here is set in bindViews, which runs from createContentView, so that call
	 * must come first. An empty title hides the title view, and each poster loads only when its
	 * url is non-empty.
	 */
	@Override
	protected void setupFirstTime() {

		if (!TextUtils.isEmpty(item.title)) {
			titleView.setText(item.title);
		} else {
			titleView.setVisibility(View.GONE);
		}

		ImageLoader loader = ImageLoader.getInstance();
		DisplayImageOptions options = MovieApplication
				.buildDisplayOptions(R.drawable.drawable_027f, R.drawable.drawable_0009);

		if (!TextUtils.isEmpty(item.poster_url)) {
			loader.displayImage(item.poster_url, posterView, options);
		}

		DisplayImageOptions filmOptions = MovieApplication
				.buildDisplayOptions(R.drawable.drawable_0341, R.drawable.drawable_0342);

		if (!TextUtils.isEmpty(item.film_poster)) {
			loader.displayImage(item.film_poster, filmPosterView, filmOptions);
		}
		scoreView.setText(item.score);
		readsView.setText(MovieUtils.formatCount(item.reads_count)
				+ "人阅读");
		// The likes text uses this class's own formatCount, while the reads text uses
		// MovieUtils.formatCount.
		likesView.setText(formatCount(item.attitudes_count)
				+ "人赞过");

		nameView.setText("影评作者："
				+ MovieUtils.ellipsize(item.user.name, 10));
		nameView.setClickable(false);

		// The author's name is not clickable, so the reviewer row carries the click instead.
		reviewerLayout.setOnClickListener(new LongWeiboDetailClickListener(
				this));
		bindMovieInfo();
	}

	/**
	 * Clearing imageUrls and the container first lets the body be rebuilt without duplicating
	 * pictures. A null or empty html_list leaves the body empty, and entries whose type is neither
	 * "pic" nor "text" are skipped.
	 */
	private void bindMovieInfo() {

		imageUrls.clear();
		contentContainer.removeAllViews();
		int textColor = resources.getColor(R.color.text_color_main);
		int textSize = resources
				.getDimensionPixelOffset(R.dimen.card_view_text_content_size);
		int screenWidth = 0;
		int toLeft = MovieUtils.dipToPx(15.0F);

		ImageLoader.getInstance();
		MovieApplication.buildDisplayOptions(R.drawable.drawable_027f, R.drawable.drawable_0009);
		if (item.html_list != null && item.html_list.size() > 0) {

			for (HtmlContent content : item.html_list) {
				if (content.type.equalsIgnoreCase("pic")) {
					final String url = content.content;
					NetworkImageView imageView = new NetworkImageView(context);
					Display display = ((WindowManager) getContext()
							.getSystemService(Context.WINDOW_SERVICE))
							.getDefaultDisplay();
					screenWidth = display.getWidth();
					int screenHeight = display.getHeight();
					final int originWidth = content.size.get(0);
					final int originHeight = content.size.get(1);
					// scale the picture to the view width, keeping its aspect ratio
					screenHeight = (screenWidth - toLeft*2) * originHeight / originWidth;
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							screenWidth - toLeft*2, screenHeight);
					params.gravity = Gravity.CENTER_HORIZONTAL;
					imageView.setLayoutParams(params);
					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					// Each picture's url is recorded in order and also passed to that picture's
					// click listener.
					imageUrls.add(url);
					imageView.setImageUrl(
							url,
							ImageManager.getInstance().getImageLoader());
					imageView.setOnClickListener(new LongWeiboImageClickListener(this, url));
					contentContainer.addView(imageView);

				} else if (content.type.equalsIgnoreCase("text")) {
					String text = content.content;
					TextView textView = new TextView(context);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					// Text blocks get a 15 dp margin on the left, top and right, with no bottom
					// margin.
					params.setMargins(toLeft, toLeft, toLeft, 0);
					textView.setLayoutParams(params);
					textView.setText(EmotionUtils
							.buildEmotionText(context, text));
					textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
					textView.setTextColor(textColor);
					textView.setLineSpacing(MovieUtils.dipToPx(5.0F), 1.0f);
					contentContainer.addView(textView);
				}
			}
		}
	}

	@Override
	protected View createContentView() {
		View view = View.inflate(getContext(), R.layout.layout_0049,
				null);
		bindViews(view);
		return view;
	}

	private void bindViews(View view) {
		posterView = (ImageView) view.findViewById(R.id.niv_film_image);
		ViewGroup.LayoutParams par = posterView.getLayoutParams();
		par.height = MovieUtils.dipToPx(200.0F);
		posterView.setLayoutParams(par);
		titleView = (TextView) view.findViewById(R.id.tv_feed_title);
		iconView = (ImageView) view.findViewById(R.id.iv_back);
		filmPosterView = (ImageView) view.findViewById(R.id.niv_small_pic);
		scoreView = (TextView) view.findViewById(R.id.tv_score);
		readsView = (TextView) view.findViewById(R.id.tv_read_count);
		likesView = (TextView) view.findViewById(R.id.tv_praise_count);
		contentContainer = (LinearLayout) view
				.findViewById(R.id.content_container);
		reviewerLayout = (LinearLayout) view
				.findViewById(R.id.card_long_info);
		// Registering here means every card that creates its content view receives review events
		// in onEvent2.
		MovieEvents.registerReviewComment(this);
	}

	/**
	 * Content clicks do nothing on this card.
	 */
	@Override
	protected void onContentClick() {
	}

	/**
	 * The reviewer row opens the reviewer's profile, since the name itself is not clickable here.
	 */
	void onDetailClick() {
		new ProfileClickListener(this).onClick(reviewerLayout);
	}

	@Override
	public void onEvent2(String evt, Bundle bundle) {
		// Only events whose review_mid equals this item's mid, with review_attitude 1, rewrite the
		// likes text. The number shown comes from item.attitudes_count as it is now; this method
		// does not change it.
		String mid = bundle.getString("review_mid");
		if (item.mid.equals(mid)) {
			int type = bundle.getInt("review_attitude");
			if (type == 1) {
				likesView.setText(formatCount(item.attitudes_count)
						+ "人赞过");
			}

		}
	}

	/**
	 * Worked examples: 0 or less gives "0", 9999 gives "9999", 12345 gives "1万", and 9999998 gives
	 * "999万". Any value of 9999999 or more is also capped at "999万".
	 */
	public String formatCount(int count) {
		if (count <= 0)
			return "0";
		if (count <= 9999)
			return "" + count;

		if (count < 9999999) {
			return (count / 10000) + "万";
		} else {
			return 999 + "万";
		}

	}
}
