package com.weibo.app.movie.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.movie.fragment.AllFilmFragment;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * Film picker: hosts the all-films grid, which reads mode_flag (1 want, 2 write a review / add a
 * viewing record on "date", 4 add to a movie list with from_moviemenu) from this intent. A film
 * picked through a child screen (request 11001) that answers 22202 closes the picker with 22202.
 */
@ContentView(R.layout.activity_film_gallery)
public class FilmGalleryActivity extends BaseActivity implements View.OnClickListener {

	@InjectView(R.id.iv_film_gallery_back)
	View backButton;
	@InjectView(R.id.tv_film_gallery_title)
	TextView titleText;
	@InjectView(R.id.tv_film_gallery_date)
	TextView dateText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		titleText.setText(intent.getStringExtra("title"));
		String titleDate = intent.getStringExtra("title_date");
		dateText.setText(titleDate);
		dateText.setVisibility(titleDate == null ? View.GONE : View.VISIBLE);
		backButton.setOnClickListener(this);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.film_gallery_content, new AllFilmFragment()).commit();
		}
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 11001 && resultCode == 22202) {
			setResult(22202);
			finish();
		}
	}
}
