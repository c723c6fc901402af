/*
 * The screen for writing one film's recommendation text in a movie menu. It takes the film from
 * the shared MovieMenuEditor singleton and fills the header, text and images from it. The next
 * button checks the length, hands the film to the editor as an add or an update, and then clears
 * the editing item. Helper listeners call back into this activity; blurBitmap delegates to the
 * editor.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.movie.menus.action.MovieMenuEditor;
import com.weibo.app.movie.response.MovieMenuItem;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * Edits one film of a movie menu: its recommendation text (at most 140 characters) over the
 * film's poster. The film is the editor's editing item; saving adds it to the menu (or updates
 * it), then either opens the menu (new menu, or the viewer's edit) or returns 22202 to the caller.
 */
@ContentView(R.layout.activity_movie_create)
public class MovieCreateActivity extends BaseActivity implements View.OnClickListener {

	@InjectView(R.id.activity_movie_create_root_layout)
	ViewGroup container;
	@InjectView(R.id.activity_movie_create_bigcover)
	NetworkImageView coverImage;
	@InjectView(R.id.activity_movie_create_head_cover)
	NetworkImageView blurImage;
	@InjectView(R.id.activity_movie_create_head_title)
	TextView titleText;
	@InjectView(R.id.activity_movie_create_head_direct)
	TextView directorText;
	@InjectView(R.id.activity_movie_create_head_type)
	TextView typeText;
	@InjectView(R.id.activity_movie_create_content)
	EditText contentEdit;
	@InjectView(R.id.activity_movie_create_number)
	TextView countText;
	@InjectView(R.id.activity_movie_create_back)
	View backButton;
	@InjectView(R.id.activity_movie_create_next)
	TextView nextButton;

	private MovieMenuEditor menuManager;
	private MovieMenuItem item;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The editor instance holds the menu state that the menu screen also reads.
		menuManager = MovieMenuEditor.getInstance(this);
		item = menuManager.getEditingItem();
		// Without an editing item there is nothing to show, so the screen closes; return keeps the
		// views from being filled.
		if (item == null) {
			finish();
			return;
		}
		titleText.setText(item.name);
		directorText.setText(item.getDirectorsName());
		typeText.setText(item.type);
		// The watcher is added before setText, so the initial text is counted too.
		contentEdit.addTextChangedListener(new DescriptionCounterWatcher(this));
		contentEdit.setText(item.real_intro);
		coverImage.getViewTreeObserver().addOnGlobalLayoutListener(new CreateCoverLayoutListener(this));
		blurImage.setImageUrl(item.poster_url, imageLoader);
		ImageManager.getInstance().loadImage(item.poster_url, new CoverImageListener(this));
		backButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	Bitmap blurBitmap(Bitmap bitmap) {
		return menuManager.blurBitmap(this, bitmap);
	}

	@Override
	public void onClick(View v) {
		// Back closes without saving and leaves the film set as the editing item.
		if (v == backButton) {
			finish();
			return;
		}
		String text = contentEdit.getText().toString();
		// The length is counted in Java chars: 141 shows a toast and keeps the screen open.
		if (text.length() > 140) {
			menuManager.showToast(this, "推荐语不能超过140字");
			return;
		}
		item.real_intro = text;
		// containsFilm chooses update or add. The new text is already on the item, so a rejected
		// change still leaves it there.
		if (!menuManager.applyItemChange(item, menuManager.containsFilm(item.film_id) ? "update" : "add")) {
			menuManager.showToast(this, "电影数量已上限");
			return;
		}
		// The editing item is cleared only after the editor accepted the change.
		menuManager.setEditingItem(null);
		Intent intent = getIntent();
		// Either extra opens the menu screen and passes on bundle_extra_back_into; all three
		// extras default to false.
		if (intent.getBooleanExtra("bundle_extra_creating", false)
				|| intent.getBooleanExtra("bundle_extra_next_menu", false)) {
			Intent menu = new Intent(this, MovieMenuActivity.class);
			menu.putExtra("bundle_extra_back_into", intent.getBooleanExtra("bundle_extra_back_into", false));
			startActivity(menu);
		}
		// 22202 is set on every successful save, even when the menu screen was opened.
		setResult(22202);
		finish();
	}
}
