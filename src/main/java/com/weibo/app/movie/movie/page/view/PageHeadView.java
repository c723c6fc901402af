/*
 * Header card of the movie page built from a MovieBaseInfo: poster, play button, score and rating,
 * want-to-see count, release date, genre line and a two-line expandable description.
 * createContentView picks one of two layouts by item.release and binds its views. applyViewType
 * then fills them and wires click, layout and text listeners, each a helper class that holds this
 * view. The response listeners call updateWanttoseeCount and the share callback calls expandDesc.
 * setWanttoseeCountPic draws a count as digit images.
 */
package com.weibo.app.movie.movie.page.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseCardView;
import com.weibo.app.movie.base.ui.CardListAdapter;
import com.weibo.app.movie.calendar.CardUtils;
import com.weibo.app.movie.model.MovieBaseInfo;
import com.weibo.app.movie.util.DateFormatter;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.view.ExpandableTextHelper;

public class PageHeadView extends BaseCardView<MovieBaseInfo> {

	private static String TAG = "PageHeadView";

	// 标题文本
	private TextView titleText; 

	// 海报图片
	private ImageView posterView;

	// 视频播放按钮
	ImageView playButton;

	// 平均分数布局，分数文本，单位，星级评分，评分人数
	private LinearLayout scoreLayout;

	/**
	 * Shows half the numeric score, so it fits a five-star scale for ten-point scores.
	 */
	private RatingBar ratingBar;

	private TextView ratingCountText;

	/**
	 * Count shown as text; updateWanttoseeCount changes it only while it is visible.
	 */
	private TextView wanttoseeCountText;

	// 上映时间
	private TextView releaseDateText;

	private LinearLayout ratingLayout;

	private TextView genreText;

	/**
	 * Collapsed description, wrapped by expandableDesc and hidden by expandDesc when the full text
	 * is shown.
	 */
	TextView descText;

	/**
	 * Limits descText to two lines and reports its line count to HeadScrollListener.
	 */
	ExpandableTextHelper expandableDesc;

	/**
	 * Hidden by expandDesc; its earlier visibility is handed to ScreenshotRunnable.
	 */
	ImageView headerImage;

	private ImageView footerImage;

	private ImageView closeButton;

	private LinearLayout wanttoseeContainer;

	/**
	 * Seven digit slots filled from the left by setWanttoseeCountPic; digit0 is bound to
	 * wanttosee_img_1 and so on, so the ids are one-based.
	 */
	private ImageView digit0;
	private ImageView digit1;
	private ImageView digit2;
	private ImageView digit3;
	private ImageView digit4;
	private ImageView digit5;
	private ImageView digit6;

	private TextView wanttoseeLabel;

	/**
	 * Root of the inflated layout. expandDesc looks up its children through it, so the content
	 * view must exist before that call.
	 */
	View rootView;

	boolean descExpanded = false;
	
	/**
	 * Set through setOnClickCloseListener and null until then.
	 */
	public HeadActionListener closeListener = null;

	public PageHeadView(Context context, int viewType) {
		super(context);
		this.viewType =viewType;
	}

	public PageHeadView(Context context, AttributeSet attrs, int viewType) {
		super(context, attrs);
		this.viewType = viewType;
	}

	@Override
	protected View createContentView() {
		
		// item must be set before the content view is created, because its release flag picks the
		// layout: head_view for unreleased films and release_head_view for released ones.
		if(!item.release){
			this.rootView = View.inflate(getContext(), R.layout.head_view, null);
		}else{
			this.rootView = View.inflate(getContext(), R.layout.release_head_view, null);
		}
        // findViewById returns null for any id the chosen layout lacks, so such fields stay null.
        this.bindViews(rootView);
        
        return rootView;
	}

	@Override
	protected void onContentClick() {
		
	}

