/*
 * RecyclerView adapter for a ranked list of movie feeds, each row showing a network poster, title,
 * like icon and an optional video icon. bindFeed stores the feed as the tag on the poster and like
 * icon so the click listeners can read it back: the poster opens the rank page and the like icon
 * opens the comment screen. hideLikeButton changes how rows bind, and setCommentMine changes what
 * the comment screen is told.
 */
package com.weibo.app.movie.calendar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.weibo.app.movie.R;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;
import java.util.List;

public class MovieRankAdapter extends RecyclerView.Adapter {
    private boolean likeHidden = false;
    /**
     * MovieRankCommentClickListener reads this at click time.
     */
    boolean commentMine = false;

    /**
     * May be null; getItemCount then reports 0, and appendFeeds creates a new list.
     */
    public List<MovieRankFeed> feeds;
    Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindFeed((MovieRankViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is ignored, since every row uses the same layout.
        return createFeedHolder(viewGroup, i);
    }

    public MovieRankAdapter(List<MovieRankFeed> feeds, Context context) {
        this.feeds = feeds;
        this.context = context;
    }

    public void appendFeeds(ArrayList<MovieRankFeed> feeds) {
        // Elements are added into the adapter's own list; the argument list itself is not kept.
        if (this.feeds == null) {
            this.feeds = new ArrayList<MovieRankFeed>();
            this.feeds.addAll(feeds);
        } else {
            this.feeds.addAll(feeds);
        }

        // The whole list is refreshed rather than the appended range.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return feeds == null ? 0 : feeds.size();
    }

    public void bindFeed(MovieRankViewHolder movieRankViewHolder, int position) {
        // Placeholders are set on every bind because holders are reused.
        movieRankViewHolder.poster.setDefaultImageResId(R.drawable.default_place);
        movieRankViewHolder.poster.setErrorImageResId(R.drawable.default_place_error);
        // New listeners are made on each bind; they find the row's feed through the view tags set
        // below.
        movieRankViewHolder.poster.setOnClickListener(new MovieRankClickListener(this));
        movieRankViewHolder.likeIcon.setOnClickListener(new MovieRankCommentClickListener(this));

        MovieRankFeed feed = feeds.get(position);
        movieRankViewHolder.titleView.setText(feed.name);

        movieRankViewHolder.poster.setImageUrl(feed.poster_url, ImageManager.getInstance().getImageLoader());
        movieRankViewHolder.poster.setTag(feed);
        movieRankViewHolder.likeIcon.setTag(feed);

        // A user score above 0 after MovieUtils.parseFloatSafe shows the filled like icon, and any
        // other score shows the empty one.
        movieRankViewHolder.likeIcon.setImageResource(
              MovieUtils.parseFloatSafe(feed.user_score) > 0 ? R.drawable.like_on : R.drawable.like_off);

        // Video icon visibility is set only in this branch; with likes shown, the icon keeps the
        // layout's setting or whatever a reused holder had.
        if (likeHidden) {
            movieRankViewHolder.likeIcon.setVisibility(View.GONE);

            if (feed.video_url != null && !feed.video_url.isEmpty()) {
                movieRankViewHolder.videoIcon.setVisibility(View.VISIBLE);
            } else {
                movieRankViewHolder.videoIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    public MovieRankViewHolder createFeedHolder(ViewGroup viewGroup, int i) {
        View feedView = View.inflate(viewGroup.getContext(), R.layout.movie_rank_item, null);
        return new MovieRankViewHolder(feedView);
    }

    public void hideLikeButton() {
        likeHidden = true;
    }

    public void setCommentMine(boolean isMine) {
        commentMine = isMine;
    }
}
