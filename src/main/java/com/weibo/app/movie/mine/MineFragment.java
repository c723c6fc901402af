/*
 * Hosts the mine page and puts one of two child fragments in mine_content_layout: the calendar one
 * when AppConfig.isCalMode() is true, the list one otherwise. showChildFragment stores that mode
 * in wasLoggedIn and swaps the child. onActivityResult forwards results to every attached child
 * and, if the mode differs from the stored one, posts ShowChildRunnable to swap again. Child
 * instances are kept in fields and reused across swaps.
 */
package com.weibo.app.movie.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardFragment;

import java.util.List;

import roboguice.inject.InjectView;

/**
 * 我的影志父fragment,负责管理两个子fragment：列表式和日历式
 */
public class MineFragment extends CardFragment {

	@InjectView(R.id.mine_content_layout)
	private FrameLayout containerLayout;

	private MineListFragment newsFragment;
	private CalendarFragment calendarFragment;

	private boolean wasLoggedIn;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Only the first view creation picks a child; later ones keep the child already in place.
		if (newsFragment == null && calendarFragment == null) {
			showChildFragment();
		}
	}

	/**
	 * 哪种fragment显示,取决于是否为日历模式.
	 */
	final void showChildFragment() {
		// Skipped while this fragment is being removed.
		if (isRemoving())
			return;
		wasLoggedIn = AppConfig.isCalMode();
		FragmentTransaction ft = getChildFragmentManager().beginTransaction();
		if (wasLoggedIn) {
			if (calendarFragment == null) {
				calendarFragment = new CalendarFragment();
			}
			// replace drops whichever child was in the container, so this method leaves a single
			// child attached there.
			ft.replace(R.id.mine_content_layout, calendarFragment);
		} else {
			if (newsFragment == null) {
				newsFragment = new MineListFragment();
			}

			ft.replace(R.id.mine_content_layout, newsFragment);
		}

		ft.commit();
	}

	public void refreshChildFragments() {
		List<Fragment> fragments = getChildFragmentManager().getFragments();
		if (fragments != null) {
			for (Fragment f : fragments) {
				// getFragments may hold null slots, hence the null check; each child type gets its
				// own refresh call.
				if (f != null && !f.isDetached()) {
					if (f instanceof CalendarFragment) {
						((CalendarFragment) f).refreshContent();
					} else if (f instanceof MineListFragment) {
						((MineListFragment) f).refreshUserInfo();
					}
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.mine_fragment, null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("MineFragment", "onActivityResult " + requestCode + ", "
				+ resultCode);
		List<Fragment> fragments = getChildFragmentManager().getFragments();
		if (fragments != null) {
			for (Fragment f : fragments) {
				if (f != null && !f.isDetached()) {
					f.onActivityResult(requestCode, resultCode, data);
				}
			}
		}
		// Compared only after the children have handled the result, so a mode change made while
		// handling it triggers the swap.
		if (wasLoggedIn != AppConfig.isCalMode()) {
			// 等待冲刷页面之后做页面切换.
			containerLayout.postDelayed(new ShowChildRunnable(this), 1L);
		}
	}
}
