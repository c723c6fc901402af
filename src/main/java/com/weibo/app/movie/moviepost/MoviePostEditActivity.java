/*
 * Full-screen editor for a poster's dialogue text, started for a result by MoviePostActivity. It
 * shows the cover image, fills the field from the intent, and tracks the input against a
 * 50-character limit. It returns the trimmed text under EXTRA_RESULT_CONTENT with its own
 * RESULT_OK, or finishes with its own RESULT_CANCELED. Both the back key and the back view ask for
 * confirmation first when the text is non-empty and differs from the initial content. A static
 * flag blocks a second launch until the editor pauses.
 */
package com.weibo.app.movie.moviepost;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.movie.menus.action.MovieMenuEditor;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_post_edit)
public class MoviePostEditActivity extends BaseActivity implements View.OnClickListener {

    private ImageLoader imageLoader = ImageLoader
            .getInstance();

    private DisplayImageOptions displayOptions;

    private MovieMenuEditor dialogHelper;

    @InjectView(R.id.iv_image)
    private ImageView coverImage;

    @InjectView(R.id.layout_content)
    private View contentLayout;

    @InjectView(R.id.tv_back)
    private TextView backButton;

    @InjectView(R.id.tv_submit)
    TextView submitButton;

    @InjectView(R.id.et_content)
    private EditText editText;

    @InjectView(R.id.tv_char_counter)
    private TextView countText;

    /**
     * Width and height of the square cover image.
     */
    private int coverSize = AppConfig.shortSide;

    private String initialContent = "";

    private String coverUrl = "";

    public static final String EXTRA_CONTENT = "extra_content";

    public static final String EXTRA_COVER = "extra_cover";

    public static final String EXTRA_DOUBLE_TEXT_MODE = "extra_double";

    public static final String EXTRA_RESULT_CONTENT = "extra_result_content";

    private boolean doubleMode = false;

    /**
     * Request code that MoviePostActivity.onActivityResult uses to recognise this editor's result.
     */
    public static final int REQUEST_CODE = 10001;

    /**
     * Hides the inherited Activity.RESULT_OK (-1) inside this class, so setResult(RESULT_OK) here
     * sends 10005.
     */
    public static final int RESULT_OK = 10005;

    /**
     * Likewise hides Activity.RESULT_CANCELED (0) and sends 10004. A plain finish() without
     * setResult still delivers 0.
     */
    public static final int RESULT_CANCELED = 10004;

    /**
     * Set by launch and cleared in onPause, so launch calls made before the editor first pauses
     * are ignored.
     */
    public static boolean isLaunching = false;

    private View.OnKeyListener enterKeyListener = new EnterKeyListener(this);

    private TextWatcher textWatcher = new EditTextWatcher(this);

    private View.OnLayoutChangeListener layoutChangeListener = new KeyboardLayoutListener(this);

    /**
     * savedInstanceState is not consulted; a missing string extra leaves initialContent or
     * coverUrl null, and initViews later normalises initialContent.
     */
    private void readIntentExtras(Bundle savedInstanceState) {
        Intent intent = getIntent();
        initialContent = intent.getStringExtra(EXTRA_CONTENT);
        coverUrl = intent.getStringExtra(EXTRA_COVER);
        doubleMode = intent.getBooleanExtra(EXTRA_DOUBLE_TEXT_MODE, false);
    }

