/*
 * Renders one film card of a movie list. onViewCreated reads an index and a QR flag from the
 * arguments, takes that feed entry from MovieListViewerActivity, fills the text views and wires
 * the play, poster, want and share controls. PosterImageListener receives the poster and calls
 * back through applyBlurTo. The blurred copy becomes the card background when a
 * ShareResultCallback is set; otherwise it is stored, and card 0 also pushes it to the host.
 * toggleWantToSee sends the want request, and WantResponseListener applies the result through
 * setWantButtonState. captureCard draws the content layout into a bitmap and saves it.
 */
package com.weibo.app.movie.movielist.page;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardFragment;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.movie.model.MovieRankFeed;
import com.weibo.app.movie.request.MovieActionWantRequest;
import com.weibo.app.movie.selectPhotos.imageloader.ImageCompressor;
import com.weibo.app.movie.util.BitmapBlur;
import com.weibo.app.movie.util.MovieUtils;

import roboguice.inject.InjectView;

/**
 * Code here casts hostActivity from CardFragment to MovieListViewerActivity, so the host must be
 * of that type.
 */
public class MovieListItemFragment extends CardFragment {
	/*
	 * Views to update the content.
	 */

	@InjectView(value = R.id.page_movielist_item_title_movie)
	private TextView titleView;

	@InjectView(value = R.id.page_movielist_item_intro)
	private TextView introView;

	/**
	 * Package-private so PosterImageListener can set the poster bitmap, which also goes into
	 * backgroundView.
	 */
	@InjectView(value = R.id.page_movielist_item_poster_movie)
	ImageView posterView;

	@InjectView(value = R.id.page_movielist_item_poster_background)
	ImageView backgroundView;

	@InjectView(value = R.id.page_movielist_item_director_hor)
	private TextView directorView;

	@InjectView(value = R.id.page_movielist_item_type_hor)
	private TextView typeView;

	@InjectView(value = R.id.page_movielist_item_play)
	private ImageView playButton;

	@InjectView(value = R.id.page_movielist_item_loading)
	private ImageView loadingView;

	/**
	 * Shown by ExpandLayoutRunnable when showQrCode is set.
	 */
	@InjectView(value = R.id.page_movielist_item_qr_code)
	ImageView qrCodeView;

	/**
	 * Grown by ExpandLayoutRunnable and drawn by captureCard. It also receives a shared card's
	 * blurred background.
	 */
	@InjectView(value = R.id.layout_content)
	LinearLayout contentLayout;

	@InjectView(value = R.id.page_movielist_item_poster_rel)
	private RelativeLayout posterLayout;

	@InjectView(value = R.id.page_movielist_item_want_actionbar)
	private ImageView wantButton;

	@InjectView(value = R.id.page_movielist_item_share_actionbar)
	private ImageView shareButton;

	/**
	 * Null until onViewCreated finds a feed entry. The click listeners, toggleWantToSee and
	 * captureCard read it directly.
	 */
	protected MovieRankFeed movie = null;

	/**
	 * A non-null value marks a card rendered for sharing. It changes the intro handling and where
	 * the blur goes, and it makes PosterImageListener schedule a capture whose path reaches
	 * onResult. It must be set before onViewCreated runs.
	 */
	protected ShareResultCallback callback = null;

	/**
	 * Static bridge that lets WantResponseListener reach the private updateWantButton.
	 */
	static void setWantButtonState(MovieListItemFragment fragment, boolean isWant) {
		fragment.updateWantButton(isWant);
	}

	/**
	 * Static bridge that lets PosterImageListener reach the private applyBlur and learn whether it
	 * succeeded.
	 */
	static boolean applyBlurTo(MovieListItemFragment fragment, Bitmap raw) {
		return fragment.applyBlur(raw);
	}

	public void setCallback(ShareResultCallback callback) {
		this.callback = callback;
	}

	/**
	 * Set only when a blur succeeds with no callback set; otherwise it stays null.
	 */
	private Bitmap blurBitmap = null;

	private int index;

	/**
	 * Read by ExpandLayoutRunnable. It is set only after the index check passes.
	 */
	boolean showQrCode;

	public Bitmap getBlurBitmap() {
		return blurBitmap;
	}

