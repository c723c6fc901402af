/*
 * Compose screen for sharing, reposting a review or sending feedback, chosen by the ShareScene in
 * the launch intent. onCreate reads the extras, fills the text and the optional review card, then
 * wires listeners that call back into this activity: the text watcher keeps the counter and send
 * button in step, and the send listener dispatches to sendShareToWeibo, repostToWeibo or
 * sendFeedback. Each network send disables the send button and its result and error listeners
 * enable it again.
 */
package com.weibo.app.movie.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.emotion.EditBlogView;
import com.weibo.app.movie.emotion.EmotionPanel;
import com.weibo.app.movie.emotion.EmotionUtils;
import com.weibo.app.movie.image.ImageManager;
import com.weibo.app.movie.request.MovieActionRepostRequest;
import com.weibo.app.movie.request.MovieFeedbackRequest;
import com.weibo.app.movie.request.MovieSendShareWBRequest;
import com.weibo.app.movie.util.ActionReporter;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.util.SettingsPrefs;

public class ShareMovieReivewActivity extends Activity {
	EditBlogView editView;
	private TextView cancelButton;
	private TextView sendButton;
	private TextView titleView;

	private TextView countView;
	private GestureDetectorCompat gestureDetector;
    String blogId;
    private String sourceTitle;
	/**
	 * Indexed by shareType.ordinal() when sending, so only scenes whose ordinal is below 4 fit; a
	 * higher ordinal throws ArrayIndexOutOfBoundsException.
	 */
	private String[] shareTypeNames = { "page", "rank_hot", "rank_coming", "weibo" };
	ShareScene shareType;
	EmotionPanelController inputController;
	EmotionPanel emotionPanel;

	// 分享提示语的地址.
	private String promptUrl = "";
	/** 是否是影评作者自己 */
	private boolean isCreator;

	// 被分享影评作者的uid
	private long userId;

	ImageButton emotionButton;
	private InputMethodManager inputMethodManager;

	/**
	 * Built as a field initializer, so it already exists when onCreate runs.
	 */
	EmotionInsertListener emotionListener = new EmotionInsertListener(this);
	
	private RelativeLayout cardLayout;

	TextView nameView;
	TextView descView;
	private NetworkImageView cardImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Only on first creation, so a recreated activity does not report the same launch intent
		// again.
		if (savedInstanceState == null) {
            ActionReporter.handlePushIntent(getApplicationContext(), getIntent());
		}
		setContentView(R.layout.activity_sharemovie);

		editView = (EditBlogView) findViewById(R.id.share_editview);
		cancelButton = (TextView) findViewById(R.id.sharemovie_cancel);
		sendButton = (TextView) findViewById(R.id.share_send);
		emotionButton = (ImageButton) findViewById(R.id.public_bar_set_emotion);
		titleView = (TextView) findViewById(R.id.sharemovie_title);

		countView = (TextView) findViewById(R.id.share_words_count);

		nameView = (TextView)findViewById(R.id.sharemovie_review_namepart);
		descView = (TextView)findViewById(R.id.sharemovie_review_descpart);
		cardImage = (NetworkImageView)findViewById(R.id.share_review_image);
		cardLayout = (RelativeLayout)findViewById(R.id.sharemovie_review_card);
		
		countView.setVisibility(View.INVISIBLE);
		Intent intent = getIntent();

		// blogId starts null on a new instance, so the mid and sharetype extras are read here;
		// ShareScene.valueOf throws IllegalArgumentException for a name that is not one of its
		// constants.
		if (TextUtils.isEmpty(blogId)) {
			blogId = intent.getStringExtra("mid");
			String sharetype = intent.getStringExtra("sharetype");
			if (sharetype != null)
				shareType = ShareScene.valueOf(sharetype);
		}
		String prompttext = MovieUtils.nullToEmpty(intent.getStringExtra("prompttext"));
		
		userId = intent.getLongExtra("uid", 0);
		String movieTitle = intent.getStringExtra("movie_name");
		isCreator = intent.getBooleanExtra("isCreator", false);
		
		if (shareType == ShareScene.SHARE_REVIEW) {
			cardLayout.setVisibility(View.VISIBLE);
			String picUrl = intent.getStringExtra("share_card_pic");
			String shareText = intent.getStringExtra("share_card_text");
			String shareTitle = intent.getStringExtra("share_card_name");
			
			nameView.setText(shareTitle);
			Spannable sc = EmotionUtils.buildEmotionText(this, shareText);
			descView.setText(sc);
			// Posted so the name's line count is read after the view has been laid out.
			nameView.post(new TitleLinesAdjuster(this));
			ImageLoader imageLoader = ImageManager.getInstance().getImageLoader();
			cardImage.setDefaultImageResId(R.drawable.default_poster);
			cardImage.setErrorImageResId(R.drawable.default_poster);
			cardImage.setImageUrl(picUrl, imageLoader);
		}
		
