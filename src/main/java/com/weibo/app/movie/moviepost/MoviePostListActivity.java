/*
 * Shows a film's dialogues in a pull-to-refresh list filled by DialogueListAdapter, with an entry
 * that opens the poster screen for the same film. Each load gets a DialogueListCallback that
 * switches the LoadingStateHelper views and ends the refresh animation. The first load and retries
 * count as initial loads, and pull refreshes do not. The film id comes from the extra_film_id
 * intent extra.
 */
package com.weibo.app.movie.moviepost;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.moviepost.adapter.DialogueAdapter;
import com.weibo.app.movie.moviepost.adapter.DialogueListAdapter;
import com.weibo.app.movie.profile.seelist.LoadingStateHelper;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;
import com.weibo.app.movie.pulltorefresh.PullToRefreshMode;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_movie_post_list)
public class MoviePostListActivity extends BaseActivity implements View.OnClickListener{

    @InjectView(R.id.iv_cover)
    private ImageView backButton;
    
    @InjectView(R.id.rl_dialogue_list)
    PullToRefreshListView refreshListView;
    
    @InjectView(R.id.rl_post_enter)
    RelativeLayout postEntry;
    
    private ListView listView;
    
    private DialogueAdapter filmAdapter;

    DialogueListAdapter dialogueAdapter;

    private String filmId = "";
    
    LoadingStateHelper stateView;
    
    private void readIntentExtras(Bundle savedInstanceState) {
        // A missing extra leaves filmId null in place of its empty initial value.
        filmId = getIntent().getStringExtra("extra_film_id");
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras(savedInstanceState);
        initViews();
        bindListeners();
    }
    

    private void initViews() {
        // The refreshable list is the content view, and a click on the failure view reloads as an
        // initial load.
        stateView = new LoadingStateHelper(
                refreshListView,
                findViewById(R.id.layout_failure), 
                findViewById(R.id.layout_no_data), 
                findViewById(R.id.layout_loading), 
                new RetryClickListener(this));
        
        backButton.setOnClickListener(this);
        listView = refreshListView.getRefreshableView();
        refreshListView.setMode(PullToRefreshMode.PULL_DOWN_TO_REFRESH);
        // The refresh mode and listener are configured, but the pull gesture starts disabled.
        refreshListView.setPullToRefreshEnabled(false);
        refreshListView.getRefreshableView().setHeaderDividersEnabled(false);
        // A pull refresh reloads as a non-initial load, so a failure keeps the current rows.
        refreshListView.setOnRefreshListener(new RefreshListener(this));
        
        // init adapters
        filmAdapter = new DialogueAdapter("" + filmId, listView,
                MoviePostListActivity.this, 0);

        // init list views
        dialogueAdapter = new DialogueListAdapter(listView, context, filmId);
        // Only dialogueAdapter is attached to the list, and loadDialogues below relies on it being
        // set first.
        listView.setAdapter(dialogueAdapter);

        // load data;
        loadDialogues(true);
    }

    /**
     * initialLoad decides whether a failure hides the post entry and shows the error view. Each
     * call passes a new callback to dialogueAdapter.loadMoreData.
     */
    public void loadDialogues(boolean initialLoad){
        dialogueAdapter.loadMoreData(new DialogueListCallback(this, initialLoad));
    }
    

    private void bindListeners() {
        postEntry.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_cover:
            finish();
            break;
        case R.id.rl_post_enter:
            // Uses the deprecated starter with an empty image, so the static film name is not
            // updated on this path.
            MoviePostActivity.startPost(context, filmId, "");
            break;
        default:
            break;
        }
    }
}