	private void bindViews(View view) {
		this.posterView = (ImageView) view.findViewById(R.id.head_poster);
		this.playButton = (ImageView) view.findViewById(R.id.btn_play);
		this.scoreLayout = (LinearLayout) view.findViewById(R.id.score_container);
		this.ratingBar = (RatingBar) view.findViewById(R.id.rating_bar);
		this.ratingCountText = (TextView) view.findViewById(R.id.rating_count);
		this.wanttoseeCountText = (TextView) view.findViewById(R.id.wanttosee_count);
		this.releaseDateText = (TextView) view.findViewById(R.id.release_date);
		this.ratingLayout = (LinearLayout) view.findViewById(R.id.rating_layout);

		this.genreText = (TextView) view.findViewById(R.id.genrelable);
		this.descText = (TextView) view.findViewById(R.id.desc);
		// A new helper is created around descText each time views are bound.
		this.expandableDesc = new ExpandableTextHelper(descText);

		this.headerImage = (ImageView) view.findViewById(R.id.desc_header);
		this.footerImage = (ImageView) view.findViewById(R.id.expend_arrow);
		this.closeButton = (ImageView) view.findViewById(R.id.btn_close);
		this.titleText= (TextView) view.findViewById(R.id.name_text);
		this.wanttoseeContainer = (LinearLayout) view.findViewById(R.id.wanttosee_count_images_layout);
		this.digit0 = (ImageView) view.findViewById(R.id.wanttosee_img_1);
		this.digit1 = (ImageView) view.findViewById(R.id.wanttosee_img_2);
		this.digit2 = (ImageView) view.findViewById(R.id.wanttosee_img_3);
		this.digit3 = (ImageView) view.findViewById(R.id.wanttosee_img_4);
		this.digit4 = (ImageView) view.findViewById(R.id.wanttosee_img_5);
		this.digit5 = (ImageView) view.findViewById(R.id.wanttosee_img_6);
		this.digit6 = (ImageView) view.findViewById(R.id.wanttosee_img_7);
		this.wanttoseeLabel = (TextView) view.findViewById(R.id.wanttosee_count_text);
	}

	public static PageHeadView create(Context context, int viewType) {
		PageHeadView view = new PageHeadView(context, viewType);
		return view;
	}

	public void updateWanttoseeCount(boolean isPlus){
		// When the count text is null or hidden, item.wanttosee_count is not changed either. With
		// a visible count of 120, true gives 121 and false gives 119.
		if(wanttoseeCountText != null && wanttoseeCountText.getVisibility() == View.VISIBLE){
			item.wanttosee_count += isPlus ? 1:-1;
			wanttoseeCountText.setText(item.wanttosee_count+"");			
		}
	
	}
	
	public void expandDesc(ImagePathCallback callback) {
		// 做一些显示隐藏策略
		CardUtils.setChildVisible(rootView, R.id.expend_arrow, false);
		CardUtils.setChildVisible(rootView, R.id.screenshot_spacer, false);
		// The current visibilities of the play button and header image are saved before they are
		// hidden and passed on to ScreenshotRunnable.
		int playButtonVisibility = playButton.getVisibility();
		// INVISIBLE keeps the play button's space, while descText and headerImage below are set to
		// GONE.
		playButton.setVisibility(View.INVISIBLE);

		// full_desc must exist in the inflated layout, otherwise setText is called on null.
		TextView fullDescView = (TextView) rootView.findViewById(R.id.full_desc);
		fullDescView.setText(item.desc);
		CardUtils.setChildVisible(rootView, R.id.full_desc, true);
		CardUtils.setChildVisible(rootView, R.id.child_spacer, true);
		CardUtils.setChildVisible(rootView, R.id.close_desc, true);
		descText.setVisibility(View.GONE);
		int headerImageVisibility = headerImage.getVisibility();
		headerImage.setVisibility(View.GONE);
		// post queues the runnable on the view's UI thread, so it runs after this method returns
		// and the visibility changes above are in place.
		post(new ScreenshotRunnable(this, callback, playButtonVisibility, headerImageVisibility));

	}

	public void setOnClickCloseListener(HeadActionListener listener){
		this.closeListener = listener;
	}
	
