/*
 * Runs the movie search screen, which combines a search box, a screening filter header and a
 * search history list in one ListView, as chosen by the page type in the launching intent; the
 * ListView's adapter is swapped for each state. resultAdapter holds keyword results,
 * suggestAdapter holds filter results and historyAdapter holds the history; showHistory,
 * searchKeyword and loadFilteredResults each install their own adapter and divider. The flags
 * inSearchMode, screeningActive, firstLoad and userScrolling are read and written by the
 * package-private listener classes, which call back into these methods. History is loaded per user
 * id at creation, kept newest first and saved on destroy only when an access token exists.
 */
package com.weibo.app.movie.movielist.square;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.movie.adapter.MovieRankSearchAdapter;
import com.weibo.app.movie.movie.adapter.SearchHistoryAdapter;
import com.weibo.app.movie.movielist.square.adapter.MovieSearchAdapter;
import com.weibo.app.movie.movielist.square.cache.SearchHistoryStore;
import com.weibo.app.movie.movielist.square.view.ScreeningFilterView;
import com.weibo.app.movie.response.MovieSearchAllResult;
import com.weibo.app.movie.util.BundleEventListener;
import com.weibo.app.movie.util.MovieEvents;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.view.ClearButtonEditText;
import com.weibo.app.movie.view.OnFocusStateListener;

import java.util.HashMap;
import java.util.LinkedList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * Injected views are used right after super.onCreate, so the layout and view injection must be
 * complete by then.
 */
@ContentView(R.layout.activity_hot_search)
public class SearchActivity extends BaseActivity implements View.OnClickListener,BundleEventListener,OnFocusStateListener
{
    /**
     * Comes from the type_action extra, defaults to 0 and is passed unchanged to both result
     * adapters.
     */
    private int actionType;
    /**
     * May be null when the extra is missing; it only reaches suggestAdapter.
     */
    private String screeningDate;//排期日期
    /**
     * Defaults to 12; setupForPageType builds a different screen for each value, and the cancel
     * button and focus handling also branch on it.
     */
    int pageType;//页面类型：10、11、12
    @InjectView(R.id.backBtn)
    ImageView backButton;
    @InjectView(R.id.searchEdit)
    ClearButtonEditText searchInput;
    @InjectView(R.id.titleText)
    private TextView titleText;
    @InjectView(R.id.cancelBtn)
    TextView cancelText;
    @InjectView(R.id.searchToggle)
    private TextView searchToggle;
    @InjectView(R.id.hotsearch_dialog_frame)
    View progressOverlay;
    @InjectView(R.id.listview_need_to_hide)
    ListView resultList;
    @InjectView(R.id.hotsearch_dialog_empty)
    TextView noResultText;
    /**
     * Null on page type 10, where setupScreening is never called, which is why the cancel-filter
     * branch checks it.
     */
    View screeningHeader;
    @InjectView(R.id.empty_search_result)
    LinearLayout emptyHintLayout;
    /**
     * Newest entry first; addToHistory moves a repeated keyword to the front and caps the size.
     */
    LinkedList<String> searchHistory;
    /**
     * Keyed by the response's search_key; only live-typing responses are stored and only
     * live-typing searches read it, so a hit skips the network request.
     */
    HashMap<String, MovieSearchAllResult> searchCache;
    
    ScreeningFilterView screeningView;//筛选框
	MovieSearchAdapter suggestAdapter;//筛选结果列表
	MovieRankSearchAdapter resultAdapter;//关键词搜索结果列表
	SearchHistoryAdapter historyAdapter;//搜索历史记录
    HotSearchHeader loadMoreFooter;//搜索历史下方的热度搜索关键词view
    private View footerView;
    
	boolean firstLoad = true;//首次加载筛选控件时不显示错误遮罩
	boolean screeningActive = false;//筛选控件是否在选择状态
    boolean inSearchMode = false;//是否在输入关键词搜索(list高度的特殊处理也需要用到)
	boolean userScrolling = false;//用户手指拖动listview后为true
	@InjectView(R.id.backtotop)
	LinearLayout backToTopBar;
	@InjectView(R.id.searchedScreening)
	TextView selectionSummary;
    /**
     * Last non-empty box text, set by the text listener; SearchResultCallback drops live-typing
     * responses whose key differs from it.
     */
    String currentKeyword = "";
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
		searchCache = new HashMap<String, MovieSearchAllResult>();

