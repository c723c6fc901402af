/*
 * Opens a screen for a tapped row of a calendar section. A tap on the score icon opens the comment
 * screen for that film, and any other tap opens its rank page with the whole feed. Rows whose feed
 * is null are ignored.
 */
package com.weibo.app.movie.calendar;

import android.content.Intent;
import android.view.View;

import com.weibo.app.movie.R;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movie.page.MovieRankPageActivity;
import com.weibo.app.movie.sendcomment.SendCommentActivity;

class SectionItemClickListener implements OnItemClickListener {

    final MovieCalendarSection section;

    SectionItemClickListener(MovieCalendarSection section) {
        this.section = section;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent;

        MovieRankFeed feed = (MovieRankFeed) section.adapter.getItem(position);
        if (feed != null) {
            switch (view.getId()) {
                // scoreIcon in MovieCalendarViewHolder has the id action, so this case is its tap.
                case R.id.action:
                    intent = new Intent(section.context, SendCommentActivity.class);
                    intent.putExtra("film_id", feed.film_id);
                    intent.putExtra("film_name", feed.name);
                    intent.putExtra("is_comment_mine", false);
                    break;
                default:
                    intent = new Intent(section.context, MovieRankPageActivity.class);
                    intent.putExtra("rank_bean", feed);
            }
            section.context.startActivity(intent);
        }
    }

}
