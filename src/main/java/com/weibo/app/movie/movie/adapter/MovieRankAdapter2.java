/*
 * Shows a paged ranking of movies related to a keyword in a RecyclerView. onLoadMore sends a
 * related-movies request for the next page, using the keyword, page and pageSize, and passes the
 * results to ReleatedMoviesListener or ReleatedMoviesErrorListener. Each row shows the title, the
 * cover, a video badge, and either a score with a star rating or a want-to-see count; tapping the
 * cover goes to RankPageClickListener. removeItemById lets callers drop a movie by its film id.
 */
package com.weibo.app.movie.movie.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import com.weibo.app.movie.R;
import com.weibo.app.movie.calendar.PagedListAdapter;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.request.MovieReleatedMoviesRequest;
import com.weibo.app.movie.util.MovieUtils;

import java.util.Iterator;

/**
 * 电影排行榜的Adapter
 */
public class MovieRankAdapter2 extends PagedListAdapter<MovieRankFeed, RecyclerView.ViewHolder>{

	/**
	 * Search keyword sent with every related-movies request; it is set once in the constructor.
	 */
	private String keyword;
	public MovieRankAdapter2(Context context, String keyword) {
		super(context);
		this.keyword = keyword;

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because createRankViewHolder is the only source of holders for this
		// adapter.
		bindRankItem((RelatedMovieViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createRankViewHolder(parent, viewType);
	}


	public RelatedMovieViewHolder createRankViewHolder(ViewGroup viewGroup, int viewType) {
		// Inflated with a null parent, so the root layout parameters from relevant_movie_item are
		// not applied.
		return new RelatedMovieViewHolder(this, View.inflate(viewGroup.getContext(),
				R.layout.relevant_movie_item, null));
	}

	public void bindRankItem(RelatedMovieViewHolder holder, final int position) {
		final MovieRankFeed movie = items.get(position);
		// Set before the name check, so every row gets the placeholder poster; rows with an empty
		// name get nothing else bound.
		holder.coverView.setDefaultImageResId(R.drawable.movie_default_pic);
		if (!TextUtils.isEmpty(movie.name)) {
			String orderTip = String.valueOf(position + 1) + ".";
			SpannableString ss = new SpannableString(orderTip);
			ss.setSpan(new ForegroundColorSpan(Color.parseColor("#f5b00b")), 0, orderTip.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD_ITALIC), 0, orderTip.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			holder.titleView.setText(movie.name);
			holder.coverView.setImageUrl(movie.poster_url, ImageManager.getInstance().getImageLoader());
			holder.coverView.setErrorImageResId(R.drawable.movie_default_pic);
			// Released movies show a score only when it parses above zero, and the rating bar gets
			// half of it: "8.4" shows as 8.4 with 4.2 stars. Unreleased movies show the
			// want-to-see count instead, for example "120人想看" for 120.
			if (movie.released == 1) {
				if (MovieUtils.parseFloatSafe(movie.score) > 0)
				{
					holder.scoreView.setText(items.get(position).score);
					holder.ratingBar.setRating(MovieUtils.parseFloatSafe(movie.score) / 2);
					holder.scoreView.setVisibility(View.VISIBLE);		
					holder.ratingBar.setVisibility(View.VISIBLE);
				} else {
					holder.scoreView.setVisibility(View.GONE);
					holder.ratingBar.setVisibility(View.GONE);
				}
				holder.infoView.setVisibility(View.GONE);
			} else {
				if (movie.wanttosee > 0) {
					holder.infoView.setText(movie.wanttosee + "人想看");
					holder.infoView.setVisibility(View.VISIBLE);
				}else{
					holder.infoView.setVisibility(View.GONE);
				}								
				holder.scoreView.setVisibility(View.GONE);
				holder.ratingBar.setVisibility(View.GONE);			
			}
			// INVISIBLE rather than GONE keeps the badge's space, so rows with and without a video
			// keep the same layout.
			int visible = TextUtils.isEmpty(movie.video_url) ? View.INVISIBLE : View.VISIBLE;
			holder.badgeView.setVisibility(visible);
			holder.coverView.setOnClickListener(new RankPageClickListener(this, movie));
		}
	}

	@Override
	public void onLoadMore(boolean isFirstLoad) {
		// beginLoad gets true for every load after the first one; a request is sent only when it
		// returns true, using the page and pageSize kept by PagedListAdapter.
		if (beginLoad(!isFirstLoad)) {
			MovieReleatedMoviesRequest moviereleatedrequest = new MovieReleatedMoviesRequest(
					keyword, page, pageSize,
					new ReleatedMoviesListener(this),
					new ReleatedMoviesErrorListener(this));
			moviereleatedrequest.addToRequestQueue("PageRelatedMoviesView");
		}
	}

	@Override
	public boolean removeItemById(String id) {
		//验证参数与数据完整性
		if (items == null || TextUtils.isEmpty(id)) {
			return false;
		}
		// Removes only the first feed whose film_id equals id and then refreshes the whole list;
		// it returns false when the list is null, the id is empty or no feed matches.
		Iterator<MovieRankFeed> it = items.iterator();
		while (it.hasNext()) {
			MovieRankFeed feed = it.next();
			if (feed.film_id.equals(id)) {
				items.remove(feed);
				notifyDataSetChanged();
				return true;
			}
		}
		return false;
	}

}