	@Override
	protected void applyViewType(int viewType) {
        // With noPicMode the poster is hidden and nothing else in the header is bound.
        if(CardListAdapter.noPicMode){
     	   posterView.setVisibility(View.GONE);
        }else{
     	   posterView.setVisibility(View.VISIBLE);
			// A null or empty url leaves posterView as it was.
			String posterUrl = item.poster_url;
			if (!TextUtils.isEmpty(posterUrl)) {
				// Options: memory cache on, RGB_565 at 2 bytes per pixel instead of ARGB_8888's 4,
				// no scaling, view cleared before loading and a 100 ms fade-in.
				ImageLoader.getInstance().displayImage(posterUrl,
						posterView, new DisplayImageOptions.Builder().cacheInMemory(true)
						        .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.NONE).resetViewBeforeLoading(true)
						        .displayer(new FadeInBitmapDisplayer(100)).build());
			}

			// feature_videos wins. When it has entries, the button shows cardVideoBtn and gets
			// VideoBrowserClickListener. Otherwise, when videos has entries, the layout's image
			// stays and VideoPlayClickListener is used. With neither, the button keeps its layout
			// visibility and gets no click handler.
			if (item.feature_videos != null && item.feature_videos.total > 0) {
				this.playButton.setImageResource(R.drawable.cardVideoBtn);
				this.playButton.setVisibility(View.VISIBLE);
				this.playButton.setOnClickListener(new VideoBrowserClickListener(this));
			} else if (item.videos != null && item.videos.total > 0) {
				this.playButton.setVisibility(View.VISIBLE);
				this.playButton.setOnClickListener(new VideoPlayClickListener(this));
			}

			// 已经播出电影
			if (item.release) {
				TextView scoreText = (TextView) this.scoreLayout.findViewById(R.id.score_text);
				TextView scoreUnitText = (TextView) this.scoreLayout.findViewById(R.id.score_unit);
				// A missing score or exactly "0.0" hides the score block with INVISIBLE, which
				// keeps its space.
				if (MovieUtils.isEmpty(item.score) ||  "0.0".equals(item.score)) {					
					findViewById(R.id.score_layout).setVisibility(View.INVISIBLE);
					
				} else {
					findViewById(R.id.score_layout).setVisibility(View.VISIBLE);
					setScoreToTextView(scoreText, scoreUnitText, item.score);
					// parseFloatSafe reads the score string and halves it for the bar, so "8.6"
					// gives 4.3 stars.
					float rating = MovieUtils.parseFloatSafe(item.score) / 2.0f;
					this.ratingBar.setRating(rating);
				}

				// A positive count is shaped by formatCount before the suffix; zero or less shows
				// a fixed no-reviews label.
				if (item.score_count > 0) {
					this.ratingCountText.setText(MovieUtils.formatCount(item.score_count) + "人点评");
				} else {
					this.ratingCountText.setText("暂无点评");
				}
			}
			
			// release_date is used as given. release_time is used, after formatting, only when
			// release_date is empty and release_time is not "0000-00-00". When neither applies,
			// the text is set empty.
			StringBuilder releaseDateBuilder = new StringBuilder();
			if (!TextUtils.isEmpty(this.item.release_date)) {
				releaseDateBuilder.append(this.item.release_date + "上映");
			} else if (!TextUtils.isEmpty(this.item.release_time) && !this.item.release_time.equals("0000-00-00")){
				releaseDateBuilder.append(new DateFormatter().formatDate(this.item.release_time) + "上映");
			}
			this.releaseDateText.setText(releaseDateBuilder.toString());

			// Joins genre, play_time and country with "/" and skips empty parts: "Drama", "" and
			// "US" give "Drama/US".
			String infoString = joinNonEmpty(item.genre, item.play_time, "/");
			infoString = joinNonEmpty(infoString, item.country, "/");
			this.genreText.setText(infoString);

			// The description is limited to two lines before the layout and line-count listeners
			// are attached.
			this.expandableDesc.setMaxLines(2);
			headerImage.getViewTreeObserver().addOnGlobalLayoutListener(
					new DescLayoutListener(this));
			expandableDesc.setOnLineCountListener(new HeadScrollListener(this));
           
			// Only unreleased films set the plain-text count here.
			if(!item.release){
				this.wanttoseeCountText.setText(item.wanttosee_count+"");
			}
			
			expandableDesc.getTextView().addTextChangedListener(new DescTextWatcher(this));
			descText.setOnClickListener(new ExpandClickListener(this));
			headerImage.setOnClickListener(new ToggleExpandClickListener(this));
			
			// Title text is set only when noPicMode is off, like every other field in this branch.
			titleText.setText(item.name);
			
			footerImage.setOnClickListener(new HeadBottomClickListener(this));
			closeButton.setOnClickListener(new HeadTopClickListener(this));
        }
	}
	
	/**
	 * Draws the count as digit images in at most seven slots, so any further characters are not
	 * drawn. The container is set to 24dp per character only for strings shorter than 5, so "12"
	 * gives 48dp. The content view must be created before calling, since bindViews sets the
	 * container, label and digit views.
	 */
	public void setWanttoseeCountPic(String countString){
		wanttoseeContainer.setVisibility(View.VISIBLE);
		this.wanttoseeLabel.setVisibility(View.VISIBLE);
		
		if(countString.length()<5){
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) wanttoseeContainer.getLayoutParams();
			params.width = MovieUtils.dipToPx(24)* countString.length();
			wanttoseeContainer.setLayoutParams(params);
		}
		// Slots beyond the string's length keep whatever visibility they had; this loop never
		// hides a slot.
		for (int i = 0; i < countString.length(); i++) {
			// A non-digit character yields resource 0, and setBackgroundResource(0) clears that
			// slot's background.
			int resId = digitResource(countString.charAt(i));

			switch (i) {
			case 0:
				digit0.setBackgroundResource(resId);
				digit0.setVisibility(View.VISIBLE);
				break;
			case 1:
				digit1.setBackgroundResource(resId);
				digit1.setVisibility(View.VISIBLE);
				break;
			case 2:
				digit2.setBackgroundResource(resId);
				digit2.setVisibility(View.VISIBLE);
				break;
			case 3:
				digit3.setBackgroundResource(resId);
				digit3.setVisibility(View.VISIBLE);
				break;
			case 4:
				digit4.setBackgroundResource(resId);
				digit4.setVisibility(View.VISIBLE);
				break;
			case 5:
				digit5.setBackgroundResource(resId);
				digit5.setVisibility(View.VISIBLE);
				break;
			case 6:
				digit6.setBackgroundResource(resId);
				digit6.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}
	}
	
	private int digitResource(char digitChar){
		// Maps '0' to '9' to their drawables; any other character leaves 0.
		int resId=0;
		switch (digitChar) {
		case '0':
			resId = R.drawable.digit_zero;
			break;
		case '1':
			resId = R.drawable.digit_one;
			break;
		case '2':
			resId = R.drawable.digit_two;
			break;
		case '3':
			resId = R.drawable.digit_three;
			break;
		case '4':
			resId = R.drawable.digit_four;
			break;
		case '5':
			resId = R.drawable.digit_five;
			break;
		case '6':
			resId = R.drawable.digit_six;
			break;
		case '7':
			resId = R.drawable.digit_seven;
			break;
		case '8':
			resId = R.drawable.digit_eight;
			break;
		case '9':
			resId = R.drawable.digit_nine;
			break;
		default:
			break;
		}
		return resId;
		
	}
	
	/**
	 * If right is empty, left is returned unchanged, even when it is null. If left is empty, right
	 * is returned alone; for example, null and "US" give "US". Otherwise the result is left, then
	 * sign, then right.
	 */
	private String joinNonEmpty(String left, String right, String sign) {
		String result = left;
		if (!TextUtils.isEmpty(right)) {
			if (!TextUtils.isEmpty(result)) {
				result += (sign + right);
			} else {
				result = right;
			}
		}
		return result;
	}

}
