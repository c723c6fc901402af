/*
 * Holds one process-wide comment id and hint, created lazily on the first getInstance call.
 */
package com.weibo.app.movie.review.util;

public class CommentHelper {
    private static CommentHelper instance = null;
    private String mCid = "";
    private String mHint = "";

    private CommentHelper() {

    }

    public static CommentHelper getInstance() {
        if (instance == null) {
            instance = new CommentHelper();
        }
        return instance;
    }

    /**
     * Clears the id when the hint differs from the stored one, including a null hint. mHint itself
     * is kept, so only setParams or clear change it.
     */
    public void process(String hint) {
        if (!mHint.equals(hint)) {
            mCid = "";
        }
    }

    public void clear() {
        mCid = "";
        mHint = "";
    }

    public void setParams(String cid, String hint) {
        mCid = cid;
        mHint = hint;
    }

    public void setCid(String cid) {
        mCid = cid;
    }

    public String getCid() {
        return mCid;
    }
}
