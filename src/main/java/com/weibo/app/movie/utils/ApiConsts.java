/*
 * Holds the relative endpoint paths of the movie service's HTTP API and turns them into full
 * request URLs. Callers take a path constant and pass it to getURL. getURL reads AppConfig at call
 * time to pick the production or test host, then joins host, the "/movieapp" prefix and the path.
 * The result depends on the current AppConfig flags, so switching servers at runtime changes the
 * URLs built from then on.
 */
package com.weibo.app.movie.utils;

import com.weibo.app.movie.util.AppConfig;

public class ApiConsts {
    /**
     * HOST_ONLINE and HOST_TEST are the two hosts getURL chooses between; a non-null
     * AppConfig.testServerUrl replaces HOST_TEST.
     */
    public final static String HOST_ONLINE = "https://api.example";
    public final static String HOST_TEST = "http://203.0.113.49";
    public final static String HOST_TEST_NAME = "api.example";

    /**
     * Not final, but the path constants below copy its value once, when the class initialises.
     * Reassigning it later leaves them unchanged.
     */
    public static String BaseUrl = "";

    /**
     * BaseUrl is "" when this runs, so each constant holds only its path, e.g. REGISTE is
     * "/home/user/register". Each must go through getURL to become a full URL.
     */
    public static final String REGISTE = BaseUrl + "/home/user/register";
    public static final String GET_CODE = BaseUrl + "/home/user/send_mobile_verify";
    public static final String LOGIN = BaseUrl + "/home/user/login";
    public static final String LOGOUT = BaseUrl + "/home/user/logout";
    public static final String CHANGE_PASSWORD = BaseUrl + "/home/user/change_password";
    public static final String RESET_PASSWORD = BaseUrl + "/home/user/reset_password";
    public static final String GET_PROFILE = BaseUrl + "/home/user/get_profile";
    public static final String MODIFY_PROFILE = BaseUrl + "/home/user/set_profile";
    public static final String GET_MY_INFO = BaseUrl + "/home/user/myinfo";

    /**
     * This path has its own "/api/v1" segment, but getURL still puts the "/movieapp" prefix in
     * front of it like every other path.
     */
    public static final String CHECK_UPDATE = BaseUrl + "/api/v1/Misc/CheckUpdate";

    public static final String MOVIE_REVIEW_LIST = BaseUrl + "/feed/list";

    public static final String MOVIE_RANK_HOT = BaseUrl + "/rank/hot";
    public static final String MOVIE_RANK_ADVANCE_NOTICE = BaseUrl + "/rank/coming";
    public static final String MOVIE_RANK_ALL = BaseUrl + "/search/film";
    public static final String SEARCH_ALL_FILM = BaseUrl + "/search/search";

    public static final String MOVIE_REVIEW_DETAIL = BaseUrl + "/feed/show";
    public static final String MOVIE_REVIEW_COMMENTS = BaseUrl + "/feed/comment";

    public static final String MOVIE_SCREENING_CONDITION = BaseUrl + "/search/category";

    public static final String PROFILE_USER = BaseUrl + "/profile/user";
    public static final String PROFILE_WANTTOSEE = BaseUrl + "/profile/wanttosee";
    public static final String PROFILE_HAVESEEN = BaseUrl + "/profile/haveseen";
    public static final String PROFILE_REVIEW = BaseUrl + "/profile/review";
    public static final String PROFILE_CREATOR = BaseUrl + "/profile/creator";
    public static final String PROFILE_FILMS = BaseUrl + "/profile/films";
    public static final String PROFILE_CREATOR_WEIBO = BaseUrl + "/profile/creatorweibo";


    public static final String MOVIE_PAGE_BASE = BaseUrl + "/page/base";
    public static final String MOVIE_PAGE_CREATOR = BaseUrl + "/page/creator";
    public static final String MOVIE_PAGE_CREATOR_WEIBO = BaseUrl + "/page/creatorweibo";
    public static final String MOVIE_PAGE_PHOTO = BaseUrl + "/page/photos";
    public static final String MOVIE_PAGE_LONG_REVIEW = BaseUrl + "/page/longreview";
    public static final String MOVIE_PAGE_SHORT_REVIEW = BaseUrl + "/page/shortreview";

    public static final String MOVIE_SHARE_IMG = BaseUrl + "/share/getShareImg";
    public static final String MOVIE_SEND_FEEDBACK = BaseUrl + "/setting/feedback";
    public static final String MOVIE_SEND_SHARE_WB = BaseUrl + "/share/send";

    public static final String MOVIE_ACTION_LIKE = BaseUrl + "/action/like";
    public static final String MOVIE_ACTION_COMMENT = BaseUrl + "/action/comment";
    public static final String MOVIE_ACTION_REPOST = BaseUrl + "/action/repost";
    public static final String MOVIE_ACTION_HAVESEEN = BaseUrl + "/action/haveseen";
    public static final String MOVIE_ACTION_WANTTOSEE = BaseUrl + "/action/wanttosee";
    public static final String MOVIE_ACTION_FOLLOW = BaseUrl + "/action/follow";

    public static final String MOVIE_REVIEW_ADD = BaseUrl + "/review/add";

    public static final String PUSH_REGISTE = BaseUrl + "/oauth/register";
    public static final String MOVIE_REVIEW_GETSCORE = BaseUrl + "/review/getscore";

    public static final String NEWS_COOKIES = BaseUrl + "/oauth/sso";
    public static final String MINE_ME_SHOW = BaseUrl + "/me/show";
    public static final String SETTING_UPDATE = BaseUrl + "/setting/update";
    public static final String TRAILER_LIST = BaseUrl + "/page/videos";
    public static final String UPLOAD_SSO_EXPIRED_TIME = BaseUrl + "/oauth/authorize";


    public static final String  UPLOAD_AUTHORFAILURE= BaseUrl +"/oauth/authorfailure";
    public static final String  SETTING_ISALLOWPUSH= BaseUrl +"/Setting/isallowpush";
    public static final String  SETTING_SETPUSH=BaseUrl +"/Setting/setpush";
    public static final String  ADD_BROWSE = BaseUrl +"/oauth/addbrowse";

    /**
     * Builds the full URL as host + "/movieapp" + str, without checking str. A null str gives the
     * text "null" at the end, and a path without a leading slash is joined straight onto
     * "movieapp".
     */
    public static String getURL(String str) {
        // The test host is worked out even when the online host will be used. A null override
        // falls back to HOST_TEST.
        String testHost = AppConfig.testServerUrl != null ? AppConfig.testServerUrl : HOST_TEST;
        String base = AppConfig.useTestServer ? testHost : HOST_ONLINE;
        // Example: with useTestServer false, getURL(LOGIN) returns HOST_ONLINE +
        // "/movieapp/home/user/login".
        String basePath = base + "/movieapp";
        String requestPath = basePath + str;
        return requestPath;
    }
}
