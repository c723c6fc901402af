/*
 * Activity that shows one movie list in a ViewPager. It reads the list id from intent extras, or
 * else from an "id" parameter parsed from the intent's data URI. It then shows a loading state and
 * requests the page, using listener objects built around this activity. The page result and movie
 * response live in fields, are saved to the instance bundle and restored in onCreate, and are
 * handed to fragments through null-tolerant getters. Want-to-see changes arrive through
 * refreshWantToSee or onEvent2, edit the feeds in place and ask the footer fragment to redraw.
 */
package com.weibo.app.movie.movielist.page;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.image.RequestManager;
import com.weibo.app.movie.moviepost.utils.ImageDownloadDialog;
import com.weibo.app.movie.movie.menus.action.MenuSaveCallback;
import com.weibo.app.movie.movie.menus.action.MovieMenuEditor;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movielist.model.MovieListMovieResponse;
import com.weibo.app.movie.movielist.square.MovieListRecommendAllActivity;
import com.weibo.app.movie.request.MovieListMovieRequest;
import com.weibo.app.movie.request.MovieListPageRequest;
import com.weibo.app.movie.response.MovieListPageResult;
import com.weibo.app.movie.response.MovieListPageResult.BottomButton;
import com.weibo.app.movie.response.MovieListPageResult.MovieListBaseInfo;
import com.weibo.app.movie.response.ShareInfoResponse;
import com.weibo.app.movie.share.ShareMovieCalendarActivity;
import com.weibo.app.movie.share.ShareTarget;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.util.MovieEvents;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 影单首页
 */
@ContentView(R.layout.activity_movielist_viewer)
public class MovieListViewerActivity extends BaseActivity implements BundleEventListener {

    /**
     * Page 0 is the one where swipe gestures are intercepted and the share popup opens; page 1 is
     * what the back key leaves first.
     */
    @InjectView(R.id.fragment_pager)
    ViewPager pager;
    
    /**
     * Null until set from a response or restored from the saved bundle; the getters below return
     * null or 0 rather than dereferencing it.
     */
    MovieListPageResult pageResult;
    MovieListMovieResponse movieResponse;
    
    private MovieMenuEditor menuManager;
    private GestureDetectorCompat gestureDetector;
    /**
     * When true, leaving from page 0 also opens the list of created movie lists.
     */
    private boolean isCreatePage = false;
    
    public int getCreateType() {
        return createType;
    }

    /**
     * onNewIntent checks this for null before using it.
     */
    MovieListPagerAdapter2 pagerHelper = null;
    private String movieListId = null;
    private boolean showEdit = false;
    boolean showPopup = false;
    /**
     * Used as an index into ShareMovieCalendarActivity.actionTypes, so it must stay inside that
     * array's range.
     */
    private int createType = 0; // 创建时候类型
    
    public String getMovieListId() {
        return movieListId;
    }

    public MovieListMovieResponse getMovieResponse() {
        return movieResponse;
    }
    
    public MovieListBaseInfo getBaseInfo() {
        return pageResult == null ? null : pageResult.base_info;
    }
    
    public ArrayList<BottomButton> getBottomButtons() {
        // The cast succeeds only if bottom_info actually holds an ArrayList.
        return pageResult == null ? null : (ArrayList<BottomButton>) pageResult.bottom_info;
    }

    public MovieRankFeed getFeed(int index) {
        // An index past the end yields null instead of throwing; with 3 feeds, getFeed(3) returns
        // null.
        return movieResponse == null || movieResponse.list == null || movieResponse.list.size() <= index ? null : movieResponse.list.get(index);
    }
    
    /**
     * Counts 0 both before any response arrives and when the response has no list.
     */
    public int getFeedCount() {
        return (movieResponse == null || movieResponse.list == null) ? 0 : movieResponse.list.size();
    }

    
    /**
     * 保存数据
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both objects go under fixed keys that onCreate reads back, so they must be Serializable.
        outState.putSerializable("MovieListPageResult", pageResult);
        outState.putSerializable("MovieListMovieResponse", movieResponse);
        super.onSaveInstanceState(outState);
    }
    
    /**
     * 绑定主要视图按钮
     */
    @InjectView(R.id.hint)
    private TextView hintText;
    
