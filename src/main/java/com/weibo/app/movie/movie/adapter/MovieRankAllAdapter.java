/*
 * Backs a list view with a list of rank entries that callers fill through ResetRankList and
 * AddRankList. Each row shows the name, score, poster and a star rating, and a tap opens
 * MovieRankPageActivity with that entry.
 */
package com.weibo.app.movie.movie.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseCardView;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.movie.page.MovieRankPageActivity;
import com.weibo.app.movie.utils.CommonUtils;

import java.util.LinkedList;
import java.util.List;

public class MovieRankAllAdapter extends BaseAdapter{
	// 内容取自未搜索中的查全部
	protected List<MovieRankFeed> mRankAllList = new LinkedList<MovieRankFeed>();
	private Context mContext;

	public MovieRankAllAdapter(Context context) {
		mContext = context;
	}

	/**
	 * Neither this method nor AddRankList calls notifyDataSetChanged, so the list view shows the
	 * change only after that is called elsewhere.
	 */
	public void ResetRankList(){
		mRankAllList.clear();
	}

	/**
	 * Adds the entries after the existing ones, keeping their order; duplicates are kept.
	 */
	public void AddRankList(List<MovieRankFeed> searchList){
		mRankAllList.addAll(searchList);
	}

	@Override
	public int getCount() {
		return mRankAllList.size();
	}

	@Override
	public Object getItem(int position) {
		return mRankAllList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so an id does not stay with the same entry when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row is reused, and every view in it is set again below, so no data from its
		// earlier entry is left showing.
		if(view == null){
			view = LayoutInflater.from(mContext).inflate(R.layout.card_movie_rank_all, parent, false);
		}

		TextView name = (TextView) view.findViewById(R.id.rank_allFilm_name);
		name.setText(mRankAllList.get(position).name);
		
		TextView score = (TextView) view.findViewById(R.id.rank_allFilm_score);
		BaseCardView.setScoreToTextView(score, mRankAllList.get(position).score, 
								  CommonUtils.dip2px(10.0f),
								  CommonUtils.dip2px(12.0f),
								  CommonUtils.dip2px(8.5f),
								  CommonUtils.dip2px(12.0f));
		
		NetworkImageView imgView = (NetworkImageView)view.findViewById(R.id.rank_allFilm_Pic);
		imgView.setImageUrl(mRankAllList.get(position).poster_url, ImageManager.getInstance().getImageLoader());
		
		RatingBar rate = (RatingBar)view.findViewById(R.id.rank_allFilm_ratingbar);
		// The score string is on a 10-point scale and is halved for the rating bar, so "8.4" gives
		// 4.2. An empty or missing score shows no stars. Any other string that is not numeric
		// throws NumberFormatException.
		String scoreText = mRankAllList.get(position).score;
		rate.setRating(scoreText == null || scoreText.trim().length() == 0 ? 0f : Float.parseFloat(scoreText) / 2);
		
		// A new listener is attached on each bind. It reads the entry by position at click time,
		// and the entry must be Serializable or Parcelable for putExtra to accept it.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(mContext, MovieRankPageActivity.class);
				intent.putExtra("rank_bean", mRankAllList.get(position));
				// FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity,
				// such as an application context.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			}
		});
		return view;
	}

}
