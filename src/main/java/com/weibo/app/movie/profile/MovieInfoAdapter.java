/*
 * Binds one MovieInfo entry to a list row for MovieSeeListMineActivitybackup. It fills the text
 * fields, shows either a rating or a release date, loads the poster through the activity's
 * imageLoader, and passes up to two card buttons back to the activity's bindCardButton.
 */
package com.weibo.app.movie.profile;

import android.content.Context;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;
import com.weibo.app.movie.adapter.BaseItemAdapter;
import com.weibo.app.movie.adapter.ItemViewHolder;
import com.weibo.app.movie.response.MovieCalendarDateResponse.MovieInfo;
import com.weibo.app.movie.util.MovieUtils;

import org.apache.http.util.TextUtils;

class MovieInfoAdapter extends BaseItemAdapter<MovieInfo> {

    /**
     * Supplies both the shared imageLoader and the bindCardButton logic, so every bound row
     * depends on this activity.
     */
    final MovieSeeListMineActivitybackup activity;

    MovieInfoAdapter(MovieSeeListMineActivitybackup activity, Context context,
            int layoutRes) {
        super(context, layoutRes);
        this.activity = activity;
    }

    @Override
    protected void bindView(ItemViewHolder vh, MovieInfo item) {
        vh.setText(R.id.profile_film_name, item.name);
        String director = item.getDirector();
        // Director and actor rows are hidden when empty and made visible otherwise; both branches
        // set visibility, since a reused convert view keeps whatever visibility the previous item
        // left.
        if (TextUtils.isEmpty(director)) {
            vh.setVisible(R.id.profile_film_director, false);
        } else {
            vh.setVisible(R.id.profile_film_director, true);
            vh.setText(R.id.profile_film_director, "导演：" + director);
        }
        String actors = item.getActors();
        if (TextUtils.isEmpty(actors)) {
            vh.setVisible(R.id.profile_film_actor, false);
        } else {
            vh.setVisible(R.id.profile_film_actor, true);
            vh.setText(R.id.profile_film_actor, "主演：" + actors);
        }
        // A released value of 0 shows the release date instead of the rating block; any other
        // value shows the rating and hides the date.
        if (item.released == 0) {
            vh.setVisible(R.id.profile_rating_info, false);
            vh.setVisible(R.id.profile_film_release_date, true);
            vh.setText(R.id.profile_film_release_date, item.getReleaseDate());
        } else {
            vh.setVisible(R.id.profile_film_release_date, false);
            vh.setVisible(R.id.profile_rating_info, true);
            // The rating widget gets half the parsed score, e.g. a score of "8.4" becomes a rating
            // value of 4.2, while the raw score text is shown beside it.
            vh.setRating(R.id.profile_film_rating, MovieUtils.parseFloatSafe(item.score) / 2.0f);
            vh.setText(R.id.profile_film_score, item.score);
        }

        NetworkImageView poster = (NetworkImageView) vh.getConvertView()
                .findViewById(R.id.profile_film_pic);
        poster.setDefaultImageResId(R.drawable.drawable_0341);
        poster.setErrorImageResId(R.drawable.drawable_0342);
        poster.setImageUrl(item.poster_url, activity.imageLoader);

        // 设置去看和影评按钮
        if (item.buttons != null && !item.buttons.isEmpty()) {
            // With two or more buttons, the first goes to tv_card_button2 and the second to
            // tv_card_button1, and any beyond the second are ignored. With exactly one, it goes to
            // tv_card_button1 and tv_card_button2 is bound with null.
            if (item.buttons.size()>1) {
                activity.bindCardButton(item, vh.getConvertView(),
                        R.id.tv_card_button2, item.buttons.get(0));
                activity.bindCardButton(item, vh.getConvertView(),
                        R.id.tv_card_button1, item.buttons.get(1));   
            }else{
                activity.bindCardButton(item, vh.getConvertView(),
                        R.id.tv_card_button1, item.buttons.get(0));
                activity.bindCardButton(item, vh.getConvertView(),
                        R.id.tv_card_button2, null);
            }
            

        }
    }
}
