/*
 * Lets the user write and send a share post with an image grid. onCreate reads the share type,
 * prompt text and H5 link from the intent. loadIntentContent then does one of three things: it
 * loads images from given URLs, builds the grid from a picture list, or first requests page-list
 * share info. While content loads, the loading layout replaces the editor, and showErrorView swaps
 * in the error layout. sendShare appends the link, collects picture references and posts them in
 * one request, while editing and sending stay off and a repeating timer task holds the sending
 * toast.
 */
package com.weibo.app.movie.share;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.google.inject.Inject;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.dynamicgrid.DynamicGridView;
import com.weibo.app.movie.emotion.EditBlogView;
import com.weibo.app.movie.emotion.EmotionPanel;
import com.weibo.app.movie.emotion.EmotionUtils;
import com.weibo.app.movie.request.MovieListShareInfoRequest;
import com.weibo.app.movie.request.MovieSendShareWBRequest;
import com.weibo.app.movie.response.MovieCalendarShareResponse.SharePic;
import com.weibo.app.movie.sendcomment.PhotoItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.share_movie_calendar)
public class ShareMovieCalendarActivity extends BaseActivity {
    public static String[] actionTypes = {"share", "create", "update"};
    private ShareListType shareType;
    @InjectView(R.id.shareimages)
    DynamicGridView gridView;
    ShareGridAdapter adapter;
    @InjectView(R.id.send_button)
    private TextView sendButton;
    @InjectView(R.id.top_right_button)
    private TextView nextButton;
    @InjectView(R.id.wordcount)
    private TextView wordCountView;
    @InjectView(R.id.loading)
    private LinearLayout loadingLayout;
    @Inject
    private InputMethodManager mImm;
    @InjectView(R.id.load_failed_layout)
    private LinearLayout failedLayout;
    @InjectView(R.id.load_error_text)
    private TextView errorText;
    @InjectView(R.id.load_error_button)
    private Button submitButton;
    @InjectView(R.id.comment_edit)
    EditBlogView editView;
    @InjectView(R.id.editor_layout)
    private RelativeLayout editorLayout;
    @InjectView(R.id.editor_option_emotion)
    ImageButton emotionButton;
    @InjectView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    EmotionPanelSwitcher helper;
    EmotionPanel emotionPanel;
    String promptText;
    String h5Url;
    /**
     * Set true whenever a send starts, and set false in onDestroy before the timer is cancelled.
     */
    boolean active = true;
    /**
     * Created on the first send only; later sends reuse it without scheduling another task.
     */
    private Timer timer = null;
    /**
     * sendShare indexes this array by shareType's ordinal to name the share kind in the request.
     */
    private String[] typeNames = {"calendar", "pagelist"};
    com.weibo.app.movie.emotion.EmotionInsertListener emotionListener = new EmotionKeyListener(this);

    /**
     * These package-level static wrappers let the helper listener classes call this activity's
     * private methods.
     */
    static void updateWordCountOf(ShareMovieCalendarActivity ac, float count) {
        ac.updateWordCount(count);
    }

    static void showPicturesOf(ShareMovieCalendarActivity ac, List pics) {
        ac.showPictures(pics);
    }

    static void loadSharePicsOf(ShareMovieCalendarActivity ac, List pics) {
        ac.loadSharePics(pics);
    }

