/*
 * Makes sure a TextView's text ends in three dots and sets up jumping spans over them. appendTo
 * must run before start, since start reads the text and view it stores. start then replaces the
 * view's text with a spanned copy and returns a handle for stopping.
 */
package com.weibo.app.movie.jumping;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * ...构造{@link JumpingBeansHandle}对象.
 * <p/>
 */

public class JumpingBeansBuilder
{

    /**
     * 动画显示在这个TextView里.
     */
    private TextView textView;

    /**
     * 动画一次的持续时间.
     */
    private int duration;

    /**
     * Passed unchanged to every span; defaults to 0.5.
     */
    private float amplitude;

    /**
     * 字符开始的位置
     */
    private int start;

    /**
     * 字符结束的位置
     */
    private int end;

    /**
     * 字符动画是否是逐个字符
     */
    private boolean perCharacter;

    /**
     * 单个字符动画的延时
     */
    private int charDelay;

    /**
     * 带有"...",用来添加动画
     */
    private CharSequence text;

    /**
     * 复位默认值.
     */
    public JumpingBeansBuilder()
    {
        amplitude = 0.5f;
        duration = 1500;
        // -1 means no delay was given, so start derives one from duration.
        charDelay = -1;
    }

    /**
     * 向最后的文字添加"..."
     */
    public JumpingBeansBuilder appendTo(TextView textView)
    {
        if (textView == null)
        {
            throw new NullPointerException("The textView must not be null");
        }

        CharSequence textSource = "";
        // Null or empty text becomes the empty string and ends up as just "...".
        if (!TextUtils.isEmpty(textView.getText()))
        {
            textSource = textView.getText();
        }

        //unicode 以'…'(省略号)结尾
        if (textSource.length() > 0&&
                TextUtils.equals(textSource.subSequence(textSource.length() - 1, textSource.length()), "\u2026"))
        {
            // The single-character ellipsis is dropped so three ASCII dots replace it: "Loading…"
            // becomes "Loading" and then "Loading...".
            textSource = textSource.subSequence(0, textSource.length() - 1);
        }

        // Text already ending in "..." is reused as is, so text set by an earlier start is not
        // extended again.
        if (textSource.length() >= 3 && TextUtils.equals(textSource.subSequence(textSource.length() - 3, textSource.length()), "..."))
        {
            text = textSource;
        } else
        {
            text = new SpannableStringBuilder(textSource).append("...");
        }

        perCharacter = true;
        this.textView = textView;
        // start and end cover the last three characters; "Loading..." gives 7 and 10.
        start = text.length() - 3;
        end = text.length();
        return this;
    }

    /**
     * 开始显示动画.
     */
    public JumpingBeansHandle start()
    {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        JumpingBeansSpan[] spans;

        //对...整体进行动画
        if (!perCharacter)
        {
            // Whole-run mode uses a single span over start..end with index and delay 0.
            spans = new JumpingBeansSpan[1];
            spans[0] = new JumpingBeansSpan(textView, duration, 0, 0, amplitude);
            builder.setSpan(spans[0], start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //逐个字符动画
        } else
        {
            if (charDelay == -1)
            {
                // Default stagger is duration over three times the character count, in integer
                // math: 1500 / 9 = 166 ms. It is stored, so later calls reuse it.
                charDelay = duration / ((end - start) * 3);
            }

            spans = new JumpingBeansSpan[end - start];
            for (int i = start; i < end; ++i)
            {
                // Each span gets its position i - start (0, 1, 2) and the shared charDelay.
                JumpingBeansSpan span = new JumpingBeansSpan(textView, duration, i - start, charDelay, amplitude);
                builder.setSpan(span, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spans[i - start] = span;
            }
        }

        // The view gets the spanned copy; the builder's text field stays as it was.
        textView.setText(builder);

        //返回Handler以控制动画结束
        return new JumpingBeansHandle(spans, textView);
    }
}
