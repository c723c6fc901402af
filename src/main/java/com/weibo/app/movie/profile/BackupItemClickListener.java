package com.weibo.app.movie.profile;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.weibo.app.movie.movie.page.MovieRankPageActivity;
import com.weibo.app.movie.response.MovieCalendarDateResponse;

class BackupItemClickListener implements AdapterView.OnItemClickListener {
	final MovieSeeListMineActivitybackup activity;

    BackupItemClickListener(MovieSeeListMineActivitybackup movieseelistmineactivitybackup) {
        this.activity = movieseelistmineactivitybackup;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        // Adapter index is position minus two, so position 2 opens item 0.
        MovieCalendarDateResponse.MovieInfo movieinfo = activity.adapter.getItem(position - 2);
        if (movieinfo != null) {
            Intent intent = new Intent(activity.context, MovieRankPageActivity.class);
            intent.putExtra("rank_bean", movieinfo.toFeed());
            intent.setFlags(0x10000000);
            activity.startActivity(intent);
            // The bus is registered after the rank page starts, and only when an item was found.
            activity.registerBus();
            return;
        } else {
            return;
        }
    }
}
