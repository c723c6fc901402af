/*
 * Relative-layout variant of the keyboard-dismissing container. A gesture detector sees every
 * touch first, and a downward fling beyond the thresholds closes the soft keyboard and moves focus
 * to an invisible EditText child. InputMethodLayoutFlingListener holds the fling rules and reads
 * the package-private fields below.
 */
package com.weibo.app.movie.movie.menus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.weibo.app.movie.AppConfig;

public class InputMethodLayout extends RelativeLayout {

    private Context context;

    public InputMethodLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public InputMethodLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init(){
        viewConfiguration = ViewConfiguration.get(context);
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        // A fling must travel one twentieth of AppConfig.longSide after integer division, so 2560
        // gives 128 pixels; the value is read only at construction.
        upSwipeThreshold = AppConfig.longSide / 20;
        downSwipeThreshold = AppConfig.longSide / 20;
        gestureDetector = new GestureDetector(context,new InputMethodLayoutFlingListener(this));
        gestureDetector.setIsLongpressEnabled(false);

        // invisible 1x1 field that takes the focus once the keyboard is dismissed
        editText = new EditText(context);
        editText.setLayoutParams(new LayoutParams(1,1));
        editText.setAlpha(0f);
        editText.setBackgroundColor(0x0);
        addView(editText);
    }

    private ViewConfiguration viewConfiguration;
    private GestureDetector gestureDetector;

    int minFlingVelocity;
    int downSwipeThreshold;
    int upSwipeThreshold;

    EditText editText;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Events the detector handles stop here with true; only unhandled ones reach super and the
        // children.
        boolean result = gestureDetector.onTouchEvent(ev);
        if(!result){
            return super.dispatchTouchEvent(ev);
        }
        return result;
    }

    final void hideKeyboard(){
        // Closes the soft keyboard bound to this view's window, passing no flags.
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(),0);
    }

}
