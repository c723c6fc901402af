/*
 * Saves the comment box text as a draft on every edit. The draft is keyed by the comment being
 * replied to, or by the key "comment" when no reply target is set. The fragment's draftSuppressed
 * flag lets exactly one change pass unsaved and then clears itself, so a programmatic clear does
 * not overwrite a stored draft.
 */
package com.weibo.app.movie.review.detail;

import android.text.Editable;
import android.text.TextWatcher;

import com.weibo.app.movie.util.MovieUtils;

class CommentDraftWatcher implements TextWatcher {
    final ReviewDetailFragment fragment;

    CommentDraftWatcher(ReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty replyToId means the box holds a top-level comment on the post.
        if (MovieUtils.isEmpty((Object) this.fragment.replyToId)) {
            if (!this.fragment.draftSuppressed) {
                this.fragment.commentDrafts.put("comment", s.toString());
            } else {
                this.fragment.draftSuppressed = false;
            }
        } else if (!this.fragment.draftSuppressed) {
            this.fragment.commentDrafts.put(this.fragment.replyToId, s.toString());
        } else {
            this.fragment.draftSuppressed = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