        Intent intent = getIntent();
        // A missing extra falls back to page type 12.
        pageType= intent.getIntExtra("type_page", 12);
        actionType = intent.getIntExtra("type_action", 0);
        screeningDate = intent.getStringExtra("date");
        // History is stored per user id; the loaded list must be non-null because addToHistory and
        // showHistory use it directly.
        SearchHistoryStore store = new SearchHistoryStore(context,AppConfig.uid);
        searchHistory = store.loadHistory();
        resultList.setSelector(new ColorDrawable(0));//防止点击出现颜色
        backToTopBar.setOnClickListener(this);//回到顶部的按钮
        resultAdapter = new MovieRankSearchAdapter(resultList, context, actionType);
        // Registers for want-to-see change events, which are delivered to onEvent2; onDestroy
        // unregisters.
        MovieEvents.registerFilmWantToSee(this);
        suggestAdapter = new MovieSearchAdapter(resultList, context, actionType, screeningDate);
        historyAdapter = new SearchHistoryAdapter(context);//历史记录

        cancelText.setOnClickListener(this);
        backButton.setOnClickListener(this);
        resultList.setHeaderDividersEnabled(false);// 确保list的header和footer无分割线
        resultList.setFooterDividersEnabled(false);

        // Runs last because the page setup uses the adapters and listeners created above.
        setupForPageType(); // 按页面类型(12、10、11)分别初始化
    }

    /**
     * Page 12 gets the search box, screening header and history; page 10 gets only the search box
     * and history; page 11 gets only the screening filter under a title. Only 12 and 10 create
     * loadMoreFooter, so setupFooter must run before loadHistoryData, which shows it.
     */
    private void setupForPageType() {
        if (pageType == 12) {
            setupSearchInput();
            // false: the header does not load results on its own and is hidden by a posted
            // runnable.
            setupScreening(false);
            setupFooter(); // 历史记录列表的footer
            resultList.setAdapter(historyAdapter);
            loadHistoryData();
        } else if (pageType == 10) {
            setupSearchInput();
            setupFooter(); // 历史记录列表的footer
            resultList.setAdapter(historyAdapter);
            loadHistoryData();

            cancelText.setVisibility(View.VISIBLE);
            searchToggle.setVisibility(View.GONE);
            searchInput.setFocusable(true);
            searchInput.requestFocus();
            // Page 10 has no screening header, so it uses a different scroll listener.
            resultList.setOnScrollListener(new SearchScrollListener2(this));
        } else if (pageType == 11) {
            titleText.setVisibility(View.VISIBLE);
            searchInput.setVisibility(View.GONE);
            findViewById(R.id.searchImg).setVisibility(View.GONE);
            // true: once the filter finishes loading, screening is activated and results are
            // loaded at once.
            setupScreening(true);
            resultList.setAdapter(historyAdapter);
        }
    }

    /**
     * 初始化搜索输入框
     */
    private void setupSearchInput() {
        // 添加重叠效果drawable
        Drawable leftDrawable = getResources().getDrawable(R.drawable.icon_search2);
        // The bounds keep the icon's minimum size but shift it 6 px left; for example, width 30
        // gives -6 to 24. setCompoundDrawables needs explicit bounds.
        leftDrawable.setBounds(-6, 0, leftDrawable.getMinimumWidth() - 6, leftDrawable.getMinimumHeight());
        searchInput.setCompoundDrawables(leftDrawable, null, null, null);

        // 实现搜索文本框的各种事件接口
        searchInput.setOnFocusChangedListener(this);
        searchInput.setClearButtonOnClickListener(new ClearButtonListener(this));
        searchInput.setOnClickListener(this);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchInput.setOnTextChangedListener(new SearchTextChangeListener(this));
    }

    private void setupFooter() {
        // Hot keyword taps go to SuggestionClickListener, which searches the tapped word.
        this.loadMoreFooter = new HotSearchHeader(context, new SuggestionClickListener(this));
        footerView = loadMoreFooter.createView();
        loadMoreFooter.setEmptyListener(new EmptyFooterCallback(this));
        // Added before setupForPageType sets an adapter; older Android releases required
        // addFooterView and addHeaderView to be called before setAdapter.
        resultList.addFooterView(footerView);
    }


    private void setupScreening(boolean multiSelect) {
        screeningView = new ScreeningFilterView(context);
        // multiSelect is passed on as the callback's loadImmediately flag.
        screeningView.setLoadListener(new ScreeningStateCallback(this, multiSelect));

        screeningHeader = this.screeningView.createView(multiSelect);
        searchToggle.setOnClickListener(this);
        resultList.setOnScrollListener(new SearchScrollListener(this));
        screeningView.setSelectionListener(new ScreeningSelectListener(this));
        // Added before any adapter is set, for the same reason as the footer.
        resultList.addHeaderView(screeningHeader);
        if (!multiSelect) {
            // Posted so it runs after the list's pending layout, and only for the header that does
            // not load immediately.
            resultList.post(new SearchHideRunnable(this));
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            // 返回点击
            case R.id.backBtn:
                finish();
                this.overridePendingTransition(R.anim.act_push_in_from_left,R.anim.act_push_out_to_right);
                break;
            // 筛选点击
            case R.id.searchToggle:
                // The adapter is detached first and each branch below installs another one, except
                // the not-loaded path, which leaves the list empty behind the error overlay.
                resultList.setAdapter(null);
                if (!screeningActive) {
                    // The filter data has not loaded yet; the overlay's retry refreshes it.
                    if (!screeningView.isLoaded()) {
                        showErrorOverlay();
                        return;
                    }
                    hideOverlay();
                    if (loadMoreFooter != null) {
                        loadMoreFooter.hide();
                    }
                    // 设置筛选为true
                    screeningActive = true;
                    // Shows the filter panel; the history rows and the box are then emptied so
                    // that only filter results remain.
                    screeningView.showIfLoaded();
                    // 清空搜索文本框
                    clearHistory();
                    searchInput.setEditText("");
                    // 修改搜索图片
                    Drawable drawable = getResources().getDrawable(R.drawable.h_arraw_up_normal);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    searchToggle.setCompoundDrawables(null, null, drawable, null);
                    // Loads with the panel's current type, country and year selections.
                    loadFilteredResults(true,
                            screeningView.getSelectedType().dict_id,
                            screeningView.getSelectedCountry().dict_id,
                            screeningView.getSelectedYear().dict_id);
                } else {
                    // 代表取消筛选
                    if (this.screeningHeader != null) {
                        // 隐藏无结果提示
                        noResultText.setVisibility(View.GONE);
                        // Leaving filter mode: the back-to-top bar, the panel and the empty hint
                        // are hidden and the arrow points down again.
                        screeningActive = false;
                        backToTopBar.setVisibility(View.GONE);
                        screeningView.hideView();
                        emptyHintLayout.setVisibility(View.GONE);
                        // 修改搜索图片
                        Drawable drawable = getResources().getDrawable(R.drawable.h_arraw_down_normal);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        searchToggle.setCompoundDrawables(null, null, drawable, null);
                    }
                    // Runs even when there is no header, so history always replaces the filter
                    // list.
                    showHistory(true);
                    if (loadMoreFooter != null) {
                        loadMoreFooter.show();
                    }
                }
                break;
            case R.id.cancelBtn:
                // Page 10 treats cancel as leaving the screen; other pages leave search mode and
                // return to history.
                if(pageType == 10) {
                    finish();
                    overridePendingTransition(R.anim.act_push_in_from_left,R.anim.act_push_out_to_right);
                } else {
                    searchInput.clearFocus();
                    exitSearchMode();
                    showHistory(true);
                    loadMoreFooter.show();
                    noResultText.setVisibility(View.GONE);
                    hideKeyboard();
                }

                break;
            // Position 0 is the screening header when one was added, so this returns to the top of
            // the filter panel.
            case R.id.backtotop:
				// 回到顶部
                resultList.setSelection(0);
                break;
        }
    }

    /**
     * Shows the hot keyword footer and the history, then wires taps on history rows and their
     * removal; setupFooter must run first.
     */
    private void loadHistoryData() {
        this.loadMoreFooter.show();
        this.showHistory(true);
        // 点击历史关键词的回调
        historyAdapter.setKeywordListener(new SearchSuggestListener(this));
        // 删除历史记录的回调
        historyAdapter.setRemoveListener(new SearchHistoryListener(this));
    }

    /**
     * 开始查询电影的入口方法
     *
     * @param fromHistory
     */
    public void searchKeyword(String keyword, boolean fromHistory) {
        // The callers shown pass fromHistory=true for live typing in the box and false for a
        // submitted keyword. true allows a cache hit and skips writing the box and the history.
        // The footer is hidden because results replace it.
        loadMoreFooter.hide();
        if (!fromHistory) {
            searchInput.setEditText(keyword);
            if(searchInput.isFocused()) {
                // Moves the cursor to the end of the replaced text, e.g. to index 5 for a
                // 5-character keyword.
                searchInput.setSelection(keyword.length());
            }
        }
        if (noResultText.getVisibility() == View.VISIBLE) {
            noResultText.setVisibility(View.GONE);
        }
        hideOverlay();
        // 开始查找电影
        resultAdapter = new MovieRankSearchAdapter(resultList,context,actionType);
        resultList.setAdapter(resultAdapter);
        noResultText.setVisibility(View.GONE);
		resultList.setDivider(getResources().getDrawable(R.drawable.card_drawable_no_grap_horizontal));
		resultList.setDividerHeight(MovieUtils.dipToPx(0.5f));
        
        // The cache is consulted only for live typing.
        if (fromHistory && searchCache.get(keyword) != null) {
            // 使用缓存的查询结果
            MovieSearchAllResult cachedResult = searchCache.get(keyword);
            if (cachedResult.ranklist_search != null) {
                // Passes the trimmed box text rather than the keyword argument; the list is shown
                // only when the cached result has ranked items.
                resultAdapter.replaceList(cachedResult.ranklist_search, searchInput.getText().toString().trim());
				showResultList();
            }
        } else {
            // 直接查询keyword关键词对应的result
            requestSearchPage(keyword, 1, 200, fromHistory);
            if (!fromHistory) {
                // 加入历史记录
                this.hideKeyboard();
                // Only submitted keywords enter the history.
                addToHistory(keyword);
            }
            // The list stays hidden behind the empty hint until SearchResultCallback calls
            // showResultList.
            showEmptyHint();
        }
    }
	/**
	 * 点击筛选按钮以后的操作
	 * 在这里拉取接口
	 * @param deep
	 * @param typeDictId
	 * @param countryDictId
	 * @param yearDictId
	 */
    public void loadFilteredResults(boolean deep, String typeDictId, 
    		String countryDictId, String yearDictId) {
		// Switches the list to suggestAdapter with its items cleared and the empty hint showing,
		// then reloads with the three dict ids, and SearchLoadListener receives the outcome.
		// screeningActive is passed as the adapter's first argument.
		resultList.setDivider(getResources().getDrawable(R.drawable.card_drawable_no_grap_horizontal));
		resultList.setDividerHeight(MovieUtils.dipToPx(0.5f));
        resultList.setAdapter(suggestAdapter);
        suggestAdapter.clearItems();
        emptyHintLayout.setVisibility(View.VISIBLE);
        suggestAdapter.reloadWithFilter(screeningActive, typeDictId, countryDictId, yearDictId, new SearchLoadListener(this));
    }
    
    /**
     * Example with ten entries and a new keyword: the entry at index 9 is dropped and the keyword
     * is inserted at 0, leaving ten. A repeated keyword is removed first, so it simply moves to
     * the front. A list that starts with ten or fewer entries stays at ten or fewer.
     */
    private void addToHistory(String keyword) {
        if (searchHistory.contains(keyword)) {
            searchHistory.remove(keyword);
        }
        if (searchHistory.size() >= 10) {
            searchHistory.remove(9);
        }
        searchHistory.add(0, keyword);
    }
    
    /**
     * 列表已滚动的距离(按首个可见项高度估算)
     */
    public int getListScrollOffset() {
        int top = 0;
        // Estimates the pixels scrolled by assuming every row is as tall as the first visible one:
        // position 2, row height 100 and top -30 give 30 + 200 = 230. An empty list gives 0.
        View c = resultList.getChildAt(0);
        if (c != null) {
            int firstPos = resultList.getFirstVisiblePosition();
            top = -c.getTop() + firstPos * c.getHeight();
        }
        return top;
    }
    /**
     * 搜索框焦点变化时，显示搜索历史并进入或退出搜索模式
     * @param targetView
     * @param isFocused
     */
    @Override
    public void onFocusStateChanged(View targetView, boolean isFocused) {
    	// Focus changes matter only on page 12; other page types ignore them here.
    	if (pageType == 12) {
			// Runs on gaining focus, or on losing it without a drag: the footer returns unless a
			// search is under way, and an open filter panel is closed.
			if (isFocused || !userScrolling) {
				if (!inSearchMode) {
					this.loadMoreFooter.show();
				}
                if (screeningActive) {
                    this.screeningView.hideView();
                    this.backToTopBar.setVisibility(View.GONE);
                    screeningActive = false;
                }
			}
	    	// Gaining focus clears the no-result text and the overlay. An empty box shows the
	    	// history and enters search mode, while existing text keeps the footer hidden behind
	    	// its results.
	    	if (isFocused) {
                // 隐藏无结果提示
				noResultText.setVisibility(View.GONE);
                // 隐藏加载中遮罩
                hideOverlay();
				if (searchInput.getText().toString().isEmpty()) {
					// Passes true unless the history list is already expanded.
					showHistory(historyAdapter.isExpanded() ? false : true);
					//未在搜索模式时进入搜索模式
					if (!inSearchMode) {
						this.enterSearchMode();
					}
				} else {
					this.loadMoreFooter.hide();
				}
	    	} else if (!userScrolling) {
                // 显示搜索历史
	    		showHistory(true);
                // 若焦点失去则退出搜索模式
				exitSearchMode();
            } else {
	    		// Focus was lost through a list drag, so search mode is kept and the flag set by
	    		// SearchScrollListener is consumed.
	    		userScrolling = false;
	    	}
    	}
    }

    /**
     * Without an access token the history rows are emptied, so no history is listed; maxDisplay is
     * handed to the adapter unchanged.
     */
    public void showHistory(boolean maxDisplay) {
        if (AppConfig.hasAccessToken()) {
            resultList.setDivider(getResources().getDrawable(R.drawable.h_line_divider));
            resultList.setDividerHeight(MovieUtils.dipToPx(0.5f));
            resultList.setAdapter(historyAdapter);
            historyAdapter.setHistory(searchHistory, maxDisplay);
            historyAdapter.notifyDataSetChanged();
        } else {
            this.clearHistory();
            resultList.setAdapter(historyAdapter);
        }
    }

    /**
     * 清空历史记录的listview
     */
    public void clearHistory() {
        // Replaces only the adapter's rows with a new empty list; searchHistory keeps its entries,
        // so showHistory can bring them back.
        this.historyAdapter.resetHistory(new LinkedList<String>());
        this.historyAdapter.notifyDataSetChanged();
    }
    // 显示空提示，此时列表隐藏
    public void showEmptyHint() {
        // The list becomes INVISIBLE rather than GONE, so it keeps its layout space while the hint
        // shows.
        resultList.setVisibility(View.INVISIBLE);
        emptyHintLayout.setVisibility(View.VISIBLE);
    }
    // 显示搜索列表，此时空提示隐藏
    public void showResultList() {
        resultList.setVisibility(View.VISIBLE);
		emptyHintLayout.setVisibility(View.INVISIBLE);
    }
    public void hideKeyboard() {
        View focusedView = this.getCurrentFocus();
        // Does nothing when no view has focus, since there is no window token to pass.
        if (focusedView != null) {
            ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focusedView.getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * Expands the list to full height and animates from 0 to minus the back button's width, with
     * listeners adjusting the box's layout params. The duration is 0, so the final layout is
     * applied without visible motion. The cancel button replaces the filter toggle, and the filter
     * arrow is reset to down.
     */
    public void enterSearchMode() {
        this.setListFullHeight(true);
        ValueAnimator expandAnimator = ValueAnimator.ofFloat(0, 0 - backButton.getWidth());
            expandAnimator.setTarget(backButton);
            expandAnimator.setInterpolator(new LinearInterpolator());
            // Read before the animation starts, so the offset is the button's current laid-out
            // width, which is zero before the first layout.
            int shrinkOffset = backButton.getWidth();
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchInput.getLayoutParams();
            expandAnimator.addUpdateListener(new SearchExpandAnimationListener(this, shrinkOffset, layoutParams));
            expandAnimator.addListener(new SearchCollapseAnimatorListener(this, layoutParams));

        // 取消按钮
        this.cancelText.setVisibility(View.VISIBLE);
        expandAnimator.setDuration(0).start();
        this.searchToggle.setVisibility(View.GONE);
        this.inSearchMode = true;
        // 恢复筛选箭头
        Drawable drawable = getResources().getDrawable(R.drawable.h_arraw_down_normal);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        searchToggle.setCompoundDrawables(null, null, drawable, null);
    }

    public void exitSearchMode() {
        // Reverses enterSearchMode: the list wraps its rows, the back button is made visible, the
        // animator runs from minus its width back to 0, and then the box is emptied and the result
        // list shown.
        this.setListFullHeight(false);
        ValueAnimator shrinkAnimator = ValueAnimator.ofFloat(-backButton.getWidth(), 0);
        shrinkAnimator.setTarget(backButton);
        shrinkAnimator.setInterpolator(new LinearInterpolator());
        
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchInput.getLayoutParams();
        backButton.setVisibility(View.VISIBLE);
        shrinkAnimator.addUpdateListener(new SearchShrinkAnimationListener(this, layoutParams));
        shrinkAnimator.addListener(new SearchBarRestoreListener(this, layoutParams));
        shrinkAnimator.setDuration(0).start();
        
        this.searchToggle.setVisibility(View.VISIBLE);
        this.cancelText.setVisibility(View.GONE);
        this.searchInput.setEditText("");
        this.inSearchMode = false;
        this.hideOverlay();
        this.showResultList();
    }

    @Override
    protected void onDestroy() {
        // Removes the event registration added in onCreate.
        MovieEvents.unregisterFilmWantToSee(this);
        //只有登陆的时候才保存浏览记录
        if (AppConfig.hasAccessToken()) {
			SearchHistoryStore store = new SearchHistoryStore(context, AppConfig.uid);
			store.saveHistory(searchHistory);
        }
        super.onDestroy();
    }

    /**
     * Does not call super, so the framework does not restore saved view state for this screen.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent ev)
    {
        boolean handled = true;
        // Back is handled on every action other than ACTION_UP and returns true; the matching
        // ACTION_UP goes to super.
        if (ev.getKeyCode() == KeyEvent.KEYCODE_BACK && ev.getAction() != KeyEvent.ACTION_UP)
        {
            // In search mode, back only leaves that mode, empties the results and returns to
            // history; otherwise the screen closes with the slide animation.
            if (inSearchMode) {
                this.exitSearchMode();
                this.showHistory(true);
                loadMoreFooter.show();
                searchInput.clearFocus();
                noResultText.setVisibility(View.GONE);
                resultAdapter.clearList();
                resultAdapter.notifyDataSetChanged();
            } else {
                finish();
                this.overridePendingTransition(R.anim.act_push_in_from_left,R.anim.act_push_out_to_right);
            }
        } else {
            handled = super.dispatchKeyEvent(ev);
        }
        return handled;
    }
    
    /**
     * 设置列表高度
     * @param expand true时占满父布局，false时自适应内容
     */
	public void setListFullHeight(boolean expand) {
		RelativeLayout.LayoutParams listParams = (RelativeLayout.LayoutParams)resultList.getLayoutParams();
		// MATCH_PARENT fills the parent for search mode and WRAP_CONTENT sizes the list to its
		// rows; setLayoutParams applies the change.
		listParams.height = expand ? RelativeLayout.LayoutParams.MATCH_PARENT : RelativeLayout.LayoutParams.WRAP_CONTENT;
		resultList.setLayoutParams(listParams);
	}
	
	public String joinFilterNames(String type, String country, String year) {
    	//如果类型、国家、年代都为“全部”，显示“全部”，否则用“/”连接不为“全部”的内容。
    	String ret = "";
        // Any null or empty name returns an empty string. Example: type A, country 全部 and year B
        // give A/B.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(country) || TextUtils.isEmpty(year)) {
            return ret;
        } else {
        	int countAlls = 0;
        	if (!type.equals("全部")) {
        		ret += type + "/";
        	} else {
        		countAlls++;
        	}
        	if (!country.equals("全部")) {
        		ret += country + "/";
        	} else {
        		countAlls++;
        	}
        	if (!year.equals("全部")) {
        		ret += year + "/";
        	} else {
        		countAlls++;
        	}
        	// Fewer than three 全部 means at least one name was appended with a trailing slash, and
        	// the last slash is cut off.
        	if (countAlls < 3) {
        		//去掉最后一个“/”
        		ret = ret.substring(0, ret.length() - 1);
        	} else if (3 == countAlls) {
        		ret = "全部";
        	} 
        	return ret;
        }
	}

    /**
     * Clears the no-result text and the overlay and shows the list, as happens when the box is
     * emptied.
     */
    public void resetSearchView() {
        noResultText.setVisibility(View.GONE);
        hideOverlay();
        showResultList();
    }

    @Override
    public void onEvent2(String event, Bundle bundle) {
        if (resultAdapter != null) {
            String id = bundle.getString("film_id");
            int newState = bundle.getInt("is_wanttosee");
            int score = bundle.getInt("score");
            resultAdapter.updateWantToSee(id, newState, score);
        }
    }
    
    void requestSearchPage(String keyword, int searchType, int page, boolean fromHistory) {
        // searchType and page are not part of the adapter call; they ride in the callback so that
        // a failure can retry the same request.
        resultAdapter.search(keyword, new SearchResultCallback(this, fromHistory, keyword, searchType, page));
    }
    
    final void showErrorWithRetry(final String keyword, final int searchType, final int page, final boolean fromHistory) {
        // The list is shown first so the overlay appears over it; the overlay's retry button
        // re-sends this exact request.
        showResultList();
        progressOverlay.setVisibility(View.VISIBLE);
        progressOverlay.findViewById(R.id.relay).setOnClickListener(new SearchRetryListener(this, keyword, searchType, page, fromHistory));
    }
    final void showErrorOverlay() {
        showResultList();
        // This overlay's retry reloads the footer and the filter instead of repeating a keyword
        // search.
        progressOverlay.setVisibility(View.VISIBLE);
        progressOverlay.findViewById(R.id.relay).setOnClickListener(new ErrorRetryListener(this));
    }
    final void hideOverlay() {
        progressOverlay.setVisibility(View.GONE);
    }
    
    /**
     * 电影想看状态变动后需要刷新
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // On request 11001 returning 22202, both adapters redraw, the same result code is passed
        // back to this screen's caller and the screen closes.
        if(requestCode == 11001 && resultCode == 22202){
            if (resultAdapter != null) {
                resultAdapter.notifyDataSetChanged();
            }
            if (suggestAdapter != null) {
                suggestAdapter.notifyDataSetChanged();
            }
            setResult(22202);
            finish();
        }
    }
}
