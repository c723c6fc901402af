/*
 * Serializable model of a movie list page: base info with its creator, share info and a list of
 * bottom buttons. Each button may carry an AfterClick block with the key, text, color, icon and
 * URL to show once it has been clicked.
 */
package com.weibo.app.movie.response;

import java.io.Serializable;
import java.util.List;

public class MovieListPageResult implements Serializable {

	private static final long serialVersionUID = -1120241476689635205L;

	public static class MovieListBaseInfo implements Serializable {
		private static final long serialVersionUID = -1450702009063847243L;
		public String name;
		public String intro;
		public String cover_url;
		public String create_time;
		/**
		 * The movie count arrives as a string, not a number.
		 */
		public String movie_count;
		public MovieListCreatorInfo user;
	}

	public static class MovieListBottomInfo implements Serializable {
		private static final long serialVersionUID = -4469874364492553688L;
		public BottomButton share_button;
		/**
		 * These three named buttons are separate from the page's bottom_info list; nothing in this
		 * class holds a MovieListBottomInfo.
		 */
		public BottomButton follow_button;
		public BottomButton allwanttosee_button;
	}

	public static class MovieListCreatorInfo implements Serializable {
		private static final long serialVersionUID = 5528387660810115169L;
		public String name;
		public String id;
		public String avatar_large;
	}

	public static class MovieListShareInfo implements Serializable {
		private static final long serialVersionUID = 7964785833962657897L;
		public String share_url;
		public String share_text;
	}

	public static class BottomButton implements Serializable {
		private static final long serialVersionUID = 5525799642107071983L;
		public String key;
		public String text; 	// 按钮文案
		public String text_color;	//按钮颜色
		public String icon;		//按钮icon
		public String url;		// 跳转url
		public int is_reversible;
		public int reload;
		public AfterClick click_after;	//点击后跳转的地方
		/**
		 * Unlike the int flags above, this is a boolean that starts false on each new button.
		 */
		public boolean has_reversed = false;
	}

	public static class AfterClick implements Serializable {
		private static final long serialVersionUID = -777663026958997546L;
		public String key;
		public String text;
		public String text_color;
		public String icon;
		public String url;
	}

	public MovieListBaseInfo base_info;
	public MovieListShareInfo share_info;
	/**
	 * The page keeps its buttons as a plain list, in server order, rather than by name.
	 */
	public List<BottomButton> bottom_info;
}
