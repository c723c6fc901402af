/*
 * Hosts the tabbed pages under the preview and the send button. onAttach takes the host activity
 * as the PostDataSource and reads film_id. onCreateView builds the pager and the tab buttons. A
 * tap on send disables the button, shows a cancellable progress dialog and starts
 * ImageEncodeThread with the poster bitmap and a PostSendCallback. submitReview records the image
 * path that postText later puts in the share intent, so it must run before postText.
 */
package com.weibo.app.movie.moviepost.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardFragment;
import com.weibo.app.movie.moviepost.adapter.DialogueTabPagerAdapter;
import com.weibo.app.movie.request.MoviePostAddRequest;
import com.weibo.app.movie.sendcomment.CommentShareActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The container under the preview: the 台词 / 图片 / 设置 pages and the post button. Posting
 * encodes the poster to a file (ImageEncodeThread), sends it with the line (the dialogue create
 * path), then opens the poster's share screen and closes the post screen.
 */
public class PostBottomFragment extends CardFragment implements View.OnClickListener {
    ImageView backgroundView;
    View sendButton;
    Dialog progressDialog;
    /**
     * Holds the last add request that was sent.
     */
    Request<?> request;
    /**
     * Set back to false at each post; the dialog's cancel listener is handed this fragment.
     */
    boolean cancelled;
    String filmId;
    PostDataSource dataSource;
    private ViewPager pager;
    private ViewGroup tabs;
    private String imagePath;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement PostDataSource, or this cast throws; filmId is null when the
        // intent has no film_id.
        dataSource = (PostDataSource) activity;
        filmId = activity.getIntent().getStringExtra("film_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_post_bottom, container, false);
        backgroundView = (ImageView) root.findViewById(R.id.post_bottom_background);
        tabs = (ViewGroup) root.findViewById(R.id.post_bottom_tabs);
        pager = (ViewPager) root.findViewById(R.id.post_bottom_pager);
        sendButton = root.findViewById(R.id.post_bottom_send);
        sendButton.setOnClickListener(this);
        DialogueTabPagerAdapter adapter = new DialogueTabPagerAdapter(getChildFragmentManager(), filmId);
        // An offscreen limit equal to the page count keeps every page created, so none is
        // destroyed when switching tabs.
        pager.setOffscreenPageLimit(adapter.getCount());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new PagerChangeListener(this));
        // tabs needs at least as many children as the adapter has pages; the i-th tab gets that
        // page's title and jumps to it when tapped. page is a final copy of i so the click
        // listener can capture it.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int page = i;
            ((TextView) tabs.getChildAt(i)).setText(adapter.getPageTitle(i));
            tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
        }
        // Sets the first highlight to match the pager's starting page 0.
        selectPage(0);
        return root;
    }

    /**
     * Marks exactly the tab at page as selected and clears every other tab.
     */
    void selectPage(int page) {
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            tabs.getChildAt(i).setSelected(i == page);
        }
    }

    /** Post: encode the poster off the main thread, then submit it (PostSendCallback). */
    @Override
    public void onClick(View v) {
        // The bitmap is taken before the dialog appears. With the button disabled, a second tap
        // cannot start another encode while this one runs.
        Bitmap bitmap = dataSource.getBitmap();
        sendButton.setEnabled(false);
        cancelled = false;
        ProgressDialog dialog = new ProgressDialog(hostActivity);
        dialog.setMessage(getString(R.string.sending));
        dialog.setOnCancelListener(new PostCancelListener(this));
        progressDialog = dialog;
        dialog.show();
        // Encoding runs on its own thread; the bitmap goes to both the thread and the callback.
        new ImageEncodeThread(this, bitmap, new PostSendCallback(this, bitmap)).start();
    }

    /**
     * The file list always holds just the one encoded image.
     */
    void submitReview(String filmId, String text, String imagePath, Bitmap bitmap) {
        this.imagePath = imagePath;
        List<String> files = new ArrayList<String>();
        files.add(imagePath);
        MoviePostAddRequest addRequest = new MoviePostAddRequest(filmId, text, files,
                new ReviewAddListener(this, bitmap, text), new PostErrorListener(this));
        request = addRequest;
        addRequest.addToRequestQueue("PostBottomFragment");
    }

    /** The posted poster, blurred, behind the pages. */
    void setBackground(Context context, Bitmap bitmap) {
        // The bitmap is fed straight to ImageLoadListener's completion handler, so it takes the
        // same path as an image that setImage loads.
        new ImageLoadListener(this).onLoadingComplete(null, backgroundView, bitmap);
    }

    /** Opens the share screen of the poster just posted (its id and encoded file). */
    void postText(String result, String text) {
        // The share screen receives the server's id for the post, a flag marking it as a poster,
        // and the path of the encoded file.
        Intent intent = new Intent(hostActivity, CommentShareActivity.class);
        intent.putExtra("extra_id", result);
        intent.putExtra("extra_movieposter", true);
        intent.putExtra("extra_filepath", imagePath);
        startActivity(intent);
    }

    /** A picked picture also shows, blurred, behind the pages. */
    public void setImage(Uri uri) {
        ImageLoader.getInstance().loadImage(uri.toString(), new ImageLoadListener(this));
    }

    /**
     * Returns a new bitmap rotated by degrees with filtering; rotating 90 degrees turns a 400×300
     * bitmap into 300×400.
     */
    Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Results the host forwards here (the gallery pick of the 图片 page) go on to the pages. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getFragments can return null and can hold null entries, and both cases are skipped.
        if (getChildFragmentManager().getFragments() != null) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child != null) {
                    child.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
