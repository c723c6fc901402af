/*
 * Frame layout in which a fast downward swipe anywhere dismisses the soft keyboard. Every touch
 * event goes first to a gesture detector. Its fling listener reads this layout's package-private
 * thresholds, calls hideKeyboard, and then focuses an invisible EditText that was added as a
 * child.
 */
package com.weibo.app.movie.movie.menus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.weibo.app.movie.AppConfig;

public class InputMethodFrameLayout extends FrameLayout {

    private Context context;

    public InputMethodFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public InputMethodFrameLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init(){
        viewConfiguration = ViewConfiguration.get(context);
        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        // Both distances are one twentieth of AppConfig.longSide, read once here with integer
        // division, so 1920 gives 96 pixels.
        upSwipeThreshold = AppConfig.longSide / 20;
        downSwipeThreshold = AppConfig.longSide / 20;
        gestureDetector = new GestureDetector(context,new InputMethodFrameFlingListener(this));
        gestureDetector.setIsLongpressEnabled(false);

        // invisible 1x1 field that takes the focus once the keyboard is dismissed
        editText = new EditText(context);
        editText.setLayoutParams(new RelativeLayout.LayoutParams(1,1));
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
        // When the detector reports the event handled, as with the up event of a recognised fling,
        // this returns true and children never receive that event.
        boolean result = gestureDetector.onTouchEvent(ev);
        if(!result){
            return super.dispatchTouchEvent(ev);
        }
        return result;
    }

    final void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Passes this view's window token with no flags, which closes the keyboard attached to
        // that window.
        imm.hideSoftInputFromWindow(getWindowToken(),0);
    }

}
