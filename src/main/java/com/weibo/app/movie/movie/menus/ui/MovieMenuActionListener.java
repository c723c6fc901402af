/*
 * Binds the adapter's MenuActionListener interface to the menu activity, keeping a reference to it
 * for callbacks.
 */
package com.weibo.app.movie.movie.menus.ui;

class MovieMenuActionListener implements com.weibo.app.movie.movie.menus.adapter.MenuActionListener {

	final MovieMenuActivity activity;

	MovieMenuActionListener(MovieMenuActivity activity) {
		this.activity = activity;
	}

}
