/*
 * Back-button handler for MoviePageFragment: it finishes the host activity and, when no network is
 * available, opens the network settings.
 */
package com.weibo.app.movie.movie.page;

import android.view.View;

import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.util.MovieUtils;

class FragmentCloseListener implements View.OnClickListener {

    final MoviePageFragment fragment;

    FragmentCloseListener(MoviePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getActivity() returns null once the fragment is detached, so a click in that state does
        // nothing at all.
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();

            if (!MovieUtils.isNetworkAvailable(MovieApplication.getAppContext())) {
                MovieUtils.openNetworkSettings(MovieApplication.getAppContext());
            }
        }
    }
}
