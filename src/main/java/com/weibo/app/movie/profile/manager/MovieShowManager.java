/*
 * Drives a profile section that previews up to three movies, a total count and a clickable title.
 * The constructor wraps three tile layouts in MovieShowItem objects. setContent hides the whole
 * section when there is nothing to show. Otherwise it fills the first tiles in list order and
 * stores id and type, which the title's click handler reads to open the full list.
 */
package com.weibo.app.movie.profile.manager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.profile.MovieSeeListActivity;
import com.weibo.app.movie.profile.ProfileFilmsActivity;
import com.weibo.app.movie.profile.model.ProfileMovieSee;

import java.util.ArrayList;

public class MovieShowManager {
    
    public enum MovieShowType {
        WANTTOSEE,
        HAVESEEN,
        FILMS
    }

    /**
     * Always holds exactly three items, in layout order, indexed 0 to 2 by setContent.
     */
    private ArrayList<MovieShowItem> mMovieShowList = new ArrayList<MovieShowItem>(3);
    
    private View mView;
    private View mTitleView;
    private TextView mTitleText;
    private TextView mMovieSeeCount;

    private Context mContext;
    private String mId;
    private MovieShowType mType;

    public MovieShowManager(Context context, View view) {
        this.mContext = context;
        this.mView = view;

        MovieShowItem item1 = new MovieShowItem(context, view.findViewById(R.id.profile_moview_show_item1));
        MovieShowItem item2 = new MovieShowItem(context, view.findViewById(R.id.profile_moview_show_item2));
        MovieShowItem item3 = new MovieShowItem(context, view.findViewById(R.id.profile_moview_show_item3));

        mMovieShowList.add(item1);
        mMovieShowList.add(item2);
        mMovieShowList.add(item3);
        
        this.mTitleView = view.findViewById(R.id.profile_movie_show_title);
        this.mTitleText = (TextView) view.findViewById(R.id.profile_movie_show_title_text);
        this.mMovieSeeCount = (TextView) view.findViewById(R.id.profile_movie_show_count);
    }
    
    public void setContent(ProfileMovieSee profileMovieSee, String id, MovieShowType type, String title) {
        // A null list or a count of 0 hides the section; a non-null list with a non-zero count is
        // shown even if the list itself is empty.
        if (null == profileMovieSee.list || profileMovieSee.count == 0) {
            mView.setVisibility(View.GONE);
            return;
        }

        mView.setVisibility(View.VISIBLE);
        mTitleText.setText(title);
        mId = id;
        mType = type;

        ArrayList<MovieRankFeed> beans = profileMovieSee.list;
        int index = 0;
        for (MovieRankFeed bean : beans) {
            // A list of five fills tiles 0, 1 and 2, then breaks at the fourth entry.
            if (index < 3) {
                mMovieShowList.get(index).setContent(bean);
                mMovieShowList.get(index).setVisible(true);
            } else {
                break;
            }
            index++;
        }
        // Shows the reported total, not the number of tiles filled.
        mMovieSeeCount.setText(String.valueOf(profileMovieSee.count));

        // A new listener is set on every call. It reads mId and mType at click time, so it uses
        // the values from the latest setContent.
        mTitleView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = null;
                if (mType == MovieShowType.FILMS) {
                    intent = new Intent(mContext, ProfileFilmsActivity.class);
                } else {
                    intent = new Intent(mContext, MovieSeeListActivity.class);
                }

                intent.putExtra("id", mId);
                intent.putExtra("type", mType.name());

                mContext.startActivity(intent);
            }
        });

    }

}
