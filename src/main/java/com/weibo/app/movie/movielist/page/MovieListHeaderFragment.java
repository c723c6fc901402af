/*
 * Header card holding a ViewPager of movie pages, an underline indicator, a title and an edit
 * control, all filled from the host MovieListViewerActivity. bindHeader runs on view creation and
 * again through refresh; the refresh pass builds a fresh MovieListPagerAdapter and a new
 * indicator, so a change in page count takes effect. Scroll callbacks go to
 * HeaderPageChangeListener for background fades, and HeaderPageTransformer calls
 * applyPageTransform for the wallpaper parallax.
 */
package com.weibo.app.movie.movielist.page;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardFragment;
import com.weibo.app.movie.response.MovieListPageResult;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.view.UnderlinePageIndicator;

import roboguice.inject.InjectView;

public class MovieListHeaderFragment extends CardFragment {

	/**
	 * Package-visible for HeaderCreateClickListener, which reads the current item.
	 */
	@InjectView(R.id.pager)
	ViewPager pager;
	@InjectView(R.id.indicator)
	private UnderlinePageIndicator indicator;

	@InjectView(R.id.titletext)
	private TextView titleView;
	@InjectView(R.id.menuview)
	private TextView menuView;
	@InjectView(R.id.iv_share)
	private ImageView shareView;
	/**
	 * Package-visible for HeaderPageChangeListener, which fades this layout's background.
	 */
	@InjectView(R.id.layout_offset)
	RelativeLayout backgroundLayout;

	MovieListPagerAdapter adapter = null;

	public static MovieListHeaderFragment newInstance() {
		return new MovieListHeaderFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_header, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindHeader(false);
	}

	public void notifyAdapterChanged() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public void applyPageTransform(View page, float position) {

		ImageView wallpaper = (ImageView) page.findViewById(R.id.wallpaper);
		RelativeLayout layout = (RelativeLayout) page
				.findViewById(R.id.movielist_item_cardlayout);
		// The wallpaper moves against the swipe at 0.75 of the page offset: at position 0.5 on a
		// 1000 px page it shifts by -375 px, and the centered page (0) does not move.
		float xPosition = -(float) (0.75 * position * page.getWidth());
		ViewHelper.setTranslationX(wallpaper, xPosition);
	}

	@SuppressLint("NewApi")
	public void setBlurredBackground(Bitmap blur){
		// Applied only while the first page is showing.
		if(pager.getCurrentItem()==0){
			if (android.os.Build.VERSION.SDK_INT >= 16) {
				backgroundLayout.setBackground(new BitmapDrawable(blur));
			} else {
				backgroundLayout.setBackgroundDrawable(new BitmapDrawable(blur));
			}
		}
	}
	
	public void refresh() {
		bindHeader(true);
	}
	
	private void bindHeader(boolean contentUpdated) {
		MovieListPageResult.MovieListBaseInfo baseInfo = ((MovieListViewerActivity) hostActivity)
				.getBaseInfo();
		if (baseInfo != null) {
			titleView.setText(baseInfo.name);
		}
		shareView.setOnClickListener(new HeaderTitleClickListener(this));
		// 编辑按钮
		if (hostActivity instanceof MovieListViewerActivity) {
			if (((MovieListViewerActivity) hostActivity).isShowEdit()) {
				menuView.setVisibility(View.VISIBLE);
			} else {
				menuView.setVisibility(View.INVISIBLE);
			}
		}
		menuView.setOnClickListener(new HeaderCreateClickListener(this));
		// With no feeds, the pager and indicator are left untouched.
		int feedCount = ((MovieListViewerActivity) hostActivity).getFeedCount();
		if (feedCount > 0) {
			// The adapter is kept on the first bind and rebuilt on refresh, so the new count is
			// used.
			if (adapter == null || contentUpdated) {
				adapter = new MovieListPagerAdapter(getChildFragmentManager(),
						feedCount);
			}
			pager.setAdapter(adapter);
			if (contentUpdated) {
				// The old indicator is swapped for a new one, 25 dp high and aligned to the
				// bottom.
				backgroundLayout.removeView(indicator);
				indicator = new UnderlinePageIndicator(hostActivity);
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						MovieUtils.dipToPx(25));
				lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
				backgroundLayout.addView(indicator, lp);
				indicator.setViewPager(pager);
			} else {
				indicator.setViewPager(pager);
			}
			pager.setPageTransformer(true, new HeaderPageTransformer(this));
			HeaderPageChangeListener listener = new HeaderPageChangeListener(this);
			// The listener is attached to the indicator, not to the pager.
			indicator.setOnPageChangeListener(listener);
		}
	}
}
