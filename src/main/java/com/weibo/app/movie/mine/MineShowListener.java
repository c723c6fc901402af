/*
 * Volley listener for the list fragment's user-info request: a non-null result is stored in the
 * static MineListFragment.cachedShowResult and shown, but only while an access token still exists.
 */
package com.weibo.app.movie.mine;

import com.android.volley.Response.Listener;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.response.MineShowResult;

class MineShowListener implements Listener {

	final MineListFragment owner;

	MineShowListener(MineListFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(Object result) {
		onMineShowResult((MineShowResult) result);
	}

	public void onMineShowResult(MineShowResult result) {
		if (result != null && AppConfig.hasAccessToken()) {
			MineListFragment.cachedShowResult = result;
			owner.showUserData();
		}
	}
}
