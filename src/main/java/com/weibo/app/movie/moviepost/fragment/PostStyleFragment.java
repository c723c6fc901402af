/*
 * Fragment showing a four-column grid of ten bundled stage-photo thumbnails beneath a header with
 * color, bold and alignment toggles. The host activity must implement both
 * OnSettingChangedListener and OnPhotoSelectedListener, because onAttach casts it to each. Each
 * toggle click flips its local state, reports the new value to the host, then redraws all three
 * header icons from the current fields. The selected thumbnail index is saved in
 * onSaveInstanceState and read back in onCreate, which runs before onViewCreated hands it to the
 * adapter.
 */
package com.weibo.app.movie.moviepost.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardFragment;
import com.weibo.app.movie.moviepost.adapter.OnPhotoSelectedListener;
import com.weibo.app.movie.moviepost.adapter.PhotoThumbAdapter;
import com.weibo.app.movie.moviepost.utils.RecyclerViewHeader;

import java.util.ArrayList;
import java.util.List;

import roboguice.inject.InjectView;

public class PostStyleFragment extends CardFragment implements View.OnClickListener {

	/**
	 * Bundle key under which selectPosition is saved and restored.
	 */
	public static String extraSelectPosition = "extra_select_position";
	public int colorMode = 0; // 0-white,1-black
	/**
	 * Cycles 2 → 1 → 0 → 2 on each align click; updateIcons maps 0 to the right icon, 1 to center
	 * and any other value to left.
	 */
	public int alignMode = 2;
	public boolean boldEnabled = false;
	@InjectView(R.id.rv_movie_poster_photo)
	private RecyclerView recyclerView;
	public OnSettingChangedListener listener;
	private OnPhotoSelectedListener actionListener;

