/*
 * Holds server endpoint paths as string constants, plus buildUrl, which puts a host chosen from
 * AppConfig and a fixed /movieapp segment in front of a path. Because baseUrl is not final, each
 * constant is computed once, when the class initializes, from baseUrl and its literal; assigning
 * baseUrl later changes none of them. Callers pass a constant to buildUrl, so switching hosts
 * happens in one place. Path case is kept exactly, as in /Pagelist and /Setting, and buildUrl does
 * not alter it.
 */
package com.weibo.app.movie.util;

public class ApiUrls {
	/**
	 * Empty, so every constant below equals its path literal exactly.
	 */
	public static String baseUrl = "";
	/**
	 * 注册
	 */
	public static final String registerUrl = baseUrl + "/home/user/register";
	/**
	 * 验证码
	 */
	public static final String sendMobileVerifyUrl = baseUrl
			+ "/home/user/send_mobile_verify";
	/**
	 * 登录
	 */
	public static final String loginUrl = baseUrl + "/home/user/login";
	/**
	 * 登出
	 */
	public static final String logoutUrl = baseUrl + "/home/user/logout";
	/**
	 * 修改密码
	 */
	public static final String changePasswordUrl = baseUrl
			+ "/home/user/change_password";
	/**
	 * 忘记密码
	 */
	public static final String resetPasswordUrl = baseUrl
			+ "/home/user/reset_password";
	/**
	 * 获取用户信息
	 */
	public static final String getProfileUrl = baseUrl
			+ "/home/user/get_profile";

	/**
	 * 设置用户信息
	 */
	public static final String setProfileUrl = baseUrl
			+ "/home/user/set_profile";

	/**
	 * Shares the /home/user prefix with the account paths above; like every constant here it is a
	 * bare path and needs buildUrl before a request.
	 */
	public static final String myInfoUrl = baseUrl + "/home/user/myinfo";
	/**
	 * 更新
	 */
	public static final String checkUpdateUrl = baseUrl
			+ "/api/v1/Misc/CheckUpdate";
	/**
	 * 信息流 朋友影评
	 */
	public static final String feedListUrl = baseUrl + "/feed/list";

	/**
	 * Lies under the same /feed prefix as feedListUrl; feedShowUrl further down is a different
	 * path, so the two are not interchangeable.
	 */
	public static final String feedShowBatchUrl = baseUrl + "/feed/showbatch";

	/**
	 * 热映榜影片
	 */
	public static final String rankHotUrl = baseUrl + "/rank/hot";
	/**
	 * 即将上映影片
	 */
	public static final String rankComingUrl = baseUrl + "/rank/coming";
	/**
	 * 搜索影片、人
	 */
	public static final String searchFilmUrl = baseUrl + "/search/film";
	/**
	 * 搜索影片、人
	 */
	public static final String searchUrl = baseUrl + "/search/search";
	/**
	 * 搜索推荐
	 */
	public static final String searchRecUrl = baseUrl + "/search/searchrec";
	/**
	 * 影评评论详情
	 */
	public static final String feedShowUrl = baseUrl + "/feed/show";
	/**
	 * 影评评论
	 */
	public static final String feedCommentUrl = baseUrl + "/feed/comment";
	/**
	 * 根据标签搜索
	 */
	public static final String searchCategoryUrl = baseUrl + "/search/category";
	/**
	 * 用户profile
	 */
	public static final String profileUserUrl = baseUrl + "/profile/user";
	/**
	 * 他看的
	 */
	public static final String profileWantToSeeUrl = baseUrl
			+ "/profile/wanttosee";
	/**
	 * 我看的
	 */
	public static final String meWantToSeeUrl = baseUrl + "/me/wanttosee";

	/**
	 * Pairs with meHaveSeenUrl the way profileWantToSeeUrl pairs with meWantToSeeUrl: same last
	 * segment, /profile rather than /me prefix.
	 */
	public static final String profileHaveSeenUrl = baseUrl
			+ "/profile/haveseen";

	/**
	 * Differs from profileHaveSeenUrl only in its /me prefix.
	 */
	public static final String meHaveSeenUrl = baseUrl + "/me/haveseen";
	/**
	 * 短评
	 */
	public static final String profileReviewUrl = baseUrl + "/profile/review";
	/**
	 * user电影人
	 */
	public static final String profileCreatorUrl = baseUrl
			+ "/profile/creator";
	/**
	 * creator电影
	 */
	public static final String profileFilmsUrl = baseUrl + "/profile/films";

	/**
	 * 电影人主页电影
	 */
	public static final String profileCreatorFilmsUrl = baseUrl
			+ "/profile/creatorfilms";

