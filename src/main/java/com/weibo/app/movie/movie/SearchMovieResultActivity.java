/*
 * Movie search screen. The keyboard search action calls searchMovies, which sends a
 * MovieRankAllSearchRequest whose outcome goes to SearchResultListener or SearchErrorListener;
 * showEmpty and showList switch between the result list and an empty layout. The mode_flag extra
 * goes to both the adapter and the request. Mode 2 also subscribes the screen to want-to-see
 * events handled in onEvent2, and onDestroy unsubscribes under the same condition.
 */
package com.weibo.app.movie.movie;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.movie.adapter.MovieRankSearchAdapter;
import com.weibo.app.movie.movie.adapter.SearchHistoryAdapter;
import com.weibo.app.movie.request.MovieRankAllSearchRequest;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.util.MovieEvents;
import com.weibo.app.movie.view.ClearButtonEditText;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_search_movie_result)
public class SearchMovieResultActivity extends BaseActivity implements BundleEventListener{

    @InjectView(R.id.empty_layout)
    LinearLayout emptyView;
    @InjectView(R.id.search_movie_input)
    ClearButtonEditText searchInput;
    @InjectView(R.id.search_moive_auto_complete_result)
    ListView resultList;
    @InjectView(R.id.cancel_search_movie)
    TextView backButton;
    @InjectView(R.id.search_movie_result_tips)
    TextView tipView;

    MovieRankSearchAdapter resultAdapter;
    SearchHistoryAdapter historyAdapter;

    /**
     * 0 when the intent has no extra. Registration in onCreate and unregistration in onDestroy
     * both test for 2, so the value must not change in between.
     */
    int modeFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        resultList.setSelector(new ColorDrawable(Color.TRANSPARENT));
        resultList.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        Intent intent = getIntent();
        if (intent != null) {
            modeFlag = intent.getIntExtra("mode_flag", 0);
            resultAdapter = new MovieRankSearchAdapter(resultList, context, modeFlag);
            if (modeFlag == 2) {
                MovieEvents.registerFilmWantToSee(this);
            }
        } else {
            // Without an intent the adapter still gets the default mode 0.
            resultAdapter = new MovieRankSearchAdapter(resultList, context, modeFlag);
        }
        historyAdapter = new SearchHistoryAdapter(context);

        Drawable searchDrawable = getResources().getDrawable(R.drawable.navigationbar_search_icon);
        // Offsetting the bounds by 6 px to the left moves the icon toward the field's edge while
        // keeping its natural size.
        searchDrawable.setBounds(-6, 0, searchDrawable.getMinimumWidth() - 6, searchDrawable.getMinimumHeight());
        searchInput.setCompoundDrawables(searchDrawable, null, null, null);
        searchInput.setClearButtonOnClickListener(new ClearButtonClickListener(this));
        searchInput.setOnClickListener(new ResultClickListener(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        backButton.setOnClickListener(new ResultBackClickListener(this));
    }

    @Override
    protected void onDestroy() {
        if (modeFlag == 2) {
            MovieEvents.unregisterFilmWantToSee(this);
        }
        super.onDestroy();
    }


    /**
     * The page number and page size go straight into the request; SearchEditorActionListener
     * passes page 1 and size 200.
     */
    final void searchMovies(String mKeyword, int mPageNum, int pageSize) {
        MovieRankAllSearchRequest request = new MovieRankAllSearchRequest(mKeyword,
                modeFlag, mPageNum, pageSize,
                new SearchResultListener(this),
                new SearchErrorListener(this));
        request.addToRequestQueue("MovieSearchActivity");
    }

    public void showEmpty() {
        // INVISIBLE rather than GONE, so the list keeps its layout space while the empty view
        // shows.
        resultList.setVisibility(ListView.INVISIBLE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void showList() {
        resultList.setVisibility(ListView.VISIBLE);
        emptyView.setVisibility(View.INVISIBLE);
    }

    /**
     * Reads film_id, is_wanttosee and score from the event bundle and passes them to
     * resultAdapter.updateWantToSee; the event is ignored until the adapter exists.
     */
    @Override
    public void onEvent2(String eventType, Bundle bundle) {
        if (resultAdapter != null) {
            final String movieId = bundle.getString("film_id");
            final int wanttosee = bundle.getInt("is_wanttosee");
            final int score = bundle.getInt("score");
            resultAdapter.updateWantToSee(movieId, wanttosee, score);
        }
    }

}
