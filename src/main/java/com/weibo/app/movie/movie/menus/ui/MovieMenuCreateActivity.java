/*
 * Form for naming and describing a movie menu, used both to create a menu and to edit an existing
 * one. onCreate takes the MovieMenuEditor singleton, readIntent pulls the mode flags plus the
 * editor's current head and item, refreshViews fills the form for the chosen mode, and
 * bindListeners attaches the watchers and click handlers. The confirm button trims and validates
 * both fields, then either updates the editor's header or creates a new head and opens the next
 * screen. The cancel button and back key decide whether to leave directly, ask first or return to
 * the menu screen.
 */
package com.weibo.app.movie.movie.menus.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.movie.menus.action.MovieMenuEditor;
import com.weibo.app.movie.response.MovieMenuItem;
import com.weibo.app.movie.response.MovieMenuItemHead;
import com.weibo.app.movie.util.ActionReporter;
import com.weibo.app.movie.util.BitmapBlur;
import com.weibo.app.movie.util.MovieLog;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.moviemenucreate_main_layout)
public class MovieMenuCreateActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Static, so the value is shared across instances; every readIntent overwrites it and
	 * createMenu forwards it to the menu screen.
	 */
	private static boolean goToCreate = true;

	/** 标题输入框 */
	@InjectView(R.id.moviecreate_menu_name_edit)
	private EditText nameEdit;
	/** 描述输入框 */
	@InjectView(R.id.moviecreate_menu_intro_edit)
	private EditText introEdit;

	@InjectView(R.id.moviecreate_menu_cover_image)
	private ImageView coverImage;
	private MovieMenuEditor menuManager;

	private MovieMenuItem menuItem;

	@InjectView(R.id.moviecreate_menu_parent_view)
	private TextView cancelButton;
	@InjectView(R.id.moviecreate_menu_root_layout)
	ViewGroup backgroundView;
	@InjectView(R.id.moviecreate_menu_title_view)
	private TextView titleView;
	@InjectView(R.id.moviecreate_name_tip)
	TextView tipView;
	@InjectView(R.id.moviecreate_intro_tip)
	TextView introTipView;

	/** 是否正在编辑已有影单，从Intent中读取 */
	private boolean editing = false;
	/** 是否直接保存并完成编辑 */
	private boolean closeOnSave = false;

	/**
	 * Header of the menu held by the editor; when it is null, refreshViews falls back to the
	 * new-menu layout even if editing is set.
	 */
	private MovieMenuItemHead menuHead;
	boolean isDirty = false;
	boolean isSaving = false;
	private boolean returnToMenu = false;

	private ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * Requires menuManager to be set already, because the head and editing item come from the
	 * editor rather than the intent; the intent only supplies the boolean flags, each with a
	 * default when absent.
	 */
	private void readIntent(Bundle savedInstanceState) {
		final Intent intent = getIntent();

		intent.getSerializableExtra("bundle_extra_movie");
		intent.getSerializableExtra("bundle_extra_movie_menu");
		editing = intent.getBooleanExtra("bundle_extra_movie_edit", false);
		goToCreate = intent.getBooleanExtra("bundle_extra_goto_create", true);
		closeOnSave = intent.getBooleanExtra("bundle_extra_close", false);
		returnToMenu = intent.getBooleanExtra("bundle_extra_back_into", false);

		menuHead = menuManager.getHead();
		menuItem = menuManager.getEditingItem();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before readIntent, which reads from the editor; refreshViews in turn depends on
		// the fields that readIntent sets.
		menuManager = MovieMenuEditor.getInstance(this);
		readIntent(savedInstanceState);

		refreshViews();
		bindListeners();
	}

	private void refreshViews() {
		// 直接弹出键盘
		nameEdit.requestFocus();
		// 编辑
		if (menuHead != null && editing) {

			confirmButton.setText("确定");
			cancelButton.setText("取消");
			nameEdit.setText(menuHead.name);
			introEdit.setText(menuHead.intro);
			titleView.setText("编辑影单");

			// The cursor goes to the end of the trimmed name, for example "Top 10 " puts it after
			// "Top 10"; the trimmed length never exceeds the text length, so the selection stays
			// in range.
			final int length = menuHead.name.trim().length();
			nameEdit.requestFocus();
			nameEdit.setSelection(length);

			// Portrait sizing: the width uses the short side and the height the long side from
			// AppConfig.
			coverImage.getLayoutParams().width = AppConfig.shortSide;
			coverImage.getLayoutParams().height = AppConfig.longSide;
			coverImage.setVisibility(View.VISIBLE);
			// With a cover URL, a translucent black background sits behind the loaded image;
			// without one, the cover is hidden and the card background is used instead.
			if (!TextUtils.isEmpty(menuHead.cover_url)) {
				loadCover(menuHead.cover_url, coverImage);
				backgroundView.setBackgroundDrawable(new ColorDrawable(Color
						.parseColor("#50000000")));
			} else {
				coverImage.setVisibility(View.GONE);
				backgroundView.setBackgroundResource(R.drawable.movie_menu_card_bg);
			}

		} else {
			// 新建
			confirmButton.setText("确定");
			nameEdit.requestFocus();
			// 初始情况下不允许提交
			confirmButton.setEnabled(false);

			coverImage.setVisibility(View.GONE);
			backgroundView.setBackgroundResource(R.drawable.movie_menu_card_bg);
		}
	}

	private void loadCover(String url, View container) {
		// Loading is handed to the ImageManager singleton with a CoverImageListener2 bound to this
		// activity.
		final ImageManager manager = ImageManager.getInstance();
		manager.loadImage(url, new CoverImageListener2(this));
	}

	/**
	 * Scales the bitmap to 200 px wide while keeping its aspect ratio, blurs it with radius 10 and
	 * shows it in the cover view; returns true only when a blurred bitmap was actually set.
	 */
	boolean setBlurredCover(Bitmap bitmap) {
		try {
			Matrix matrix = new Matrix();
			// Example: an 800x1200 image gets scale 0.25 and becomes 200x300 before blurring.
			float scale = 200f / bitmap.getWidth();
			matrix.postScale(scale, scale);
			Bitmap smallBitmap = Bitmap.createBitmap(bitmap, 0, 0,
					bitmap.getWidth(), bitmap.getHeight(), matrix, true);

			Bitmap blurBitmap = BitmapBlur.blur(context, smallBitmap, 10);
			// The scaled copy is recycled as soon as blurring returns, and only the blurred result
			// is kept for display.
			smallBitmap.recycle();
			if (blurBitmap != null) {
				coverImage.setImageDrawable(new BitmapDrawable(blurBitmap));
				return true;
			}
		} catch (Exception e) {
			// Any exception, such as a NullPointerException from a null bitmap, is only logged and
			// the method reports false.
			MovieLog.debug("MovieMenuCreateActivity", e.getMessage());
		}
		return false;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Watchers and focus listeners are built once per instance and attached in bindListeners.
	 */
	private TextWatcher nameWatcher = new TitleTextWatcher(this);
	private TextWatcher introWatcher = new DescriptionTextWatcher(this);

	private View.OnFocusChangeListener nameFocusListener = new TitleFocusListener(this);
	private View.OnFocusChangeListener introFocusListener = new DescriptionFocusListener(this);

	@InjectView(R.id.moviecreate_menu_create)
	TextView confirmButton;

	/**
	 * Both buttons share this activity as their click handler; onClick tells them apart by view
	 * id.
	 */
	private void bindListeners() {
		nameEdit.addTextChangedListener(nameWatcher);
		introEdit.addTextChangedListener(introWatcher);

		nameEdit.setOnFocusChangeListener(nameFocusListener);
		introEdit.setOnFocusChangeListener(introFocusListener);

		confirmButton.setOnClickListener(this);

		cancelButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.moviecreate_menu_parent_view:
			// With returnToMenu set, cancelling reopens the menu screen with result 22203 without
			// checking the fields.
			if (returnToMenu) {
				setResult(22203);
				Intent menuIntent = new Intent(this, MovieMenuActivity.class);
				startActivity(menuIntent);
				finish();
			} else {
				String name = nameEdit.getText().toString();
				String intro = introEdit.getText().toString();
				// When editing, cancel finishes straight away whether or not the fields changed;
				// only a new menu with text in either field asks for confirmation.
				if (editing) {
					if (!name.equals(menuHead.name)
							|| !intro.equals(menuHead.intro)) {
						finish();
					} else {
						finish();
					}
				} else {
					if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(intro)) {
						showDiscardDialog();
					} else {
						finish();
					}
				}
			}
			break;
		case R.id.moviecreate_menu_create:
			String name = nameEdit.getText().toString();
			String intro = introEdit.getText().toString();
			// Empty fields become "" and others are trimmed, so validation and saving both see
			// trimmed text.
			if (TextUtils.isEmpty(name)) {
				name = "";
			} else {
				name = name.trim();
			}
			if (TextUtils.isEmpty(intro)) {
				intro = "";
			} else {
				intro = intro.trim();
			}

			// Each validator returns true for invalid input; because of the short-circuit, an
			// invalid name skips intro validation, so only one toast shows at a time.
			if (!validateName(name) && !validateIntro(intro)) {
				if (editing) {
					// Without closeOnSave, the header is updated and the menu screen reopened with
					// result 22203; with it, saveEdit stores the changes and sets its own result.
					if (!closeOnSave) {
						menuManager.updateHeader(name, intro);

						setResult(22203);
						Intent menuIntent = new Intent(this,
								MovieMenuActivity.class);
						startActivity(menuIntent);
						finish();
					} else {
						saveEdit(name, intro);
						finish();
					}
				} else {
					// With an editing item from the editor, a new head is created and
					// MovieCreateActivity opened; otherwise the menu screen opens, and either way
					// this screen then finishes.
					if (menuItem != null) {
						createMovie(name, intro);
					} else {
						createMenu(name, intro);
					}
					finish();
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 检查用户输入标题的合理性
	 * 
	 * @param title
	 * @return false表示合理
	 */
	private boolean validateName(String title) {
		// Starts as invalid and is cleared only when the title is non-empty and at most 20
		// characters after trimming, so 20 characters pass and 21 fail.
		boolean isInvalid = true;
		if (TextUtils.isEmpty(title)) {
			menuManager.showToast(this, "标题不能为空");
		} else if (title.trim().length() > 20) {
			nameEdit.requestFocus();
			menuManager.showToast(this, "标题不能超过20字");
		} else {
			isInvalid = false;
		}
		return isInvalid;
	}

	private boolean validateIntro(String intro) {
		// An empty intro counts as valid; only more than 140 characters after trimming fails, for
		// example 141.
		boolean isInvalid = false;
		if (!TextUtils.isEmpty(intro) && intro.trim().length() > 140) {
			introEdit.requestFocus();
			menuManager.showToast(this, "描述不能超140字");
			isInvalid = true;
		}
		return isInvalid;
	}

	/**
	 * 进行编辑更新 更新影单信息
	 */
	private void saveEdit(String name, String intro) {
		Intent intent = new Intent();
		// Unchanged text finishes without setting a result; changed text is written to both the
		// head object and the editor, then result 22003 is set.
		if (name.equals(menuHead.name) && intro.equals(menuHead.intro)) {
			finish();
		} else {
			menuHead.name = name;
			menuHead.intro = intro;
			menuManager.updateHeader(name, intro);

			setResult(22003, intent);

			finish();
		}
	}

	private void showDiscardDialog() {
		// Reached only for a new menu whose name or intro has text; the two listeners are passed
		// in the same order as the two button labels.
		menuManager.showConfirmDialog(this, "内容尚未提交，是否退出？", "继续编辑",
				"退出编辑", new DismissDialogListener2(this),
				new DismissAndFinishListener(this));
	}

	/**
	 * 创建影单
	 */
	private void createMenu(String name, String intro) {
		// A default head is created first and updateHeader then writes the name and intro;
		// createMovie uses the same order.
		menuManager.createDefaultHead(name, intro);
		menuManager.updateHeader(name, intro);
		Intent intent = new Intent(this, MovieMenuActivity.class);
		// Passes on the goToCreate flag read from this screen's intent.
		intent.putExtra("bundle_extra_goto_create", goToCreate);
		startActivity(intent);
		ActionReporter.reportActionWithParam("browse", "30000172");
	}

	private void createMovie(String name, String intro) {
		final Intent intent = new Intent(this, MovieCreateActivity.class);
		menuManager.createDefaultHead(name, intro);
		menuManager.updateHeader(name, intro);
		intent.putExtra("bundle_extra_creating", true);
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In every branch the back key finishes the screen and the event is consumed; other keys
		// get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			String name = nameEdit.getText().toString();
			String intro = introEdit.getText().toString();
			if (editing) {
				if (!name.equals(menuHead.name)
						|| !intro.equals(menuHead.intro)) {
					finish();
				} else {
					finish();
				}
			} else {
				if (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(intro)) {
					finish();
				} else {
					finish();
				}
			}
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
