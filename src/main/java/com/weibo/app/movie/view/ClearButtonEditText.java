package com.weibo.app.movie.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.weibo.app.movie.R;

/**
 * An EditText that shows a clear button at its right while it is focused and holds text; a tap
 * on it empties the text (ClearButtonTouchListener).
 */
public class ClearButtonEditText extends EditText {
    boolean clearEnabled = true;
    Drawable clearDrawable;
    OnClearListener clearListener;
    OnFocusStateListener focusListener;
    OnTextUpdateListener textUpdateListener;
    boolean textChanged = true;

    public ClearButtonEditText(Context context) {
        this(context, null);
    }

    public ClearButtonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = getResources().getDrawable(R.drawable.btn_emotion_keyboard_del);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setOnFocusChangeListener(new ClearButtonFocusListener(this));
        setOnTouchListener(new ClearButtonTouchListener(this));
        addTextChangedListener(new ClearButtonTextWatcher(this));
        updateClearButton();
    }

    /** Shows the clear drawable at the right while focused with text, keeping the other drawables. */
    void updateClearButton() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = clearEnabled && isFocused() && getText().length() > 0;
        Drawable right = show ? clearDrawable : null;
        if (drawables[2] != right) {
            super.setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }

    /** Sets the text without reporting it to the text update listener. */
    public void setEditText(String text) {
        textChanged = false;
        setText(text);
        textChanged = true;
    }

    public void setClearButtonOnClickListener(OnClearListener listener) {
        clearListener = listener;
    }

    public void setOnFocusChangedListener(OnFocusStateListener listener) {
        focusListener = listener;
    }

    public void setOnTextChangedListener(OnTextUpdateListener listener) {
        textUpdateListener = listener;
    }
}
