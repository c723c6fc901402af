/*
 * Search bar header: clicking its text field opens search through SearchClickListener, and
 * clicking the choose button runs the OnChooseListener set with setChooseClickListener.
 */
package com.weibo.app.movie.gridview.pulltorefresh.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;

public class SearchHeaderLayout extends RelativeLayout {

	/**
	 * Read by ChooseClickListener at click time; null until setChooseClickListener is called.
	 */
	OnChooseListener chooseListener;
	
	public void setChooseClickListener(OnChooseListener listener) {
		this.chooseListener = listener;
	}
	
	public SearchHeaderLayout(Context context) {
		// Uses action 0 and a null date, which SearchClickListener forwards unchanged as extras.
		this(context, 0, null);
	}

	public SearchHeaderLayout(Context context, int action, String date) {
		super(context);

		ViewGroup container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.home_movielist_search_bar, this);
		
		EditText searchButton = (EditText) container.findViewById(R.id.home_movielist_search_edittext);
		searchButton.setOnClickListener(new SearchClickListener(this, context, action, date));
		
		TextView chooseButton = (TextView) findViewById(R.id.choose_button);
		chooseButton.setOnClickListener(new ChooseClickListener(this));
	}

}
