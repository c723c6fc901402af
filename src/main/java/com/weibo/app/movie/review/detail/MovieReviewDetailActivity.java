/*
 * Hosts the review detail screen. It takes the review id from either a scheme URI or intent
 * extras, attaches a ReviewDetailFragment tagged "Detail", and runs the bottom bar and comment
 * input around it. Keyboard and emotion panel state lives in an EmotionPanelController shared with
 * the fragment, and the back key resets that state before closing. Sending posts a
 * MovieActionCommentRequest, and onCommentSent turns the reply into a local comment for the
 * fragment. onCreate must parse the URI before loadDetailFragment, which reads schemeType.
 */
package com.weibo.app.movie.review.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.emotion.EditBlogView;
import com.weibo.app.movie.emotion.EmotionInsertListener;
import com.weibo.app.movie.emotion.EmotionPanel;
import com.weibo.app.movie.model.SchemeMap;
import com.weibo.app.movie.model.UserInfor;
import com.weibo.app.movie.model.WeiboReviewFeed;
import com.weibo.app.movie.request.MovieActionCommentRequest;
import com.weibo.app.movie.response.CommentResult;
import com.weibo.app.movie.review.model.ReviewComments;
import com.weibo.app.movie.review.util.ReviewDraftCache;
import com.weibo.app.movie.util.MovieEvents;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.util.SettingsPrefs;
import com.weibo.app.movie.util.ShareManager;
import com.weibo.app.movie.weibo.card.BaseWeiboCard;
import com.weibo.app.movie.weibo.card.LongWeiboDetailCard;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_news)
public class MovieReviewDetailActivity extends BaseActivity
		implements
			View.OnClickListener {

	/**
	 * Either a fragment found by the "Detail" tag after recreation or one newly added by
	 * loadDetailFragment.
	 */
	ReviewDetailFragment detailFragment;
	@InjectView(R.id.rl_guid_layout)
	private RelativeLayout tipLayout;
	@InjectView(R.id.iv_guid_off)
	private ImageView closeImage;
	@InjectView(R.id.comment_input)
	EditBlogView editBlogView;
	@InjectView(R.id.btn_emit_comment)
	ImageView sendButton;
	@InjectView(R.id.tv_news_input_count)
	private TextView wordCountText;
	@InjectView(R.id.rl_comm_root)
	private RelativeLayout overlayLayout;
	@InjectView(R.id.btn_emotion)
	ImageButton floatButton;
	@InjectView(R.id.comment_bottom_parent)
	RelativeLayout commentLayout;
	@InjectView(R.id.ll_bottom_menu)
	LinearLayout bottomBar;
	@InjectView(R.id.follow_author_icon)
	private TextView followText;
	@InjectView(R.id.expend_review)
	private TextView expandText;
	@InjectView(R.id.to_comment)
	private TextView commentText;

	/**
	 * Hidden by toggleSoftInput whenever the keyboard is shown; may be null.
	 */
	public EmotionPanel emotionPanel;
	public InputMethodManager inputMethodManager;
	/**
	 * Set true when the comment input is opened from to_comment, and false again after
	 * onCommentSent.
	 */
	public boolean isCommenting = false;
	private EmotionPanelController inputController;

	private String mid;
	private String intentType;
	private String oid;
	private String weiboId;
	private String from;
	private String atUserName;
	/**
	 * Filled from the "review_bean" extra only on non-URI launches; sendComment falls back to the
	 * fragment's feed when it is null.
	 */
	private WeiboReviewFeed reviewFeed = null;
	private int pageId = 0;
	/**
	 * Mirrors the last status passed to updateFollowButton.
	 */
	int followStatus = 0;
	int pendingState = 0;
	/**
	 * Always empty here, so onCreate starts the input blank with the cursor at 0.
	 */
	private String draftText = "";
	Handler handler = new Handler();

	EmotionInsertListener emotionListener = new EmotionKeyListener(this);

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);

		// All these views share this activity's onClick, which tells them apart by id.
		closeImage.setOnClickListener(this);
		floatButton.setOnClickListener(this);
		followText.setOnClickListener(this);
		expandText.setOnClickListener(this);
		commentText.setOnClickListener(this);
		// The overlay gets its own no-op listener so taps on it do not reach the views below.
		overlayLayout.setOnClickListener(new EmptyClickListener(this));
		editBlogView.setOnClickListener(this);
		editBlogView.addTextChangedListener(new InputTextWatcher(this));
		editBlogView.setOnBackPressedListener(new EmotionHideCallback(this));
		sendButton.setOnClickListener(this);

		Intent intent = getIntent();

		Uri uri = intent.getData();

		// A URI launch must carry both mid and type in its query; if either is missing or empty
		// the activity closes before anything else is set up.
		if (uri != null) {
			MovieLog.info("MovieReviewDetailActivity", "URI:" + uri);
			SchemeMap param = parseScheme(uri.toString());
			MovieLog.info("MovieReviewDetailActivity", "参数为：" + param);
			mid = param.getParamsMap().get("mid");
			schemeType = param.getParamsMap().get("type");
			if (mid == null || mid.isEmpty() || schemeType == null
					|| schemeType.isEmpty()) {
				finish();
				return;
			}

		} else {
			// The extras path never sets schemeType, so loadDetailFragment takes its flags from
			// extras instead.
			mid = intent.getStringExtra("mid");
			intentType = intent.getStringExtra("type");
			oid = intent.getStringExtra("oid");
			weiboId = intent.getStringExtra("w_id");
			from = intent.getStringExtra("from");
			atUserName = intent.getStringExtra("atUserName");
		}
		editBlogView.setText(draftText);
		editBlogView.setSelection(draftText.length());

		bottomBar.setVisibility(View.VISIBLE);

		inputController = new EmotionPanelController(this);

		// Must follow creation of inputController, because the controller is handed to the
		// fragment.
		loadDetailFragment(intent, b);

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Clears any draft cached by an earlier comment session.
		ReviewDraftCache.getInstance().clear();

		// reviewFeed is only set here on the extras path. If its author id, written as a decimal
		// string, equals AppConfig.uid (e.g. "123" and 123), the first bottom bar item is hidden.
		if (reviewFeed != null) {
			if (AppConfig.uid != null
					&& AppConfig.uid.equals(Long.toString(reviewFeed.user.id))) {
				bottomBar.getChildAt(0).setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Status 2 shows the followed icon and label, and 3 shows the mutual icon. 0, 1 and any other
	 * value show the follow prompt. The status is stored after the view is updated.
	 */
	public void updateFollowButton(int followStatus) {
		switch (followStatus) {
			case 2 :// 已关注
				Drawable followdDrawable = MovieUtils.getScaledDrawable(
						R.drawable.ic_movie_review_followed, 19);
				followText.setCompoundDrawables(followdDrawable, null, null,
						null);
				followText.setText("已关注");
				break;
			case 0 :// 未关注
			case 1 :
				Drawable followDrawable = MovieUtils.getScaledDrawable(
						R.drawable.ic_movie_review_follow, 19);
				followText.setCompoundDrawables(followDrawable, null, null,
						null);
				followText.setText("关注作者");
				break;
			case 3 :
				Drawable followBothDrawable = MovieUtils.getScaledDrawable(
						R.drawable.ic_movie_review_both_follow, 19);
				followText.setCompoundDrawables(followBothDrawable, null, null,
						null);
				followText.setText("互相关注");
				break;
			default :
				followDrawable = MovieUtils.getScaledDrawable(
						R.drawable.ic_movie_review_follow, 19);
				followText.setCompoundDrawables(followDrawable, null, null,
						null);
				followText.setText("关注作者");
				break;
		}
		this.followStatus = followStatus;
	}

	/**
	 * Set only from a scheme URI in onCreate; loadDetailFragment compares it with "long".
	 */
	private String schemeType;

	/**
	 * For an extras launch the flags come from isFromComment, isLongWeibo and isWordPic. For a URI
	 * launch only isLongWeibo can be set, when the scheme type is "long".
	 */
	private void loadDetailFragment(Intent intent, Bundle b) {
		boolean fromComment = false;
		boolean isLongWeibo = false;
		boolean isWordPic = false;
		if (null != intent) {
			if (intent.getData() == null) {
				reviewFeed = (WeiboReviewFeed) intent.getSerializableExtra("review_bean");
				pageId = intent.getIntExtra("page_id", 0);
				fromComment = intent.getBooleanExtra("isFromComment", false);
				isLongWeibo = intent.getBooleanExtra("isLongWeibo", false);
				isWordPic = intent.getBooleanExtra("isWordPic", false);
			} else {
				if (android.text.TextUtils.equals(schemeType, "long")) {
					isLongWeibo = true;
				}
			}

		}
		// Looking up the tag first means a fragment restored after recreation is reused rather
		// than added a second time.
		detailFragment = (ReviewDetailFragment) getSupportFragmentManager()
				.findFragmentByTag("Detail");
		if (detailFragment == null) {
			detailFragment = (ReviewDetailFragment) ReviewDetailFragment
					.newInstance(reviewFeed, mid, pageId, fromComment,
							isLongWeibo, isWordPic);
			getSupportFragmentManager().beginTransaction()
					.add(R.id.activity_news, detailFragment, "Detail")
					.commit();
		}
		// Runs for both a reused and a new fragment, so each gets the current controller.
		detailFragment.setEmotionController(inputController);
	}

	/**
	 * Remaining budget is 140 minus the ceiling of the char length. E.g. 135.5 gives 4 left: gray
	 * text, counter shown, send enabled. 141 gives -1: red text, send disabled.
	 */
	void updateWordCount(Editable editable) {
		int wordCount = 140
				- (int) (Math.ceil(MovieUtils.getCharLength(editable.toString())));
		if (wordCount >= 0) {
			wordCountText.setTextColor(0xff999999);
			sendButton.setEnabled(true);
			sendButton.setImageResource(R.drawable.ic_comment_send);
		} else {
			wordCountText.setTextColor(0xffff0000);
			sendButton.setEnabled(false);
			sendButton.setImageResource(R.drawable.ic_comment_send_disable);
		}
		// The counter is visible only when 10 or fewer units remain.
		if (wordCount <= 10) {
			wordCountText.setVisibility(View.VISIBLE);
		} else {
			wordCountText.setVisibility(View.GONE); // 不足10个字后，显示字数
		}
		// Empty text always disables send, even though the budget is positive.
		if (TextUtils.isEmpty(editBlogView.getText().toString())) {
			sendButton.setEnabled(false);
			sendButton.setImageResource(R.drawable.ic_comment_send_disable);
		}
		wordCountText.setText(String.valueOf(wordCount));
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean consume = true;
		// Back is handled on key up, or on any action from the virtual keyboard device. Every such
		// event returns true, so super never sees back.
		if (KeyEvent.KEYCODE_BACK == event.getKeyCode()
				&& (event.getAction() == KeyEvent.ACTION_UP || event
						.getDeviceId() == KeyCharacterMap.VIRTUAL_KEYBOARD)) {
			// Open input is closed first; a further back press is needed to leave.
			if (inputController.getState() != 0) {
				inputController.resetInputState();
				detailFragment.resetCommentInput();
			} else {
				BaseWeiboCard longCard = detailFragment.getLongCard();
				if (longCard == null) {
					longCard = detailFragment.getShortCard();
				}
				// Prefers the long card and falls back to the short card; the activity stays open
				// while that card's share popup is showing.
				if (longCard == null
						|| longCard.sharePopup == null
						|| !longCard.sharePopup.isShowing()) {
					finish();
				}
			}
		} else {
			// Keys other than back go to the normal dispatch.
			consume = super.dispatchKeyEvent(event);
		}
		return consume;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_guid_off :
				tipLayout.setVisibility(View.GONE);
				openLogin();
				break;
			case R.id.btn_emotion :
				inputController.toggleEmotionPanel();
				break;
			case R.id.comment_input :
				if (null != detailFragment) {
					inputController.showKeyboardInput();
				}
				break;
			case R.id.btn_emit_comment :
				// Send needs network and an access token. Without a token the login tip is shown
				// and the text stays.
				if (MovieUtils.isNetworkAvailable(getApplicationContext())) {
					if (AppConfig.hasAccessToken()) {
						// Send is disabled before the request so a second tap cannot post the
						// comment twice.
						sendButton.setEnabled(false);
						sendButton
								.setImageResource(R.drawable.ic_comment_send_disable);
						sendComment();
					} else {
						tipLayout.setVisibility(View.VISIBLE);
					}
				} else {
					// With no network, the unsent text is returned to the caller under
					// "unSendComment" with result code 1001, and the screen closes.
					Intent result = new Intent();
					result.putExtra(
							"unSendComment",
							editBlogView.getText()
									.toString());
					setResult(
							1001,
							result);
					finish();
				}
				break;
			case R.id.follow_author_icon :
				// The follow action runs only after the user is logged in.
				ShareManager.runAfterLogin(this, new FollowActionRunnable(this)
						);
				break;
			case R.id.expend_review :
				// Tries the long card first, then the short card; nothing happens if neither
				// exists.
				LongWeiboDetailCard card = (LongWeiboDetailCard) detailFragment
						.getLongCard();
				if (card != null) {
					card.initView();
				} else {
					BaseWeiboCard shortCard = detailFragment.getShortCard();
					if (shortCard != null) {
						shortCard.initView();
					}
				}
				break;
			case R.id.to_comment :
				// Opens the input area, shows the keyboard, restores the fragment's draft and
				// hides the bottom bar in its place.
				commentLayout.setVisibility(View.VISIBLE);
				inputController.showKeyboardInput();
				detailFragment.restoreDraft();
				bottomBar.setVisibility(View.GONE);
				isCommenting = true;
				break;

			default :
				break;
		}
	}

	public void openLogin() {
		// RestartActivityRunnable is run once login completes, using the application context.
		ShareManager.runAfterLogin(getApplicationContext(),
				new RestartActivityRunnable(this));
	}

	public void sendComment() {
		String content = editBlogView.getText().toString();
		ReviewDraftCache.getInstance().clearIfNotId(
				editBlogView.getHint().toString());
		// Empty text sends nothing.
		if (TextUtils.isEmpty(content)) {
			return;
		}
		// Without a feed from the intent or from the fragment, no request is made.
		if (reviewFeed == null) {
			reviewFeed = detailFragment.getFeed();
			if (reviewFeed == null) {
				return;
			}
		}
		// The request carries the review's mid, the cached draft and the typed text, and is queued
		// under the "sendComment" tag.
		MovieActionCommentRequest request = new MovieActionCommentRequest(
				reviewFeed.mid, ReviewDraftCache.getInstance()
						.getDraft(),
				content, new CommentSendListener(this),
				new CommentSendErrorListener(this));
		request.addToRequestQueue("sendComment");
	}

	/**
	 * Builds a comment marked isFromLocal from the server reply plus the stored user name and
	 * avatar, then closes the input area. AppConfig.uid must parse as a long, or Long.valueOf
	 * throws.
	 */
	public void onCommentSent(CommentResult result) {
		ReviewComments comment = new ReviewComments();
		comment.text = result.text;
		comment.id = "" + result.id;
		comment.isFromLocal = true;
		comment.created_at = result.created_at;
		UserInfor userInfor = new UserInfor();
		userInfor.name = SettingsPrefs.getUserName();
		userInfor.avatar_large = SettingsPrefs.getUserImageUrl();
		userInfor.id = Long.valueOf(AppConfig.uid);
		comment.user = userInfor;

		detailFragment.onCommentAdded(true, comment);
		inputController.resetInputState();
		commentLayout.setVisibility(View.GONE);
		isCommenting = false;
		if (reviewFeed != null) {
			// Posts an event for the review's mid only when a feed is known.
			MovieEvents.postReviewAttitudeNegative(reviewFeed.mid);
		}
	}

	/**
	 * Always returns false. Showing sets the window to always-visible input with resize and
	 * requests the keyboard. Hiding acts only while the input method reports the view as active.
	 */
	public boolean toggleSoftInput(boolean show, EditBlogView tv, Window window) {
		if (inputMethodManager != null && tv != null) {
			if (show) {
				window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				inputMethodManager.showSoftInput(tv, 0);
			} else {
				if (inputMethodManager != null
						&& inputMethodManager.isActive(tv)) {
					window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
							| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
					inputMethodManager.hideSoftInputFromWindow(
							tv.getWindowToken(), 0);
				}
			}
		}
		// Runs even when the input method manager is missing, so showing always hides the emotion
		// panel.
		if (show && emotionPanel != null) {
			emotionPanel.setVisibility(View.GONE);
		}
		return false;

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Every close path, including back and the failed-send path, slides the screen out to the
	 * bottom.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.no_animation,
				R.anim.activity_slide_out_bottom);
	}
}
