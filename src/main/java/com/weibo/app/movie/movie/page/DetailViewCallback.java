/*
 * Connects the detail header's two actions to the fragment: the primary action finishes the host
 * activity, and the secondary action opens the share dialog.
 */
package com.weibo.app.movie.movie.page;

import com.weibo.app.movie.movie.page.view.HeadActionListener;

class DetailViewCallback implements HeadActionListener {

	private final MoviePageFragment fragment;

	DetailViewCallback(MoviePageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPrimaryAction() {
		fragment.getActivity().finish();

	}

	@Override
	public void onSecondaryAction() {
		fragment.showShareDialog();
	}
}
