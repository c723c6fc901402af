/*
 * Handles taps on a ranked film's action button. If the film can still be marked as wanted, it
 * asks the adapter to toggle want-to-see; otherwise it opens the comment screen, but only when the
 * user has already scored the film. The item is looked up by position at click time, so the click
 * acts on whatever the adapter's list holds then.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weibo.app.movie.sendcomment.SendCommentActivity;
import com.weibo.app.movie.util.MovieUtils;

class CommentOrWantClickListener implements View.OnClickListener {
        final RankListAdapter adapter;
        final int position;
        final TextView textView;

        CommentOrWantClickListener(RankListAdapter adapter, int position, TextView textView) {
            this.adapter = adapter;
            this.position = position;
            this.textView = textView;
        }

        @Override
        public void onClick(View view) {
            // The want toggle comes first: a positive can_wanttosee returns here, before the score
            // is checked.
            if (this.adapter.items.get(this.position).can_wanttosee > 0) {
                this.adapter.toggleWantToSee(this.adapter.items.get(this.position), this.textView);
                return;
            }
            // Only a parsed score above zero opens the comment screen; at zero or below the tap
            // does nothing.
            if (MovieUtils.parseFloatSafe(this.adapter.items.get(this.position).user_score) > 0.0F) {
              Intent intent = new Intent(this.adapter.context, SendCommentActivity.class);
              intent.putExtra("film_id", this.adapter.items.get(this.position).film_id);
              intent.putExtra("film_name", this.adapter.items.get(this.position).name);
              this.adapter.context.startActivity(intent);
            }
        }
    }
