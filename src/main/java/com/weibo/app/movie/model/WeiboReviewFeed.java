/*
 * Holds one weibo or review feed from the server, plus flags the app sets. getCardType chooses a
 * layout from title, small_pic and large_pic, and getFeedType chooses from isCreatorWeibo and
 * title. merge joins a list already held with a newly loaded page, dropping feeds whose id is
 * already present.
 */
package com.weibo.app.movie.model;

import com.weibo.app.movie.base.BaseCard;
import com.weibo.app.movie.response.MoviePageBaseResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One weibo / review feed. getCardType: 1 no picture, 2 one big picture, 3 several pictures,
 * 4 long weibo (non-empty title). getFeedType: 1 creator weibo, 2 short review, 3 long review.
 */
public class WeiboReviewFeed extends BaseCard {
    private static final long serialVersionUID = 1L;

    public String id;
    public String mid;
    public String text;
    /**
     * title defaults to empty, so only a non-empty title makes card type 4 or feed type 3.
     */
    public String title = "";
    public long created_at;
    public UserInfor user;
    public String film_id;
    public String film_name;
    public String film_poster;
    public String poster_url;
    public String score;
    public String badge = "";
    public String card_type;
    public String source;
    public int attitudes_count;
    public int comments_count;
    public int reads_count;
    public int reposts_count;
    public boolean liked;
    public String large_pic;
    /**
     * large_pics starts as an empty list, so it is not null unless reassigned.
     */
    public List<String> large_pics = new ArrayList<String>();
    public List<Integer> large_pic_size;
    public List<String> small_pic;
    public List<HtmlContent> html_list;
    public MoviePageBaseResult.ShareInfo share_info;
    public MoviePageBaseResult.DialogueItem dialogue_info;
    public MoviePageBaseResult.DialogueWeiBo dialogue_weibo;

    // set by the app, not by the server
    public boolean isCreatorWeibo;
    public boolean isMyWeibo;
    public int mFeedCount;

    public static class HtmlContent implements Serializable {
        private static final long serialVersionUID = 1L;
        public String type;
        public String content;
        public List<Integer> size;
    }

    @Override
    public int getCardType() {
        // The order decides ties: a titled feed is 4 even with pictures. With no title, three
        // small pictures plus a large one give 3.
        if (title != null && title.length() > 0) {
            return 4;
        }
        // A single small picture is not enough for 3; the check falls through to large_pic.
        if (small_pic != null && small_pic.size() > 1) {
            return 3;
        }
        if (large_pic != null && large_pic.length() > 0) {
            return 2;
        }
        return 1;
    }

    public int getFeedType() {
        // The creator flag wins over the title test.
        if (isCreatorWeibo) {
            return 1;
        }
        return title != null && title.length() > 0 ? 3 : 2;
    }

    /**
     * current plus the feeds of page that it does not hold yet (by id); append puts them after
     * current, else before it.
     */
    public static List<WeiboReviewFeed> merge(List<WeiboReviewFeed> current,
            List<WeiboReviewFeed> page, boolean append) {
        List<WeiboReviewFeed> merged = new ArrayList<WeiboReviewFeed>();
        // The set holds every id seen so far. ids.add returns false for a repeat, which also drops
        // duplicates inside page. Feeds with a null id are treated as one id.
        Set<String> ids = new HashSet<String>();
        if (current != null) {
            for (WeiboReviewFeed feed : current) {
                ids.add(feed.id);
            }
        }
        List<WeiboReviewFeed> added = new ArrayList<WeiboReviewFeed>();
        if (page != null) {
            for (WeiboReviewFeed feed : page) {
                if (ids.add(feed.id)) {
                    added.add(feed);
                }
            }
        }
        // For example, current [a, b] and page [b, c, c] give [a, b, c] when appending and [c, a,
        // b] when not.
        if (append) {
            if (current != null) {
                merged.addAll(current);
            }
            merged.addAll(added);
        } else {
            merged.addAll(added);
            if (current != null) {
                merged.addAll(current);
            }
        }
        // A new list is always returned, empty when both inputs are null.
        return merged;
    }

    @Override
    public String toString() {
        return "WeiboReviewFeed [id=" + id + ", mid=" + mid + ", text=" + text + "]";
    }
}
