package com.weibo.app.movie.emotion;

import android.content.Context;
import android.text.Editable;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 * Text field whose emotions are image spans: positions inside an emotion snap to its end, so
 * typing, inserting and deleting never split one (see EmotionInputConnection).
 */
public class EditBlogView extends EditText {
    private EmotionPanelClosedListener backPressedListener;

    public EditBlogView(Context context) {
        super(context);
    }

    public EditBlogView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditBlogView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A position inside an emotion span moves to the end of that span; others stay.
     */
    public int adjustPosition(int position) {
        Editable text = getText();
        if (position < 0 || text == null) {
            return position;
        }
        for (ImageSpan span : text.getSpans(position, position, ImageSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            if (start < position && position < end) {
                return end;
            }
        }
        return position;
    }

    /** Told when back is pressed while this field has the keyboard. */
    public void setOnBackPressedListener(EmotionPanelClosedListener listener) {
        backPressedListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && backPressedListener != null) {
            backPressedListener.onClosed();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection target = super.onCreateInputConnection(outAttrs);
        return target == null ? null : new EmotionInputConnection(this, target, true);
    }
}