    static void setEditingEnabledOf(ShareMovieCalendarActivity ac, boolean enabled) {
        ac.setEditingEnabled(enabled);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result code is set first, so it is already in place even if the screen closes early.
        setResult(300014);
        wordCountView.setVisibility(View.INVISIBLE);
        // Editing stays off until pictures are shown or the text is counted.
        setEditingEnabled(false);
        // The adapter must exist before loadIntentContent runs, because showPictures puts items
        // into it.
        adapter = new ShareGridAdapter(this, gridView, this);
        Intent intent = getIntent();
        String type = intent.getStringExtra("sharetype");
        if (type != null) {
            // valueOf throws IllegalArgumentException for a name that matches no constant. A
            // missing extra leaves shareType null, so neither load branch runs.
            shareType = ShareListType.valueOf(type);
        }
        promptText = intent.getStringExtra("prompttext");
        h5Url = intent.getStringExtra("h5url");
        loadIntentContent();
        submitButton.setOnClickListener(new CalendarClickListener(this));
        helper = new EmotionPanelSwitcher(this);
        sendButton.setOnClickListener(new ShareButtonClickListener(this));
        nextButton.setOnClickListener(new ShareEditClickListener(this));
        emotionButton.setOnClickListener(new ShareOptionClickListener(this));
        editView.setOnClickListener(new ShareOptionCancelListener(this));
        editView.setOnFocusChangeListener(new ShareFocusChangeListener(this));
        editView.addTextChangedListener(new ShareTextWatcher(this));
        mImm.showSoftInput(editView, InputMethodManager.SHOW_IMPLICIT);
        helper.setState((byte) 3);
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back events other than key-up are consumed. An open emotion panel is hidden first, and
        // only when there is none does confirmExit decide whether to leave.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() != KeyEvent.ACTION_UP) {
            if (!helper.tryHideEmotion()) {
                confirmExit();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    protected void onDestroy() {
        // The flag is only cleared when a timer exists, which means a send has started.
        if (timer != null) {
            active = false;
            timer.cancel();
        }
        super.onDestroy();
    }

    final void confirmExit() {
        String prompt = promptText;
        // Falls back to the same resource prompt that showEditor places, so untouched default text
        // compares equal and the screen exits without a dialog.
        if (prompt == null || prompt.isEmpty()) {
            prompt = getString(R.string.share_calendar_prompt);
        }
        // Ask before leaving when the text was edited or content is still loading
        if (!editView.getText().toString().equals(prompt) || loadingLayout.getVisibility() == LinearLayout.VISIBLE) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(getString(R.string.exit_edit_movie_comment));
            builder.setPositiveButton(getString(R.string.ok), new ShareExitDialogListener(this));
            builder.setNegativeButton(getString(R.string.cancel), new ShareDialogCancelListener(this));
            builder.show();
            return;
        }
        // Nothing was edited and nothing is loading, so the screen leaves at once with the
        // slide-out animation.
        finish();
        overridePendingTransition(0, R.anim.slide_out_to_right);
    }

    final void sendShare() {
        List<PhotoItem> photos = adapter.getItems();
        String content = editView.getText().toString();
        // Empty text only shows a hint; nothing is disabled or sent.
        if (content.isEmpty()) {
            com.weibo.app.movie.util.MovieUtils.showToast(getString(R.string.empty_tip));
            return;
        }
        // The H5 link from the intent is placed after the user's text in the sent content.
        content = content + h5Url;
        Toast toast = com.weibo.app.movie.util.MovieUtils.showToast(getString(R.string.sending_tip));
        active = true;
        // Only the first send creates the timer. Its task first runs after one second and then
        // every two seconds, and it receives the sending toast.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new CalendarToastTask(this, toast), 1000, 2000);
        }
        // Editing and sending are turned off while the request is in flight.
        setEditingEnabled(false);
        setSendEnabled(false);
        List<String> picList = new ArrayList();
        // Untyped and html items contribute their path, pic items their title; others are skipped
        for (PhotoItem item : photos) {
            if (item.content == null || item.content.equals("html")) {
                picList.add(item.getPath());
            } else if (item.content.equals("pic")) {
                picList.add(item.title);
            }
        }
        // Because typeNames is indexed by ordinal, ordinal 0 sends calendar and ordinal 1 sends
        // pagelist, so the enum order must match this array.
        MovieSendShareWBRequest request = new MovieSendShareWBRequest(
                content, picList, typeNames[shareType.ordinal()],
                new CalendarShareListener(this, toast),
                new CalendarShareErrorListener(this, toast));
        // The Volley policy gives a 30-second timeout, zero retries and a backoff multiplier of 1,
        // so a slow post fails once instead of being posted again.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
        request.addToRequestQueue("ShareMovieCalendarActivity");
    }

    private void showPictures(List<PhotoItem> infos) {
        // Three columns are set even when the list is empty. In that case the grid keeps its
        // earlier items and visibility, but still gets the adapter and listeners, and editing is
        // enabled.
        gridView.setNumColumns(3);
        if (!infos.isEmpty()) {
            adapter.setItems(infos);
            gridView.setVisibility(View.VISIBLE);
        }
        gridView.setWobbleInEditMode(false);
        gridView.setAdapter(adapter);
        setEditingEnabled(true);
        gridView.setOnItemLongClickListener(new ShareItemLongClickListener(this));
        gridView.setOnDropListener(new ShareGridRefreshListener(this));
        gridView.setOnItemClickListener(new ShareItemClickListener2(this));
        gridView.setOnScrollListener(new ShareScrollListener(this));
    }

    /**
     * Switches the edit box, the grid and the next button together; the next button also changes
     * between its enabled and disabled text colors.
     */
    private void setEditingEnabled(boolean enabled) {
        editView.setClickable(enabled);
        gridView.setClickable(enabled);
        nextButton.setClickable(enabled);
        nextButton.setEnabled(enabled);
        nextButton.setTextColor(enabled ? -1 : -7829368);
    }

    final void setSendEnabled(boolean enabled) {
        sendButton.setEnabled(enabled);
        sendButton.setTextColor(enabled ? -1 : -7829368);
    }