		if (shareType == ShareScene.SHARE_HOT_RANK
				|| shareType == ShareScene.SHARE_PREVIEW_RANK
				|| shareType == ShareScene.SHARE_PAGE
				|| shareType == ShareScene.SHARE_REVIEW) {
			promptUrl = intent.getStringExtra("prompturl");

			// A missing or empty extra becomes "", which updateCharCount treats as having no URL
			// to append.
			if (promptUrl == null || promptUrl.isEmpty())
				promptUrl = "";
		}

		if (shareType == ShareScene.SETTING_FEEDBACK) {
			titleView.setText("意见反馈");
			// Appends the app version, device model, OS release and network type after the prompt
			// text.
			prompttext += " 版本: " + AppConfig.appVersionName + " 机型: "
					+ android.os.Build.MODEL + " 系统: "
					+ android.os.Build.VERSION.RELEASE + " 网络: "
					+ AppConfig.getNetworkType();
			editView.setText(prompttext);
			editView.setSelection(prompttext.length());
		} else if (shareType == ShareScene.SHARE_REVIEW){
			// Three cases: the logged-in uid equals the uid extra, isCreator is set, or anyone
			// else; the first and last fill in a default text when the prompt is empty, while the
			// middle starts empty.
			if (AppConfig.uid != null && AppConfig.uid.equals(Long.toString(userId))) {
				if (prompttext == null || prompttext.isEmpty())
					prompttext = "我给电影《" + movieTitle + "》打了" + intent.getIntExtra("myPoint", 0) + "分，并发布了一篇影评 @示例账号";
				
				editView.setText(prompttext);
				editView.setSelection(prompttext.length());
				editView.setHint("说说分享心得... ");
				// The text watcher is attached only further down, so setText here does not update
				// the counter and it is called directly with the plain string length.
				updateCharCount(prompttext.length());
			} else if (isCreator){
				editView.setHint("说说分享心得... ");
				editView.setText("");
				editView.setSelection("".length());
				updateCharCount("".length());
            } else {
            	if (prompttext == null || prompttext.isEmpty())
            		prompttext = "我在@示例账号 发现了《" + movieTitle + "》的一条精彩影评，小伙伴们速来围观！";
            	
            	editView.setText(prompttext);
				editView.setSelection(prompttext.length());
				editView.setHint("说说分享心得... ");
				updateCharCount(prompttext.length());
            }
		} else {
			if (!TextUtils.isEmpty(prompttext)) {
				editView.setText(prompttext);
				editView.setSelection(prompttext.length());
				updateCharCount(prompttext.length());
			}
		}

		// Listeners are attached after the initial text is set, so none of them fire for it.
		inputController = new EmotionPanelController(this);

		cancelButton.setOnClickListener(new CloseClickListener(this));
		sendButton.setOnClickListener(new SendClickListener(this));
		emotionButton.setOnClickListener(new ToggleKeyboardClickListener(this));
		editView.setOnClickListener(new OpenEmotionClickListener(this));
		editView.addTextChangedListener(new CountingTextWatcher(this));

		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// SHOW_IMPLICIT asks for the keyboard on open without forcing it.
		inputMethodManager.showSoftInput(editView, InputMethodManager.SHOW_IMPLICIT);

