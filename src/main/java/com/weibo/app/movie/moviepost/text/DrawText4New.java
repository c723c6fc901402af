/*
 * Lays out a caption as one first line followed by continuation lines at a smaller size, and sets
 * the view's width to the widest line. setText splits the string and measures the first line with
 * the view's own paint and the rest with a second paint four units smaller. It passes each line
 * and its width to addLine, first line first, then calls setWidth with the largest width.
 */
package com.weibo.app.movie.moviepost.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class DrawText4New extends BaseDrawText {

    private Paint textPaint;
    private Paint measurePaint;
    private String[] contents;
    private String firstLineContent;
    private int maxLenth = 0;
    private Rect bounds = new Rect();

    private int gap = 4; // 其余行字号比首行小的值
    private int charCountPerLine = 13; // 每行字数
    private int charCount = 0; // 总行数

    public DrawText4New(Context context) {
        super(context);
        init();
    }

    public DrawText4New(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setStyle(3);
        // This is the paint returned by getPaint, so the white colour and antialiasing set in
        // initPaint go on that paint.
        textPaint = getPaint();
        setTextSizeType(15);
        initPaint();
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Calls that arrive before init has created measurePaint are ignored, and the text is not
        // split or measured.
        if (measurePaint == null) {
            return;
        }
        splitText(text.toString());
        maxLenth = measureWidth(firstLineContent, textPaint);
        addLine(firstLineContent, maxLenth, textPaint);
        // Continuation lines are measured gap units below the first line's size, e.g. 36 when the
        // first line is 40.
        measurePaint.setTextSize(textPaint.getTextSize() - gap);
        int width = mesLineText();

        if (width > maxLenth) {
            maxLenth = width;
        }
        setWidth(maxLenth);
    }

    // 计算其余各行的最大文字宽度
    private int mesLineText() {
        int endwidth = 0;
        for (int i = 0; i < contents.length; i++) {
            int wid = (int) measurePaint.measureText(contents[i]);
            addLine(contents[i], wid, measurePaint);
            if (wid > endwidth) {
                endwidth = wid;
            }
        }
        return endwidth;
    }

    private void initPaint() {
        measurePaint = new Paint();
        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setAntiAlias(true);
    }

    private void splitText(String text) {
        StringBuilder str = new StringBuilder(text.toString());
        int strLenth = str.length();
        // This branch needs at least five characters. For "ABCDEFG" the first line is
        // formatText("[ABCDE]"), and "FG" is formatted and split into continuation lines. Shorter
        // text becomes the first line as it is, without brackets or formatText, and has no
        // continuation lines.
        if (strLenth > 4) {
            String temp = str.subSequence(0, 5).toString();
            firstLineContent = formatText("[" + temp + "]");
            temp = str.substring(5);
            contents = splitLines(formatText(temp));
        }else{
            firstLineContent = str.toString();
            contents = new String[0];
        }
    }
 // 拆分行
    private String[] splitLines(String text) {
        charCount = 0;
        int tempNum = 0;
        // This is ceiling division: 28 characters give 28 / 13 = 2 with remainder 2, so 3 lines of
        // 13, 13 and 2. Empty text gives an empty array.
        charCount = text.length() / charCountPerLine;
        if (text.length() - charCount * charCountPerLine > 0) {
            charCount++;
        }
        String[] textContent = new String[charCount];
        for (int i = 0; i < charCount; i++) {
            // The last line takes whatever remains, so it may hold fewer than charCountPerLine
            // characters.
            if (charCount == i + 1) {
                textContent[i] = text.substring(tempNum);
            } else {
                textContent[i] = text.substring(tempNum,
                        charCountPerLine * (i + 1));
                tempNum += charCountPerLine;
            }
        }
        return textContent;
    }
}
