/*
 * Reads the corner radius, border width, oval flag and border color once in the constructor. On
 * every draw it rebuilds a clip path at the view's current size, lets NetworkImageView draw the
 * image inside that path, and strokes the border on top.
 */
package com.weibo.app.movie.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;

/**
 * A Volley NetworkImageView drawn with rounded corners (or as an oval) and an optional border,
 * after the RoundedImageView attributes.
 */
public class RoundedNetworkImageView extends NetworkImageView {
    private float cornerRadius;
    private float borderWidth;
    private boolean oval;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundedNetworkImageView(Context context) {
        this(context, null);
    }

    public RoundedNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        cornerRadius = a.getDimension(R.styleable.RoundedImageView_corner_radius, 0);
        borderWidth = a.getDimension(R.styleable.RoundedImageView_border_width, 0);
        oval = a.getBoolean(R.styleable.RoundedImageView_oval, false);
        // The border defaults to opaque black when no color attribute is given.
        borderPaint.setColor(a.getColor(R.styleable.RoundedImageView_border_color, 0xff000000));
        a.recycle();
        // STROKE draws only the outline, borderWidth thick and centered on the shape's edge.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        if (oval) {
            clipPath.addOval(rect, Path.Direction.CW);
        } else {
            // A cornerRadius of 0 gives square corners.
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        // save and restore limit the clip to the image, so the border drawn afterwards is not
        // clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            // A stroke straddles its path, so insetting by half the width keeps the whole border
            // inside the view; for example, a width of 4 insets by 2, and the stroke then covers
            // pixels 0 to 4 from each edge.
            rect.inset(borderWidth / 2, borderWidth / 2);
            if (oval) {
                canvas.drawOval(rect, borderPaint);
            } else {
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
            }
        }
    }
}
