/*
 * Shows a want-to-see or have-seen list of MovieInfo items in a pull-to-refresh list with white
 * header and footer spacers. The want-to-see path uses the Mine request and result types, while
 * the have-seen path uses ProfileHaveSeenRequest and ProfileHaveSeenResult. onCreate wires the
 * list, listeners and adapter and sends the first request, but it does not call registerBus, and
 * this class has no onDestroy that unregisters. onEvent2 follows want-to-see changes by removing
 * films from feeds and restoring the one it remembers, and bindCardButton sets up a card's action
 * button.
 */
package com.weibo.app.movie.profile;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.weibo.app.movie.R;
import com.weibo.app.movie.view.BaseListAdapter;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.profile.seelist.LoadingStateHelper;
import com.weibo.app.movie.profile.seelist.ProfileListType;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;
import com.weibo.app.movie.pulltorefresh.PullToRefreshMode;
import com.weibo.app.movie.request.ProfileHaveSeenRequest;
import com.weibo.app.movie.request.ProfileWantToSeeMineRequest;
import com.weibo.app.movie.response.MovieCalendarDateResponse.CardButton;
import com.weibo.app.movie.response.MovieCalendarDateResponse.MovieInfo;
import com.weibo.app.movie.response.ProfileHaveSeenResult;
import com.weibo.app.movie.response.ProfileWantToSeeMineResult;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.util.MovieEvents;

import java.util.ArrayList;

import org.apache.http.util.TextUtils;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_movie_see_list)
public class MovieSeeListMineActivitybackup extends BaseActivity implements BundleEventListener{

    @InjectView(R.id.see_btn_close)
    private ImageView backButton;
    @InjectView(R.id.see_title_tv)
    private TextView titleText;
    @InjectView(R.id.see_root_view)
    private View rootView;

    PullToRefreshListView listView;

    BaseListAdapter<MovieInfo> adapter;
    LoadingStateHelper presenter;
    private String userId;
    private ProfileListType listType;
    private Listener<ProfileWantToSeeMineResult> wantToSeeListener;
    private Listener<ProfileHaveSeenResult> haveSeenListener;
    private ErrorListener errorListener;
    /**
     * Page number passed with each 20-item request; starts at 1.
     */
    int page = 1;

    /**
     * Film removed by the last matching event and its former index; null and -1 mean none.
     */
    private MovieInfo removedFeed = null;
    private int removedPosition = -1;

    ArrayList<MovieInfo> feeds = new ArrayList<MovieInfo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        userId = bundle.getString("id");
        String type = bundle.getString("type");
        // Throws if the "type" extra is absent or is not a ProfileListType constant name.
        listType = ProfileListType.valueOf(type);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.fragment_listview);
        presenter = new LoadingStateHelper(listView, rootView.findViewById(R.id.error), rootView.findViewById(R.id.empty), rootView.findViewById(R.id.loading), new BackupRefreshClickListener(this));


        listView.setPullToRefreshEnabled(true);
        listView.setMode(PullToRefreshMode.PULL_UP_TO_REFRESH);
        listView.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        
        // 20-pixel white strips, added as the header and the footer of the inner ListView.
        View view = new View(context);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
        view.setBackgroundColor(Color.WHITE);
        
        // Header and footer are added before setAdapter; item click positions then count the
        // header spacer as position 0.
        listView.getRefreshableView().addHeaderView(view);
        View footerView = new View(context);
        footerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 20));
        footerView.setBackgroundColor(Color.WHITE);
        listView.getRefreshableView().addFooterView(footerView);
        listView.setOnRefreshListener(new BackupPullRefreshListener(this));
        listView.getRefreshableView().setOnItemClickListener(new BackupItemClickListener(this));
        wantToSeeListener = new BackupWantToSeeResponseListener(this);
        haveSeenListener = new HaveSeenResponseListenerMine(this);
        errorListener = new HaveSeenErrorListenerMine(this);
        adapter = new MovieInfoAdapter(MovieSeeListMineActivitybackup.this, context,
                R.layout.movie_rank_item_view);
        listView.getRefreshableView().setAdapter(adapter);

        String title = null;
        if(listType == ProfileListType.WANTTOSEE){
            title = this.getResources().getString(R.string.profile_want_see);
        }else{
            title = this.getResources().getString(R.string.profile_have_seen);
        }
        titleText.setText(title);
        backButton.setOnClickListener(new CloseClickListener(MovieSeeListMineActivitybackup.this));
        // Only the first page is requested here; bus events reach onEvent2 only after registerBus
        // has been called.
        requestList();
    }


    /**
     * Reads the TextView with btnId from root and does nothing if there is none. A null button or
     * empty text hides it with GONE; otherwise it shows the text and hands clicks to a listener
     * built from the button's type, url and the feed. Since each branch sets visibility, a reused
     * row view is always reset.
     */
    protected void bindCardButton(final MovieInfo feed, View root, int btnId, final CardButton button) {
        TextView btnText = (TextView) root.findViewById(btnId);
        if (btnText != null) {
            if (button != null && !TextUtils.isEmpty(button.text)) {
                btnText.setText(button.text);
                btnText.setVisibility(View.VISIBLE);
                String type = button.type;
                String url = button.url;
                btnText.setOnClickListener(new MovieInfoClickListener(this,type,feed,url));
            } else {
                btnText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends page number page with 20 items for the current type under the queue tag
     * "MovieSeeListActivity"; unmatched types send nothing.
     */
    public void requestList(){
        switch (listType){
            case WANTTOSEE:
                new ProfileWantToSeeMineRequest(userId,page,20,wantToSeeListener, errorListener).addToRequestQueue("MovieSeeListActivity");
                break;
            case HAVESEEN:
                new ProfileHaveSeenRequest(userId,page,20, haveSeenListener, errorListener).addToRequestQueue("MovieSeeListActivity");
                break;
            default:
                break;
        }
    }

    /**
     * Must be called before onEvent2 can receive events; this class has no matching unregister.
     */
    public void registerBus() {
        // 监听其它界面的看过/想看状态变化
        MovieEvents.registerFilmWantToSee(this);
    }

    /**
     * 看过/想看状态变化时更新列表
     */
    @Override
    public void onEvent2(String event, Bundle bundle) {
        String filmId = bundle.getString("film_id");
        // getInt yields 0 when is_wanttosee is missing, which takes the removal branch.
        int isWantToSee = bundle.getInt("is_wanttosee");
        int index = -1;
        MovieInfo feed = null;
        // Stops at the first feed whose film_id equals filmId; index -1 means the film is not
        // listed.
        for(int i = 0;i < feeds.size();i++){
            if(feeds.get(i).film_id.equals(filmId)){
                feed = feeds.get(i);
                index = i;
                break;
            }
        }
        // Restores the remembered film at its old index only when it is the film marked wanted and
        // not already listed. The remembered film is cleared afterwards.
        if(isWantToSee == 1 && index == -1){
            if(removedFeed != null && removedPosition != -1 && removedFeed.film_id.equals(filmId)){
                // Inserting needs removedPosition <= feeds.size(); example: [A, B, C] minus B at
                // index 1 is [A, C], and B's return gives [A, B, C] again.
                feeds.add(removedPosition,removedFeed);
                adapter.setData(feeds);
                removedFeed = null;
                removedPosition = -1;
            }
        }
        // A film marked not wanted is dropped and remembered with its index, overwriting any
        // earlier one.
        if(isWantToSee == 0 && index != -1){
            feeds.remove(index);
            adapter.setData(feeds);
            removedFeed = feed;
            removedPosition = index;
        }
    }





}
