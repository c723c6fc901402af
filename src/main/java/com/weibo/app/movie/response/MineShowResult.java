/*
 * Data holder for the /me/show reply: the signed-in user's name and avatar url plus the Mine-tab
 * counts, with can_create_pagelist held as an int rather than a boolean.
 */
package com.weibo.app.movie.response;

import java.io.Serializable;

/**
 * Reply of /me/show: the signed-in user and the counts of the Mine tab.
 */
public class MineShowResult {
    public UserInfo user_info;
    public int wantosee_count;
    public int haveseen_count;
    public int review_count;
    public int coupon_count;
    public int created_pagelist_count;
    public int follow_pagelist_count;
    public int can_create_pagelist;

    /**
     * SettingsPrefs.saveUserInfo stores these two fields under user_name and user_image_url.
     */
    public static class UserInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        public String profile_image_url;
        public String name;
    }

    /**
     * Prints only three of the counts; user_info and the coupon and pagelist values are left out.
     */
    @Override
    public String toString() {
        return "MineShowResult [wantosee_count=" + wantosee_count + ", haveseen_count=" + haveseen_count
                + ", review_count=" + review_count + "]";
    }
}
