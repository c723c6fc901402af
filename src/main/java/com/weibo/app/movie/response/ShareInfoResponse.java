/*
 * Carries share data: an id, text, title, link, scheme and a list of pictures, with each picture
 * given as a type string and a content string.
 */
package com.weibo.app.movie.response;

import java.util.List;

public class ShareInfoResponse {
	public ShareInfo share_info;

	public static class ShareInfo {
		public String share_id;
		public String share_text;
		public String share_title;
		public String share_url;
		public List<Pic> share_pic;
		public String share_scheme;

	}

	public static class Pic {
		public String type;
		public String content;
		
	}

}
