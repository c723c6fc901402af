/*
 * Card model for one comment on a review; getCardType always returns CARD_COMMENT_ITEM.
 */
package com.weibo.app.movie.review.model;

import com.weibo.app.movie.base.BaseCard;
import com.weibo.app.movie.model.UserInfor;

public class ReviewComments extends BaseCard {
	/**
	 * Card type ids are 0 for a load-more row and 1 for a comment row, and CARD_TYPE_COUNT counts
	 * these 2 types.
	 */
	public static final int CARD_LOAD_MORE = 0;
	public static final int CARD_COMMENT_ITEM = 1;
	public static final int CARD_TYPE_COUNT = 2;
	private static final long serialVersionUID = 683138698421645064L;	
	public long created_at; // 评论创建时间
	public String id; // 评论id
    public String text; // 评论内容
	public String source; // 评论来源
	public UserInfor user; // 评论人
    /**
     * Defaults to false and is left out of toString.
     */
    public boolean isFromLocal = false;
    public int floor_num; // 评论楼层

    @Override
    public String toString() {
        return "ReviewComments [created_at=" + created_at + ", id=" + id + ", text=" + text
            + ", source=" + source + ", user=" + user + ", floor_num=" + floor_num + "]";
    }

    @Override
    public int getCardType() {
        return CARD_COMMENT_ITEM;
    }
}
