package com.weibo.app.movie.emotion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Layout that reports its size changes (the soft keyboard resizing the window) to a
 * KeyboardChangeListener as (w, h, oldw, oldh), and a shrink or growth of more than a quarter of
 * its height as the keyboard opening or closing.
 */
public class ResizeLayout extends RelativeLayout {
    private KeyboardChangeListener resizeListener;
    private EmotionPanelStateListener keyboardListener;

    public ResizeLayout(Context context) {
        super(context);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnResizeListener(KeyboardChangeListener listener) {
        resizeListener = listener;
    }

    public void setOnSoftKeyboardListener(EmotionPanelStateListener listener) {
        keyboardListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (resizeListener != null) {
            resizeListener.onKeyboardChanged(w, h, oldw, oldh);
        }
        if (keyboardListener != null && oldh != 0) {
            if (oldh - h > oldh / 4) {
                keyboardListener.onOpen();
            } else if (h - oldh > h / 4) {
                keyboardListener.onClose();
            }
        }
    }
}