    @InjectView(R.id.failed_layout)
    private LinearLayout emptyLayout;
    
    @InjectView(R.id.text)
    private TextView statusText;
    
    @InjectView(R.id.action)
    private Button actionButton;
    
    @InjectView(R.id.loading_layout)
    private LinearLayout loadingLayout;
    
    @InjectView(R.id.label)
    private TextView progressLabel;
    
    @InjectView(R.id.image)
    private ImageView progressImage;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // menuListener is a field initializer, so it already exists here; the callback is cleared
        // again in onDestroy.
        menuManager = MovieMenuEditor.getInstance(this);
        menuManager.setCallback(menuListener);
        
        Intent intent = getIntent();
        movieListId = intent.getStringExtra("movielist_id");
        showEdit = intent.getBooleanExtra("extra_show_edit", false);
        isCreatePage = intent.getBooleanExtra("extra_is_create_page", false);
        showPopup = intent.getBooleanExtra("extra_show_popup", false);
        createType = intent.getIntExtra("extra_create_type", 0);
        
        // Falls back to the data URI only when no id came as an extra; a URI without a usable id
        // finishes the activity.
        if (movieListId == null || movieListId.isEmpty()) {
            Uri uri = intent.getData();
            if (uri != null) {
                String id = parseScheme(uri.toString()).getParamsMap().get("id");

                if (id != null && !id.isEmpty()) {
                    movieListId = id;
                } else {
                    // 参数为空
                    finish();
                    overridePendingTransition(0, R.anim.out_to_right);
                }
            }
        }
        
        // Restores whatever the previous instance saved; either value may still be null.
        if (savedInstanceState != null) {
            pageResult = (MovieListPageResult) savedInstanceState.getSerializable("MovieListPageResult");
            movieResponse = (MovieListMovieResponse) savedInstanceState.getSerializable("MovieListMovieResponse");
        }
        progressImage.setVisibility(View.GONE);
        progressLabel.setVisibility(View.VISIBLE);
        
        actionButton.setOnClickListener(new ActivityButtonClickListener(this));
        showLoading();
        
        // The page is requested on every create, including after a restore.
        requestPage();
        
        // The detector is consulted only while page 0 is showing; see dispatchTouchEvent.
        gestureDetector = new GestureDetectorCompat(this, new FlingGestureListener(this));
        // Paired with the unregister call in onDestroy.
        MovieEvents.registerFilmWantToSee(this);
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the flags are refreshed; movieListId keeps the value from the first intent.
        isCreatePage = intent.getBooleanExtra("extra_is_create_page", false);
        showPopup = intent.getBooleanExtra("extra_show_popup", false);
        createType = intent.getIntExtra("extra_create_type", 0);
        
