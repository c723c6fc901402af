/*
 * Card list adapter for the comments of one review, whose id is given to the constructor.
 * labelSecond and labelFirst hold the ids of the first and last loaded comment; loadMoreData sends
 * labelSecond and prepends results through CommentRefreshListener, while refreshData sends
 * labelFirst and appends through CommentLoadMoreListener. The footer view calls
 * refreshLoadMoreView, which sets loadMoreFinished before starting a request and skips the request
 * while that flag is true.
 */
package com.weibo.app.movie.review.adapter;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;

import com.android.volley.Response;
import com.weibo.app.movie.base.CommonLoadMoreView;
import com.weibo.app.movie.base.ui.BaseCardView;
import com.weibo.app.movie.base.ui.CardListAdapter;
import com.weibo.app.movie.base.ui.CardLoadCallback;
import com.weibo.app.movie.request.MovieReviewDetailCommentsRequest;
import com.weibo.app.movie.response.MovieReviewCommentsResult;
import com.weibo.app.movie.review.card.MovieReviewCommentCardView;
import com.weibo.app.movie.review.model.ReviewComments;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;
import java.util.List;

public class ReviewCommentAdapter extends CardListAdapter<ReviewComments> {

	private String feedId;
	private Context context14;
	CommonLoadMoreView loadMoreView;

	public ReviewCommentAdapter(ListView listView, Context context, String reviewId, int cardCount) {
		super(listView, context, cardCount);
		this.feedId = reviewId;
		this.context14 = context;
		// context14 must be assigned before this call, because createLoadMoreView builds the
		// footer with it.
		loadMoreView = createLoadMoreView();
	}


	/**
	 * Takes labelSecond from index 0 and labelFirst from the last index; with a null or empty list
	 * both keep their old values.
	 */
	final void updateIds() {
		if(items != null && items.size() != 0) {
			labelSecond = items.get(0).id;
			labelFirst = items.get(items.size()-1).id;
			MovieLog.info("BaseCardViewAdapter", "当前的firstId:"+labelSecond+"###和lastId:"+labelFirst);
		}
	}


	protected void loadMoreRemote(CardLoadCallback<List<ReviewComments>> loadCallback) {
		updateLoadMoreState();
	}


	@Override
	public void loadMoreData(final CardLoadCallback<List<ReviewComments>> loadCallback) {
		requestComments(labelSecond, null, new CommentRefreshListener(this, loadCallback), new CommentRefreshErrorListener(this, loadCallback));
	}


	@Override
	protected void refreshData(final CardLoadCallback<List<ReviewComments>> loadCallback) {
		requestComments(null, labelFirst, new CommentLoadMoreListener(this, loadCallback), new CommentLoadMoreErrorListener(this, loadCallback));
	}

	protected void requestComments(String after_since_id, String before_since_id, Response.Listener<MovieReviewCommentsResult> commentsResultListener, Response.ErrorListener errorListener) {
		// Each request asks for 20 comments, tagged "BaseCardViewAdapter"; the callers here set
		// only one of the two since ids.
		MovieReviewDetailCommentsRequest reviews = new MovieReviewDetailCommentsRequest(feedId, after_since_id, before_since_id, 20, commentsResultListener, errorListener);
		reviews.addToRequestQueue("BaseCardViewAdapter");
	}


	@Override
	protected int getCardTypeCount() {
		return 2;
	}


	@Override
	protected int getCardViewType(int position) {
		// The row at items.size() is the footer and gets type 0 unless the list is empty; for
		// example with 5 comments position 5 is type 0 and positions 0 to 4 use getCardType().
		return (position == items.size() && position != 0) ? 0 : items.get(position).getCardType();
	}


	protected void onCommentsAppended(List<ReviewComments> newList) {

	}


	@Override
	protected CommonLoadMoreView getLoadMoreView() {
		return loadMoreView;
	}


	protected CommonLoadMoreView createLoadMoreView() {
		CommonLoadMoreView loadMoreView = new CommonLoadMoreView(context14);
		loadMoreView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		loadMoreView.setOnClickListener(new CommentLoadMoreClickListener(this));
		return loadMoreView;
	}


	@Override
	public void refreshLoadMoreView() {
		if(items != null && !items.isEmpty()) {
			// A list holding just one locally created comment only sets mode state 3 and sends
			// nothing; otherwise the footer goes to mode state 2 and a request starts when
			// loadMoreFinished is false.
			if(items.get(0) != null && items.get(0).isFromLocal && 1 == items.size()) {
				loadMoreView.setModeState(3);
			}else {
				loadMoreView.setModeState(2);
				if(!loadMoreFinished) {
					MovieLog.warn("BaseCardViewAdapter", "loadMore start");
					loadMoreFinished = true;

					if(MovieUtils.isNetworkAvailable(context)) {
						// A null callback is passed, so CommentLoadMoreListener and its error
						// listener update the adapter but report nothing.
						refreshData(null);
					} else {
						loadMoreRemote(new CommentCallback(this));
					}
				}
			}
		}
	}

	@Override
	protected BaseCardView<ReviewComments> createCardView(Context context, ReviewComments data) {
		return MovieReviewCommentCardView.createCard(context, data);
	}

	@Override
	public void setItems(List<ReviewComments> newItems) {
		// Adds to items rather than replacing them; unlike ReviewFeedAdapter.setItems it does not
		// call updateIds, so the id bounds keep their values.
		if(items == null) {
			items = new ArrayList<ReviewComments>();
		}
		items.addAll(newItems);
	}

}
