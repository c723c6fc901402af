/*
 * Abstract list card view that binds one data item of type T and renders movie scores from digit
 * images. bind records the display type and data, builds the content view once on the first
 * non-null bind, then lets the subclass apply the display type. Clicks on the content go through
 * CardClickListener to onContentClick. The static setScoreToTextView helpers split a score string
 * such as "8.5" at the dot and show its integer and decimal parts, either as compound drawables on
 * one TextView, as text in two TextViews, or as images in three ImageViews.
 */
package com.weibo.app.movie.base.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;

/**
 * 
 * 卡片基类.BASE CardView.
 * 
 * @param <T>
 *            卡片展现的数据
 * 
 *           卡片view的更新方法： bind;
 * 
 */
public abstract class BaseCardView<T> extends LinearLayout {

	/**
	 * Last data passed to bind, kept even when it is null.
	 */
	public T item;
	public int viewType;
	protected View contentView; // 卡片内容的view
	protected ImageLoader imageLoader = ImageManager.getInstance().getImageLoader();
	public Context context;
	protected int position; // 卡片的位置
	/**
	 * True until setupFirstTime has added the content view; a recycled card keeps its content view
	 * and skips setup.
	 */
	public boolean needsSetup = true;
	protected Resources resources;
	protected ListView listView;

	/**
	 * Small integer-digit images keyed 0 through 10, so a perfect score of 10 maps to one image.
	 */
	public static SparseIntArray integerDigitDrawables = new SparseIntArray();
	public static SparseIntArray decimalDigitDrawables = new SparseIntArray();
	/**
	 * Large integer-digit images keyed 0 through 9; a score of 10 is composed from the 1 and 0
	 * images.
	 */
	public static SparseIntArray largeIntegerDigits = new SparseIntArray();
	public static SparseIntArray largeDecimalDigits = new SparseIntArray();

	static {

		integerDigitDrawables.append(0, R.drawable.score100_0);
		integerDigitDrawables.append(1, R.drawable.score100_1);
		integerDigitDrawables.append(2, R.drawable.score100_2);
		integerDigitDrawables.append(3, R.drawable.score100_3);
		integerDigitDrawables.append(4, R.drawable.score100_4);
		integerDigitDrawables.append(5, R.drawable.score100_5);
		integerDigitDrawables.append(6, R.drawable.score100_6);
		integerDigitDrawables.append(7, R.drawable.score100_7);
		integerDigitDrawables.append(8, R.drawable.score100_8);
		integerDigitDrawables.append(9, R.drawable.score100_9);
		integerDigitDrawables.append(10, R.drawable.score100_10);

		decimalDigitDrawables.append(0, R.drawable.score10_0);
		decimalDigitDrawables.append(1, R.drawable.score10_1);
		decimalDigitDrawables.append(2, R.drawable.score10_2);
		decimalDigitDrawables.append(3, R.drawable.score10_3);
		decimalDigitDrawables.append(4, R.drawable.score10_4);
		decimalDigitDrawables.append(5, R.drawable.score10_5);
		decimalDigitDrawables.append(6, R.drawable.score10_6);
		decimalDigitDrawables.append(7, R.drawable.score10_7);
		decimalDigitDrawables.append(8, R.drawable.score10_8);
		decimalDigitDrawables.append(9, R.drawable.score10_9);

		// 大号评分数字
		largeIntegerDigits.append(0, R.drawable.large_score10_0);
		largeIntegerDigits.append(1, R.drawable.large_score10_1);
		largeIntegerDigits.append(2, R.drawable.large_score10_2);
		largeIntegerDigits.append(3, R.drawable.large_score10_3);
		largeIntegerDigits.append(4, R.drawable.large_score10_4);
		largeIntegerDigits.append(5, R.drawable.large_score10_5);
		largeIntegerDigits.append(6, R.drawable.large_score10_6);
		largeIntegerDigits.append(7, R.drawable.large_score10_7);
		largeIntegerDigits.append(8, R.drawable.large_score10_8);
		largeIntegerDigits.append(9, R.drawable.large_score10_9);

		// 大号评分小数

		largeDecimalDigits.append(0, R.drawable.large_score1_0);
		largeDecimalDigits.append(1, R.drawable.large_score1_1);
		largeDecimalDigits.append(2, R.drawable.large_score1_2);
		largeDecimalDigits.append(3, R.drawable.large_score1_3);
		largeDecimalDigits.append(4, R.drawable.large_score1_4);
		largeDecimalDigits.append(5, R.drawable.large_score1_5);
		largeDecimalDigits.append(6, R.drawable.large_score1_6);
		largeDecimalDigits.append(7, R.drawable.large_score1_7);
		largeDecimalDigits.append(8, R.drawable.large_score1_8);
		largeDecimalDigits.append(9, R.drawable.large_score1_9);

	}

