/*
 * Retry handler for MoviePostActivity's state views: it asks the fragment in the post container to
 * reload when that fragment implements Refreshable and is attached.
 */
package com.weibo.app.movie.moviepost;

import android.support.v4.app.Fragment;
import android.view.View;

import com.weibo.app.movie.R;

class PostFragmentClickListener implements View.OnClickListener {

    final MoviePostActivity activity;

    PostFragmentClickListener(MoviePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Fragment tmpFragment = activity.fragmentManager
                .findFragmentById(R.id.fl_post_fragment_container);
        // instanceof is false for null, so an empty container is skipped.
        if (tmpFragment instanceof Refreshable && !tmpFragment.isDetached())
            ((Refreshable) tmpFragment).refresh();
    }
    
    
}
