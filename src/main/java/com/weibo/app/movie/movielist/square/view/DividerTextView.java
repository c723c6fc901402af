/*
 * Draws its text on a single baseline. When the text contains the divider string read from XML, it
 * shortens the part before the divider so that "...", the divider and the part after it still fit
 * the view width. Text without the divider is drawn by the normal TextView path.
 */
package com.weibo.app.movie.movielist.square.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.weibo.app.movie.R;

/**
 * 分割线文本视图
 */
public class DividerTextView extends TextView {
    private String text;
    private String divider;

    public DividerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The divider string comes from the divider attribute of the dividertextview styleable.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.dividertextview);
        divider = ta.getString(R.styleable.dividertextview_divider);
        ta.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        text = getText().toString();
        if (-1 == text.indexOf(divider)) {
            super.onDraw(canvas);
            return;
        }

        String front = text.substring(0, text.indexOf(divider));
        String end = text.substring(text.indexOf(divider) + 1, text.length());

        // 计算字符宽度
        Paint paint = getPaint();
        // 尾部保留宽度
        float keepLength = paint.measureText("..." + end);
        // Width left for the front part after reserving room for the ellipsis and tail; for
        // example, a 300 px view with a 60 px tail leaves 240.
        float maxWidth = getWidth() - keepLength;
        float currentWidth = 0;

        String replacedText;
        if (paint.measureText(front) > maxWidth) {     // 如果超出屏幕则修改文本
            String ch = front.substring(0, 1);
            String temp = "";
            // Copies front one character at a time, charging each character's measured width plus
            // 1 px, until the budget is reached or front runs out; the character that crosses the
            // budget is still kept.
            while (currentWidth < maxWidth && !ch.isEmpty()) {
                temp += ch;
                currentWidth += paint.measureText(ch) + 1;
                front = front.substring(1, front.length());
                if (front.length() < 1) {  // 如果长度小1则跳出
                    break;
                }
                ch = front.substring(0, 1);
            }
            replacedText = temp + "..." + divider + end;
        } else {
            replacedText = text;
        }

        // super.onDraw is not called on this path, so the colour for the current drawable state
        // (pressed, disabled and so on) is applied to the paint here.
        paint.setColor(getTextColors().getColorForState(getDrawableState(), 0));
        // x is 0, so this text starts at the left edge whatever the gravity.
        canvas.drawText(replacedText, 0, getBaseline(), getPaint());
    }

}
