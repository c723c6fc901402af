/*
 * Embedded browser fragment that shows one URL in a WebView with a header, a progress bar and a
 * toolbar. A static factory stores title, URL, script and agent flag in the arguments Bundle.
 * onViewCreated reads them, binds the views and loads the first URL once. loadUrl configures the
 * WebView, writes the ua cookie and installs the chrome client, the web client and the toolbar
 * listeners, which all reach back into this fragment's package-private fields. Subclasses steer
 * behaviour through the hooks hasCookies, getUserAgent, shouldOverrideUrl, onPageLoaded,
 * loadInitialUrl and onCloseClicked.
 */
package com.weibo.app.movie.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class InnerBrowserFragment extends BackHandledFragment {

    /**
     * Application context, set in onViewCreated; configureWebView needs it for its cache, database
     * and geolocation paths, so the view must be created before any load.
     */
    private Context context;

    private int backgroundColor;
    /**
     * Read from the display metrics in onViewCreated.
     */
    private int densityDpi;

    public String url;
    protected String baseUrl;
    /**
     * Script run after a page finishes when the default agent is used; null or empty selects the
     * built-in video-play script in PlayVideoRunnable.
     */
    String jsCode;

    /**
     * 是否加载完第一个页面，false为未初始化，加载第一个页面LoadUrl
     */
    protected boolean initialized = false;

    protected String title;
    TextView titleView;
    /**
     * Set when no title argument was given, so titles reported by the page may overwrite the
     * header.
     */
    boolean titleMissing = false;
    /**
     * The URL of the most recent onPageStarted callback, while currentUrl is the URL last passed
     * to loadUrl.
     */
    protected String loadingUrl;
    protected String currentUrl;

    protected WebView webView;
    ProgressBar progressBar;
    ProgressBar loadingIndicator;
    // 回退按钮
    private ImageView backButton;
    // 前进按钮
    ImageView forwardButton;
    // 刷新按钮
    private ImageView reloadButton;
    // 完成按钮
    private ImageView finishButton;

    private ImageView moreButton;

    /**
     * When true, the custom user agent is not applied and PlayVideoRunnable runs after each
     * finished page.
     */
    boolean useDefaultAgent = false;


    /**
     * Each domain receives the ua cookie in syncCookies, and DownloadStartListener uses the same
     * list to decide which downloads open externally.
     */
    static final String[] cookieDomains = new String[]{
            ".weibo.com",
            ".weibo.cn",
            ".sina.com.cn",
            ".sina.com",
            ".sina.cn",
    };

    protected String cookie;

    private TextView closeText;
    private ImageView closeButton;
    String pendingUrl;

    /**
     * URLs starting with any of these prefixes are never treated as login pages, even when a login
     * pattern matches them.
     */
    static final String[] loginPrefixes = new String[]{
            "http://login.sina.com.cn/sso/",
    };

    /**
     * Regular expressions that must match the whole lowercased URL, through String.matches, for it
     * to count as a login page.
     */
    static final String[] loginUrlPatterns = new String[]{

            "http(s)?://m\\.weibo\\.cn/login.*",
            "http(s)?://weibo\\.com/login.*",
            "http(s)?://login\\.sina\\.com\\.cn.*",
            "http(s)?://passport\\.weibo\\.cn/signin/welcome.*",
            "http(s)?://passport\\.weibo\\.cn/signin/login.*",
    };

    /**
     * Platform API level read once at class load; configureWebView compares it against 11.
     */
    public static final int sdkVersion;

    static {
        sdkVersion = Integer.valueOf(Build.VERSION.SDK_INT);
    }

    /**
     * 构造参数创建一个 InnerBrowserFragment
     *
     * @param innerBrowserClass 实际使用的构造类
     * @param title             WebView的Title
     * @param url               要显示的Url
     */
    public static Fragment create(Class<? extends InnerBrowserFragment> innerBrowserClass, final String title,
                                  final String url) {
        // Uses the plain agent and an empty script, so a page created here never auto-runs a
        // script, and the video script would be the fallback.
        return createWithOptions(innerBrowserClass, title, url, false, "");
    }

    /**
     * 构造参数创建一个 InnerBrowserFragment
     *
     * @param innerBrowserClass 实际使用的构造类
     * @param title             WebView的Title
     * @param url               要显示的Url
     */
    public static Fragment createWithOptions(Class<? extends InnerBrowserFragment> innerBrowserClass,
                                             final String title, final String url, boolean useDefaultAgent,
                                             final String js) {
        Fragment fragment = null;
        try {

            // newInstance needs a public no-argument constructor; any failure is logged and null
            // is returned, so callers must check the result.
            fragment = innerBrowserClass.newInstance();

            // The keys written here must match the ones read back in loadArguments.
            final Bundle argument = new Bundle();
            argument.putString("title", title);
            argument.putString("url", url);
            argument.putString("js", js);
            argument.putBoolean("usedefaultagent", useDefaultAgent);

            fragment.setArguments(argument);
        }
        catch (Exception e) {
            MovieLog.warn("InnerBrowserFragment", "异常", e);
            fragment = null;
        }

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = MovieApplication.getAppContext();
        final DisplayMetrics metrics = new DisplayMetrics();
        // Uses the attached activity from BackHandledFragment, so this runs only after onAttach.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        densityDpi = metrics.densityDpi;
        // Arguments are read before bindViews because bindViews uses title to choose between the
        // given title and the page's own.
        loadArguments();
        bindViews(view);

        // Limits loadInitialUrl to the first onViewCreated of this instance; a later view
        // recreation does not start the initial load again.
        if (!initialized) {
            loadInitialUrl();
            initialized = true;
        }
    }

    protected void loadArguments() {
        Bundle argument = getArguments();

        // Without arguments the fields keep their defaults, and url stays null.
        if (argument != null) {
            title = argument.getString("title");
            url = argument.getString("url");
            useDefaultAgent = argument.getBoolean("usedefaultagent", false);
            jsCode = argument.getString("js");
        }

        if(AppConfig.hasAccessToken()) {
            // Only one exact URL, and only while an access token exists, gets the uid and token
            // appended as query parameters, so the resulting URL has the form base plus
            // "?uid=<uid>&token=<token>".
            if(url != null && url.equals("http://fund.example/movieapp/viewgold/index")) {
                url += "?uid=" + AppConfig.uid;
                url += "&token=" + AppConfig.accessToken;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent and not attached; the fragment framework attaches
        // the returned view itself.
        View rootView = View.inflate(activity, R.layout.fragment_inner_browser, null);
        return rootView;
    }

    private void bindViews(final View view) {
        // A null view leaves every view field null, and any later load or click would then fail.
        if (view != null) {

            closeButton = (ImageView) view.findViewById(R.id.close_button);
            closeText = (TextView) view.findViewById(R.id.close_text);
            titleView = (TextView) view.findViewById(R.id.header_title);
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            else {
                titleMissing = true;
            }
            // The close icon runs back navigation, while the close text runs the close hook
            // directly.
            closeButton.setOnClickListener(new BackButtonListener(this));
            closeText.setOnClickListener(new CloseButtonListener(this));

            webView = (WebView) view.findViewById(R.id.webView);
            backButton = (ImageView) view.findViewById(R.id.btn_back);
            forwardButton = (ImageView) view.findViewById(R.id.btn_forward);
            reloadButton = (ImageView) view.findViewById(R.id.btn_reload);
            finishButton = (ImageView) view.findViewById(R.id.btn_finish);
            moreButton = (ImageView) view.findViewById(R.id.btn_option);
            progressBar = (ProgressBar) view.findViewById(R.id.header_progress);
            // Matches WebView progress, which reaches 100 when a page is done.
            progressBar.setMax(100);
            loadingIndicator = (ProgressBar) view.findViewById(R.id.loading_indicator);
            backgroundColor = getResources().getColor(android.R.color.background_light);
        }
    }

    @Override
    protected boolean handleBackPressed() {
        // Returns true when a history step was taken; false means no history remained and the
        // close hook was run instead.
        boolean canGoBack;
        if (webView.canGoBack()) {
            canGoBack = true;
            // A page still loading is stopped first so the back step is not overtaken by the
            // pending load.
            if (webView.getProgress() < 100) {
                webView.stopLoading();
            }
            webView.goBack();
            forwardButton.setImageResource(R.drawable.btn_next);
        }
        else {
            canGoBack = false;
            // With nothing left to go back to, the close button is hidden before the subclass
            // close hook runs; the base hook does nothing.
            setCloseButtonVisible(false);
            onCloseClicked();
        }
        return canGoBack;
    }

    /**
     * Hook for subclasses; returning true makes InnerWebViewClient stop loading and consume the
     * navigation. The base version handles nothing.
     */
    public boolean shouldOverrideUrl(WebView currentWebView, String url) {
        boolean handled = false;
        return handled;
    }

    public void loadUrl(String url) {
        // Once detached, the call is ignored, including the client and listener setup below.
        if (!isDetached()) {
            currentUrl = url;
            MovieLog.info("InnerBrowserFragment", "loadPage现在加载的Url：" + this.currentUrl);

            // 设置WebView相关参数
            configureWebView(webView, hasCookies());

            // 同步cookie信息
            syncCookies();

            // 设置WebView的WebChromeClient
            webView.setWebChromeClient(new InnerChromeClient(this));

            // 设置WebView的WebClient
            webView.setWebViewClient(new InnerWebViewClient(this));

            // Below API 19 a stored cookie is also sent as a request header, and only for URLs
            // under baseUrl; otherwise the plain load relies on the CookieManager entries.
            if (Build.VERSION.SDK_INT < 19 && cookie != null && currentUrl.startsWith(baseUrl)) {
                // add Cookie HTTP request header
                final Map<String, String> headers = new HashMap<String, String>();
                headers.put("Cookie", cookie);
                webView.loadUrl(this.currentUrl, headers);
            }
            else {
                webView.loadUrl(this.currentUrl);
            }

            // 设置下载Listener
            webView.setDownloadListener(new DownloadStartListener(this));

            // 设置按钮监听
            backButton.setOnClickListener(new ToolbarBackListener(this));
            forwardButton.setOnClickListener(new ForwardListener(this));
            reloadButton.setOnClickListener(new ReloadListener(this));
            finishButton.setOnClickListener(new FinishListener(this));
            moreButton.setOnClickListener(new EmptyClickListener(this));
        }
    }

    /**
     * Subclass hook; configureWebView uses the result to choose logging and whether built-in zoom
     * controls are enabled.
     */
    protected boolean hasCookies() {
        return false;
    }

    /**
     * Applied by configureWebView only while useDefaultAgent is false.
     */
    protected String getUserAgent() {
        return "Mozilla/5.0 MovieApp_android AppleWebKit/534.30";
    }

    /**
     * Called by InnerWebViewClient after every finished page.
     */
    protected void onPageLoaded(String url) {

    }

    protected boolean isLoginUrl(String url) {
        // Lowercasing first makes both the prefix and pattern checks case-insensitive.
        url = url.toLowerCase();
        boolean ignore = false;
        // 以这些前缀开头的地址不算登录页
        for (final String prefix : loginPrefixes) {
            // The prefix check runs before any pattern, so an exempt prefix returns false even
            // when a pattern would match.
            if (url.startsWith(prefix)) {
                return ignore;
            }
        }
        for (final String pattern : loginUrlPatterns) {
            if (url.matches(pattern)) {
                ignore = true;
                break;
            }
        }
        return ignore;
    }

    /**
     * Ends the host activity, not just this fragment.
     */
    void finishActivity() {
        activity.finish();
    }

    void checkUrlAndLoad(final WebView view, final String url) {
        // Null or empty URLs are ignored; otherwise an async HTTP status check decides whether to
        // reload the URL or hide the WebView.
        if (url == null || url.equals("")) {
            return;
        }
        new UrlStatusCheckTask(this, view, url).execute(url);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Called after the base class has cleared the host's selected-fragment registration.
        webView.freeMemory();
    }

    /**
     * 配置WebView浏览设置
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public WebView configureWebView(WebView webView, boolean hasCookie) {

        // Drawing and animation caching is turned off for the WebView.
        webView.setAnimationCacheEnabled(false);
        webView.setDrawingCacheEnabled(false);
        webView.setDrawingCacheBackgroundColor(backgroundColor);
        webView.setWillNotCacheDrawing(true);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.setSaveEnabled(true);

        WebSettings webSettings = webView.getSettings();

        if (hasCookie) {
            MovieLog.debug("InnerBrowserFragment", "设置了cookies");
        }
        else {
            MovieLog.debug("InnerBrowserFragment", "没有设置cookies");
        }

        final String userAgent = getUserAgent();

        // With useDefaultAgent the WebView keeps its own default agent string.
        if (!useDefaultAgent) {
            webSettings.setUserAgentString(userAgent);
        }


        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //　支持在webView里读取文件
        webSettings.setAllowFileAccess(true);

        //　支持对菜单的触摸
        webSettings.setLightTouchEnabled(true);

        //　不支持多窗口
        webSettings.setSupportMultipleWindows(false);

        //　启用Dom存储api支持
        webSettings.setDomStorageEnabled(true);

        //　启用应用缓存
        webSettings.setAppCacheEnabled(true);
        // Cache, database and geolocation data all live under the app's private files directory.
        webSettings.setAppCachePath(context.getFilesDir().getAbsolutePath() + "/cache");

        //　webView的窗口优先权设置，比如加载图片
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        //　启用地理定位注册表
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(context.getFilesDir().getAbsolutePath());

        //　启用数据库api支持
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(context.getFilesDir().getAbsolutePath() + "/databases");


        // hasCookie only changes the log line and whether built-in zoom is enabled; zoom support
        // itself is turned on below either way.
        if (!hasCookie) {
            webSettings.setBuiltInZoomControls(true);
        }

        // 支持在webView中缩放比例
        webSettings.setSupportZoom(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // On API 11 and later the on-screen zoom buttons are hidden, so pinch zoom stays while the
        // buttons do not show.
        if (sdkVersion >= 11) {
            webSettings.setDisplayZoomControls(false);
            webSettings.setAllowContentAccess(true);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // 支持加载图片
        webSettings.setLoadsImagesAutomatically(true);

        // 缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Returns the same WebView instance that was passed in.
        return webView;
    }

    private void syncCookies() {
        try {
            // Builds a descriptor of the form channel__model__android<release>__version, for
            // example channel__device__android4.4__1.0, which is then URL-encoded as UTF-8.
            final String ua = MovieUtils.getFromChannel()
                    + "__" + AppConfig.deviceModel + "__android"
                    + Build.VERSION.RELEASE + "__" + AppConfig.appVersionName;
            final String encodeUa = URLEncoder.encode(ua, "utf-8");
            final String uaString = "ua=" + encodeUa;
            // CookieSyncManager.createInstance must run before getInstance is used for the sync
            // below.
            CookieSyncManager.createInstance(activity);
            final CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // The same ua=<encoded> cookie is set on every domain in cookieDomains.
            for (final String domain : cookieDomains) {
                cookieManager.setCookie(domain, uaString);
            }
            CookieSyncManager.getInstance().sync();
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void loadInitialUrl() {
        // Subclasses can override this to replace the first load.
        loadUrl(url);
    }

    @Override
    public void onDestroy() {
        // Loading stops and a minimal HTML page replaces the content before the fragment is
        // destroyed, so the old page does not keep running.
        webView.stopLoading();
        webView.onPause();
        webView.loadData("<a></a>", "text/html", "utf-8");

        super.onDestroy();
    }

    protected void setCloseButtonVisible(boolean visible) {
        // INVISIBLE keeps the button's layout space, so the header does not shift when it hides.
        closeButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Base version does nothing; MovieWebFragment overrides it to notify its listener.
     */
    protected void onCloseClicked() {

    }
}
