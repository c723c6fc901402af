/*
 * Fixed values for Weibo SDK authorization (app key, redirect URL and scope), plus an avatar image
 * path built from the root path.
 */
package com.weibo.app.movie.sso;

public class WeiboSdkConstants {
	public static final String APP_KEY = "YOUR_APP_KEY";
	public static final String REDIRECT_URL = "http://movie.example/movieapp/oauth/gettoken";
	public static final String SCOPE = "follow_app_official_microblog";
	public static final String ROOTPATH = "/sina/weibomovie";
	public static final String AVATORPATH = ROOTPATH + "/avator.jpg";
}
