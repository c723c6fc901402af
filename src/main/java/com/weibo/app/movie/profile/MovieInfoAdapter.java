package com.weibo.app.movie.profile;

import android.content.Context;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.adapter.BaseItemAdapter;
import com.weibo.app.movie.adapter.ItemViewHolder;
import com.weibo.app.movie.response.MovieCalendarDateResponse.MovieInfo;
import com.weibo.app.movie.util.MovieUtils;

import org.apache.http.util.TextUtils;

/**
 * Binds MovieInfo rows. The poster uses the activity's image loader, and the action buttons use
 * the activity's bindCardButton.
 */
class MovieInfoAdapter extends BaseItemAdapter<MovieInfo> {

    final MovieSeeListMineActivitybackup activity;

    MovieInfoAdapter(MovieSeeListMineActivitybackup activity, Context context,
            int layoutRes) {
        super(context, layoutRes);
        this.activity = activity;
    }

    @Override
    protected void bindView(ItemViewHolder vh, MovieInfo item) {
        vh.setText(2131100572, item.name);
        String director = item.getDirector();
        // The director and actors rows are hidden when the text is null or empty.
        if (TextUtils.isEmpty(director)) {
            vh.setVisible(2131100573, false);
        } else {
            vh.setVisible(2131100573, true);
            vh.setText(2131100573, "导演：" + director);
        }
        String actors = item.getActors();
        if (TextUtils.isEmpty(actors)) {
            vh.setVisible(2131100574, false);
        } else {
            vh.setVisible(2131100574, true);
            vh.setText(2131100574, "主演：" + actors);
        }
        // released == 0 shows the release date; any other value shows the score. The rating is the
        // parsed score halved, so a parsed 8.6 gives 4.3.
        if (item.released == 0) {
            vh.setVisible(2131100576, false);
            vh.setVisible(2131100575, true);
            vh.setText(2131100575, item.getReleaseDate());
        } else {
            vh.setVisible(2131100575, false);
            vh.setVisible(2131100576, true);
            vh.setRating(2131100577, MovieUtils.parseFloatSafe(item.score) / 2.0f);
            vh.setText(2131100578, item.score);
        }

        NetworkImageView poster = (NetworkImageView) vh.getConvertView()
                .findViewById(2131100570);
        poster.setDefaultImageResId(2130838337);
        poster.setErrorImageResId(2130838338);
        poster.setImageUrl(item.poster_url, activity.imageLoader);

        // 设置去看和影评按钮
        if (item.buttons != null && !item.buttons.isEmpty()) {
            if (item.buttons.size()>1) {
                activity.bindCardButton(item, vh.getConvertView(),
                        2131100056, item.buttons.get(0));
                activity.bindCardButton(item, vh.getConvertView(),
                        2131100057, item.buttons.get(1));   
            }else{
                activity.bindCardButton(item, vh.getConvertView(),
                        2131100057, item.buttons.get(0));
                activity.bindCardButton(item, vh.getConvertView(),
                        2131100056, null);
            }
            

        }
    }
}
