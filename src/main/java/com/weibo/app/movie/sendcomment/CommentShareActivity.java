/*
 * Shows a share panel for a comment or a poster image. In poster mode the image path comes from
 * the intent and ShareImageUpdater runs shortly after creation; in review mode a hidden WebView
 * loads the share page and WebViewCapturer reports a bitmap to BitmapLoadListener while a loading
 * view shows. The four share buttons use one ShareButtonClickListener, and share() sends a
 * ShareInfoRequest for the chosen target under a progress dialog that can cancel it.
 */
package com.weibo.app.movie.sendcomment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseActivity;
import com.weibo.app.movie.moviepost.utils.ImageDownloadDialog;
import com.weibo.app.movie.request.ShareInfoRequest;
import com.weibo.app.movie.share.ShareSource;
import com.weibo.app.movie.share.ShareTarget;
import com.weibo.app.movie.util.MovieUtils;
import com.weibo.app.movie.util.WebViewCapturer;
import com.weibo.app.movie.view.BounceScrollView;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_commentshare)
public class CommentShareActivity extends BaseActivity {

    private static String TAG = "CommentShareActivity";

    /**
     * ----------------------- Views
     * ---------------------------------------------
     */
    @InjectView(R.id.commentshare_shade)
    private RelativeLayout webContainer;
    // Share Buttons
    @InjectView(R.id.commentshare_close_text)
    private TextView shareButton;
    @InjectView(R.id.commentshare_weibo)
    ImageView weiboButton;
    @InjectView(R.id.commentshare_friends)
    private ImageView friendsButton;
    @InjectView(R.id.commentshare_qzone)
    private ImageView qzoneButton;
    @InjectView(R.id.commentshare_qq)
    private ImageView qqButton;
    @InjectView(R.id.commentshare_wechat)
    ImageView wechatIcon;
    // Content
    @InjectView(R.id.commentshare_scrollview)
    BounceScrollView scrollView;
    @InjectView(R.id.commentshare_contentview)
    LinearLayout loadingLayout;

    /**
     * ----------------------- Local Data
     * ---------------------------------------------
     */
    private boolean longReview = false;
    /**
     * Comment id from the "extra_id" extra, sent with each share request.
     */
    private String commentId;
    /**
     * Page URL from the "extra_url" extra, loaded by the hidden WebView in review mode.
     */
    private String shareUrl;

    /**
     * 是否是点映海报类型
     */
    private boolean moviePoster = false;

    // 点映海报展示页面
    @InjectView(R.id.commentshare_poster_view)
    private RelativeLayout posterLayout;
    @InjectView(R.id.commentshare_icon)
    ImageView coverImage;
    @InjectView(R.id.commentshare_shoot_view)
    ImageView posterImage;
    @InjectView(R.id.commentshare_subtitle)
    TextView subtitleText;
    @InjectView(R.id.commentshare_hint)
    TextView hintText;

    // 海报图片获取后，得到的文件路径
    String filePath;

    /**
     * ----------------------- APP CALL Functions
     * ---------------------------------------------
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get Extras
        Intent intent = getIntent();
        commentId = intent.getStringExtra("extra_id");
        shareUrl = intent.getStringExtra("extra_url");
        longReview = intent.getBooleanExtra("extra_longreview", false);

        moviePoster = intent.getBooleanExtra("extra_movieposter", false);

        if (moviePoster) {//  如果为点映分享类型，进行以下处理
            filePath = intent.getStringExtra("extra_filepath");
            // Poster mode cannot work without an image path, so the screen closes at once; the
            // return also skips the rest of setup, including the button listeners.
            if (filePath == null || filePath.isEmpty()) {
                finish();
                return;
            }

            scrollView.setVisibility(View.GONE);
            posterLayout.setVisibility(View.VISIBLE);

            // Runs ShareImageUpdater 50 ms later through a Handler on the current thread rather
            // than inside onCreate.
            new Handler().postDelayed(new ShareImageUpdater(this), 50);// 延迟50ms执行
        } else {//如果为长评、短评分享类型，进行以下处理
            WebView webView = new WebView(context);
            webView.setVisibility(View.INVISIBLE);
            // The WebView is added with a height of 1 pixel and kept invisible, so it can load the
            // page without being seen on screen.
            webContainer.addView(webView, RelativeLayout.LayoutParams.MATCH_PARENT, 1);

            // Fetch View Snapshot
            loadingLayout.setVisibility(View.VISIBLE);
            new WebViewCapturer(webView, shareUrl, new BitmapLoadListener(this));
        }

        // Set Click Listener
        ShareButtonClickListener buttonListener = new ShareButtonClickListener(
                this);
        weiboButton.setOnClickListener(buttonListener);
        friendsButton.setOnClickListener(buttonListener);
        qzoneButton.setOnClickListener(buttonListener);
        qqButton.setOnClickListener(buttonListener);
        // Set Entrance Animation
        delayShow(weiboButton, 0);
        delayShow(friendsButton, 0);
        delayShow(qzoneButton, 0);
        delayShow(qqButton, 0);
        // Close Listener
        shareButton.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the closing screen fades out with alpha_out while no
        // enter animation plays for the screen below.
        overridePendingTransition(0, R.anim.alpha_out);
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before the activity is destroyed keeps its window from being
        // leaked.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        super.onDestroy();
    }

    /**
     * ----------------------- Animation Control
     * ---------------------------------------------
     */
    private void delayShow(View view, int startDelay) {
        // Hides the view first so it stays invisible until SlideInAnimRunnable runs after 70 ms
        // per step of startDelay; for example, a delay of 2 waits 140 ms.
        view.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(new SlideInAnimRunnable(this, view),
                70 * startDelay);
    }

    /**
     * -----------------------APP Functions
     * ---------------------------------------------
     */

    ProgressDialog progressDialog;

    void share(final ShareTarget target) {
        // Both modes need filePath; a null or empty path shows the share-failed toast and sends
        // nothing.
        if (filePath == null || filePath.isEmpty()) {
            MovieUtils.showToast(context.getString(R.string.share_failed));
            return;
        }

        // Poster mode always uses dialogue; otherwise longReview picks long_review or
        // short_review.
        ShareSource source = moviePoster ? ShareSource.dialogue
                : (longReview ? ShareSource.long_review
                : ShareSource.short_review);

        // Sends the target and source as strings with the comment id; the listeners get the same
        // target and source to handle the reply.
        ShareInfoRequest request = new ShareInfoRequest(target.toString(),
                source.toString(), commentId, 1,new ShareInfoListener(this,target,source), new ShareErrorListener(this));


        // The dialog is built once and reused across shares; only its cancel listener is replaced
        // each time, so cancelling acts on the latest request.
        if (progressDialog == null) {
            progressDialog = new ImageDownloadDialog(context).createDialog();
            progressDialog.setMessage(context.getString(R.string.share_ready));
        }
        progressDialog.show();

        progressDialog.setOnCancelListener(new RequestCancelListener(this,request));

        request.addToRequestQueue(TAG);
    }

}