	/**
	 * Shares its last segment with pageCreatorWeiboUrl but sits under /profile rather than /page,
	 * so the two reach different paths.
	 */
	public static final String profileCreatorWeiboUrl = baseUrl
			+ "/profile/creatorweibo";
	/**
	 * 基本信息
	 */
	public static final String pageBaseUrl = baseUrl + "/page/base";
	/**
	 * 全部影片
	 */
	public static final String pageAllUrl = baseUrl + "/page/all";
	/**
	 * 电影底层页
	 */
	public static final String pageBottomUrl = baseUrl + "/page/bottom";
	/**
	 * 底层页参演人员
	 */
	public static final String pageCreatorUrl = baseUrl + "/page/creator";

	/**
	 * Same last segment as profileCreatorWeiboUrl, with the /page prefix.
	 */
	public static final String pageCreatorWeiboUrl = baseUrl
			+ "/page/creatorweibo";
	/**
	 * 影片相关电影
	 */
	public static final String pageRelationUrl = baseUrl + "/page/relation";
	/**
	 * 影片相关照片
	 */
	public static final String pagePhotosUrl = baseUrl + "/page/photos";
	/**
	 * 影片相关长评
	 */
	public static final String pageLongReviewUrl = baseUrl + "/page/longreview";
	/**
	 * 影片短评
	 */
	public static final String pageShortReviewUrl = baseUrl
			+ "/page/shortreview";
	/**
	 * 得分图片分享地址
	 */
	public static final String shareImageUrl = baseUrl + "/share/getShareImg";
	/**
	 * 意见反馈
	 */
	public static final String feedbackUrl = baseUrl + "/setting/feedback";
	/**
	 * 分享 发送
	 */
	public static final String shareSendUrl = baseUrl + "/share/send";
	/**
	 * 点赞
	 */
	public static final String likeUrl = baseUrl + "/action/like";

	/**
	 * Sits under /action, apart from feedCommentUrl's /feed/comment, so the two resolve to
	 * different paths.
	 */
	public static final String actionCommentUrl = baseUrl + "/action/comment";

	/**
	 * One of the /action paths, alongside likeUrl, followUrl and the have-seen and want-to-see
	 * actions.
	 */
	public static final String repostUrl = baseUrl + "/action/repost";

	/**
	 * Shares the haveseen segment with meHaveSeenUrl and profileHaveSeenUrl but sits under
	 * /action.
	 */
	public static final String actionHaveSeenUrl = baseUrl + "/action/haveseen";

	/**
	 * Shares the wanttosee segment with meWantToSeeUrl and profileWantToSeeUrl but sits under
	 * /action.
	 */
	public static final String actionWantToSeeUrl = baseUrl
			+ "/action/wanttosee";

	/**
	 * followStatusUrl below is a separate /action path, so follow and follow-status calls never
	 * share an endpoint.
	 */
	public static final String followUrl = baseUrl + "/action/follow";

	/**
	 * Only this and reviewScoreUrl use the /review prefix.
	 */
	public static final String reviewAddUrl = baseUrl + "/review/add";

	/**
	 * App注册通知服务
	 */
	public static final String oauthRegisterUrl = baseUrl + "/oauth/register";
	/**
	 * 影评评分
	 */
	public static final String reviewScoreUrl = baseUrl + "/review/getscore";

	/**
	 * 使用ssotoken登录
	 */
	public static final String oauthSsoUrl = baseUrl + "/oauth/sso";
	/**
	 * 获取首页相关数据。
	 */
	public static final String meShowUrl = baseUrl + "/me/show";

	/**
	 * One of several lowercase /setting paths; isAllowPushUrl alone uses /Setting with a capital
	 * S, and buildUrl keeps that case.
	 */
	public static final String settingUpdateUrl = baseUrl + "/setting/update";
	/**
	 * 首页轮播图video
	 */
	public static final String pageVideosUrl = baseUrl + "/page/videos";
	/**
	 * 授权成功后与电影app服务器交互
	 */
	public static final String oauthAuthorizeUrl = baseUrl + "/oauth/authorize";
	/**
	 * 授权过程失败回调该接口
	 */
	public static final String oauthAuthorFailureUrl = baseUrl
			+ "/oauth/authorfailure";
	/**
	 * 获取推送开关设置
	 */
	public static final String isAllowPushUrl = baseUrl + "/Setting/isallowpush";
	/**
	 * 点击 完成 发送推送设置
	 */
	public static final String setPushUrl = baseUrl + "/setting/setpush";

	/**
	 * Under /setting beside settingUpdateUrl, setPushUrl and feedbackUrl.
	 */
	public static final String settingActivityUrl = baseUrl + "/setting/activity";
	
	/**
	 * 获取push设置
	 */
	public static final String oauthStartupUrl = baseUrl + "/oauth/startup";

	/**
	 * Joins the /oauth group with register, sso, authorize, authorfailure and startup.
	 */
	public static final String addBrowseUrl = baseUrl + "/oauth/addbrowse";

	/**
	 * Also under /oauth, next to addBrowseUrl.
	 */
	public static final String addPushStatUrl = baseUrl + "/oauth/addpushstat";
	
