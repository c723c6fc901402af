/*
 * Screen for writing a film review: the user sets a star rating, an optional title, the review
 * text and photos, then sends them in one upload. onCreate reads the film from a URI or from
 * intent extras, builds the views and asks the server for the user's earlier score. Listener
 * classes in this package hold the activity and read or write its package-visible fields, chiefly
 * score, which is kept at twice the star rating. Photos come back from the picker through
 * onNewIntent. submitComment checks the input, disables sending and hands the request to the
 * upload listeners.
 */
package com.weibo.app.movie.sendcomment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.dynamicgrid.DynamicGridView;
import com.weibo.app.movie.emotion.EditBlogView;
import com.weibo.app.movie.emotion.EmotionInsertListener;
import com.weibo.app.movie.emotion.EmotionPanel;
import com.weibo.app.movie.emotion.ResizeLayout;
import com.weibo.app.movie.model.SchemeMap;
import com.weibo.app.movie.request.MovieReviewAddRequest;
import com.weibo.app.movie.request.MovieReviewScoreRequest;
import com.weibo.app.movie.selectPhotos.imageloader.PhotoUrlMap;
import com.weibo.app.movie.selectPhotos.imageloader.SelectPhotosActivity;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.util.SettingsPrefs;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SendCommentActivity extends BaseActivity {
    public static String TAG = "SendCommentActivity";

    // top bar
    private View titleBar;
    private TextView titleCounter;
    private TextView lengthHint;
    /**
     * The title bar's left button; it stays null until initTitleBar runs.
     */
    private Button sendButton;
    ImageButton titleToggleButton;

    View titleContainer;

    // image grid
    int inputMode;
    DynamicGridView photoGrid;
    ImageGridAdapter photoAdapter;
    private InputMethodManager inputMethodManager;
    EmotionPanelController bottomBarController;
    List<PhotoItem> photoItems = new ArrayList<PhotoItem>();
    
    // show add title
    boolean titleVisible = false;
    
    // rating control
    RatingBar ratingBar = null;
    private TextView scoreText = null;

    // meta data
    String filmId;
    private String filmName;
    private String date;
    /**
     * Twice the star rating, 0 to 10. A value of 0 means not rated: it keeps the send button
     * disabled, and submitComment refuses to send.
     */
    float score = 0;
    /**
     * Lengths are measured with MovieUtils.getCharLength and rounded up, so these limits are in
     * its units, not in chars.
     */
    final int maxTitleLength = 30;
    final int maxCommentLength = 10000;
    /**
     * Comment length, in getCharLength units, above which lengthHint appears.
     */
    final int hintThreshold = 124;

    // controls
    private ResizeLayout rootResizeLayout;
    ScrollView scrollView;
    private LinearLayout bottomContainer;
    ResizeLayout bodyResizeLayout;

    int[] location = new int[2];
    int[] screenLocation = new int[2];

    private boolean keyboardShown = false;

    private boolean showScoreHint = false;
    boolean pendingSend = false;
    TextView hintText;
    TextView tipText;

    /**
     * Set only when the activity is started from a URI.
     */
    SchemeMap schemeMap = null;
    /**
     * Read only from the intent extras, so it stays false when the activity is started from a URI;
     * it is passed on to MovieEvents.postFilmScore.
     */
    boolean isMyComment = false;

    /**
     * The field the soft keyboard targets; initEditViews sets it to commentEdit.
     */
    EditBlogView activeEditView;
    EditBlogView titleEdit;
    EditBlogView commentEdit;

    /**
     * uiHandler runs the hint and tip fade and hide runnables, and delayHandler runs the finish
     * runnable after an upload. Both are created with the activity, on the thread that constructs
     * it.
     */
    Handler uiHandler = new Handler();
    Runnable fadeHintRunnable = new FadeHintRunnable(this);
    Runnable hideHintRunnable = new HideHintRunnable(this);
    Runnable fadeTipRunnable = new FadeTipRunnable(this);
    Runnable hideTipRunnable = new HideTipRunnable(this);

    Handler delayHandler = new Handler();

    ViewStub emotionStub;
    EmotionPanel emotionPanel;
    ImageButton emotionButton;
    
    EmotionInsertListener emotionListener = new InputKeyListener(this);

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean ret = true;
        // Back key events other than ACTION_UP are consumed here. If the emotion panel is open it
        // is closed; otherwise handleBackPressed runs. Back ACTION_UP and every other key go to
        // the default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_UP) {
            if (!bottomBarController.dismissIfVisible()) {
                handleBackPressed();
            }
        } else {
            ret = super.dispatchKeyEvent(event);
        }
        return ret;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendcomment);
        // Slides in from the top; handleBackPressed and ReviewAddFinishRunnable use the matching
        // slide-out to the bottom.
        overridePendingTransition(R.anim.activity_slide_in_top, 0);

        final Intent intent = getIntent();
        if (intent != null) {
            final Uri data = intent.getData();
            String key = null;

            MovieLog.info(TAG, "URI:" + data);
            // A URI start takes film_id and a URL-decoded name from its query parameters. Without
            // a URI, film_id, film_name and is_comment_mine come from the extras. date comes from
            // the extras either way.
            if (data != null) {
                schemeMap = parseScheme(data.toString());
                MovieLog.info(TAG, "参数为：" + schemeMap);
                //通过schememap中paramsMap获得拟打开的电影id
                key = "film_id";
                filmId = schemeMap.getParamsMap().get(key);
                key = "name";
                filmName = URLDecoder.decode(schemeMap.getParamsMap().get(key));
            }
            else {
                filmId = intent.getStringExtra("film_id");
                filmName = intent.getStringExtra("film_name");
                isMyComment = intent.getBooleanExtra("is_comment_mine", false);
            }
            date = intent.getStringExtra("date");
        }

        bottomContainer = (LinearLayout) findViewById(R.id.sendcomment_photogrid_container);

        bottomBarController = new EmotionPanelController(this);
        rootResizeLayout = (ResizeLayout) findViewById(R.id.sendcomment_root_resizelayout);
        rootResizeLayout.setOnResizeListener(new EmotionScrollListener(this));
        rootResizeLayout.setOnSoftKeyboardListener(new SoftKeyboardListener(this));

        bodyResizeLayout = (ResizeLayout) findViewById(R.id.sendcomment_body_layout);
        bodyResizeLayout.setOnResizeListener(new EmotionPanelListener(this));

        // initEditViews must run before initTitleBar, whose refreshSendButton reads commentEdit,
        // and before showSoftInput below, which targets activeEditView. initRatingBar must come
        // before requestScore, whose listener sets ratingBar.
        initEditViews();
        initTitleBar();
        initRatingBar();
        initEmotionViews();
        initPhotoGrid();
        initScrollView();

        bodyResizeLayout.addOnLayoutChangeListener(new LayoutChangeListener(this));

        inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(activeEditView, InputMethodManager.SHOW_IMPLICIT);
        requestScore();

        // onNewIntent uses this flag to show the score hint at most once.
        showScoreHint = SettingsPrefs.isPublisherTip();
    }

    /**
     * One counter view serves both fields. The title turns red above 25 units, e.g. 27 shows "3"
     * in red. The comment turns red only past 10000, and the number can go negative.
     */
    void updateCounters(EditBlogView src) {
        int id = src.getId();

        // Length is measured after collapseNewlines, so a run of whitespace counts as one char,
        // and it is rounded up, e.g. 12.5 units counts as 13.
        int counter = (int) Math.ceil(MovieUtils.getCharLength(collapseNewlines(src.getText().toString()).toString()));
        int remaining = 0;
        switch (id) {
            case R.id.sendcomment_edit_title:
                titleCounter.setVisibility(View.VISIBLE);
                remaining = maxTitleLength;
                remaining -= counter;
                if (counter > maxTitleLength - 5) {
                    titleCounter.setTextColor(Color.RED);
                } else {
                    titleCounter.setTextColor(0xFFC6C6C6);
                }
                titleCounter.setText(Integer.toString(remaining));
                break;
            case R.id.sendcomment_edit_comment:
                titleCounter.setVisibility(View.VISIBLE);
                remaining = maxCommentLength;
                remaining -= counter;
                if (counter > maxCommentLength) {
                    titleCounter.setTextColor(Color.RED);
                } else {
                    titleCounter.setTextColor(0xFFC6C6C6);
                }
                titleCounter.setText(Integer.toString(remaining));
                break;
            default:
                break;
        }
        // Runs for any id, so a change in either field refreshes the send button.
        refreshSendButton();
        
        // lengthHint always measures the comment field, whichever field changed. It shows above
        // 124 units or when the title has any text; INVISIBLE keeps its space in the layout.
        counter = (int) Math.ceil(MovieUtils.getCharLength(collapseNewlines(commentEdit.getText().toString()).toString()));
        lengthHint.setVisibility(counter > hintThreshold || !titleEdit.getText().toString().isEmpty() ? View.VISIBLE : View.INVISIBLE);
    }

    private void initScrollView() {
        scrollView = (ScrollView) findViewById(R.id.sendcomment_body_scrollview);
        scrollView.setOnTouchListener(new TouchListener(this));
    }

    private void initEditViews() {
        titleEdit = (EditBlogView) findViewById(R.id.sendcomment_edit_title);
        commentEdit = (EditBlogView) findViewById(R.id.sendcomment_edit_comment);
        titleContainer = findViewById(R.id.sendcomment_title_container);
        titleCounter = (TextView) findViewById(R.id.sendcomment_counter);
        lengthHint = (TextView) findViewById(R.id.sendcomment_lengthhint);

        titleEdit.setOnClickListener(new EmotionClickListener(this));

        titleEdit.setOnFocusChangeListener(new FocusChangeListener(this));
        titleEdit.addTextChangedListener(new TitleTextWatcher(this));

        commentEdit.setOnClickListener(new CommentClickListener(this));
        commentEdit.setOnFocusChangeListener(new FocusChangeListener2(this));
        commentEdit.addTextChangedListener(new CommentTextWatcher(this));

        // The comment field is the first target for the soft keyboard.
        activeEditView = commentEdit;
    }

    String collapseNewlines(String paragraph) {
        // Replaces each run of two or more whitespace chars with the last char of the run. For
        // example, a space followed by two newlines becomes one newline, and two spaces become
        // one. Single whitespace chars are kept.
        return paragraph.replaceAll("([ \t\r\n]|(\r\n)){2,}", "$1");
    }

    private void initPhotoGrid() {
        hintText = (TextView) findViewById(R.id.sendcomment_hint);
        tipText = (TextView) findViewById(R.id.sendcomment_tip);
        photoGrid = (DynamicGridView) findViewById(R.id.sendcomment_photogrid);
        photoGrid.setNumColumns(3);
        photoAdapter = new ImageGridAdapter(this, photoGrid, this);
        photoGrid.setWobbleInEditMode(false);
        photoGrid.setAdapter(photoAdapter);
        photoGrid.setOnItemLongClickListener(new PhotoLongClickListener(this));
        photoGrid.setOnDropListener(new GridChangeListener(this));
        photoGrid.setOnItemClickListener(new PhotoClickListener(this));
    }

    private void initEmotionViews() {
        emotionButton = (ImageButton) findViewById(R.id.sendcomment_emotion_button);
        emotionButton.setOnClickListener(new SendButtonClickListener(this));
        titleToggleButton = (ImageButton) findViewById(R.id.sendcomment_toggle_title);
        titleToggleButton.setOnClickListener(new TitleToggleClickListener(this));
        ((ImageButton) findViewById(R.id.sendcomment_photo_add)).setOnClickListener(new PhotoPickClickListener(this));
    }

    /**
     * 打开图片选择器,先把已经选了的传过去，然后选择图片后，startActivityOnNewIntent回来
     */
    public void openPhotoPicker() {
        ArrayList<String> fileList = new ArrayList<String>();

        // The current grid order is what the picker gets as preselected, through the
        // SelectedPhotosManager singleton that onNewIntent reads back.
        List<Object> items = photoAdapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            PhotoItem item = (PhotoItem) items.get(i);
            String string = item.getPath();
            fileList.add(string);
        }

        Log.v("weapon", "fileList size is " + fileList.size());

        SelectedPhotosManager.getInstance().setPhotos(fileList);

        final Intent intent = new Intent();
        intent.setClass(this, SelectPhotosActivity.class);
        Bundle b = new Bundle();
        b.putString("film_id", this.filmId);
        intent.putExtras(b);
        startActivity(intent);
    }

    /**
     * True for 3 to 9 photos inclusive; in onNewIntent it gates the one-time score hint.
     */
    private boolean hasValidPhotoCount() {
        return photoAdapter.getCount() <= 9 && photoAdapter.getCount() >= 3;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the picker's intent.
        setIntent(intent);
        // The picker's result is read from SelectedPhotosManager, not from the intent. An empty
        // list clears the grid and hides both the grid and the hint.
        ArrayList<String> fileList = SelectedPhotosManager.getInstance().getPhotos();
        if (fileList.size() > 0) {
            List<PhotoItem> itemList = new ArrayList<PhotoItem>();

            for (int i = 0; i < fileList.size(); i++) {
                String str = fileList.get(i);
                PhotoItem item = new PhotoItem();
                item.setPath(str);
                itemList.add(item);
            }

            photoAdapter.setItems(itemList);
            photoGrid.setAdapter(photoAdapter);

            photoGrid.setVisibility(View.VISIBLE);

            // The hint shows only once: the flag and the stored preference are both cleared. After
            // 2000 ms FadeHintRunnable fades the hint for 500 ms, then hides it.
            if (showScoreHint && hasValidPhotoCount()) {
                hintText.setVisibility(View.VISIBLE);
                showScoreHint = false;
                SettingsPrefs.setPublisherTip(false);
                uiHandler.postDelayed(fadeHintRunnable, 2000);
            }
        } else {
            photoAdapter.clearItems();
            photoGrid.setAdapter(photoAdapter);
            photoGrid.setVisibility(View.INVISIBLE);
            hintText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 更新评分文本.
     */
    void updateScoreText(float value) {
        // value is in stars, 0 to 5. Below 0.5 only the plain label is shown. Otherwise the first
        // band the value falls into picks the word, and the number is twice the value: for
        // example, 3.5 falls in the up-to-4 band and shows 7.
        String label = new String();
        if (value < 0.5) {
            scoreText.setText("评分");
        } else {
            if (value <= 1) {
                label = "很差";
            } else if (value <= 2) {
                label = "一般";
            } else if (value <= 3) {
                label = "还行";
            } else if (value <= 4) {
                label = "不错";
            } else if (value <= 5) {
                label = "怒赞";
            }
            // This local shadows the score field; it is used only for the label.
            int score = (int) (value * 2);
            scoreText.setText(label + score + "分");
        }
    }

    private void initRatingBar() {
        ratingBar = (RatingBar) findViewById(R.id.sendcomment_ratingbar);
        scoreText = (TextView) findViewById(R.id.sendcomment_score_text);
        // The touch listener updates the label during a drag, and the change listener stores the
        // score once the rating changes.
        ratingBar.setOnTouchListener(new RatingTouchListener(this));

        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
    }

    /**
     * 请求影评书写前的评分.
     */
    private void requestScore() {
        MovieReviewScoreRequest request = new MovieReviewScoreRequest(
                this.filmId,
                new ScoreResponseListener(this),
                new ScoreErrorListener(this));
        // The score arrives later in ScoreResponseListener, or ScoreErrorListener shows a toast.
        request.addToRequestQueue("getScore");
    }

    private String removeWhitespace(String src) {
        // The pattern matches any whitespace run, empty matches included, so replaceAll strips all
        // whitespace. It is used only to test whether the comment is blank.
        Pattern p = Pattern.compile("\\s*|\t|\r|\n");
        Matcher m = p.matcher(src);

        return m.replaceAll("");
    }

    /**
     * 写影评时提交影评.
     */
    final void submitComment() {
        // remove redundant line breaks
        final String comment = collapseNewlines(commentEdit.getText().toString());

        // A whitespace-only comment or a missing rating stops here, with the same toast for both
        // cases.
        if (removeWhitespace(comment).length() == 0 || score == 0) {
            MovieUtils.showToast("写点什么吧");
            return;
        }

        // check length limits
        final String title = titleEdit.getText().toString();
        // The title is measured as typed, without collapseNewlines, unlike the comment. Both
        // limits use rounded-up getCharLength units, so a title of 30.5 counts as 31 and is
        // rejected.
        final int titleLength = (int) Math.ceil(MovieUtils.getCharLength(title));
        if (titleLength > maxTitleLength) {
            MovieUtils.showToast("标题不能超过三十个字");
            return;
        }
        final int commentLength = (int) Math.ceil(MovieUtils.getCharLength(comment.toString()));
        if (commentLength > maxCommentLength) {
            MovieUtils.showToast("评论不能超过一万个字");
            return;
        }

        // process photos
        final ArrayList<String> photos = new ArrayList<String>();
        // Remote photos, whose paths start with http, are sent as their large-size URL from
        // PhotoUrlMap. Local paths go as they are, in grid order.
        final List<PhotoItem> pitems = (List<PhotoItem>) photoAdapter.getItems();
        for (final PhotoItem p : pitems) {
            final String path = p.getPath();
            if (path.startsWith("http")) {
                photos.add(PhotoUrlMap.getInstance().toLargeUrl(path));
            } else {
                photos.add(path);
            }
        }

        // send comment
        MovieUtils.showToast(getString(R.string.sending));
        // Sending stays disabled until ReviewAddErrorListener enables it again; on success the
        // activity finishes instead.
        setSendEnabled(false);

        // score goes as an int on the 0–10 scale. The response listener receives the title, which
        // ReviewAddFinishRunnable uses as the long-review flag.
        final MovieReviewAddRequest addRequest = new MovieReviewAddRequest(
                this.filmId,
                (int) score,
                title,
                comment,
                date,
                photos,
                new ReviewAddResponseListener(this, title),
                new ReviewAddErrorListener(this));
        // 15000 ms timeout, 0 retries and a 1.0 backoff multiplier, so the upload is attempted
        // once and reports an error if no reply comes within 15 s.
        addRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1.0f));
        addRequest.addToRequestQueue("sendMovieComment");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 根据状态更新发送按钮.
     */
    void refreshSendButton() {
        // sendButton is null until initTitleBar runs, so earlier calls do nothing.
        if (sendButton != null) {
            // This uses the raw text length, so whitespace-only text enables the button;
            // submitComment then rejects it with a toast.
            setSendEnabled(score > 0 && commentEdit.getText().length() > 0);
        }
    }

    /**
     * 更新发送按钮的状态.
     */
    void setSendEnabled(boolean state) {
        if (state) {
            sendButton.setTextColor(Color.WHITE);
            sendButton.setEnabled(true);
        } else {
            sendButton.setTextColor(0xFF808080);
            sendButton.setEnabled(false);
        }
    }

    /**
     * 初始化顶部标题栏视图.
     */
    private void initTitleBar() {
        titleBar = findViewById(R.id.sendcomment_titlebar);
        sendButton = (Button) titleBar.findViewById(R.id.leftText);
        sendButton.setText("发送");
        // Starts disabled, since score is still 0 at this point and requestScore has not run yet.
        refreshSendButton();
        sendButton.setOnClickListener(new SendClickListener(this));

        Button buttonMid = (Button) titleBar.findViewById(R.id.rightText);
        buttonMid.setText("关闭");
        buttonMid.setOnClickListener(new OpenPanelClickListener(this));

        TextView titleTextView = (TextView) titleBar.findViewById(R.id.middleTitle);
        // filmName is null when the starting intent did not carry it.
        titleTextView.setText(filmName);
    }

    /**
     * 返回事件，仅供本Activity内部调用.
     */
    final void handleBackPressed() {
        // Any entered text, any photo or a non-zero score first asks for confirmation, and the
        // dialog listeners handle the answer.
        if (commentEdit.getText().length() != 0 || titleEdit.getText().length() != 0
                || photoAdapter.getCount() != 0 || score != 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("确定舍弃影评？");
            builder.setPositiveButton("确定", new ExitDialogListener(this));
            builder.setNegativeButton("取消", new DismissDialogListener(this));
            builder.show();
            return;
        } else {
            // With nothing entered, the activity closes with result code 10 and slides out to the
            // bottom. If no network is available, network settings are opened after closing.
            setResult(10, null);
            finish();
            overridePendingTransition(0, R.anim.activity_slide_out_bottom);
            if (!MovieUtils.isNetworkAvailable(MovieApplication.getAppContext())) {
                MovieUtils.openNetworkSettings(MovieApplication.getAppContext());
            }
        }
    }

    /**
     * 控制输入法状态.
     */
    boolean toggleSoftInput(boolean setVisible) {
        // Without an input manager, which onCreate sets, or without a target field, nothing
        // changes and keyboardShown keeps its value.
        if (inputMethodManager == null || activeEditView == null) {
            return false;
        }
        if (setVisible) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            inputMethodManager.showSoftInput(activeEditView, 0);
        } else if (inputMethodManager.isActive(activeEditView)) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            inputMethodManager.hideSoftInputFromWindow(activeEditView.getWindowToken(), 0);
        }
        keyboardShown = setVisible;
        // Every path returns false.
        return false;
    }

    /**
     * 更新滚动条底部间隔.
     */
    @SuppressLint("NewApi")
    final void adjustScrollMargin() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        ResizeLayout resizeLayout = (ResizeLayout) findViewById(R.id.sendcomment_body_layout);
        // The bottom margin is the body layout's current height plus 10 px, e.g. a 300 px body
        // gives a margin of 310.
        params.setMargins(0, 0, 0, resizeLayout.getHeight() + 10);
        scrollView.setLayoutParams(params);
    }
}
