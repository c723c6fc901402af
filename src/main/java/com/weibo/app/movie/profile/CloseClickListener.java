/*
 * Click handler that closes the given MovieSeeListMineActivitybackup by calling its finish method
 * when the view is tapped.
 */
package com.weibo.app.movie.profile;

import android.view.View;

class CloseClickListener implements View.OnClickListener
{
    final MovieSeeListMineActivitybackup activity;

    CloseClickListener(MovieSeeListMineActivitybackup activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
