/*
 * Handles a tap on a list row. A tap on a comment opens the reply bar aimed at that comment; a tap
 * on a header row clears the input instead. For a comment it loads that comment's saved draft,
 * sets the reply hint and records the target in ReviewDraftCache. It also stores the row's screen
 * rect, so ScrollToCommentRunnable can move the row above the input after the next layout.
 */
package com.weibo.app.movie.review.detail;

import android.view.View;
import android.widget.AdapterView;

import com.weibo.app.movie.review.model.ReviewComments;
import com.weibo.app.movie.review.util.ReviewDraftCache;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final ReviewDetailFragment fragment;

    CommentItemClickListener(ReviewDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no comments loaded, taps do nothing at all, header rows included.
        if (!this.fragment.commentAdapter.getItems().isEmpty()) {
            // the first list rows are headers (the review card), not comments
            int headers = this.fragment.listView.getHeaderViewsCount();
            if (position >= headers) {
                this.fragment.replyBarLayout.setVisibility(View.VISIBLE);
                this.fragment.commentInput.setFocusable(true);
                this.fragment.commentInput.requestFocus();
                this.fragment.commentInput.setFocusableInTouchMode(true);
                if (this.fragment.emotionController != null) {
                    this.fragment.emotionController.showKeyboardInput();
                }
                ((MovieReviewDetailActivity) this.fragment.getActivity()).isCommenting = true;
                // The adapter index is the list position minus the header rows. For example, with
                // two headers position 5 is adapter item 3.
                ReviewComments review_comment = this.fragment.commentAdapter.getItem(position - headers);
                if (review_comment != null) {
                    // replyToId is set before any setText below, so CommentDraftWatcher files the
                    // new text under this comment.
                    this.fragment.replyToId = review_comment.id;
                    // A missing draft clears the box. Unless draftSuppressed is set, that setText
                    // also stores an empty draft under this comment.
                    if (this.fragment.commentDrafts.get(this.fragment.replyToId) == null) {
                        this.fragment.commentInput.setText("");
                    } else {
                        this.fragment.commentInput.setText((CharSequence) this.fragment.commentDrafts.get(this.fragment.replyToId));
                        // The cursor goes to the end of the restored draft.
                        this.fragment.commentInput.setSelection(this.fragment.commentDrafts.get(this.fragment.replyToId).length());
                    }
                    // With no user on the comment, the hint is left as it was and an empty label
                    // is cached.
                    String replag = "";
                    if (review_comment.user != null) {
                        // The hint is a fixed prefix, the commenter's name and a fixed suffix.
                        replag = "\u56de\u590d " + review_comment.user.name + "\uff1a";
                        this.fragment.commentInput.setHint(replag);
                    }
                    ReviewDraftCache.getInstance().setDraft(review_comment.id, replag);
                    ReviewDraftCache.getInstance().setDirty(review_comment.isFromLocal);
                    if (this.fragment.emotionController != null && this.fragment.emotionController.getState() == (byte) 0) {
                        this.fragment.emotionController.showKeyboardInput();
                    }
                    // getGlobalVisibleRect clips to the visible part. Setting bottom from top plus
                    // the measured height gives the row's full bottom edge, even when the row is
                    // only partly on screen.
                    view.getGlobalVisibleRect(this.fragment.commentAnchorRect);
                    this.fragment.commentAnchorRect.bottom = this.fragment.commentAnchorRect.top + view.getMeasuredHeight();
                    // scrollPending is consumed by ScrollToCommentRunnable on the next layout pass
                    // of the input.
                    this.fragment.scrollPending = true;
                    this.fragment.pendingCommentId = this.fragment.replyToId;
                    return;
                }
                return;
            }
            // A header row was tapped, so reply mode is left.
            this.fragment.resetCommentInput();
        }
    }
}
