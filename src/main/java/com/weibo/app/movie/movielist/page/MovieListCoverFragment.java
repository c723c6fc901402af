/*
 * Cover card of the movie list viewer. On view creation it reads base info, bottom buttons and the
 * movie response from the host MovieListViewerActivity, then fills in the title, intro, author,
 * creation line and button row. The cover image is fetched through ImageManager with a
 * CoverBitmapListener, and applyBlurredBackground turns a bitmap into the blurred card background.
 * Listener classes call back into package methods such as reload, loadButtonIcon and
 * showShareDialog, and updateHeader rewrites the header after the list is edited.
 */
package com.weibo.app.movie.movielist.page;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardFragment;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.movie.menus.action.MovieMenuEditor;
import com.weibo.app.movie.movielist.model.MovieListMovieResponse;
import com.weibo.app.movie.response.MovieListPageResult;
import com.weibo.app.movie.response.MovieListPageResult.BottomButton;
import com.weibo.app.movie.share.SharePopupWindow;
import com.weibo.app.movie.share.ShareSource;
import com.weibo.app.movie.util.BitmapBlur;
import com.weibo.app.movie.util.MovieEvents;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.ShareManager;
import com.weibo.app.movie.view.RoundedNetworkImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import roboguice.inject.InjectView;

public class MovieListCoverFragment extends CardFragment {

