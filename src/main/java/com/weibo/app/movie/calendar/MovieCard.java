/*
 * Renders one movie of a calendar date as a card: name, director, actors, trailer icon, score or
 * release info, poster, up to two action buttons and a divider. The card buttons get
 * CardButtonClickListener instances, which read this card's context, movie and date when tapped.
 * requestWant sends a want request whose outcome reaches the caller's CalendarScrollCallback
 * through WantSuccessListener or WantErrorListener, and openRankPage opens the movie's rank page.
 */
package com.weibo.app.movie.calendar;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.movie.page.MovieRankPageActivity;
import com.weibo.app.movie.request.MovieActionWantRequest;
import com.weibo.app.movie.response.MovieCalendarDateResponse;
import com.weibo.app.movie.util.MovieUtils;

import org.apache.http.util.TextUtils;

public class MovieCard extends CalendarItem {

    protected final MovieCalendarDateResponse.MovieInfo movieInfo;

    protected String date;

    protected Context context;

    protected boolean showDivider;

    public MovieCard(Context context, MovieCalendarDateResponse.MovieInfo movieInfo,
                     String date, boolean isLastMovieInDate) {
        this.movieInfo = movieInfo;
        this.date = date;
        this.context = context;
        // The divider shows under every card except the last one of its date.
        this.showDivider = !isLastMovieInDate;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.movie_calendar_card, null);
        // createView inflates without a parent and fills the new view, while bindView alone can
        // refill a view that is reused.
        return bindView(view);
    }

    @Override
    public View bindView(View view) {
        // movie name
        CardUtils.setText(view, R.id.name, movieInfo.name);

        // director
        if (MovieUtils.isEmpty((Object) movieInfo.getDirector())) {
            // An empty director or actor value hides that line; otherwise the value is shown after
            // its fixed label.
            CardUtils.setVisible(view, R.id.director, false);
        } else {
            CardUtils.setVisible(view, R.id.director, true);
            CardUtils.setLabeledText(view, R.id.director, "导演：", movieInfo.getDirector());
        }

        // actors
        if (MovieUtils.isEmpty((Object) movieInfo.getActors())) {
            CardUtils.setVisible(view, R.id.actors, false);
        } else {
            CardUtils.setVisible(view, R.id.actors, true);
            CardUtils.setLabeledText(view, R.id.actors, "主演：", movieInfo.getActors());
        }

        // The play icon shows only for a non-null, non-empty video URL.
        CardUtils.setVisible(view, R.id.play_icon,
                movieInfo.video_url != null && !movieInfo.video_url.isEmpty());
        // score OR release date
        if (MovieUtils.isEmpty((Object) movieInfo.score) ||
                MovieUtils.isEmpty((Object) movieInfo.score)  || "0.0".equals(movieInfo.score)) {
            // There is no usable score when it is empty or the text 0.0. If released is non-zero,
            // a fixed text fills release_date; if it is 0, release_date is hidden as well.
            CardUtils.setVisible(view, R.id.score_layout, false);

            if (movieInfo.released != 0) {
                CardUtils.setVisible(view, R.id.release_date, true);
                CardUtils.setText(view, R.id.release_date, "暂无点评");
            } else {
                CardUtils.setVisible(view, R.id.release_date, false);
            }

        } else {
            // With a score, released equal to 0 shows the release date in place of the score, and
            // any other value shows the score.
            if (movieInfo.released == 0) {
                CardUtils.setVisible(view, R.id.score_layout, false);

                CardUtils.setVisible(view, R.id.release_date, true);
                CardUtils.setText(view, R.id.release_date, movieInfo.getReleaseDate());
            } else {
                CardUtils.setVisible(view, R.id.release_date, false);

                CardUtils.setVisible(view, R.id.score_layout, true);
                // score_number gets the whole part of the parsed score and score_decimal its decimal part.
                String score = "" + MovieUtils.parseFloatSafe(movieInfo.score);
                // A score of 8.5 prints as 8.5, giving 8 and .5. A whole 9 prints as 9.0, giving 9
                // and .0.
                CardUtils.setText(view, R.id.score_number, score.substring(0, score.indexOf('.')));
                CardUtils.setText(view, R.id.score_decimal, score.substring(score.indexOf('.')));
            }
        }

        // poster
        NetworkImageView imageView = (NetworkImageView) view.findViewById(R.id.movie_poster);
        // The poster is skipped when the layout has no movie_poster view.
        if (imageView != null) {
            imageView.setDefaultImageResId(R.drawable.movie_default_image_poster);
            imageView.setImageUrl(movieInfo.poster_url, ImageManager.getInstance().getImageLoader());
        }

        // buttons
        if (!movieInfo.buttons.isEmpty()) {
            // With two or more buttons, the first two go left and right and the rest are ignored.
            // With one button, it goes right and the left one is hidden. An empty list leaves both
            // button views as they were, which matters when bindView refills a used view.
            if (movieInfo.buttons.size() > 1) {
                // both left and right ones
                bindButton(view, R.id.leftbtn, movieInfo.buttons.get(0));
                bindButton(view, R.id.rightbtn, movieInfo.buttons.get(1));
            } else {
                // right only
                bindButton(view, R.id.rightbtn, movieInfo.buttons.get(0));
                bindButton(view, R.id.leftbtn, null);
            }
        }

        CardUtils.setVisible(view, R.id.divider, showDivider);

        return view;
    }

    @Override
    public int getKind() {
        return 2;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    protected void bindButton(View view, int id, MovieCalendarDateResponse.CardButton button) {

        final TextView textView = (TextView) view.findViewById(id);
        if (textView == null) {
            return;
        }

        // A null button, or one with empty text, hides its view; this is how the unused left slot
        // is cleared.
        if (button == null || TextUtils.isEmpty(button.text)) {
            textView.setVisibility(View.GONE);
            return;
        }

        textView.setText(button.text);
        textView.setVisibility(View.VISIBLE);

        final String type = button.type;
        final String url = button.url;
        // type and url are captured now, while the context and movie are read from this card at
        // tap time.
        textView.setOnClickListener(new CardButtonClickListener(this, type, url));
    }

    @Override
    public boolean isDeletable() {
        return movieInfo.can_delete;
    }

    @Override
    public String getFilmId() {
        return movieInfo.film_id;
    }

    @Override
    public void requestWant(CalendarScrollCallback callback) {
        // The outcome reaches callback as onWantChanged(true) on success or onWantChanged(false)
        // on error. The success path also posts a want-to-see event for this film.
        new MovieActionWantRequest(movieInfo.film_id, false, new WantSuccessListener(this, callback),
                new WantErrorListener(this, callback))
                .addToRequestQueue("MovieCard");
    }

    public String getDate() {
        return date;
    }

    public void openRankPage() {
        // Without a context, only a debug log line is written.
        if (context != null) {
            Intent intent = new Intent(context, MovieRankPageActivity.class);
            intent.putExtra("rank_bean", movieInfo.toFeed());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Log.d("MovieCard", "context uninitialized");
        }
    }
}
