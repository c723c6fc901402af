/*
 * A NetworkImageView that draws a badge bitmap over its bottom-right corner while it is checked.
 * It can also cut its measured height down to its width when limited.
 */
package com.weibo.app.movie.weibo.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;
import com.weibo.app.movie.R;

public class MarkableImageView extends NetworkImageView {

    public MarkableImageView(Context context) {
        super(context);
    }

    public MarkableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    private boolean checked;
    private Bitmap gifBadge;

	private boolean limitToSquare;
	
	public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }
	
	public void setLimit(boolean limit) {
	   this.limitToSquare = limit;
	}
	
    /**
     * This overload checks the view only when the url ends in ".gif", ignoring case. Unlike the
     * boolean overload it does not invalidate, so the badge shows on the next draw.
     */
    public void setChecked(String  url) {
        this.checked = url.toLowerCase().endsWith(".gif");
    }
	
	@Override
	protected void onDraw(Canvas canvas) {
	    super.onDraw(canvas);
	    if(checked) {
	        // The badge is decoded once, on the first checked draw, and reused for every later
	        // draw.
	        if(gifBadge == null) {
	            gifBadge = BitmapFactory.decodeResource(getResources(), R.drawable.drawable_0043);
	        }
	        
	        int w = gifBadge.getWidth();
	        int h = gifBadge.getHeight();
	        
	        canvas.drawBitmap(gifBadge, canvas.getWidth()  - w - 0, canvas.getHeight() - h - 0, null);
	    }
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	    if(limitToSquare) {
	    final int w = getMeasuredWidth();
	        final int h = getMeasuredHeight();
	        // Only tall shapes are changed: a measured 100 by 150 becomes 100 by 100, while 150 by
	        // 100 stays as it is.
	        if(w < h) {
	            setMeasuredDimension(w, w);
	        }
	    }
	}
	
}