	/**
	 * 信息流 影评 返回 条数
	 */
	
	public static final String feedCountUrl = baseUrl + "/feed/count";
	
	
	/**
	 * 关注状态
	 */
	public static final String followStatusUrl = baseUrl + "/action/followstatus";
	
	/**
	 * 获取影单列表
	 */
	public static final String meCalendarUrl = baseUrl + "/me/calendar";
	
	/**
	 * 获取用户影单分享状态及已创建未分享影单
	 */
	public static final String meCalendarDateUrl = baseUrl + "/me/calendardate";
	
	/**
	 * 生成并获取影单详情内容
	 */
	public static final String meCalendarShareUrl = baseUrl + "/me/calendarshare";
	
	/**
	 * 生产影单分享图片并将分享状态提交至数据库
	 */
	public static final String meCalendarShareButtonUrl = baseUrl + "/me/calendarsharebutton";
	/**
	 * Only this and emotionsUrl use the /emotion prefix.
	 */
	public static final String emotionVersionUrl = baseUrl + "/emotion/getversion";
	
	public static final String emotionsUrl = baseUrl + "/emotion/getemotions";
	
	/**
	 * 首页片单页面
	 */
	public static final String pageListUrl = baseUrl + "/pagelist/page";
	/**
	 * 片单分享信息
	 */
	public static final String pageListShareInfoUrl = baseUrl + "/pagelist/shareinfo";

	/**
	 * 分享信息
	 */
	public static final String shareInfoUrl = baseUrl + "/share/shareinfo";
	/**
	 * 热门推荐电影
	 */
	public static final String pageListRecommendMovieUrl = baseUrl + "/pagelist/recommendmovie";
	/**
	 * 即将上映接口
	 */
	public static final String pageListWillPollUrl = baseUrl + "/pagelist/willpoll";

	/**
	 * Pairs with pageListWillPollUrl: both are /pagelist paths ending in poll, differing only in
	 * hot versus will.
	 */
	public static final String pageListHotPollUrl = baseUrl + "/pagelist/hotpoll";
	/**
	 * 片单推荐
	 */
	public static final String pageListRecommendUrl = baseUrl + "/pagelist/recommend";
	/**
	 * 片单广场
	 */
	public static final String pageListSquareUrl = baseUrl + "/Pagelist/square";
	/**
	 * 已创建片单
	 */
	public static final String pageListCreatedUrl = baseUrl + "/Pagelist/created_pagelist";
	/**
	 * 已关注片单
	 */
	public static final String pageListFollowUrl = baseUrl + "/Pagelist/follow_pagelist";

	/**
	 * Holds the same path as searchRecUrl, so buildUrl gives identical results for either
	 * constant.
	 */
	public static final String searchRecommendUrl = baseUrl + "/search/searchrec";
	

	/**
	 * 片单项创建
	 */
	public static final String pageListCreateUrl = baseUrl + "/Pagelist/create";
	/**
	 * 片单信息修改
	 */
	public static final String pageListUpdateUrl = baseUrl + "/Pagelist/update";
	/**
	 * 热搜推荐
	 */
	public static final String hotSearchUrl = baseUrl + "/search/hotsearch";
	/**
	 * 片单对话
	 */
	public static final String dialogueShowUrl = baseUrl + "/dialogue/show";
	/**
	 * 片单对话列表
	 */
	public static final String dialogueListUrl = baseUrl + "/dialogue/diallist";

	/**
	 * Every /dialogue path is lowercase, while the pagelist group mixes /pagelist and /Pagelist.
	 */
	public static final String dialogueWeiboListUrl = baseUrl + "/dialogue/weibolist";
	
	/**
	 * 创建
	 */
	public static final String dialogueCreateUrl = baseUrl + "/dialogue/create";
	/**
	 * 图片列表
	 */
	public static final String dialoguePicListUrl = baseUrl + "/dialogue/piclist";
	/**
	 * Host choice reads AppConfig.useTestServer (and testServerUrl) on every call, so toggling the flag affects later
	 * calls only. For example, buildUrl(loginUrl) gives the chosen host followed by
	 * "/movieapp/home/user/login".
	 */
	public static String buildUrl(String url){
		// A null testServerUrl falls back to the built-in test host, while any non-null value is
		// used verbatim, with no slash handling; this is worked out even when useTestServer is
		// false.
		String testHost = AppConfig.testServerUrl != null ? AppConfig.testServerUrl : "https://203.0.113.1";
		// The order is host, then /movieapp, then url, so url must start with a slash, as every
		// path literal here does, or the segments run together; with useTestServer true and
		// testServerUrl null, buildUrl(feedListUrl) is the built-in test host plus
		// /movieapp/feed/list.
		return (AppConfig.useTestServer ? testHost : "https://movie.example") + "/movieapp" + url;
	}
}
