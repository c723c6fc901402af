/*
 * Hosts two review tabs in a ViewPager, with an underline indicator and two radio buttons. Once
 * the view is created, it builds the pager adapter a single time and bolds the first tab label. It
 * then registers two page listeners that bold the selected label and check that tab's button.
 * Tapping a tab's button switches to its page, or refreshes that page's fragment if it is already
 * shown. The remaining lifecycle callbacks only log.
 */
package com.weibo.app.movie.review;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardFragment;
import com.weibo.app.movie.review.adapter.ReviewPagerAdapter;
import com.weibo.app.movie.review.fragment.HotReviewFragment;
import com.weibo.app.movie.review.fragment.NewsetReviewFragment;
import com.weibo.app.movie.view.UnderlinePageIndicator;

import roboguice.inject.InjectView;

public class MovieReviewFragment extends CardFragment implements View.OnClickListener {
	@InjectView(R.id.page_viewer)
	private ViewPager viewPager;

	@InjectView(R.id.page_indicator)
	private UnderlinePageIndicator pageIndicator;


	@InjectView(R.id.review_tab_first)
	RadioButton firstTabButton;
	@InjectView(R.id.review_tab_second)
	RadioButton secondTabButton;

	private ReviewPagerAdapter pagerAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.weibo.app.movie.util.MovieLog.info("MovieReviewFragment", "onCreate");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		com.weibo.app.movie.util.MovieLog.info("MovieReviewFragment", "onViewCreated");
		// The adapter is kept across view recreation and uses the child fragment manager, so the
		// tab fragments belong to this fragment.
		if (pagerAdapter == null) {
			pagerAdapter = new ReviewPagerAdapter(getChildFragmentManager());
		}
		// Wraps the current label in b tags, which Html.fromHtml turns into bold text.
		firstTabButton.setText(Html.fromHtml("<b>"+firstTabButton.getText().toString()+"</b>"));
		viewPager.setAdapter(pagerAdapter);
		// The ViewPager keeps one listener set this way; the indicator gets a second listener that
		// performs the same tab update.
		viewPager.setOnPageChangeListener(new ReviewTabChangeListener(this));

		pageIndicator.setViewPager(viewPager);
		pageIndicator.setOnPageChangeListener(new ReviewTabStateListener(this));
		firstTabButton.setOnClickListener(this);
		secondTabButton.setOnClickListener(this);
		// Starts on page 0 with the first button checked, matching the bold label set above.
		viewPager.setCurrentItem(0, true);
		firstTabButton.setChecked(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		com.weibo.app.movie.util.MovieLog.info("MovieReviewFragment", "onCreateView");
		// Inflating with a null parent means the root view's layout params from the XML are not
		// applied.
		return inflater.inflate(R.layout.fragment_movie_review_ugc, null);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.review_tab_first:
				// Tapping the tab that is already shown refreshes it instead of switching pages.
				if (viewPager.getCurrentItem() == 0) {
					refreshCurrentPage();
				} else {
					viewPager.setCurrentItem(0, true);
				}
				break;

			case R.id.review_tab_second:
				if (1 == viewPager.getCurrentItem()) {
					refreshCurrentPage();
				} else {
					viewPager.setCurrentItem(1, true);
				}
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		com.weibo.app.movie.util.MovieLog.info("MovieReviewFragment", "onResume");
	}

	@Override
	public void onPause() {
		super.onPause();
		com.weibo.app.movie.util.MovieLog.info("MovieReviewFragment", "onPause");
	}

	@Override
	public void onStop() {
		super.onStop();
		com.weibo.app.movie.util.MovieLog.info("MovieReviewFragment", "onStop");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		com.weibo.app.movie.util.MovieLog.info("MovieReviewFragment", "onDestroy");
	}

	/**
	 * Gets the current page's fragment through instantiateItem; the casts assume page 0 holds a
	 * HotReviewFragment and page 1 a NewsetReviewFragment, matching the adapter's order.
	 */
	public void refreshCurrentPage() {
		int p = viewPager.getCurrentItem();
		switch (p) {
			case 0:
				HotReviewFragment hotReviewFragment = (HotReviewFragment) pagerAdapter.instantiateItem(viewPager, p);
				// Refreshes only when the fragment is present and not detached.
				if (hotReviewFragment != null && !hotReviewFragment.isDetached()) {
					hotReviewFragment.refresh();
				}
				break;
			case 1:
				NewsetReviewFragment newsetReviewFragment = (NewsetReviewFragment) pagerAdapter.instantiateItem(viewPager, p);
				if (newsetReviewFragment != null && !newsetReviewFragment.isDetached()) {
					newsetReviewFragment.refresh();
				}
				break;
			// Pages other than 0 and 1 are ignored.
			default:
				break;
		}
	}
}