	private PhotoThumbAdapter adapter;
	private TextView colorView;
	private TextView alignView;
	private TextView boldView;
	/**
	 * Index of the chosen thumbnail; stays 0 when no saved state exists.
	 */
	private int selectPosition = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readSelectPosition(savedInstanceState);
	}

	private void readSelectPosition(Bundle savedInstanceState) {
		// The bundle is null on first creation, so the position keeps its default of 0.
		if (null != savedInstanceState) {
			selectPosition = savedInstanceState.getInt(extraSelectPosition, 0);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Both casts use the same activity; if either fails, a new ClassCastException carrying the
		// activity's toString is thrown.
		try {
			listener = (OnSettingChangedListener) activity;
			actionListener = (OnPhotoSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + "must implement OnSettingChangedListener");
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupRecyclerView();

		// The toggle views live in this header, so they are looked up on the header and not on the
		// fragment root.
		RecyclerViewHeader header = RecyclerViewHeader.fromXml(hostActivity, R.layout.movie_poster_style_header);
		header.attachTo(recyclerView);

		colorView = (TextView) header.findViewById(R.id.tv_movie_poster_style_color);
		boldView = (TextView) header.findViewById(R.id.tv_movie_poster_style_bold);
		alignView = (TextView) header.findViewById(R.id.tv_movie_poster_style_align);

		// The adapter was created by setupRecyclerView above, so it is non-null here.
		recyclerView.setAdapter(adapter);

		// The fragment handles all three toggles itself in onClick, switching on the view id.
		alignView.setOnClickListener(this);
		boldView.setOnClickListener(this);
		colorView.setOnClickListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated with a null root, so the XML root's layout params are not resolved against the
		// container.
		View root = inflater.inflate(R.layout.movie_poster_style, null);
		return root;
	}

	private void setupRecyclerView() {
		// Four columns, matching the span count given to SpacingItemDecoration; that decoration
		// applies a fixed 2.5dp inset per side rather than the 10 passed here.
		GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, 4);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
		recyclerView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.addItemDecoration(new SpacingItemDecoration(this, 4, 10));

		adapter = new PhotoThumbAdapter(getActivity());

		// The ten bundled drawables, in display order.
		List<Integer> ids = new ArrayList<Integer>();
		ids.add(R.drawable.movie_post_stage_photo01);
		ids.add(R.drawable.movie_post_stage_photo02);
		ids.add(R.drawable.movie_post_stage_photo03);
		ids.add(R.drawable.movie_post_stage_photo04);
		ids.add(R.drawable.movie_post_stage_photo05);
		ids.add(R.drawable.movie_post_stage_photo06);
		ids.add(R.drawable.movie_post_stage_photo07);
		ids.add(R.drawable.movie_post_stage_photo08);
		ids.add(R.drawable.movie_post_stage_photo09);
		ids.add(R.drawable.movie_post_stage_photo10);

		adapter.setPhotoIds(ids);
		// Keeps selectPosition in step with the chosen thumbnail, so onSaveInstanceState saves it.
		adapter.setSelectListener(new OnPhotoSelectedListener() {
			@Override
			public void onPhotoSelected(View view, int position) {
				selectPosition = position;
				// Also forwards the selection to the host activity cast in onAttach.
				actionListener.onPhotoSelected(view, position);
			}
		});
		// Restores the highlight from the saved index, or 0 on first creation.
		adapter.setSelectedIndex(selectPosition);
	}

	/**
	 * Factory that stores the given bundle as the fragment's arguments.
	 */
	public static Fragment newInstance(Bundle bundle) {
		Fragment fragment = new PostStyleFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onClick(View v) {
		// Without a listener, no state toggles and the icons are not redrawn.
		if (null != listener) {
			switch (v.getId()) {
			case R.id.tv_movie_poster_style_color:
				// Toggles between 0 and 1; mode 0 sends "#FFFFFF" to the host and mode 1 sends
				// "#000000".
				colorMode = colorMode == 0 ? 1 : 0;
				listener.onColorChanged(colorMode == 0 ? "#FFFFFF" : "#000000");
				break;
			case R.id.tv_movie_poster_style_bold:
				boldEnabled = !boldEnabled;
				listener.onBoldChanged(boldEnabled);
				break;
			case R.id.tv_movie_poster_style_align:
				// Starting from the default 2, successive clicks give 1, 0, then 2 again.
				if (alignMode == 2)
					alignMode = 1;
				else if (alignMode == 1)
					alignMode = 0;
				else
					alignMode = 2;
				listener.onAlignChanged(alignMode);
				break;

			default:
				break;
			}
			// Runs after every click, including unknown ids, and redraws all three icons from the
			// current fields.
			updateIcons(colorMode, alignMode, boldEnabled);
		}
	}

	/**
	 * The parameters shadow the fields of the same names; onClick passes the fields. Each drawable
	 * gets explicit bounds because setCompoundDrawables draws with the bounds already set on the
	 * drawable.
	 */
	public void updateIcons(int colorMode, int alignMode, boolean boldEnabled) {
		int index;
		Drawable dr;
		// Color mode 0 (white text) shows the black icon; any other value shows the white icon.
		index = colorMode == 0 ? R.drawable.movie_post_style_color_black : R.drawable.movie_post_style_color_white;
		dr = getResources().getDrawable(index);
		dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
		colorView.setCompoundDrawables(dr, null, null, null);

		// Mode 0 shows the right icon, 1 shows center, and any other value shows left.
		index = alignMode == 0 ? R.drawable.movie_post_style_align_right : (1 == alignMode ? R.drawable.movie_post_style_align_center : R.drawable.movie_post_style_align_left);
		dr = getResources().getDrawable(index);
		dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
		alignView.setCompoundDrawables(dr, null, null, null);

		index = boldEnabled ? R.drawable.movie_post_style_bold_yes : R.drawable.movie_post_style_bold_no;
		dr = getResources().getDrawable(index);
		dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
		boldView.setCompoundDrawables(dr, null, null, null);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back by readSelectPosition when the fragment is recreated.
		outState.putInt(extraSelectPosition, selectPosition);
	}
}
