/*
 * RecyclerView adapter for a horizontal strip of ranked films held in one feed list. Each row
 * shows a 1-based index, a title and a poster, followed by either a score with a half-scale rating
 * bar or a want-to-see count, chosen by mode. The 2 and 1 bits of mode also decide what the action
 * icon shows and what clicking it does. The button and poster listeners read mode and context from
 * this adapter at click time. toggleWantToSee sends the request whose reply updates the feed and
 * its icon.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView.Adapter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.request.MovieActionWantRequest;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;

public class RankHorizontalAdapter extends Adapter<RankViewHolder> {
    /**
     * Must be an Activity whenever toggleWantToSee runs, because it is cast there to read the
     * launching intent.
     */
    Context context;
    /**
     * Held by reference rather than copied, so addFeeds and setFeeds also change the list the
     * caller passed in.
     */
    public ArrayList<MovieRankFeed> feeds;
    /**
     * Exactly 2 selects the score layout; bit 2 selects the comment icon and action, and bit 1 the
     * want-to-see action. For example, mode 3 shows the want count, yet its button still acts as a
     * comment button.
     */
    int mode = 0;

    @Override
    public void onBindViewHolder(RankViewHolder holder, int position) {
        bindRankItem(holder, position);
    }

    /**
     * The second argument is the view type; it is ignored because every row uses one layout.
     */
    @Override
    public RankViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createRankHolder(parent, position);
    }

    public RankHorizontalAdapter(ArrayList<MovieRankFeed> list, Context context, int mode) {
        this.feeds = list;
        this.context = context;
        this.mode = mode;
    }

    /**
     * Appends the new feeds and redraws the whole strip.
     */
    public void addFeeds(ArrayList<MovieRankFeed> feeds2) {
        feeds.addAll(feeds2);
        notifyDataSetChanged();
    }

    /**
     * Clears the list first, so passing this adapter's own feeds list leaves it empty.
     */
    public void setFeeds(ArrayList<MovieRankFeed> feeds2) {
        feeds.clear();
        feeds.addAll(feeds2);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return feeds.size();
    }

    /**
     * A feed with an empty name shows a blank row with the default poster and no click actions.
     * The index is 1-based, so position 0 shows "1.".
     */
    public void bindRankItem(RankViewHolder holder, int position) {
        final MovieRankFeed feed = feeds.get(position);
        // Set before the name check so that filled and blank rows both fall back to the default
        // image.
        holder.posterView.setDefaultImageResId(R.drawable.app_image_default_bg);
        if (!TextUtils.isEmpty(feed.name)) {
            // The index text gets a fixed color and bold italic across its whole length.
            String indexString = (position + 1) + ".";
            SpannableString string = new SpannableString(indexString);
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#f5b00b")), 0, indexString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            string.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, indexString.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.titleView.setText(feed.name);
            holder.indexView.setText(string);
            holder.indexView.setVisibility(View.VISIBLE);
            holder.posterView.setImageUrl(feed.poster_url, ImageManager.getInstance().getImageLoader());
            holder.posterView.setErrorImageResId(R.drawable.app_image_default_bg);
            // Only a mode of exactly 2 shows the score. The rating bar gets half the parsed score,
            // so a score string of 8.6 sets a rating of 4.3.
            if (mode == 2) {
                holder.scoreView.setText(feeds.get(position).score);
                holder.ratingBar.setRating(MovieUtils.parseFloatSafe(feed.score) / 2.0F);
                holder.wantCountView.setVisibility(View.GONE);
                holder.scoreView.setVisibility(View.VISIBLE);
                holder.ratingBar.setVisibility(View.VISIBLE);
            } else {
                // Any other mode shows the want count followed by a fixed "people want to see"
                // suffix.
                holder.wantCountView.setText(feeds.get(position).wanttosee + "人想看");
                holder.wantCountView.setVisibility(View.VISIBLE);
                holder.scoreView.setVisibility(View.GONE);
                holder.ratingBar.setVisibility(View.GONE);
            }
            // New listeners are set on every bind so that a recycled holder acts on its current
            // feed.
            holder.wantButton.setOnClickListener(new RankItemClickListener(this, feed, holder));
            holder.posterView.setOnClickListener(new RankPosterClickListener(this, feed));
            // Also restores the button's visibility, which the blank branch below sets to GONE.
            updateWantIcon(feed, holder.wantButton);
        } else {
            holder.titleView.setText("");
            holder.indexView.setVisibility(View.INVISIBLE);
            // A null URL makes a recycled holder drop its previous poster.
            holder.posterView.setImageUrl(null, ImageManager.getInstance().getImageLoader());
            holder.wantCountView.setVisibility(View.GONE);
            holder.scoreView.setVisibility(View.GONE);
            holder.ratingBar.setVisibility(View.GONE);
            holder.wantButton.setOnClickListener(null);
            holder.wantButton.setVisibility(View.GONE);
            holder.posterView.setOnClickListener(null);
        }
    }

    public RankViewHolder createRankHolder(ViewGroup parent, int position) {
        // Inflates without a parent, so the layout root's own layout params are not taken from the
        // RecyclerView.
        View rootView = View.inflate(context, R.layout.movie_column_list_item_sublist, null);
        return new RankViewHolder(rootView);
    }

    /**
     * With bit 2 set, the icon is always visible and shows either commented or comment, depending
     * on a positive user score. Without bit 2, a positive user score shows the commented icon. For
     * an unscored film the icon is visible only when bit 1 is set and can_wanttosee is positive,
     * and its image follows is_wanttosee.
     */
    private void updateWantIcon(MovieRankFeed feed, ImageView imageView) {
        int visibility = View.VISIBLE;
        if ((mode & 2) == 2) {
            imageView.setImageResource(MovieUtils.parseFloatSafe(feed.user_score) > 0 ? R.drawable.app_popularity_list_item_has_commented_bg
                    : R.drawable.app_popularity_list_item_send_comment);
        } else if (MovieUtils.parseFloatSafe(feed.user_score) > 0) {
            imageView.setImageResource(R.drawable.app_popularity_list_item_has_commented_bg);
        } else {
            visibility = (mode & 1) == 1 && feed.can_wanttosee > 0 ? View.VISIBLE : View.GONE;
            imageView.setImageResource(feed.is_wanttosee != 0 ? R.drawable.app_popularity_list_item_has_want_bg
                    : R.drawable.app_popularity_list_item_want_bg);
        }
        imageView.setVisibility(visibility);
    }

    /**
     * Asks the server to set want-to-see to the opposite of the current is_wanttosee, using the
     * launching intent's date extra as the source. The feed and icon change only when the reply
     * reaches WantToSeeResponseListener.
     */
    protected void toggleWantToSee(final MovieRankFeed feed, final ImageView imageView) {
        Intent intent = ((Activity) context).getIntent();
        String src = intent != null ? intent.getStringExtra("date") : null;
        MovieActionWantRequest request = new MovieActionWantRequest(feed.film_id, feed.is_wanttosee == 0, src,
                new WantToSeeResponseListener(this, feed, imageView), new WantToSeeErrorListener(this));
        request.addToRequestQueue("MovieListRankHorizontalScrollViewAdapter");
    }
}