        // A popup request jumps back to the cover page, opens its share dialog and refreshes the
        // footer fragment, each only if the helper can find that fragment.
        if (showPopup) {
            pager.setCurrentItem(0);
            if (pagerHelper != null && pagerHelper.getCoverFragment(pager) != null) {
                pagerHelper.getCoverFragment(pager).showShareDialog();
            }
            if (pagerHelper != null && pagerHelper.getFooterFragment(pager) != null) {
                pagerHelper.getFooterFragment(pager).refresh();
            }

        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When the detector consumes an event on page 0, the pager and its children never receive
        // it.
        if (pager.getCurrentItem() == 0 && gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }
    
    @Override
    public void onDestroy() {
        // Uses the same tag string that requestPage and requestMovies queue under, so pending
        // requests from this screen are dropped.
        RequestManager.getInstance().cancelRequests("MovieListViewerActivity");
        MovieEvents.unregisterFilmWantToSee(this);
        menuManager.setCallback(null);
        super.onDestroy();
    }
    
    /**
     * 请求整个页面
     */
    final void requestPage() {
        // The outcome goes to ResultResponseListener or ResultErrorListener, both built around
        // this activity.
        MovieListPageRequest movieListRequest = new MovieListPageRequest(
                movieListId,
                new ResultResponseListener(this),
                new ResultErrorListener(this));
        movieListRequest.addToRequestQueue("MovieListViewerActivity");
    }
    
    final void requestMovies() {
        // Reads pageResult.base_info.movie_count, so this may only run after the page result is
        // available.
        MovieListMovieRequest movieListRequest = new MovieListMovieRequest(
                movieListId,
                "1",
                pageResult.base_info.movie_count, false,
                new MovieListResponseListener(this),
                new RequestErrorListener(this));
        movieListRequest.addToRequestQueue("MovieListViewerActivity");
    }
    

    /**
     * The three state methods each set the pager, loading layout, failure layout and hint
     * together, so exactly one of pager, loading or failure is visible afterwards.
     */
    final void showErrorState() {
        // INVISIBLE keeps the pager's layout space while it is hidden.
        pager.setVisibility(View.INVISIBLE);
        statusText.setText(R.string.load_failed_retry);
        emptyLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        hintText.setVisibility(View.GONE);
    }
    
    final void showContent() {
        pager.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        hintText.setVisibility(View.GONE);
    }
    
    final void showLoading() {
        pager.setVisibility(View.INVISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        hintText.setVisibility(View.GONE);
    }
    
    /**
     * 状态改变后刷新UI
     */
    public void refreshWantToSee(boolean wantToSee) {
        // Skips all work once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        
        // Every feed gets the same state, and its counter moves by one in that direction only when
        // its state changes. For example, wanttosee 10 becomes 11 for true and 9 for false.
        for (MovieRankFeed feed : movieResponse.list) {
            boolean changed = (feed.is_wanttosee != 0) != wantToSee;
            feed.is_wanttosee = wantToSee ? 1 : 0;
            if (changed) {
                feed.wanttosee += feed.is_wanttosee != 0 ?  1 : -1;
            }
            MovieEvents.postFilmWantToSee(feed.film_id, feed.is_wanttosee);
        }

        // The footer is redrawn once, after every feed has been updated.
        MovieListHeaderFragment f = pagerHelper.getFooterFragment(pager);
        if (f != null) {
            f.notifyAdapterChanged();
        }
    }
    
    /**
     * 展示分享弹层
     */
    public void showSharePicker(ShareTarget target, ShareInfoResponse.ShareInfo shareInfo, String listName) {
        ImageDownloadDialog dialog = new ImageDownloadDialog(activity);
        ProgressDialog progressDialog = dialog.createDialog();
        progressDialog.setMessage(activity.getString(R.string.prepare_share_image));
        // The progress dialog is passed to the share handler for every target, but it is shown up
        // front only for the weibo target.
        if (target == ShareTarget.weibo) {
            progressDialog.show(); // 仅微博分享时先显示
        }

        // Only the first feed whose name equals listName gets an item fragment; if none matches,
        // nothing is added.
        for (int i = 0; i < movieResponse.list.size(); i++) {
            if (!movieResponse.list.get(i).name.equals(listName)) continue;
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            
            // The second argument is true for every target except weibo.
            MovieListItemFragment fragment = MovieListItemFragment.newInstance(i, target != ShareTarget.weibo);
            fragment.setCallback(new ShareResultHandler(this, fragment, target, listName, progressDialog, shareInfo));
            
            ft.add(R.id.activity_content, fragment);
            // commitAllowingStateLoss lets the transaction commit even after the state has been
            // saved, without throwing.
            ft.commitAllowingStateLoss();
            break;
        }
    }
    
    public void shareToCalendar() { 
        launchCalendarShare(movieListId);
    }

    /**
     * 影单页分享
     */
    private void launchCalendarShare(String movieListId) {
        Intent intent = new Intent(activity, ShareMovieCalendarActivity.class);
        intent.putExtra("sharetype", "SHARE_MOVIELIST_PAGE");
        Bundle bundle = new Bundle();
        bundle.putString("pagelist_id", movieListId);
        // createType picks the share action; the default 0 selects the first entry.
        bundle.putString("share_action", ShareMovieCalendarActivity.actionTypes[createType]);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_down, R.anim.out_to_up);
    }

    /**
     * 影单分享,带图的分享
     */
    void shareWithPictures(String title, ArrayList<String> piclist) {
        Intent intent = new Intent(activity, ShareMovieCalendarActivity.class);
        intent.putExtra("sharetype", "SHARE_MOVIELIST_PAGE");
        intent.putExtra("prompttext", title);
        intent.putExtra("h5url", pageResult.share_info.share_url);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("piclist", piclist);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_down, R.anim.out_to_up);
        
        // The Handler is bound to the current thread's looper, and RefreshRunnable runs there 500
        // ms later.
        Handler handler = new Handler();
        handler.postDelayed(new RefreshRunnable(this), 500);
    }
    
