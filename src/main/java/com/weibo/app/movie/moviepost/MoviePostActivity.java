/*
 * Hosts the poster screen for one film, with a top fragment that shows the image and dialogue and
 * a bottom fragment in a container. Callbacks for photos, actor lines, colour, alignment, boldness
 * and edit requests arrive through the implemented interfaces and are forwarded to the top
 * fragment; picked images also go to the bottom fragment. Text editing is handed to
 * MoviePostEditActivity, and its result returns through onActivityResult to become the top
 * fragment's dialogue. Static starters open the screen through ShareManager.runAfterLogin, and the
 * film name lives in a static field shared with those launchers.
 */
package com.weibo.app.movie.moviepost;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.moviepost.adapter.OnPhotoSelectedListener;
import com.weibo.app.movie.moviepost.crop.CropResult;
import com.weibo.app.movie.moviepost.fragment.ImageSelectListener;
import com.weibo.app.movie.moviepost.fragment.OnSettingChangedListener;
import com.weibo.app.movie.moviepost.fragment.PostBottomFragment;
import com.weibo.app.movie.moviepost.fragment.PostDataSource;
import com.weibo.app.movie.moviepost.fragment.OnPostTextFragmentActionListener;
import com.weibo.app.movie.moviepost.fragment.PostTopFragment;
import com.weibo.app.movie.moviepost.model.ActorLine;
import com.weibo.app.movie.moviepost.text.TextUtil;
import com.weibo.app.movie.profile.seelist.LoadingStateHelper;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.util.ShareManager;

