/*
 * A comment compose screen with a 140-character counter, an emotion panel toggle and a send
 * button. onCreate finds the views, wires listeners, reads the target identifiers from intent
 * extras and hands panel show and hide to an EmotionToggleController. Several helper listeners
 * receive this activity, and a number of fields are package-visible. The back key and the offline
 * send path both close the screen and return the typed text in an "unSendComment" extra, with
 * RESULT_CANCELED and 1001 as their result codes. A gesture detector sees every touch first, so a
 * scroll that starts between the input area and the share checkbox closes the panel.
 */
package com.weibo.app.movie.emotion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.util.MovieUtils;

public class EmotionTestActivity extends BaseActivity implements GestureDetector.OnGestureListener,
        View.OnClickListener {
    private ResizeLayout resizeLayout;
    ImageButton emotionButton;
    EditBlogView editView;
    int pendingMode;
    Handler handler = new Handler();
    EmotionInsertListener emotionInsertListener = new EmotionInsertHandler(this);

    private RelativeLayout inputArea;
    EmotionPanel emotionPanel;
    private RelativeLayout emotionContainer;
    private LinearLayout emotionToggle;

    private GestureDetector gestureDetector;

    ImageView sendButton;
    private CheckBox shareCheckBox;
    private InputMethodManager inputMethodManager;
    EmotionToggleController emotionController;
    private ImageView closeButton;
    private RelativeLayout emotionToolbar;
    private TextView wordCountView;

    private String mid;
    private String sourceType;
    private String oid;
    private String weiboId;
    private String fromSource;
    private String atUserName;

    /**
     * Set by markHasText only when the editor holds text at send time; nothing in this class
     * resets it.
     */
    boolean hasPendingText = false;
    /**
     * Always empty here, so the editor starts blank with the cursor at position 0.
     */
    private String draftText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emotion_test_activity);
        // The activity is its own gesture listener; dispatchTouchEvent feeds it every event.
        this.gestureDetector = new GestureDetector(this);

        resizeLayout = (ResizeLayout) findViewById(R.id.lilivo);

        closeButton = (ImageView) findViewById(R.id.undo);
        closeButton.setOnClickListener(this);
        emotionContainer = (RelativeLayout) findViewById(R.id.emotion_container);

        shareCheckBox = (CheckBox) findViewById(R.id.check_is_public);
        wordCountView = (TextView) findViewById(R.id.text_num);
        // The counter starts at the full 140-character allowance for an empty editor.
        wordCountView.setText(String.valueOf(140));

        emotionToggle = (LinearLayout) findViewById(R.id.emotion_toggle);
        emotionButton = (ImageButton) findViewById(R.id.emotion_btn);
        emotionButton.setOnClickListener(this);

        inputArea = (RelativeLayout) findViewById(R.id.comment_input_area);

        emotionToggle.setOnClickListener(new SendBackClickListener(this));

        emotionToolbar = (RelativeLayout) findViewById(R.id.emotion_toolbar);
        emotionToolbar.setOnClickListener(new NoOpClickListener(this));

        resizeLayout.setOnResizeListener(new KeyboardHideListener(this));

        editView = (EditBlogView) findViewById(R.id.et_weibo_content);
        editView.setOnClickListener(this);
        editView.addTextChangedListener(new CommentTextWatcher(this));

        inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may decline.
        inputMethodManager.showSoftInput(editView, InputMethodManager.SHOW_IMPLICIT);

        sendButton = (ImageView) findViewById(R.id.comment_btn);
        sendButton.setOnClickListener(this);

        Intent intent = getIntent();
        mid = intent.getStringExtra("mid");
        sourceType = intent.getStringExtra("type");
        oid = intent.getStringExtra("oid");
        weiboId = intent.getStringExtra("w_id");
        fromSource = intent.getStringExtra("from");
        atUserName = intent.getStringExtra("atUserName");

        editView.setText(draftText);
        editView.setSelection(draftText.length());

        resizeLayout.setOnClickListener(this);
        // Created last, once every view in this method has been found.
        emotionController = new EmotionToggleController(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Remaining = 140 minus the ceiling of MovieUtils.getCharLength; a length of 10.5 gives 140 -
     * 11 = 129. Zero or more shows grey and enables send; below zero turns the counter red and
     * disables send.
     */
    void updateWordCount(Editable s) {
        String text = s.toString();
        int number = 140 - (int) Math.ceil(MovieUtils.getCharLength(text));
        if (number >= 0) {
            wordCountView.setTextColor(0xFF999999);
            sendButton.setEnabled(true);
            sendButton.setImageResource(R.drawable.send_btn_bg);

        } else {
            wordCountView.setTextColor(Color.RED);
            sendButton.setEnabled(false);
            sendButton.setImageResource(R.drawable.check_not_public);
        }
        // Tests the editor itself rather than s, and disables send for empty text even when the
        // count is non-negative.
        if (TextUtils.isEmpty(editView.getText().toString())) {
            sendButton.setEnabled(false);
            sendButton.setImageResource(R.drawable.check_not_public);
        }
        wordCountView.setText(String.valueOf(number));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                intent.putExtra("unSendComment", editView.getText().toString());
                setResult(RESULT_CANCELED, intent);
                finish();
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.emotion_btn:
                emotionController.toggle();
                break;
            // Only hides the container; the editor text is left unchanged.
            case R.id.undo:
                emotionContainer.setVisibility(View.GONE);
                break;
            case R.id.et_weibo_content:
                emotionController.closePanel();
                break;

            case R.id.comment_btn:
                // With no network the text is handed back with result code 1001 before any token
                // check.
                if (!MovieUtils.isNetworkAvailable(getApplicationContext())) {
                    Intent sendIntent = new Intent();
                    sendIntent.putExtra("unSendComment", editView.getText().toString());
                    setResult(1001, sendIntent);
                    finish();
                    return;
                }
                // Without an access token the container is shown and nothing is marked.
                if (!AppConfig.hasAccessToken()) {
                    emotionContainer.setVisibility(View.VISIBLE);
                    return;
                }
                markHasText();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing for an empty editor, so hasPendingText is only set when there is text.
     */
    public void markHasText() {
        if (TextUtils.isEmpty(editView.getText().toString())) {
            return;
        }

        hasPendingText = true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    /**
     * e1 is the down event that began the scroll, so only gestures that start vertically between
     * the input area's top and the checkbox's top close the panel; both view positions are read in
     * window coordinates.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        int[] checkBoxLocation = new int[2];
        shareCheckBox.getLocationInWindow(checkBoxLocation);

        int[] inputAreaLocation = new int[2];
        inputArea.getLocationInWindow(inputAreaLocation);

        if (e1.getY() < checkBoxLocation[1] && e1.getY() > inputAreaLocation[1]) {
            emotionController.closePanel();
        }
        // Returns true to the detector, but dispatchTouchEvent ignores that result, so scrolling
        // views still get the events.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Also sets the window's soft-input state so it matches the requested keyboard state when
     * focus returns, keeping ADJUST_RESIZE in both cases so the layout resizes around the
     * keyboard. Hiding runs only when the editor is the active input target. Returns false in
     * every case, including when the manager or editor is null.
     */
    boolean toggleSoftInput(boolean show) {
        if (inputMethodManager == null || editView == null) {
            return false;
        }

        if (show) {
            super.getWindow().setSoftInputMode(
                    android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            inputMethodManager.showSoftInput(editView, 0);
        } else {
            if (inputMethodManager.isActive(editView)) {
                super.getWindow().setSoftInputMode(
                        android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                inputMethodManager.hideSoftInputFromWindow(editView.getWindowToken(), 0);
            }
        }

        return false;
    }
}