    @Override
    protected void onRestart() {
        super.onRestart();
    }
    
    /**
     * 接收Menu操作的回调
     */
    private MenuSaveCallback menuListener = new RankDataListener(this);
    
    /**
     * 按下返回键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts on the down (or repeat) event of the back key only, so the matching up event does
        // not trigger a second back step.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            if (handleBack()) {
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Returns true only when page 1 was showing and the pager moved to page 0; otherwise it
     * finishes and returns false, so dispatchKeyEvent still passes the key to super.
     */
    public boolean handleBack() {
        boolean eat = true;
        if (pager.getCurrentItem() == 1) {
            pager.setCurrentItem(0);
        } else {
            eat = false;
            finish();
            overridePendingTransition(0, R.anim.out_to_right);

            // Opened after finish so the user lands on the created-lists screen instead of the
            // previous one.
            if (isCreatePage) {
                openRecommendAll();
            }
        }
        return eat;
     }

    private void openRecommendAll() {
        MovieListRecommendAllActivity.start(this, "create_movielist", "我创建的影单", null);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }
    
    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the finishes from onCreate and handleBack.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
    
    @Override
    public void onEvent2(String eventName, Bundle bundle) {
        // The bundle values are read before the null check, so the bundle itself must be non-null.
        String filmId = bundle.getString("film_id");
        int wantToSee = bundle.getInt("is_wanttosee");
        int score = bundle.getInt("score");
        if (movieResponse == null) {
            return;
        }
        // Only the first feed with a matching film_id is updated.
        for (MovieRankFeed feed : movieResponse.list) {
            if (!feed.film_id.equals(filmId)) continue;
            feed.is_wanttosee = wantToSee;
            // A positive score also blocks want-to-see and stores the score as text; a score of 8
            // becomes user_score "8", while 0 leaves both fields unchanged.
            if (score > 0) {
                feed.can_wanttosee = 0;
                feed.user_score = Integer.toString(score);
            }
            MovieListHeaderFragment f = pagerHelper.getFooterFragment(pager);
            if (f != null) {
                f.notifyAdapterChanged();
            }
            break;
        }
    }

    public boolean isShowEdit() {
        return showEdit;
    }

    public void applyBitmap(Bitmap bitmap) {
        // Does nothing while the footer fragment cannot be found.
        MovieListHeaderFragment f = pagerHelper.getFooterFragment(pager);
        if (f != null) {
            f.setBlurredBackground(bitmap);
        }
    }

    void updateMovieList(String name, String intro, List<MovieRankFeed> moviesList) {
        // The list is refilled in place, so the same list object stays shared with anyone holding
        // it.
        movieResponse.list.clear();
        movieResponse.list.addAll(moviesList);
        // An empty or null name or intro keeps the current text in both the response and the base
        // info.
        if (!TextUtils.isEmpty(name)) {
            movieResponse.name = name;
            pageResult.base_info.name = name;
        }
        if (!TextUtils.isEmpty(intro)) {
            movieResponse.intro = intro;
            pageResult.base_info.intro = intro;
        }
        // The count follows the new list; 5 feeds give movie_count 5.
        movieResponse.movie_count = moviesList.size();
    }
}
