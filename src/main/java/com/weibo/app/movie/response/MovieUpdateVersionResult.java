/*
 * Holds one new_version record: version, title, description, url, the int values force and time, a
 * url_type and two button titles.
 */
package com.weibo.app.movie.response;

public class MovieUpdateVersionResult {
	/**
	 * Java keeps field names and type names apart, so this field can share the name new_version
	 * with its type.
	 */
	public new_version new_version;
        
        public static class new_version{
            public String ver;
            public String title;
            public String desc;
            public String url;
            public int    force;
            public String url_type;
            public int    time;
            public String update_button_title;
            public String cancel_button_title;
        }
}
