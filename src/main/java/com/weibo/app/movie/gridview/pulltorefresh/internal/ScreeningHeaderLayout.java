/*
 * Header bar that shows the chosen type, nation and year filters, each in its own row with a
 * cancel button. setFilterLabels writes the three labels and shows only the rows whose label is
 * non-empty. A cancel click hides that row and calls dispatchCancel, which passes the matching
 * ScreeningCancelType to the AllFilmFragment's cancelFilter.
 */
package com.weibo.app.movie.gridview.pulltorefresh.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.movie.fragment.AllFilmFragment;

public class ScreeningHeaderLayout extends FrameLayout {

	private ViewGroup container;
	/**
	 * Receives every cancelFilter call from dispatchCancel, so it must not be null when a cancel
	 * button is clicked.
	 */
	private AllFilmFragment listener;
	
	/**
	 * Package-private so the cancel listeners in this package can hide a row directly.
	 */
	LinearLayout typeLayout;
	LinearLayout nationLayout;
	LinearLayout yearLayout;
	
	private ImageView typeCancelButton;
	private ImageView nationCancelButton;
	private ImageView yearCancelButton;

	public ScreeningHeaderLayout(Context context, AllFilmFragment listener) {
		super(context);
		
		// Inflating with this layout as root attaches the bar's views to it, so the findViewById
		// calls below find them.
		container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.avatar_cancel_selected_bar, this);
		this.listener = listener;
		
		typeLayout = (LinearLayout) findViewById(R.id.all_film_type_layout);
		nationLayout = (LinearLayout) findViewById(R.id.all_film_nation_layout);
		yearLayout = (LinearLayout) findViewById(R.id.all_film_year_layout);
		
		typeCancelButton = (ImageView) findViewById(R.id.cancel_type_button);
		typeCancelButton.setOnClickListener(new CancelTypeClickListener(this));
		nationCancelButton = (ImageView) findViewById(R.id.cancel_nation_button);
		nationCancelButton.setOnClickListener(new CancelNationClickListener(this));
		yearCancelButton = (ImageView) findViewById(R.id.cancel_year_button);
		yearCancelButton.setOnClickListener(new CancelYearClickListener(this));
	}
	
	public void setFilterLabels(String typeName, String nationName, String yearName) {
		
		((TextView) container.findViewById(R.id.all_film_select_type)).setText(typeName);
		((TextView) container.findViewById(R.id.all_film_select_nation)).setText(nationName);
		((TextView) container.findViewById(R.id.all_film_select_year)).setText(yearName);
		
		// A null or empty label hides its row, e.g. setFilterLabels("Drama", null, "") leaves only
		// the type row visible.
		if (typeName != null && !typeName.isEmpty())
			typeLayout.setVisibility(View.VISIBLE);
		else
			typeLayout.setVisibility(View.GONE);
		
		if (nationName != null && !nationName.isEmpty())
			nationLayout.setVisibility(View.VISIBLE);
		else
			nationLayout.setVisibility(View.GONE);
		
		
		if (yearName != null && !yearName.isEmpty())
			yearLayout.setVisibility(View.VISIBLE);
		else
			yearLayout.setVisibility(View.GONE);
	}
	
	final void dispatchCancel(ScreeningCancelType type) {
		this.listener.cancelFilter(type);
	}
}