		inputController.setState((byte) 3);
		gestureDetector = new GestureDetectorCompat(this, new ShareGestureListener(this));
	}

	/**
	 * 将触摸事件交给手势检测器处理
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees every touch, and the returned value still comes from the default
		// handling.
		this.gestureDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}

	void setSendEnabled(boolean isEnable) {
		sendButton.setEnabled(isEnable);
		sendButton.setTextColor((isEnable) ? Color.WHITE : Color.GRAY);
	}

	/**
	 * Remaining count is 140 minus the rounded-up length, or 130 when one of the four listed
	 * scenes has a prompt URL to append. E.g. length 125.5 with a URL: ceil gives 126 and 130 -
	 * 126 = 4, so a grey 4 shows and send stays enabled; length 141 without a URL gives -1, a red
	 * counter and send disabled.
	 */
	void updateCharCount(float length) {
		int i;
		if (((shareType == ShareScene.SHARE_PAGE)
				|| (shareType == ShareScene.SHARE_HOT_RANK)
				|| (shareType == ShareScene.SHARE_PREVIEW_RANK)
				|| (shareType == ShareScene.SHARE_REVIEW)) && !TextUtils.isEmpty(promptUrl))
			i = 130 - (int) Math.ceil(length);
		else
			i = 140 - (int) Math.ceil(length);
		countView.setVisibility(View.INVISIBLE);
		// An empty text disables send; the overflow check below can disable it again.
		setSendEnabled((length != 0));
		// The counter stays hidden while more than 10 characters remain.
		if (i >= 0 && i <= 10) {
			countView.setTextColor(0xff999999);
			countView.setVisibility(View.VISIBLE);
		} else if (i < 0) {
			countView.setTextColor(0xffff0000);
			countView.setVisibility(View.VISIBLE);
			setSendEnabled(false);
		}
		countView.setText(String.valueOf(i));
	}

	final void sendShareToWeibo() {
		setSendEnabled(false);
		// The prompt URL is sent appended to the user's text.
		new MovieSendShareWBRequest(editView.getText().toString() + promptUrl, sourceTitle, shareTypeNames[shareType.ordinal()],
				new ShareResultListener(this), new ShareErrorListener(this))
				.addToRequestQueue("sendMovieShareToWB");
	}

	final void repostToWeibo() {
		setSendEnabled(false);
		// Reposts the post named by the mid extra, again with the prompt URL appended to the text.
		new MovieActionRepostRequest(blogId, 0, editView.getText().toString()
				+ promptUrl, shareTypeNames[shareType.ordinal()],
				new RepostResultListener(this), new RepostErrorListener(this))
				.addToRequestQueue("sendMovieRepostToWB");
	}

	/**
	 * Before sending, the text is checked for command prefixes: gdid@ and aid@ replace the text
	 * with the stored id and return, switchserver flips the test server flag, serverdebugon
	 * enables logging only while the test server is in use, and lineposter sets the line-poster
	 * debug flag. Only other non-empty text is sent; empty text is just logged. None of the
	 * command branches disable the send button.
	 */
	final void sendFeedback() {
		boolean bool1;
		boolean bool2;
		String editText = editView.getText().toString();
		byte b = - 1;
		if (TextUtils.isEmpty(editText)) {
			MovieLog.info("ShareMovieReivewActivity", "意见反馈输入为空");
		}else {
			if (editText.startsWith("gdid@")) {
				editView.setText("gdid@" + SettingsPrefs.getGdid());
				return;
			} else if (editText.startsWith("aid@")) {
				editView.setText("aid@" + MovieUtils.getAid());
				return;
			} else if (editText.startsWith("switchserver")) {
				// Flips the stored test-server flag, then reloads util.AppConfig from the stored
				// value.
				bool1 = SettingsPrefs.isTestServer();
				if (bool1)
					bool2 = false;
				else
					bool2 = true;
				SettingsPrefs.setTestServer(bool2);
				com.weibo.app.movie.util.AppConfig.useTestServer = SettingsPrefs.isTestServer();
				if (com.weibo.app.movie.util.AppConfig.useTestServer)
					editText = "切换为测试服务器";
				else
					editText = "切换为正式服务器";
				MovieUtils.showToast(editText);
			} else if (editText.startsWith("serverdebugon")) {
				if (com.weibo.app.movie.util.AppConfig.useTestServer)
					com.weibo.app.movie.util.AppConfig.enableLogging = true;
			} else if (editText.startsWith("lineposter")) {
				// n is the value to report (0 off, 1 on, -1 no toast); k stays -1 when nothing
				// follows the 10-character prefix.
				int n = 1;
				int k = b;
				String val = "打开台词海报Tab入口";
				if (editText.length() > 10)
					k = 0;
				if (k == -1) {
					// 无参数时在开与关之间切换
					if (SettingsPrefs.getOpenMoviePostDebug() != 0)
						n = 0;
					SettingsPrefs.setOpenMoviePostDebug(n);
				} else {
					// E.g. "lineposter1" stores 1 and toasts the on text, "lineposter0" stores 0
					// and toasts the off text, and "lineposter2" stores nothing and shows no
					// toast.
					String str = editText.substring(10);
					if (str.equals("0")) {
						SettingsPrefs.setOpenMoviePostDebug(0);
						n = 0;
					} else if(str.equals("1")) {
						SettingsPrefs.setOpenMoviePostDebug(1);
					} else {
						n = b;
					}
				}
				switch (n) {
				// Case 0 falls through into case 1, so the toast shows the off text set here.
				case 0:
					val = "关闭台词海报Tab入口";
				case 1:
					MovieUtils.showToast(val);
					break;
				default:
					break;
				}
			} else {
            	// Stays disabled until FeedbackResponseListener or FeedbackErrorListener enables
            	// it again.
            	setSendEnabled(false);
				new MovieFeedbackRequest(editView.getText().toString(),
						new FeedbackResponseListener(this),
						new FeedbackErrorListener(this))
						.addToRequestQueue("sendFeedbacktoWB");
			}
		}
	}

	/**
	 * Shows the keyboard for editView, or hides it only when the input manager reports editView
	 * active; does nothing if either is null, and returns false in every case.
	 */
	boolean toggleKeyboard(boolean show) {
		if ((this.inputMethodManager != null) && (editView != null)) {
			if (show) {
				getWindow().setSoftInputMode(21);
				this.inputMethodManager.showSoftInput(editView, 0);
			}else if (this.inputMethodManager.isActive(editView)) {
					getWindow().setSoftInputMode(19);
					this.inputMethodManager
							.hideSoftInputFromWindow(editView.getWindowToken(),0);
			}
		}
		return false;
	}
}
