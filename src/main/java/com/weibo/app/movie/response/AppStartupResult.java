/*
 * Serializable model of a startup reply: an advertisement pair, a news entry, a dialogue switch, a
 * local push window, flags and an abtest value. Each nested type models one part. The constructors
 * pre-fill the advertisement, so ad.current and ad.prepare hold blank strings instead of null when
 * the object is built through them.
 */
package com.weibo.app.movie.response;

import android.text.TextUtils;

import java.io.Serializable;

public class AppStartupResult implements Serializable {

	public static class Advertisement implements Serializable{

		private static final long serialVersionUID = -3863213659827508981L;

		public Advertisement()
		{
			current = new AdInfo();
			prepare = new AdInfo();
		}

		public static class AdInfo implements Serializable{

			private static final long serialVersionUID = 7022225335902560767L;
			public String id;
			public String pic_url;
			public String redirect_url;
			public int auto_redirect;

			public AdInfo()
			{
				id = "";
				pic_url = "";
				redirect_url = "";
				auto_redirect = 0;
			}
		}
		public AdInfo current;
		public AdInfo prepare;

	}

	public static class MovieNews implements Serializable
	{
		public String url;
		public String title;
		public String tab_name;

		/**
		 * Two items are equal only when url, title and tab_name all match; TextUtils.equals treats
		 * two nulls as equal, so two empty items compare equal.
		 */
		@Override
		public boolean equals(Object obj) {
			boolean result = false;
			if (obj instanceof MovieNews)
			{
				MovieNews dest = (MovieNews)obj;
				if (TextUtils.equals(this.url, dest.url) && TextUtils.equals(this.title, dest.title)
						&& TextUtils.equals(this.tab_name, dest.tab_name))
				{
					result = true;
				}
			}
			return result;
		}
	}

	public static class MoviePost implements Serializable
	{
		public int dialogue;
	}

	public static class LocalPush implements Serializable {
		public int type;
		public String start;
		public String end;
	}

	private static final long serialVersionUID = -1318146906184680887L;
	public boolean activity_on = false;
	public boolean isallowpush = true;
	public Advertisement ad;
	public MovieNews movie_news;
	public MoviePost function_switch;
	public LocalPush local_push;
	public int abtest;

	/**
	 * Only ad is pre-built here; movie_news, function_switch and local_push stay null until they
	 * are filled.
	 */
	public AppStartupResult()
	{
		ad = new Advertisement();
	}
}
