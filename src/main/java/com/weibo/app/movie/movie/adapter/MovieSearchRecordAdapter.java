/*
 * Lists search-history strings, one per row, each shown in a text view inflated from a record
 * layout. Recycled row views are reused. AddSearchRecordList swaps in a whole new list but does
 * not call notifyDataSetChanged itself.
 */
package com.weibo.app.movie.movie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.weibo.app.movie.R;

import java.util.LinkedList;
import java.util.List;

public class MovieSearchRecordAdapter extends BaseAdapter {
	
	private List<String> mSearchRecord;
	private Context mContext;
	public MovieSearchRecordAdapter(Context context){
		mSearchRecord = new LinkedList<String>();
		mContext = context;
	}
	
	/**
	 * Clears the list and then copies the new records, so it replaces the old ones rather than
	 * appending.
	 */
	public void AddSearchRecordList(List<String> sSearchRecord) {
        mSearchRecord.clear();
        mSearchRecord.addAll(sSearchRecord);
    }
	
	@Override
	public int getCount() {
		return mSearchRecord.size();
	}

	@Override
	public Object getItem(int position) {
		return mSearchRecord.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids are not tied to a record once the list is
		// replaced.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vConvertView = convertView;
		// Inflates only when there is no recycled view to reuse.
		if (vConvertView == null) {
			vConvertView = LayoutInflater.from(mContext).inflate(R.layout.card_movie_rank_search_record, parent,
					false);
		}
		TextView txtName = (TextView) vConvertView.findViewById(R.id.search_record_name);
		String sName = mSearchRecord.get(position).toString();
		txtName.setText(sName);
		return vConvertView;
	}
}
