/*
 * Draws a row of five stars: filled bitmaps for the whole part of the rating, a split star for the
 * fraction, and empty stars for the rest. The styleable alt flag picks the large or small
 * empty-star bitmap, while the filled bitmap is always the same one. onMeasure sizes the view from
 * the empty-star bitmap plus the gaps between stars. setRating caps the value at 5 and redraws.
 */
package com.weibo.app.movie.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.weibo.app.movie.R;

public class MarginRatingBar extends View {

    private Bitmap mDrawableStar;

    private Bitmap mProgressBackground;

    /**
     * Pixel gap between stars; it is added to each star's x offset and to the measured width.
     */
    private int mStarSpace = 0;
    private float mRating = 0;
    private final int mNumStars = 5;

    public MarginRatingBar(Context context) {
        this(context, null);
    }

    public MarginRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarginRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarginRatingBar, defStyle, 0);
        // Defaults to true, which picks the large empty-star bitmap.
        boolean isAlt = a.getBoolean(R.styleable.MarginRatingBar_alt, true);
        a.recycle();

        init(context, isAlt);
    }

    private void init(Context context, boolean isAlt) {
        Resources res = getResources();
        mDrawableStar = BitmapFactory.decodeResource(res, R.drawable.drawable_star_pressed);
        mProgressBackground = BitmapFactory.decodeResource(res, isAlt ? R.drawable.drawable_star_large_normal : R.drawable.drawable_star_small_normal);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < mNumStars; ++i) {
            drawStar(canvas, i);
        }
    }

    private void drawStar(Canvas canvas, int i) {
        // The part of the rating that falls on this star: 3.4 on star index 3 gives 0.4.
        float rating = mRating - i;
        Bitmap star = getRatedStar();

        int starWidth = star.getWidth() + mStarSpace;

        // Fully filled only when the rating passes this star's end; at exactly 3.0, star index 2
        // takes the split path with fraction 1, which still draws it whole.
        if (i + 1 < mRating) {
            canvas.drawBitmap(star, star.getWidth() * i + mStarSpace * i, 0, null);
        } else {
            if (rating > 0 && rating <= 1) {
                final int starSourceWidth = star.getWidth();
                final int starSourceHeight = star.getHeight();
                // A fraction of 0.4 on a 50 px star draws 20 px of the filled bitmap and the
                // remaining 30 px of the empty one, starting at offset 20.
                int starTargetWidth = (int)(rating * starSourceWidth);
                int bgTargetWidth = starSourceWidth - starTargetWidth;
                if (starTargetWidth > 0) {
                    final Bitmap newStar = Bitmap.createBitmap(
                            star, 0, 0, starTargetWidth, starSourceHeight);
                    canvas.drawBitmap(newStar, starWidth * i, 0, null);
                }

                if (bgTargetWidth > 0) {
                    final Bitmap newBg = Bitmap.createBitmap(mProgressBackground,
                            starTargetWidth, 0, bgTargetWidth, starSourceHeight);
                    canvas.drawBitmap(newBg, starTargetWidth + starWidth * i, 0, null);
                }
            } else {
                // Reached when this star's share is 0 or less, so a zero or negative rating draws
                // only empty stars.
                canvas.drawBitmap(mProgressBackground, starWidth * i, 0, null);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mProgressBackground != null) {
            final int h = mProgressBackground.getHeight();
            // For example, five 40 px stars with a 4 px gap measure 5 × 40 + 4 × 4 = 216 px.
            int w = mProgressBackground.getWidth() * mNumStars;

            if (mStarSpace != 0) {
                w = w + mStarSpace * (mNumStars - 1);
            }

            // Lets the parent's measure spec limit or override the natural size.
            int widthSize = resolveSizeAndState(w, widthMeasureSpec, 0);
            int heightSize = resolveSizeAndState(h, heightMeasureSpec, 0);

            setMeasuredDimension(widthSize, heightSize);
        }
    }

    private Bitmap getRatedStar() {
        return mDrawableStar;
    }

    public void setStarSpace(int starSpace) {
        mStarSpace = starSpace;
    }

    public float getRating() {
        return mRating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    void setRating(float rating, boolean fromUser) {
        // Only the upper bound is enforced; a negative value is stored as is.
        if (rating > 5) {
            rating = 5;
        }
        mRating = rating;
        invalidate();
    }
}
