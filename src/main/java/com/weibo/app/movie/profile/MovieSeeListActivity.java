/*
 * Shows one user's want-to-see or have-seen film list, chosen by the "type" extra, and keeps it in
 * step with want-to-see changes made on other screens. onCreate wires the pull-to-refresh list,
 * its listeners and adapter, sends the first page request and registers on the event bus;
 * onDestroy unregisters. onEvent2 edits the feeds list and passes it to the adapter, keeping one
 * removed film so it can be put back.
 */
package com.weibo.app.movie.profile;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.weibo.app.movie.R;
import com.weibo.app.movie.view.BaseListAdapter;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.profile.seelist.LoadingStateHelper;
import com.weibo.app.movie.profile.seelist.ProfileListType;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;
import com.weibo.app.movie.pulltorefresh.PullToRefreshMode;
import com.weibo.app.movie.request.ProfileHaveSeenRequest;
import com.weibo.app.movie.request.ProfileWantToSeeRequest;
import com.weibo.app.movie.response.ProfileHaveSeenResult;
import com.weibo.app.movie.response.ProfileWantToSeeResult;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.util.MovieEvents;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_movie_see_list)
public class MovieSeeListActivity extends BaseActivity implements BundleEventListener{

    @InjectView(R.id.see_btn_close)
    private ImageView backButton;
    @InjectView(R.id.see_title_tv)
    private TextView titleText;
    @InjectView(R.id.see_root_view)
    private View rootView;

    PullToRefreshListView listView;

    BaseListAdapter<MovieRankFeed> adapter;
    LoadingStateHelper presenter;
    private String userId;
    private ProfileListType listType;
    private Listener<ProfileWantToSeeResult> wantToSeeListener;
    private Listener<ProfileHaveSeenResult> haveSeenListener;
    private ErrorListener errorListener;
    /**
     * Page number sent with each request; pages hold 20 items and numbering starts at 1.
     */
    int page = 1;

    /**
     * One-slot memory of the last film removed by an event, with its index; null and -1 mean
     * nothing is remembered, and a new removal overwrites the old one.
     */
    private MovieRankFeed removedFeed = null;
    private int removedPosition = -1;

    ArrayList<MovieRankFeed> feeds = new ArrayList<MovieRankFeed>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        userId = bundle.getString("id");
        String type = bundle.getString("type");
        // Enum.valueOf throws if the extra is missing or is not the exact name of a
        // ProfileListType constant, so callers must pass the constant's name.
        listType = ProfileListType.valueOf(type);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.fragment_listview);
        presenter = new LoadingStateHelper(listView, rootView.findViewById(R.id.error), rootView.findViewById(R.id.empty), rootView.findViewById(R.id.loading), new MovieSeeListRetryListener(this));


        listView.setPullToRefreshEnabled(true);
        listView.setMode(PullToRefreshMode.PULL_UP_TO_REFRESH);
        listView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        
        // Two 20-pixel white spacers become the inner ListView's header and footer; positions
        // passed to the item click listener therefore count the header spacer as position 0.
        View view = new View(context);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
        view.setBackgroundColor(Color.WHITE);
        
        View footerView = new View(context);
        footerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
        footerView.setBackgroundColor(Color.WHITE);

        listView.getRefreshableView().addHeaderView(view);
        listView.getRefreshableView().addFooterView(footerView);
        listView.setOnRefreshListener(new MovieSeeListRefreshListener(this));
        listView.getRefreshableView().setOnItemClickListener(new MovieSeeListItemClickListener(this));
        wantToSeeListener = new WantToSeeResponseListener(this);
        haveSeenListener = new HaveSeenResponseListener(this);
        errorListener = new WantToSeeErrorListener(this);
        adapter = new MovieRankAdapter(MovieSeeListActivity.this, context,
                R.layout.movie_rank_item_view);
        listView.getRefreshableView().setAdapter(adapter);
        String title = null;
        if(listType == ProfileListType.WANTTOSEE){
            title = this.getResources().getString(R.string.profile_want_see);
        }else{
            title = this.getResources().getString(R.string.profile_have_seen);
        }
        titleText.setText(title);
        backButton.setOnClickListener(new MovieSeeListBackClickListener(this));
        requestList();
        registerBus();
    }

    /**
     * Sends page number page with 20 items for the current list type, tagged with the activity
     * name in the request queue; any other type sends nothing.
     */
    public void requestList(){
        switch (listType){
            case WANTTOSEE:
                new ProfileWantToSeeRequest(userId,page,20,wantToSeeListener, errorListener).addToRequestQueue("MovieSeeListActivity");
                break;
            case HAVESEEN:
                new ProfileHaveSeenRequest(userId,page,20, haveSeenListener, errorListener).addToRequestQueue("MovieSeeListActivity");
                break;
            default:
                break;
        }
    }

    public void registerBus() {
        // 监听其它界面的看过/想看状态变化
        MovieEvents.registerFilmWantToSee(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the bus listener registered in onCreate, so events stop reaching a destroyed
        // activity.
        MovieEvents.unregisterFilmWantToSee(this);
        super.onDestroy();
    }

    /**
     * 看过/想看状态变化时更新列表
     */
    @Override
    public void onEvent2(String event, Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key, so an event without is_wanttosee counts as a
        // removal.
        String filmId = bundle.getString("film_id");
        int isWantToSee = bundle.getInt("is_wanttosee");
        int index = -1;
        MovieRankFeed feed = null;
        // Linear search for the first feed with a matching film_id; index stays -1 when none
        // matches.
        for(int i = 0;i < feeds.size();i++){
            if(feeds.get(i).film_id.equals(filmId)){
                feed = feeds.get(i);
                index = i;
                break;
            }
        }
        // Puts the remembered film back at its old index when it is marked wanted again and is not
        // already listed. The remembered film is cleared afterwards.
        if(isWantToSee == 1 && index == -1){
            if(removedFeed != null && removedPosition != -1 && removedFeed.film_id.equals(filmId)){
                // Needs removedPosition <= feeds.size(); example: feeds [A, B, C] with B removed
                // at 1 gives [A, C], and a later want event for B reinserts it, giving [A, B, C].
                feeds.add(removedPosition,removedFeed);
                adapter.setData(feeds);
                removedFeed = null;
                removedPosition = -1;
            }
        }
        // Removes the film marked as not wanted and remembers it with its index, replacing any
        // film remembered before.
        if(isWantToSee == 0 && index != -1){
            feeds.remove(index);
            adapter.setData(feeds);
            removedFeed = feed;
            removedPosition = index;
        }
    }


}