	/**
	 * The "index" and "showqrcode" keys must match the ones onViewCreated reads.
	 */
	public static MovieListItemFragment newInstance(int index,
			boolean showqrcode) {
		// Create new fragment and supply the index and QR code flag as arguments.
		MovieListItemFragment frag = new MovieListItemFragment();
		Bundle args = new Bundle();
		args.putInt("index", index);
		args.putBoolean("showqrcode", showqrcode);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflating with a null parent leaves the root's layout_ attributes with no parent to
		// apply against.
		return inflater.inflate(R.layout.page_movielist_item, null);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Bundle args = getArguments();
		if (args != null) {
			// A missing index becomes -1, and any negative index ends setup before any view or
			// listener is touched.
			index = args.getInt("index", -1);
			if (index < 0) {
				return;
			}
			// If getFeed returns null, the content setup below is skipped, but the want and share
			// listeners are still installed.
			movie = ((MovieListViewerActivity) hostActivity).getFeed(index);
			showQrCode = args.getBoolean("showqrcode", false);
			if (movie != null) {
				titleView.setText(movie.name);
				directorView.setText("导演：" + movie.getDirector());
				typeView.setText("类型：" + movie.type);
				introView.setText(movie.intro);
				if (callback == null) {
					// On an interactive card the intro gets a fixed 115 dp box and scrolls inside
					// it.
					introView.setHeight(MovieUtils.dipToPx(115));
					introView.setMovementMethod(new ScrollingMovementMethod());
				} else {
					// Shorten long intros when rendering the shared card.
					if (movie.intro.length() > 140) {
						// For example, a 200-character intro becomes its first 140 characters plus
						// "...", 143 in all.
						String txt = movie.intro.substring(0, 140) + "...";
						introView.setText(txt);
					}
				}
				// A full video takes precedence over a preview. With neither, the play button is
				// left as inflated.
				if (movie.video_url != null && !movie.video_url.isEmpty()) {
					playButton.setVisibility(View.VISIBLE);
					playButton.setOnClickListener(new VideoClickListener(this));
				} else if (movie.preview_video_url != null && !movie.preview_video_url.isEmpty()) {
					playButton.setImageResource(R.drawable.ic_movie_page_play_preview);
					playButton.setVisibility(View.VISIBLE);
					playButton.setOnClickListener(new PreviewVideoClickListener(this));
				}

				// The listener shows the poster, runs the blur and, for shared cards, schedules
				// the capture.
				ImageManager.getInstance().loadImage(movie.poster_url,
						new PosterImageListener(this));

				posterLayout.setOnClickListener(new RankPageClickListener(this));

				// Zero or negative can_wanttosee hides the button with INVISIBLE, which keeps its
				// space.
				wantButton.setVisibility(movie.can_wanttosee > 0 ? View.VISIBLE
						: View.INVISIBLE);
				// A nonzero is_wanttosee shows the "wanted" icon.
				if (movie.is_wanttosee != 0) {
					updateWantButton(true);
				} else {
					updateWantButton(false);
				}
			}
			wantButton.setOnClickListener(new WantClickListener(this));

			shareButton.setOnClickListener(new ShareClickListener(this));
		}
	}

	@SuppressLint("NewApi")
	private boolean applyBlur(Bitmap raw) {
		try {
			if (raw != null) {
				Matrix mx = new Matrix();
				// Flips vertically, then scales each side to a tenth, so a 720×1080 poster becomes
				// 72×108 before blurring.
				mx.postScale(0.1f, 0.1f);
				mx.preScale(1.0f, -1.0f);
				Bitmap resized = Bitmap.createBitmap(raw, 0, 0, raw.getWidth(),
						raw.getHeight(), mx, true);

				Bitmap blurred = BitmapBlur.blur(hostActivity, resized, 10);

				// resized is only the blur's input, so it is recycled as soon as blur returns.
				resized.recycle();
				if (blurred != null) {
					if (callback != null) {
						// setBackground exists from API 16; older versions use
						// setBackgroundDrawable.
						if (Build.VERSION.SDK_INT >= 16) {
							contentLayout.setBackground(new BitmapDrawable(
									blurred));
						} else {
							contentLayout
									.setBackgroundDrawable(new BitmapDrawable(
											blurred));
						}
					} else {
						blurBitmap = blurred;
						// Only the first card hands its blur to the host activity; the others only
						// keep it for getBlurBitmap.
						if (index == 0) {
							((MovieListViewerActivity) hostActivity)
									.applyBitmap(blurBitmap);
						}
					}
					return true;
				}
			}
		} catch (Exception e) {
		}

		return false;
	}

	private void updateWantButton(boolean isWant) {
		if (isWant) {
			wantButton.setImageResource(R.drawable.ic_movie_page_wanted);
		} else {
			wantButton.setImageResource(R.drawable.ic_movie_page_want);
		}
	}

	/**
	 * The requested state is the opposite of the current flag. The local fields change only when
	 * WantResponseListener gets a success.
	 */
	final void toggleWantToSee() {
		new MovieActionWantRequest(movie.film_id,
				movie.is_wanttosee == 0,
				new WantResponseListener(this),
				new WantErrorListener(this))
				.addToRequestQueue("MovieListFilmItemFragment");
	}

	/**
	 * Snapshots contentLayout at its current size and returns the string from saveBitmapToFile, or
	 * null. Bitmap.createBitmap throws if either dimension is 0. At ARGB_8888's 4 bytes per pixel,
	 * a 1080×1920 layout takes about 8.3 MB.
	 */
	final String captureCard() {
		Bitmap screenShot = Bitmap.createBitmap(contentLayout.getWidth(),
				contentLayout.getHeight(), Bitmap.Config.ARGB_8888);
		if (screenShot != null && !screenShot.isRecycled()) {
			Canvas canvas = new Canvas(screenShot);
			// The buttons are hidden and the loading view shown only while drawing, so the
			// snapshot has no buttons but does show the loading view.
			wantButton.setVisibility(View.INVISIBLE);
			shareButton.setVisibility(View.INVISIBLE);
			playButton.setVisibility(View.INVISIBLE);
			loadingView.setVisibility(View.VISIBLE);
			contentLayout.draw(canvas);
			// Restores the controls by the same rules onViewCreated used.
			wantButton
					.setVisibility(movie.can_wanttosee > 0 ? View.VISIBLE
							: View.INVISIBLE);
			shareButton.setVisibility(View.VISIBLE);
			if ((movie.video_url != null && !movie.video_url.isEmpty())
					|| (movie.preview_video_url != null && !movie.preview_video_url.isEmpty())) {
				playButton.setVisibility(View.VISIBLE);
			}
			loadingView.setVisibility(View.INVISIBLE);
			ImageCompressor mCompressor = new ImageCompressor();
			String imageUri = mCompressor
					.saveBitmapToFile(
							screenShot,
							MovieUtils.getCompressQuality(MovieApplication
									.getAppContext()));
			// Recycled only after saveBitmapToFile, which receives the JPEG quality.
			screenShot.recycle();
			return imageUri;
		}
		return null;
	}

}