    public static void launch(Activity activity, String imageUri,
            String initialText, boolean doubleMode) {
        if (!isLaunching) {
            isLaunching = true;
            Intent intent = new Intent(activity, MoviePostEditActivity.class);
            intent.putExtra(EXTRA_CONTENT, initialText);
            intent.putExtra(EXTRA_COVER, imageUri);
            intent.putExtra(EXTRA_DOUBLE_TEXT_MODE, doubleMode);
            // REQUEST_CODE lets the caller tell this result apart from crop and other results.
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogHelper = MovieMenuEditor.getInstance(this);
        displayOptions = MovieApplication.getDefaultDisplayOptions();
        // initViews needs displayOptions and the extras. Listeners are bound only afterwards, so
        // the initial setText does not go through the text watcher; updateCounter is called
        // directly instead.
        readIntentExtras(savedInstanceState);
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        editText.addTextChangedListener(textWatcher);
        editText.setOnKeyListener(enterKeyListener);
    }

    private void initViews() {
        coverImage.getLayoutParams().width = coverSize;
        coverImage.getLayoutParams().height = coverSize;
        // The placeholder shows until the image loader replaces it, and no load is started when
        // coverUrl is null or empty.
        coverImage.setImageResource(R.drawable.new_post_cover);
        if (!TextUtils.isEmpty(coverUrl))
            imageLoader.displayImage(coverUrl, coverImage,
                    displayOptions);

        contentLayout.layout(0, coverSize, coverSize, AppConfig.longSide
                - coverSize);

        // The cursor is placed after prefilled text. A null or empty extra is replaced by an empty
        // string so later equals checks have a non-null value.
        if (!TextUtils.isEmpty(initialContent)) {
            editText.setText(initialContent);
            editText.setSelection(initialContent.length());
        } else {
            initialContent = "";
        }
        updateCounter(initialContent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_back:
            // The back view follows the same rule as the back key in onKeyDown.
            if (hasUnsavedChanges())
                confirmDiscard();
            else
                finishWithCancel();
            break;
        case R.id.tv_submit:
            // Invalid input has already shown a toast, and the editor stays open.
            if (isInputInvalid())
                break;
            // In double mode, unchanged text just finishes without a result, which the caller
            // receives as 0. Otherwise the text is returned even when unchanged.
            if (!hasUnsavedChanges() && doubleMode)
                finish();
            else
                returnResult();
            break;
        default:
            break;
        }

    }

    private void returnResult() {
        String newContent = getInputText();
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT_CONTENT, newContent);
        setResult(RESULT_OK, intent);
        finish();
    }

    private String getInputText() {
        return editText.getText().toString().trim();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasUnsavedChanges()) {
                confirmDiscard();
            } else {
                finishWithCancel();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void confirmDiscard() {
        dialogHelper.showConfirmDialog(this, "台词已编辑，是否退出？", "退出", "继续编辑",
                new ConfirmExitDialogListener(this),
                new DismissDialogListener(this));
    }

    /**
     * Counts trimmed characters. For example, 51 characters or an empty field shows a toast and
     * blocks submit, while 1 to 50 characters pass.
     */
    private boolean isInputInvalid() {
        int count = getInputText().trim().length();
        if (count > 50) {
            dialogHelper.showToast(this, "台词不能超过50字");
            return true;
        } else if (count <= 0) {
            dialogHelper.showToast(this, "台词不能为空");
            return true;
        }
        return false;
    }

    /**
     * count is the length minus 50. At 53 characters the counter reads -3, and at 50 it reads 0,
     * with submit left enabled so isInputInvalid can report the limit. An empty text (count -50)
     * disables submit, and any other length enables it with the counter hidden.
     */
    void updateCounter(String text) {
        int count = text.length() - 50;
        if (count >= 0) {
            countText.setVisibility(View.VISIBLE);
            countText.setText("" + -count);
            submitButton.setEnabled(true);
            submitButton.setTextColor(Color.parseColor("#ffffff"));
        } else if (count == -50) {
            submitButton.setEnabled(false);
            countText.setVisibility(View.INVISIBLE);
        } else {
            submitButton.setEnabled(true);
            countText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onPause() {
        // Clearing the guard here lets the next launch go ahead once this editor leaves the
        // foreground.
        isLaunching = false;
        super.onPause();
    }

    void finishWithCancel() {
        // Sends 10004, which MoviePostActivity answers with topFragment.onEditCanceled.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Empty text never counts as a change, so after clearing the field, back cancels without
     * asking.
     */
    private boolean hasUnsavedChanges() {
        String currentText = getInputText();
        return !TextUtils.isEmpty(currentText)
                && !currentText.equals(initialContent);
    }
}
