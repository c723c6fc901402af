package com.weibo.app.movie.mine;

import android.content.Intent;

import com.weibo.app.movie.R;
import com.weibo.app.movie.ticket.CardPackageActivity;

class CardPackageRunnable implements Runnable {

	final MineListFragment owner;

	CardPackageRunnable(MineListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// buildIntent may return null, and then nothing opens; otherwise the card package slides
		// in from the right.
		Intent intent = CardPackageActivity.buildIntent(owner.hostActivity,
				MineListFragment.cardPackageUrl, MineListFragment.titleText);
		if (intent != null) {
			owner.hostActivity.startActivityForResult(intent, 1);
			owner.hostActivity.overridePendingTransition(R.anim.slide_in_right,
					R.anim.do_nothing);
		}
	}
}