public class MoviePostActivity extends BaseActivity implements
        OnPhotoSelectedListener, OnPostTextFragmentActionListener, PostDataSource,
        ImageSelectListener, OnSettingChangedListener {

    private int imageSize;

    private PostTopFragment topFragment;

    FragmentManager fragmentManager;

    /**
     * Static, so it outlives any one instance and is written by StartPostWithNameRunnable through
     * setFilmName; it is also saved and restored with instance state.
     */
    private static String filmName = "";

    /**
     * Set by onImageSelected and handed to the editor as its cover; it stays empty until an image
     * is picked.
     */
    private String imageUri = "";
    
    private String filmId;
    
    /**
     * Swaps between the content, failure, no-data and loading layouts; it is created only when a
     * film id is present.
     */
    private LoadingStateHelper stateView;

    public MoviePostActivity() {
        // The top fragment's view is later sized to this value in both directions, making it a
        // square.
        imageSize = AppConfig.shortSide;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        filmId = getIntent().getStringExtra("film_id");
        if (savedInstanceState != null) {
            // Saved state overrides the intent extra, so a recreated screen keeps its film id and
            // restores the static film name.
            filmId = savedInstanceState.getString("film_id");
            filmName = savedInstanceState.getString("film_name");
        }
        // fragmentManager and stateView are assigned only in the else branch; passUriToBottom and
        // the edit-result branch use fragmentManager, so they rely on a film id being present.
        if (TextUtils.isEmpty(filmId)) {
            MovieUtils.showToast("参数错误！");
        } else {
            fragmentManager = getSupportFragmentManager();
            // A click on the failure view asks the container fragment to refresh through
            // PostFragmentClickListener.
            stateView = new LoadingStateHelper(
                    findViewById(R.id.layout_post_content),
                    findViewById(R.id.layout_failure), 
                    findViewById(R.id.layout_no_data), 
                    findViewById(R.id.layout_loading), 
                    new PostFragmentClickListener(this));
            stateView.showContent();
            adjustTopFragmentSize();
        }
    }

    /**
     * Requires fragmentManager to be set and a fragment tagged movie_post_top to exist with a
     * view; both its width and height become imageSize.
     */
    private void adjustTopFragmentSize() {
        topFragment = ((PostTopFragment) fragmentManager
                .findFragmentByTag("movie_post_top"));
        topFragment.getView().getLayoutParams().width = imageSize;
        topFragment.getView().getLayoutParams().height = imageSize;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Looks the top fragment up again when onCreate did not set it, for example when the film
        // id was missing.
        if (topFragment == null) {
            topFragment = ((PostTopFragment) getSupportFragmentManager()
                    .findFragmentByTag("movie_post_top"));
        }
    }

    @Override
    public void onEditText(String initialContent) {
        // The current image URI becomes the editor's cover, and doubleMode false makes the editor
        // return its text on submit. MoviePostEditActivity.launch ignores repeat calls until the
        // editor pauses.
        MoviePostEditActivity.launch(this, imageUri, initialContent, false);
        topFragment.onEditorLaunched();
    }

    @Override
    public void onActorLineSelected(ActorLine actorLine) {
        topFragment.setDialogue(actorLine.dialogue);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 6709 and 20000 deliver a picked/cropped image
        if (requestCode == 6709 || requestCode == 20000)
        {
            // A successful pick or crop reaches both fragments through onImageSelected.
            if (resultCode == RESULT_OK) {
                Uri resultUri = CropResult.getOutputUri(data);
                onImageSelected(resultUri);
            } else if (resultCode == 404) {
                MovieUtils.showToast(CropResult.getError(data).getMessage());
            }
            // Whatever the crop outcome, the container fragment also receives the result when it
            // exists and is attached.
            if (fragmentManager != null) {
                Fragment fragment = fragmentManager
                        .findFragmentById(R.id.fl_post_fragment_container);
                if (fragment != null && !fragment.isDetached()) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
            
        } else if (requestCode == MoviePostEditActivity.REQUEST_CODE) {
            if (resultCode == MoviePostEditActivity.RESULT_OK) {
                String content = data
                        .getStringExtra(MoviePostEditActivity.EXTRA_RESULT_CONTENT);
                // Whitespace is stripped from the returned text before it becomes the dialogue,
                // and the container fragment is then given the same result.
                topFragment.setDialogue(TextUtil.removeWhitespace(content));
                Fragment fragment = fragmentManager
                        .findFragmentById(R.id.fl_post_fragment_container);
                if (fragment != null && !fragment.isDetached()) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            } else if (resultCode == MoviePostEditActivity.RESULT_CANCELED) {
                topFragment.onEditCanceled();
            }
        } else {
            // Any other request code goes straight to the container fragment when one is attached.
            if (fragmentManager != null) {
                Fragment fragment = fragmentManager
                        .findFragmentById(R.id.fl_post_fragment_container);
                if (fragment != null && !fragment.isDetached()) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    /**
     * The URI is stored so that a later onEditText shows it as the cover.
     */
    @Override
    public void onImageSelected(Uri filePathUri) {
        imageUri = filePathUri.toString();
        topFragment.setImage(filePathUri);
        passUriToBottom(filePathUri);
    }

    /**
     * Leaves the static film name as it is; the launch is wrapped in a StartPostRunnable and
     * handed to ShareManager.runAfterLogin.
     */
    @Deprecated
    public static void startPost(Context mContext, final String filmId,
            final String imageUrl) {
        ShareManager.runAfterLogin(mContext, new StartPostRunnable(mContext, filmId, imageUrl));
    }

    public static void startPostWithName(Context mContext,
            final String filmId, final String movieName, final String imageUrl) {
        // Same launch path, but the runnable also stores movieName as the static film name just
        // before the screen starts.
        ShareManager.runAfterLogin(mContext, new StartPostWithNameRunnable(mContext, filmId, imageUrl, movieName));
    }

    @Override
    public void onColorChanged(String newColor) {
        // newColor must be a string that Color.parseColor accepts, such as #ffffff; any other
        // string makes it throw IllegalArgumentException.
        topFragment.setTextColor(Color.parseColor(newColor));
    }

    @Override
    public void onAlignChanged(int newAlign) {
        topFragment.setTextAlign(newAlign);
    }

    @Override
    public void onBoldChanged(boolean isBold) {
        topFragment.setTextBold(isBold);
    }

    public void passUriToBottom(Uri cacheFileUri) {
        // The cast assumes the container holds a PostBottomFragment, and any other fragment type
        // there would throw ClassCastException. A null or detached fragment is skipped.
        PostBottomFragment fragment = (PostBottomFragment) fragmentManager
                .findFragmentById(R.id.fl_post_fragment_container);
        if (fragment != null && !fragment.isDetached()) {
            fragment.setImage(cacheFileUri);
        }
    }

    public static void setFilmName(String filmName) {
        MoviePostActivity.filmName = filmName;
    }

    public static String getFilmName() {
        // A null or empty name both come back as an empty string, so callers never receive null.
        String tmpFilmName = MoviePostActivity.filmName;
        if (TextUtils.isEmpty(tmpFilmName))
            return "";

        return tmpFilmName;
    }

    public int getTopFragmentMode() {
        return topFragment.getMode();
    }

    @Override
    public void onPhotoSelected(View view, int position) {
        // Adapter positions start at zero while the top fragment's numbering starts one higher, so
        // position 0 selects photo 1.
        topFragment.selectPhoto(position + 1);
    }

    public String getImageUri() {
        return imageUri;
    }

    @Override
    public Bitmap getBitmap() {
        return topFragment.getBitmap();
    }

    @Override
    public String getText() {
        return topFragment.getDialogue();
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("film_id", filmId);
        outState.putString("film_name", filmName);
        // The image is saved from the original intent extra, not from imageUri.
        outState.putString("image", getIntent().getStringExtra("image"));
    }
    
    public void showConfirmDialog(Context context, String title,
            String confirmButtonLabel, String cancelButtonLabel,
            DialogInterface.OnClickListener confirmListener,
            DialogInterface.OnClickListener cancelListener) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        // The whole positive-button label is made bold by a span from index 0 to its length.
        SpannableString confirmText = new SpannableString(confirmButtonLabel);
        confirmText.setSpan(new StyleSpan(Typeface.BOLD), 0,
                confirmText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setPositiveButton(confirmText, confirmListener);
        builder.setNegativeButton(cancelButtonLabel, cancelListener);
        builder.show();
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never leaves directly. It opens a dialog whose positive button keeps editing and
        // whose negative button finishes the activity, and returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showConfirmDialog(context, "内容尚未提交，是否退出？", "继续编辑", "退出编辑", new DoNothingDialogListener(this),
                    new ExitDialogListener(this));

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