	@InjectView(R.id.texttitle)
	private TextView titleView;
	@InjectView(R.id.detail)
	private TextView introView;
	@InjectView(R.id.avatar)
	private RoundedNetworkImageView avatarView;
	@InjectView(R.id.name)
	private TextView nameView;
	@InjectView(R.id.time)
	private TextView timeView;
	@InjectView(R.id.iv_share)
	private ImageView shareView;
	@InjectView(R.id.menuview)
	private TextView menuView;
	@InjectView(R.id.bottombuttonlayout)
	private LinearLayout buttonContainer;
	@InjectView(R.id.layout_offset)
	private LinearLayout backgroundLayout;
	/**
	 * Both are taken at view creation: the response comes from the host, and the editor is the
	 * shared MovieMenuEditor instance.
	 */
	MovieListMovieResponse movieResponse;
	MovieMenuEditor menuManager;
	public static MovieListCoverFragment newInstance(){
		return new MovieListCoverFragment();
	}
	/**
	 * When true at view teardown, a follow event is posted for the list; nothing in this class
	 * sets it to true.
	 */
	boolean hasFollowAction=false;
	@Override
	public void onDestroyView() {
		if(hasFollowAction==true){
			ArrayList<MovieListPageResult.BottomButton> buttons = ((MovieListViewerActivity)hostActivity).getBottomButtons();
			 // Posts 1 when the first bottom button's text equals the fixed label, otherwise 0.
			 MovieEvents.postFilmListFollow(((MovieListViewerActivity)hostActivity).getMovieListId(), buttons.get(0).text.equals("关注影单")?1:0);
		}
		 super.onDestroyView();
	}
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated without a parent, so the container's layout params are not applied to the root
		// view.
		return inflater.inflate(R.layout.fragment_card, null);
	}
	
	@SuppressLint("SimpleDateFormat")
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		MovieListPageResult.MovieListBaseInfo baseInfo = ((MovieListViewerActivity)hostActivity).getBaseInfo();
		ArrayList<MovieListPageResult.BottomButton> buttons = ((MovieListViewerActivity)hostActivity).getBottomButtons();
		movieResponse=((MovieListViewerActivity)hostActivity).getMovieResponse();
		menuManager=MovieMenuEditor.getInstance(hostActivity);
		// The cover image is requested only for a non-null, non-empty URL.
		if(baseInfo!=null&&baseInfo.cover_url!=null && !baseInfo.cover_url.isEmpty()){
			CoverBitmapListener listener=new CoverBitmapListener(this);
			ImageManager.getInstance().loadImage(baseInfo.cover_url, listener);
		}
		if(baseInfo!=null){
			titleView.setText(baseInfo.name);
			introView.setText(baseInfo.intro);
			// ScrollingMovementMethod lets a long intro scroll inside its TextView.
			introView.setMovementMethod(new ScrollingMovementMethod());
			avatarView.setDefaultImageResId(R.drawable.events_banner_default);
			avatarView.setErrorImageResId(R.drawable.events_banner_default);
			avatarView.setImageUrl(baseInfo.user.avatar_large, ImageManager.getInstance().getImageLoader());
			nameView.setText(baseInfo.user.name);
			final String createTime = baseInfo.create_time;
			FilmClickListener listener = new FilmClickListener(this,baseInfo);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  
			// create_time holds seconds, so it is multiplied by 1000 for Date; "1400000000"
			// becomes 1400000000000 ms.
			String date=sdf.format(new Date(Long.parseLong(createTime)*1000));  
			// The line joins the formatted date, a fixed creation text and the movie count.
			String content=date+"日创建，共"+baseInfo.movie_count+"部电影";
			timeView.setText(content);
			avatarView.setOnClickListener(listener);
			nameView.setOnClickListener(listener);
			timeView.setOnClickListener(listener);
		}
		if(buttons!=null){
			// Clearing first keeps a rebind from adding the buttons twice.
			buttonContainer.removeAllViews();
			for(int i=0;i<buttons.size();i++){
				buttonContainer.addView(createButton(buttons.get(i)));
			}
		}
		shareView.setOnClickListener(new ViewerClickListener(this));
		// 编辑按钮
		if (hostActivity instanceof MovieListViewerActivity) {
			if (((MovieListViewerActivity) hostActivity).isShowEdit()) {
				menuView.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE rather than GONE, so the edit view still takes up its space.
				menuView.setVisibility(View.INVISIBLE);
			}
		}
		menuView.setOnClickListener(new CreateMenuClickListener(this));
	}
	
	@SuppressLint("NewApi")
	boolean applyBlurredBackground(Bitmap bitmap){
		try {
			if(bitmap!=null){
		        Matrix matrix = new Matrix();
		        // Both axes scale by 200 / width, so the copy is 200 px wide and keeps its aspect
		        // ratio: 800x600 becomes 200x150.
		        float scaleWidth = 200f / bitmap.getWidth();
		        matrix.postScale(scaleWidth, scaleWidth);
		        // createBitmap can return the source itself when nothing changes (a 200 px wide
		        // input gives scale 1), which is why the recycle below compares references.
		        Bitmap baseBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		        
		        // Blur radius 10, applied to the reduced copy.
		        Bitmap blurred = BitmapBlur.blur(hostActivity, baseBmp, 10);
		        // A scaled copy is recycled right after blurring, so this relies on the blur
		        // result being a separate bitmap. The source itself is never recycled here.
		        if (baseBmp != bitmap) {
		        	baseBmp.recycle();
		        }
		        
		        if (blurred != null) {
					if (android.os.Build.VERSION.SDK_INT >= 16) {
						backgroundLayout.setBackground(new BitmapDrawable(blurred));
					} else {
						backgroundLayout.setBackgroundDrawable(new BitmapDrawable(blurred));
					}
					// True only when a blurred bitmap was set; a null input, a null blur or any
					// exception returns false and leaves the background as it was.
					return true;
				}
			}
		} catch (Exception e) {
			MovieLog.debug("MovieListCoverFragment", e.getMessage());
		}
		return false;
	}

	/**
	 * 创建底部按钮
	 */
	LinearLayout createButton(BottomButton info) {
		LinearLayout button = new LinearLayout(getActivity());
		// Width 0 with weight 1 gives every button an equal share of the row; three buttons each
		// get a third.
		LinearLayout.LayoutParams lp = new LayoutParams(0,
				LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		button.setLayoutParams(lp);
		button.setOrientation(LinearLayout.HORIZONTAL);
		button.setGravity(Gravity.CENTER);
		button.setClickable(true);

		TextView buttonText = new TextView(getActivity());
		lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		buttonText.setLayoutParams(lp);
		buttonText.setText(info.text);
		buttonText.setTextColor(Color.rgb(0xFF, 0xFF, 0xFF));
		buttonText.setGravity(Gravity.CENTER);
		buttonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		// The icon arrives asynchronously and is handed to TitleDrawableListener along with this
		// text view.
		TitleDrawableListener listener = new TitleDrawableListener(this,buttonText);
		ImageManager.getInstance().loadImage(info.icon, listener);
		button.addView(buttonText);
		// The click listener receives both the button info and its text view.
		button.setOnClickListener(new BottomButtonClickListener(this,info,buttonText));

		return button;
	}

	@SuppressLint("NewApi")
	public void showShareDialog() {
		// The detach, finishing and (from API 17) destroyed checks keep a popup from being opened
		// for a gone activity.
		if (isDetached()) {
			return;
		}
		if (hostActivity == null
				|| hostActivity.isFinishing()
				|| ((android.os.Build.VERSION.SDK_INT >= 17) && hostActivity
						.isDestroyed())) {
			// no Activity or Activity is finishing.
			return;
		}
		SharePopupWindow popup = new SharePopupWindow(hostActivity,
				ShareSource.pagelist,
				((MovieListViewerActivity) hostActivity).getMovieListId(),
				((MovieListViewerActivity) hostActivity).getCreateType(),
				new CoverShareCallback(this));
		// Anchored at the bottom center of the card's background layout.
		popup.showAtLocation(backgroundLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	/**
	 * Calls shareToCalendar on the host activity; it has no effect when hostActivity is null.
	 */
	final void reload(){
		MovieListViewerActivity activity = (MovieListViewerActivity) hostActivity;
		if (activity != null) {
			activity.shareToCalendar();
		}
	}
	final void loadButtonIcon(TextView buttonText,BottomButton info){
		TitleIconListener listener = new TitleIconListener(this,buttonText);
		// The icon request is wrapped in BottomButtonRunnable and handed to
		// ShareManager.runAfterLogin with the application context.
		Runnable runnable = new BottomButtonRunnable(this,buttonText,info,listener);
		ShareManager.runAfterLogin(appContext, runnable);
	}

	public void updateHeader(String name, String intro, String count) {
		// A null or empty argument keeps the current text of that field.
		if (!TextUtils.isEmpty(name)) {
			titleView.setText(name);
		}
		if (!TextUtils.isEmpty(intro)) {
			introView.setText(intro);
		}
		
		if (!TextUtils.isEmpty(count)) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// Uses the current time for the date, not the list's create_time.
			String date = sdf.format(new Date(System.currentTimeMillis()));
			String content = date + "日创建，共" + count + "部电影";
			timeView.setText(content);
		}
	}

}
