/*
 * List adapter for a creator's films grouped by year. appendFilms flattens each year group into a
 * header row followed by its film rows, all in one list. getItemViewType tells the two row kinds
 * apart by the row's feed, and getView inflates or reuses the matching layout and fills it. Film
 * rows show poster, title, cast, director, and either a score, a release date or a no-reviews
 * label, and they open the rank page when tapped.
 */
package com.weibo.app.movie.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;
import com.weibo.app.movie.calendar.CardUtils;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.profile.model.ProfileFilmItem;
import com.weibo.app.movie.response.ProfileFilmsResult;
import com.weibo.app.movie.util.MovieUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ProfileFilmsAdapter extends BaseAdapter {
    /**
     * Flat row list in display order. Appending is cheap, but get(position) walks the list, so its
     * cost grows with the position.
     */
    protected List<FilmListItem> items = new LinkedList();
    Context context;

    public ProfileFilmsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends instead of replacing, so a second call extends the existing rows.
     */
    public void appendFilms(ProfileFilmsResult result) {
        Iterator filmIterator = result.profile_film.iterator();

        while(filmIterator.hasNext()) {
            ProfileFilmItem item = (ProfileFilmItem)filmIterator.next();
            // Groups whose year is "0000" are skipped together with all their films. A 2014 group
            // with two films adds three rows: the 2014 header, then both films.
            if(!item.year.equals("0000")) {
                this.items.add(new FilmListItem(this, (MovieRankFeed)null, item.year));
                Iterator feedIterator = item.list.iterator();

                while(feedIterator.hasNext()) {
                    MovieRankFeed feed = (MovieRankFeed)feedIterator.next();
                    this.items.add(new FilmListItem(this, feed, (String)null));
                }
            }
        }

        // A single notify after the whole batch makes the list redraw once.
        this.notifyDataSetChanged();
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return (long)position;
    }

    /**
     * Type 0 is a film row and type 1 is a year header. An empty list reports 1 without reading
     * any item.
     */
    public int getItemViewType(int position) {
        return !this.items.isEmpty() && this.items.get(position).feed != null?0:1;
    }

    public int getViewTypeCount() {
        return 2;
    }

    /**
     * convertView is only reused for rows of the same type, which the ListView ensures because
     * getViewTypeCount returns 2.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        FilmListItem item = this.items.get(position);
        View view = convertView;
        int type = this.getItemViewType(position);
        if(type != 0) {
            if(convertView == null) {
                view = LayoutInflater.from(this.context).inflate(R.layout.profile_film_year_item, parent, false);
            }

            ((TextView)view.findViewById(R.id.movie_tag)).setText(item.yearLabel);
        } else {
            if(view == null) {
                view = LayoutInflater.from(this.context).inflate(R.layout.profile_film_item, parent, false);
            }

            MovieRankFeed feed = item.feed;
            NetworkImageView poster = (NetworkImageView)view.findViewById(R.id.poster);
            poster.setImageUrl(feed.poster_url, ImageManager.getInstance().getImageLoader());
            poster.setDefaultImageResId(R.drawable.poster_default_item);
            poster.setErrorImageResId(R.drawable.drawable_0342);
            ((TextView)view.findViewById(R.id.movie_title)).setText(feed.name);
            // The cast and director lines are hidden when empty and shown again otherwise, because
            // a recycled view can keep the previous row's visibility.
            if(MovieUtils.isEmpty((Object) feed.getActors())) {
                view.findViewById(R.id.movie_act).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.movie_act).setVisibility(View.VISIBLE);
                ((TextView)view.findViewById(R.id.movie_act)).setText("主演： " + feed.getActors());
            }

            if(MovieUtils.isEmpty((Object) feed.getDirector())) {
                view.findViewById(R.id.movie_dir).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.movie_dir).setVisibility(View.VISIBLE);
                ((TextView)view.findViewById(R.id.movie_dir)).setText("导演：" + feed.getDirector());
            }

            // A missing score or "0.0" hides the score and shows the no-reviews label, but only
            // for released films. A score on an unreleased film (released == 0) shows the release
            // date instead. A released film with a score shows both the stars and the number, for
            // example "8.5".
            if(MovieUtils.isEmpty((Object) feed.score) || "0.0".equals(feed.score)) {
                CardUtils.setVisible(view, R.id.movie_score, false);
                if(feed.released != 0) {
                    CardUtils.setVisible(view, R.id.movie_pub_date, true);
                    CardUtils.setText(view, R.id.movie_pub_date, "暂无点评");
                } else {
                    CardUtils.setVisible(view, R.id.movie_pub_date, false);
                }
            } else {
                if(feed.released == 0) {
                    CardUtils.setVisible(view, R.id.movie_score, false);
                    CardUtils.setVisible(view, R.id.movie_pub_date, true);
                    CardUtils.setText(view, R.id.movie_pub_date, feed.getReleaseDate());
                } else {
                    CardUtils.setVisible(view, R.id.movie_pub_date, false);
                    CardUtils.setVisible(view, R.id.movie_score, true);
                    // The star rating gets the score parsed to float and turned back into text.
                    CardUtils.setRating(view, R.id.movie_score_num, "" + MovieUtils.parseFloatSafe(feed.score));
                    CardUtils.setText(view, R.id.movie_score_rate, feed.score);
                }
            }

            // The divider is VISIBLE (0) only when the next row exists and is a film. Before a
            // year header, or at the end, it is INVISIBLE (4) and keeps its space.
            view.findViewById(R.id.segment).setVisibility(position + 1 < this.getCount() && this.items.get(position + 1).feed != null?0:4);

            // A new listener is set on each bind, so a tap opens the film shown in this row and
            // not one from an earlier use of the view.
            view.setOnClickListener(new FilmItemClickListener(this, feed));
        }

        return view;
    }
}