    // 130 characters allowed; the remaining count shows within the last 10 and in red when exceeded
    private void updateWordCount(float count) {
        // Partial counts round up. A count of 125.2 becomes 126, leaving 4, which is shown. A
        // count of 131 leaves -1, shown in red with editing disabled. With more than 10 remaining,
        // the view stays hidden.
        int number = 130 - ((int) Math.ceil((double) count));
        wordCountView.setVisibility(View.INVISIBLE);
        // A count of exactly zero disables editing, and the over-limit branch below disables it
        // again after this enable.
        setEditingEnabled(count != 0.0f);
        if (number >= 0 && number <= 10) {
            wordCountView.setTextColor(-6710887);
            wordCountView.setVisibility(View.VISIBLE);
        } else if (number < 0) {
            wordCountView.setTextColor(-65536);
            wordCountView.setVisibility(View.VISIBLE);
            setEditingEnabled(false);
        }
        wordCountView.setText(String.valueOf(number));
    }

    final void loadIntentContent() {
        Bundle extras = getIntent().getExtras();
        // With no extras, nothing loads and the screen stays as onCreate left it.
        if (extras != null) {
            if (shareType == ShareListType.SHARE_CALENDAR) {
                ArrayList<String> urlList = extras.getStringArrayList("urllist");
                // Calendar shares show the loading layout and load every URL, and
                // ShareLoadCallback receives the result; an empty or missing list loads nothing.
                if (urlList != null && !urlList.isEmpty()) {
                    showLoading();
                    new ShareImageLoader(this, urlList, new ShareLoadCallback(this));
                }
            } else if (shareType == ShareListType.SHARE_MOVIELIST_PAGE) {
                ArrayList<String> urllist = extras.getStringArrayList("piclist");
                // Without a picture list, the page's share info is requested using pagelist_id
                // together with share_action; a missing id loads nothing.
                if (urllist == null || urllist.isEmpty()) {
                    String id = extras.getString("pagelist_id");
                    String share = extras.getString("share_action");
                    if (id != null) {
                        loadPageListInfo(id, share);
                    }
                    return;
                }
                // Each picture path becomes a PhotoItem, and the prompt text is put in the editor
                // after the grid is filled.
                List<PhotoItem> pages = new ArrayList();
                for (int i = 0; i < urllist.size(); i++) {
                    PhotoItem item = new PhotoItem();
                    item.setPath(urllist.get(i));
                    pages.add(item);
                    showPictures(pages);
                }
                editView.setText(EmotionUtils.buildEmotionText(context, promptText));
            }
        }
    }

    private void loadPageListInfo(String id, String share) {
        showLoading();
        // ShareInfoListener and ShareErrorListener2 receive the outcome, and the request is tagged
        // with the activity name in the queue.
        new MovieListShareInfoRequest(id, share, new ShareInfoListener(this), new ShareErrorListener2(this)).addToRequestQueue("ShareMovieCalendarActivity");
    }

    private void loadSharePics(List<SharePic> sharePics) {
        // Each SharePic's content is taken as an image URL in list order, and the callback also
        // receives the original pics.
        ArrayList urls = new ArrayList();
        for (SharePic pic : sharePics) {
            urls.add(pic.content);
        }
        new ShareImageLoader(this, urls, new ShareImagesLoadCallback(this, sharePics));
    }

    /**
     * Replaces the loading layout with the error layout and hides the editor and its text box.
     */
    final void showErrorView() {
        loadingLayout.setVisibility(View.GONE);
        errorText.setText(R.string.share_load_error);
        failedLayout.setVisibility(View.VISIBLE);
        editorLayout.setVisibility(View.GONE);
        editView.setVisibility(View.INVISIBLE);
    }

    final void showEditor() {
        loadingLayout.setVisibility(View.GONE);
        failedLayout.setVisibility(View.GONE);
        editorLayout.setVisibility(View.VISIBLE);
        editView.setVisibility(View.VISIBLE);
        // A missing or empty prompt from the intent is replaced by the resource prompt, which is
        // the text confirmExit compares against.
        if (promptText != null && !promptText.isEmpty()) {
            editView.setText(EmotionUtils.buildEmotionText(context, promptText));
        } else {
            String prompt = getString(R.string.share_calendar_prompt);
            editView.setText(EmotionUtils.buildEmotionText(context, prompt));
        }
    }

    /**
     * Loading hides the editor and the error layout, so only one of the three states shows at a
     * time.
     */
    private void showLoading() {
        editView.setVisibility(View.INVISIBLE);
        editorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        failedLayout.setVisibility(View.GONE);
    }

    /**
     * Does nothing if the input manager or the edit view is missing. Hiding only happens when the
     * edit view is the active input target. The soft input mode changes with the keyboard state,
     * and the method always returns false.
     */
    public boolean setKeyboardVisible(boolean shown) {
        if (!(mImm == null || editView == null)) {
            if (shown) {
                getWindow().setSoftInputMode(21);
                mImm.showSoftInput(editView, 0);
            } else if (mImm.isActive(editView)) {
                getWindow().setSoftInputMode(19);
                mImm.hideSoftInputFromWindow(editView.getWindowToken(), 0);
            }
        }
        return false;
    }
}
