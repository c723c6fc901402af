/*
 * Shows a want-to-see or have-seen list of MovieInfo items for the user in the "id" extra, using
 * the Mine request classes and a DropDownListView set to load automatically at the bottom. start()
 * builds the intent that onCreate reads back. onCreate wires the list, listeners and adapter,
 * sends the first request and registers on the event bus, and onDestroy unregisters. onEvent2
 * edits feeds to follow want-to-see changes from other screens and keeps one removed film for
 * restoring; bindCardButton sets up a card's action button.
 */
package com.weibo.app.movie.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.weibo.app.movie.R;
import com.weibo.app.movie.view.BaseListAdapter;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.profile.adapter.DropDownListView;
import com.weibo.app.movie.profile.seelist.LoadingStateHelper;
import com.weibo.app.movie.profile.seelist.ProfileListType;
import com.weibo.app.movie.request.ProfileHaveSeenMineRequest;
import com.weibo.app.movie.request.ProfileWantToSeeMineRequest;
import com.weibo.app.movie.response.MovieCalendarDateResponse.CardButton;
import com.weibo.app.movie.response.MovieCalendarDateResponse.MovieInfo;
import com.weibo.app.movie.response.ProfileHaveSeenMineResult;
import com.weibo.app.movie.response.ProfileWantToSeeMineResult;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.util.MovieEvents;

import java.util.ArrayList;

import org.apache.http.util.TextUtils;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_movie_list_mine)
public class MovieSeeListMineActivity extends BaseActivity implements BundleEventListener{

    @InjectView(R.id.see_btn_close)
    private ImageView backButton;
    @InjectView(R.id.see_title_tv)
    private TextView titleText;
    @InjectView(R.id.see_root_view)
    private View rootView;

    DropDownListView listView;

    BaseListAdapter<MovieInfo> adapter;
    LoadingStateHelper presenter;
    private String userId;
    private ProfileListType listType;
    private Listener<ProfileWantToSeeMineResult> wantToSeeListener;
    private Listener<ProfileHaveSeenMineResult> haveSeenListener;
    private ErrorListener errorListener;
    /**
     * Page number for requests of 20 items; starts at 1.
     */
    int page = 1;

    /**
     * Last film removed by onEvent2 and its former index; null and -1 mean none, and each removal
     * replaces the previous one.
     */
    private MovieInfo removedFeed = null;
    private int removedPosition = -1;

    ArrayList<MovieInfo> feeds = new ArrayList<MovieInfo>();

    /**
     * Writes the two extras onCreate reads; type.name() is the form ProfileListType.valueOf
     * expects. A non-Activity context would need FLAG_ACTIVITY_NEW_TASK, which is not set here.
     */
    public static void start(Context context, String id, ProfileListType type) {
        Intent starter = new Intent(context, MovieSeeListMineActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("type", type.name());
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        userId = bundle.getString("id");
        String type = bundle.getString("type");
        listType = ProfileListType.valueOf(type);
        listView = (DropDownListView) rootView.findViewById(R.id.fragment_listview);
        listView.setOnBottomStyle(true);
        listView.setAutoLoadOnBottom(true);
        listView.setShowFooterWhenNoMore(false);

        presenter = new LoadingStateHelper(listView, rootView.findViewById(R.id.error), rootView.findViewById(R.id.empty), rootView.findViewById(R.id.loading), new MineRefreshClickListener(this));

        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setOnBottomListener(new MineRetryClickListener(this));
        listView.setOnItemClickListener(new MineItemClickListener(this));
        wantToSeeListener = new MineWantToSeeResponseListener(this);
        haveSeenListener = new MineHaveSeenResponseListener(this);
        errorListener = new MineErrorListener(MovieSeeListMineActivity.this);
        adapter = new MineMovieAdapter(MovieSeeListMineActivity.this, context,
                R.layout.movie_rank_item_view);
        listView.setAdapter(adapter);

        String title = null;
        if(listType == ProfileListType.WANTTOSEE){
            title = this.getResources().getString(R.string.profile_want_see);
        }else{
            title = this.getResources().getString(R.string.profile_have_seen);
        }
        titleText.setText(title);
        backButton.setOnClickListener(new MineBackClickListener(this));
        requestList();
        registerBus();
    }

    /**
     * Sets the exit animation after super.onBackPressed has started finishing, which is when
     * overridePendingTransition takes effect.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.bottomin_topout, R.anim.topin_bottomout);
    }

    /**
     * Sets up one action button of a list card. If no view with btnId exists in root, nothing
     * changes. A null button or empty text hides the view with GONE, so it takes no space.
     * Otherwise the text is shown and clicks go to a listener given the button's type, url and the
     * feed. Both branches set visibility, so a recycled row never keeps the previous card's state.
     */
    protected void bindCardButton(final MovieInfo feed, View root, int btnId, final CardButton button) {
        TextView btnText = (TextView) root.findViewById(btnId);
        if (btnText != null) {
            if (button != null && !TextUtils.isEmpty(button.text)) {
                btnText.setText(button.text);
                btnText.setVisibility(View.VISIBLE);
                String type = button.type;
                String url = button.url;
                btnText.setOnClickListener(new MineCommentClickListener(this,type,feed,url));
            } else {
                btnText.setVisibility(View.GONE);
            }
        }
    }

    int pendingIndex = -1;

    /**
     * Sends page number page with 20 items through the request class for the list type, tagged
     * "MovieSeeListActivity" in the queue; an unmatched type sends nothing.
     */
    public void requestList(){
        switch (listType){
            case WANTTOSEE:
                new ProfileWantToSeeMineRequest(userId,page,20,wantToSeeListener, errorListener).addToRequestQueue("MovieSeeListActivity");
                break;
            case HAVESEEN:
                new ProfileHaveSeenMineRequest(userId,page,20, haveSeenListener, errorListener).addToRequestQueue("MovieSeeListActivity");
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
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        MovieEvents.unregisterFilmWantToSee(this);
        super.onDestroy();
    }

    /**
     * 看过/想看状态变化时更新列表
     */
    @Override
    public void onEvent2(String event, Bundle bundle) {
        String filmId = bundle.getString("film_id");
        // A missing is_wanttosee key reads as 0 and is handled as a removal.
        int isWantToSee = bundle.getInt("is_wanttosee");
        int index = -1;
        MovieInfo feed = null;
        // Finds the first item whose film_id equals the event's; every item needs a non-null
        // film_id here.
        for(int i = 0;i < feeds.size();i++){
            if(feeds.get(i).film_id.equals(filmId)){
                feed = feeds.get(i);
                index = i;
                break;
            }
        }
        // Restores the remembered film at its old index only if it is the film marked wanted and
        // it is not already in the list. The remembered film is cleared afterwards.
        if(isWantToSee == 1 && index == -1){
            if(removedFeed != null && removedPosition != -1 && removedFeed.film_id.equals(filmId)){
                // removedPosition must not exceed feeds.size(); for feeds [A, B, C] with B removed
                // from 1, the list is [A, C] and B goes back to index 1.
                feeds.add(removedPosition,removedFeed);
                adapter.setData(feeds);
                removedFeed = null;
                removedPosition = -1;
            }
        }
        // Removes the film the event marks as not wanted and keeps it with its index for a
        // possible restore.
        if(isWantToSee == 0 && index != -1){
            feeds.remove(index);
            adapter.setData(feeds);
            removedFeed = feed;
            removedPosition = index;
        }
    }


}
