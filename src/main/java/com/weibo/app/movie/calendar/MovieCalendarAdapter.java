/*
 * Feeds a horizontal list of wanted movies, one row per movie with poster, title and score heart,
 * loaded page by page from the want-to-see request for one user. Loading starts in onLoadMore. Its
 * request reports to WantToSeeListener, which hands the result list to appendItems, or to
 * WantToSeeErrorListener. Rows are MovieRankFeed objects that convertToFeed makes from raw
 * MovieInfo values.
 */
package com.weibo.app.movie.calendar;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.request.ProfileWantToSeeMineRequest;
import com.weibo.app.movie.response.MovieCalendarDateResponse;
import com.weibo.app.movie.util.MovieUtils;

import org.apache.http.util.TextUtils;

class MovieCalendarAdapter extends PagedListAdapter {

    /**
     * Whose list to load. A null or empty value falls back to AppConfig.uid in onLoadMore.
     */
    private final String userId;

    @Override
    public Object toItem(Object object) {
        return convertToFeed(object);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((MovieCalendarViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createItemViewHolder(viewGroup, position);
    }

    public MovieCalendarAdapter(Context context, String userId) {
        super(context);
        this.userId = userId;
    }

    @Override
    public void onLoadMore(boolean needLoadmore) {
        // The request is sent only when beginLoad accepts. needLoadmore is passed inverted, so the
        // onLoadMore(false) call from updateCount becomes beginLoad(true).
        if (beginLoad(!needLoadmore)) {
            new ProfileWantToSeeMineRequest(TextUtils.isEmpty(userId) ? AppConfig.uid : userId,
                    page, pageSize, new WantToSeeListener(this), new WantToSeeErrorListener(this))
                    .addToRequestQueue("MineFragmentCalendar");
        }

    }

    public void bindItem(MovieCalendarViewHolder holder, int position) {
        // Both this method and removeItemById cast items to MovieRankFeed, which is the type
        // convertToFeed returns.
        MovieRankFeed feed = (MovieRankFeed) items.get(position);

        holder.poster.setImageUrl(feed.poster_url, ImageManager.getInstance().getImageLoader());
        holder.poster.setDefaultImageResId(R.drawable.movie_default_loading_poster);
        holder.poster.setErrorImageResId(R.drawable.movie_default_loading_poster);

        holder.title.setText(feed.name);
        // A user score that parses above 0 shows the red heart, and any other score shows the grey
        // one.
        holder.scoreIcon.setImageResource(MovieUtils.parseFloatSafe(feed.user_score) > 0 ?
                R.drawable.movie_ranking_icon_heart_red : R.drawable.movie_ranking_icon_heart_grey);
    }

    public MovieCalendarViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.movie_calendar_section_item, null, false);
        MovieCalendarViewHolder viewHolder = new MovieCalendarViewHolder(this, view);
        return viewHolder;
    }

    @Override
    public boolean removeItemById(String filmId) {
        // A null list, or a null or empty id, removes nothing and returns false. Only the first
        // row with a matching film_id is removed. Returning right after the remove keeps the
        // for-each loop from stepping on after the list has changed.
        if (items != null && !TextUtils.isEmpty(filmId)) {
            for (Object item : items) {
                MovieRankFeed rank = (MovieRankFeed) item;
                if (rank.film_id.equals(filmId)) {
                    items.remove(rank);
                    notifyDataSetChanged();
                    return true;
                }
            }
        }
        return false;
    }

    public <T extends Object> MovieRankFeed convertToFeed(T object) {
        // The cast has no check, so every raw item must be a MovieCalendarDateResponse.MovieInfo.
        MovieCalendarDateResponse.MovieInfo info = (MovieCalendarDateResponse.MovieInfo) object;
        return info.toFeed();
    }
}
