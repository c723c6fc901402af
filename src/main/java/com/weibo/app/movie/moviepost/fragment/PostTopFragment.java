/*
 * Builds the square poster preview: a cover image, a container holding the TextLayout for the
 * current mode, a draggable frame and a vertical scale slider. Mode, line, colour, alignment, bold
 * and scale live in fields, and applyMode reapplies them whenever it rebuilds the layout, so
 * switching styles keeps the text settings. The colour, alignment and bold setters use textLayout
 * without a null check, so they need onCreateView to have run and a layout to exist for the mode.
 * getBitmap renders the whole view with the slider hidden.
 */
package com.weibo.app.movie.moviepost.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.moviepost.crop.OnValueChangeListener;
import com.weibo.app.movie.moviepost.crop.PostTopDragLayout;
import com.weibo.app.movie.moviepost.crop.VerticalSeekBarNew;
import com.weibo.app.movie.moviepost.text.layout.TextLayout;

/**
 * The square poster preview: the picture, the line laid out in the chosen text style (mode 1–10,
 * one per built-in style photo) in a frame that can be dragged, and the slider that scales it.
 * getBitmap draws the poster as it is shown.
 */
public class PostTopFragment extends Fragment {
    /**
     * Index is mode minus 1, so selectPhoto(3) shows photo03; a position outside 1..10 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] STYLE_PHOTOS = {R.drawable.movie_post_stage_photo01, R.drawable.movie_post_stage_photo02,
            R.drawable.movie_post_stage_photo03, R.drawable.movie_post_stage_photo04, R.drawable.movie_post_stage_photo05,
            R.drawable.movie_post_stage_photo06, R.drawable.movie_post_stage_photo07, R.drawable.movie_post_stage_photo08,
            R.drawable.movie_post_stage_photo09, R.drawable.movie_post_stage_photo10};
    private ImageView coverImage;
    private ViewGroup textContainer;
    private PostTopDragLayout dragLayout;
    private View sliderLayout;
    private TextLayout textLayout;
    /**
     * Starts at 1, matching photo01, which onCreateView shows first.
     */
    private int mode = 1;
    private String dialogue = "";
    private String dialogueBeforeEdit = "";
    private int textColor = Color.WHITE;
    /**
     * 2 means left-aligned.
     */
    private int textAlign = 2;
    private boolean textBold = false;
    private float scale = 1.0f;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_post_top, container, false);
        coverImage = (ImageView) root.findViewById(R.id.iv_movie_poster_top_cover);
        textContainer = (ViewGroup) root.findViewById(R.id.rl_scaleImageContent);
        dragLayout = (PostTopDragLayout) root.findViewById(R.id.ll_scaled_movie_poster);
        sliderLayout = root.findViewById(R.id.ll_relative_seekbar);
        VerticalSeekBarNew seekBar = (VerticalSeekBarNew) root.findViewById(R.id.vsb_sb_vertical);
        // The slider's value (0..max) scales the line from half to one and a half its size.
        seekBar.setOnValueChangeListener(new OnValueChangeListener() {
            @Override
            public void onValueChanged(VerticalSeekBarNew bar, int value) {
                // With a maximum of 100, value 0 gives 0.5, 50 gives 1.0 and 100 gives 1.5.
                // Math.max avoids a division by zero when the maximum is 0.
                float newScale = 0.5f + (float) value / Math.max(1, bar.getMaxValue());
                // The text is laid out again only when the scale changed and a layout exists.
                if (newScale != scale && textLayout != null) {
                    scale = newScale;
                    textLayout.setTextAndScale(dialogue, scale);
                }
            }
        });
        dragLayout.addLayoutChangeListener();
        // The mode 1 picture and layout are set first, so an image extra read afterwards replaces
        // only the cover.
        coverImage.setImageResource(R.drawable.movie_post_stage_photo01);
        applyMode();
        // A poster started from a picture (the "image" extra) starts on that picture.
        String image = getActivity().getIntent().getStringExtra("image");
        if (image != null && !image.isEmpty()) {
            setImage(Uri.parse(image));
        }
        return root;
    }

    /** The user is editing the line in the editor: keep it, to restore on cancel. */
    public void onEditorLaunched() {
        dialogueBeforeEdit = dialogue;
    }

    public void onEditCanceled() {
        // If onEditorLaunched was never called, this restores the empty string.
        setDialogue(dialogueBeforeEdit);
    }

    public void setDialogue(String text) {
        // A null line becomes the empty string, so TextLayout is never given null.
        dialogue = text == null ? "" : text;
        if (textLayout != null) {
            textLayout.setTextAndScale(dialogue, scale);
            applyTextStyle(textLayout.getView());
        }
    }

    public String getDialogue() {
        return dialogue;
    }

    public void setImage(Uri uri) {
        ImageLoader.getInstance().displayImage(uri.toString(), coverImage);
    }

    public void setTextColor(int color) {
        textColor = color;
        // Unlike setDialogue, this does not check textLayout, so a layout must exist for the
        // current mode.
        textLayout.setTextColor(color);
        dragLayout.setColorMark(color);
    }

    /** 2 left, 1 centre, 0 right (as PostStyleFragment counts). */
    public void setTextAlign(int align) {
        textAlign = align;
        // Any value other than 2 or 1 right-aligns the text; for example, 5 gives Gravity.RIGHT.
        applyTextStyle(textLayout.getView());
    }

    public void setTextBold(boolean bold) {
        textBold = bold;
        applyTextStyle(textLayout.getView());
    }

    public int getMode() {
        return mode;
    }

    /** Built-in style n (1-based): its picture behind the line laid out in text style n. */
    public void selectPhoto(int position) {
        mode = position;
        // The mode changes before the picture is set, so an out-of-range position still leaves the
        // new mode stored even though the lookup throws.
        coverImage.setImageResource(STYLE_PHOTOS[position - 1]);
        applyMode();
    }

    private void applyMode() {
        // A fresh layout is made on each mode change and the old views are removed. If
        // createLayout returns null, the container stays empty and the colour and scale remain
        // only in the fields.
        textLayout = TextLayout.createLayout(mode, getActivity(), dialogue);
        textContainer.removeAllViews();
        if (textLayout != null) {
            textLayout.setTextColor(textColor);
            textLayout.setTextAndScale(dialogue, scale);
            textContainer.addView(textLayout.getView());
            applyTextStyle(textLayout.getView());
        }
    }

    private void applyTextStyle(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setTypeface(null, textBold ? Typeface.BOLD : Typeface.NORMAL);
            text.setGravity(textAlign == 2 ? Gravity.LEFT : textAlign == 1 ? Gravity.CENTER_HORIZONTAL : Gravity.RIGHT);
        } else if (view instanceof ViewGroup) {
            // The recursion reaches every TextView in nested groups, so one call styles the whole
            // layout.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                applyTextStyle(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The poster as shown, without the slider. */
    public Bitmap getBitmap() {
        View view = getView();
        // When the view has not been laid out yet, the image falls back to a square of
        // AppConfig.shortSide. Math.max keeps each side at least 1 so createBitmap never gets a
        // zero size.
        int width = view.getWidth() > 0 ? view.getWidth() : AppConfig.shortSide;
        int height = view.getHeight() > 0 ? view.getHeight() : width;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        // The slider's own visibility is saved and restored around the draw. INVISIBLE rather than
        // GONE keeps the layout unchanged while drawing.
        int sliderVisibility = sliderLayout.getVisibility();
        sliderLayout.setVisibility(View.INVISIBLE);
        // The view hierarchy is drawn onto the bitmap right away on the caller's thread.
        view.draw(new Canvas(bitmap));
        sliderLayout.setVisibility(sliderVisibility);
        return bitmap;
    }
}