	public BaseCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.resources = context.getApplicationContext().getResources();
		initView();
	}

	public BaseCardView(Context context) {
		super(context);
		this.context = context;
		this.resources = context.getApplicationContext().getResources();
		initView();
	}

	private void initView() {
	}

	/**
	 * 设置卡片上的数据
	 * 
	 * @param data
	 */
	protected void setData(T data) {
		// bind calls this before its null check, so an override receives null items too.
		this.item = data;
	}

	/**
	 * Runs once per view: the orientation and the content view are set up, then needsSetup is
	 * cleared so later binds reuse them.
	 */
	private void setupFirstTime() {
		this.setOrientation(LinearLayout.HORIZONTAL);
		addContentView();
		needsSetup = false;
	}

	/**
	 * 内容view添加到卡片上
	 */
	protected void addContentView() {
		contentView = createContentView();
		LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		contentParams.setMargins(0, 0, 0, 0);

		// 该类型的卡片内容不响应点击
		if (viewType != 200003) {

			// Display type 200003 gets no click listener; because this runs only on first setup, a
			// view's clickability is fixed by the display type of its first bind.
			contentView.setOnClickListener(new CardClickListener(this));

		}
		this.addView(contentView, contentParams);
	}

	/**
	 * 创建卡片的内容view。
	 * 
	 * @return
	 */
	protected abstract View createContentView();

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	/**
	 * 刷新view的数据
	 * 
	 * @param data
	 * @param position
	 */
	public final void bind(T data, int position, int viewTypeDisplay) {

		// viewType is stored before setup because addContentView reads it to decide whether the
		// content takes clicks.
		this.viewType = viewTypeDisplay;
		this.setData(data);
		// A null item updates viewType and item but skips position, setup and applyViewType,
		// leaving the previous content on screen.
		if (data != null) {
			this.position = position;
			if (needsSetup) {
				setupFirstTime();
			}

			this.applyViewType(viewType);

		}
	}

	/**
	 * 子类覆盖
	 * 
	 * @param viewType
	 */
	protected abstract void applyViewType(int viewType);

	/**
	 * 以默认尺寸把评分显示到TextView上
	 * 
	 * @param textView
	 * @param score
	 */
	public static void setScoreToTextView(TextView textView, String score) {
		// Default sizes are 15×18 dp for the integer image and 13.5×18 dp for the decimal image,
		// converted to pixels.
		setScoreToTextView(textView, score, MovieUtils.dipToPx(15.0f),
				MovieUtils.dipToPx(18.0f), MovieUtils.dipToPx(13.5f),
				MovieUtils.dipToPx(18.0f));
	}

	/**
	 * Accepts only "integer.decimal" strings with an integer of 0 to 10 and one decimal digit;
	 * everything else hides the TextView. Example: "8.5" draws integer image 8 on the left and
	 * decimal image 5 on the right, while "9.75" gives a decimal of 75 and is hidden.
	 */
	public static void setScoreToTextView(TextView tv, String posterScore,
			int integerWidth, int integerHieght, int decimalWidth,
			int decimalHeight) {
		Resources res = MovieApplication.getAppContext().getResources();
		if (TextUtils.isEmpty(posterScore) || tv == null) {
			tv.setVisibility(View.INVISIBLE);
			return;
		}

		// String.split drops trailing empty parts, so "8." yields one part and is rejected, while
		// ".5" yields an empty integer part that is read as 0, showing 0.5.
		String[] scores = posterScore.split("\\.");
		if (scores == null || scores.length != 2) {
			tv.setVisibility(View.INVISIBLE);
			return;
		}

		tv.setVisibility(View.VISIBLE);

		int a = 0;
		// A part that is empty or not a number is logged and left at 0 instead of rejecting the
		// score.
		if (!TextUtils.isEmpty(scores[0])) {
			try {
				a = Integer.valueOf(scores[0]);
			} catch (NumberFormatException e) {
				MovieLog.debug("BaseCardView", "failed to parse score "
						+ posterScore);
			}
		}

		int b = 0;

		if (!TextUtils.isEmpty(scores[1])) {
			try {
				b = Integer.valueOf(scores[1]);
			} catch (NumberFormatException e) {
				MovieLog.debug("BaseCardView", "failed to parse score "
						+ posterScore);
			}
		}

		// A score of 10 gets twice the integer width for its image.
		if (a == 10) {
			integerWidth = 2 * integerWidth;
		}

		if (a < 0 || a > 10 || b < 0 || b > 9) {
			tv.setVisibility(View.INVISIBLE);
			return;
		}

		// Drawables get explicit bounds because setCompoundDrawables, unlike the
		// WithIntrinsicBounds variant, draws with the bounds already set.
		Drawable integerDrawable = res.getDrawable(integerDigitDrawables
				.get(a));
		Rect integerRect = new Rect(0, 0, integerWidth, integerHieght);
		integerDrawable.setBounds(integerRect);

		Drawable decimalDrawable = res
				.getDrawable(decimalDigitDrawables.get(b));
		Rect decimalRect = new Rect(0, 0, decimalWidth, decimalHeight);
		decimalDrawable.setBounds(decimalRect);
		tv.setCompoundDrawables(integerDrawable, null, decimalDrawable, null);
	}

	/**
	 * Writes the integer part into tv and the decimal digit into decimalTv as plain text; a part
	 * outside 0–10 or 0–9 leaves that view's text unchanged, and a string without exactly one dot
	 * changes nothing.
	 */
	public static void setScoreToTextView(TextView tv, TextView decimalTv,
			String posterScore) {
		Resources res = MovieApplication.getAppContext().getResources();
		String[] scores = posterScore.split("\\.");
		if (scores == null || scores.length != 2) {

			return;
		}

		int a = 0;
		if (!TextUtils.isEmpty(scores[0])) {
			try {
				a = Integer.parseInt(scores[0]);
			} catch (NumberFormatException e) {
				MovieLog.debug("BaseCardView", "failed to parse score "
						+ posterScore);
			}
		}
		int b = 0;
		if (!TextUtils.isEmpty(scores[1])) {
			try {
				b = Integer.parseInt(scores[1]);
			} catch (NumberFormatException e) {
				MovieLog.debug("BaseCardView", "failed to parse score "
						+ posterScore);
			}
		}
		if (a >= 0 && a <= 10) {
			tv.setText("" + a);
		}
		if (b >= 0 && b < 10) {
			decimalTv.setText("" + b);
		}

	}

	/**
	 * Large-image version: a score of 10 shows 1 and 0 in hundredTv and integerTv plus a 0
	 * decimal, ignoring the parsed decimal. A score of 0 to 9 hides hundredTv and shows that
	 * digit, with the decimal image set only when it is 0 to 9. Other values leave the images
	 * untouched.
	 */
	public static void setScoreToTextView(ImageView hundredTv,
			ImageView integerTv, ImageView decimalTv, String posterScore) {

		Resources res = MovieApplication.getAppContext().getResources();
		String[] scores = posterScore.split("\\.");
		if (scores == null || scores.length != 2) {

			return;
		}

		int a = 0;
		if (!TextUtils.isEmpty(scores[0])) {
			try {
				a = Integer.valueOf(scores[0]);
			} catch (NumberFormatException e) {
				MovieLog.debug("BaseCardView", "failed to parse score "
						+ posterScore);
			}
		}

		int b = 0;

		if (!TextUtils.isEmpty(scores[1])) {
			try {
				b = Integer.valueOf(scores[1]);
			} catch (NumberFormatException e) {
				MovieLog.debug("BaseCardView", "failed to parse score "
						+ posterScore);
			}
		}

		if (a == 10) {

			hundredTv.setImageDrawable(res.getDrawable(largeIntegerDigits
					.get(1)));
			integerTv.setImageDrawable(res.getDrawable(largeIntegerDigits
					.get(0)));
			decimalTv.setImageDrawable(res.getDrawable(largeDecimalDigits
					.get(0)));
			hundredTv.setVisibility(View.VISIBLE);

		} else if (a >= 0 && a < 10) {
			// bind integer
			integerTv.setImageDrawable(res.getDrawable(largeIntegerDigits
					.get(a)));
			hundredTv.setVisibility(View.GONE);
			if (b >= 0 && b < 10) {
				decimalTv.setImageDrawable(res.getDrawable(largeDecimalDigits
						.get(b)));
			}

		}
	}

	/**
	 * 内容布局的点击事件，交给子类处理
	 */
	protected abstract void onContentClick();

}
