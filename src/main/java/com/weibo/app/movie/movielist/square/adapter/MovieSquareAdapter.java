/*
 * Binds MovieRankFeed items to poster cards in a RecyclerView and sends taps to the rank page, the
 * comment screen or a want-to-see toggle. The feed list passed to the constructor is kept as is,
 * and appendFeeds and the replace methods change it in place. The mode chosen at construction
 * fixes the overlay: 0 shows none, 1 a rating icon, and 2 a want-to-see icon. The video icon
 * appears only when mode is neither 1 nor 2. In mode 2 the adapter registers for want-to-see
 * events, and onEvent2 applies them to the matching row.
 */
package com.weibo.app.movie.movielist.square.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.image.loader.core.ImageLoader2;
import com.image.request.RequestHelper;
import com.image.request.options.DisplayOptionsBuilder;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.request.MovieActionWantRequest;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.util.MovieEvents;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;

public class MovieSquareAdapter extends RecyclerView.Adapter implements BundleEventListener {
    /**
     * Backing list; OpenRankPageClickListener2 also reads it at click time.
     */
    public ArrayList<MovieRankFeed> feeds;
    /**
     * Used to inflate cards and by the click listeners to start activities.
     */
    Context context;
    private RequestHelper requestHelper;
    private DisplayOptionsBuilder displayOptions;
    private ImageLoader2 imageLoader;
    private int mode;
    /**
     * Set in the constructor from mode.
     */
    private boolean showVideoButton = false;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindHolder((SquareViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int position) {
        return createHolder(parent, position);
    }

    public MovieSquareAdapter(
            ArrayList<MovieRankFeed> feeds,
            Context context,
            int mode) {
        this.feeds = feeds;
        this.context = context;
        this.mode = mode;
        requestHelper = ((MovieApplication) context.getApplicationContext()).getImageLoader();
        displayOptions = new DisplayOptionsBuilder();
        displayOptions.showImageOnLoading(context.getResources().getDrawable(R.drawable.drawable_027b));
        displayOptions.setBitmapConfig(Bitmap.Config.RGB_565);
        displayOptions.showImageOnFail(context.getResources().getDrawable(R.drawable.drawable_027b));
        // Only mode 2 listens for want-to-see events.
        if (mode == 2) {
            MovieEvents.registerFilmWantToSee(this);
        }

        if (mode == 2 || mode == 1) showVideoButton = false;
        else showVideoButton = true;

        imageLoader = ImageLoader2.getInstance();
    }

    public void appendFeeds(ArrayList<MovieRankFeed> feeds) {
        this.feeds.addAll(feeds);
        // The start index is computed after addAll. With 10 rows and 5 appended, the size is 15,
        // so rows 10 to 14 are announced as inserted.
        notifyItemRangeInserted(this.feeds.size() - feeds.size(), feeds.size());
    }

    public void replaceFeeds(ArrayList<MovieRankFeed> feeds) {
        this.feeds.clear();
        this.feeds.addAll(feeds);
        notifyDataSetChanged();
    }

    /**
     * Changes the data without notifying the RecyclerView, so the caller has to notify before the
     * list is laid out again.
     */
    public void replaceFeedsSilently(ArrayList<MovieRankFeed> feeds) {
        this.feeds.clear();
        this.feeds.addAll(feeds);
    }

    @Override
    public int getItemCount() {
        return feeds.size();
    }

    public void bindHolder(final SquareViewHolder holder, final int position) {
        // The tag holds the URL this poster last showed, so rebinding the same film skips the
        // load. The tag is set afterwards in either case.
        if (holder.posterView.getTag() == null || !holder.posterView.getTag().toString().equals(feeds.get(position).poster_url)) {
            imageLoader.displayImage(feeds.get(position).poster_url, holder.posterView, MovieApplication.getDefaultDisplayOptions());
        }
        holder.posterView.setTag(feeds.get(position).poster_url);
        holder.titleView.setText(feeds.get(position).name);
        if (showVideoButton) {
            // INVISIBLE keeps the icon's space when a feed has no video, while GONE is used when
            // the mode shows no video icons at all.
            holder.videoIcon.setVisibility((feeds.get(position).video_url == null || feeds.get(position).video_url.isEmpty()) ? View.INVISIBLE : View.VISIBLE);
        } else {
            holder.videoIcon.setVisibility(View.GONE);
        }

        // The listener keeps only the position and reads the feed when tapped.
        holder.posterView.setOnClickListener(new OpenRankPageClickListener2(this, position));
        if (mode == 0) {
            holder.wantIcon.setVisibility(View.GONE);
            holder.wantLabel.setVisibility(View.GONE);
        } else if (mode == 2) {
            MovieRankFeed bean = feeds.get(position);
            // can_wanttosee 0 hides both views, and onEvent2 sets it to 0 once a film gets a
            // score.
            if (bean.can_wanttosee != 0) {
                holder.wantIcon.setVisibility(View.VISIBLE);
                holder.wantLabel.setVisibility(View.VISIBLE);
                holder.wantIcon.setImageResource(bean.is_wanttosee != 0 ? R.drawable.film_recommend_edit_want : R.drawable.film_recommend_edit_want_unclick);
                holder.wantIcon.setOnClickListener(new WantClickListener(this, bean, position));
            } else {
                holder.wantIcon.setVisibility(View.GONE);
                holder.wantLabel.setVisibility(View.GONE);
            }
        } else if (mode == 1) {
            MovieRankFeed bean = feeds.get(position);
            //属于评分电影
            holder.wantIcon.setVisibility(View.VISIBLE);
            holder.wantLabel.setVisibility(View.VISIBLE);
            // The icon shows whether the user has scored the film; tapping opens the comment
            // screen either way.
            holder.wantIcon.setImageResource(MovieUtils.parseFloatSafe(bean.user_score) > 0.0f
                    ? R.drawable.film_recommend_edit_score
                    : R.drawable.film_recommend_edit_score_unclick);
            holder.wantIcon.setOnClickListener(new CommentClickListener(this, bean));

        }
    }

    public SquareViewHolder createHolder(ViewGroup parent, int position) {
        // Inflates one card and wraps it, so its child views are looked up only once.
        View view = View.inflate(context, R.layout.moviesquare_list_item, null);
        return new SquareViewHolder(view);
    }

    void toggleWantToSee(MovieRankFeed feed, int position) {
        // Asks for the opposite of the current want state. WantResponseListener flips the local
        // flag only after the server answers.
        MovieActionWantRequest request = new MovieActionWantRequest(
                feed.film_id,
                feed.is_wanttosee == 0,
                null,
                new WantResponseListener(this, feed, position),
                new WantErrorListener(this)
        );
        request.addToRequestQueue("MovieListSquareRecyclerViewAdapter");
    }

    @Override
    public void onEvent2(final String action, final Bundle bundle) {
        // Bundle returns null or 0 for a missing key, so an event without film_id matches no feed.
        final String filmId = bundle.getString("film_id");
        final int isWantToSee = bundle.getInt("is_wanttosee");
        final int score = bundle.getInt("score");
        for (int i = 0; i < feeds.size(); i++) {
            MovieRankFeed feed = feeds.get(i);
            if (feed != null && !TextUtils.isEmpty(feed.film_id) && !TextUtils.isEmpty(filmId) && feed.film_id.equals(filmId)) {
                feed.is_wanttosee = isWantToSee;
                // A positive score also turns off want-to-see for the film and stores the score as
                // text; for example, 8 becomes "8".
                if (score > 0) {
                    feed.can_wanttosee = 0;
                    feed.user_score = Integer.toString(score);
                }
                notifyItemChanged(i);
                // Only the first matching feed is updated.
                break;
            }
        }
    }
}
