/*
 * Handle returned by the builder's start that stops the dot animation. It tears down each span it
 * was given, then replaces the TextView's text with a copy that keeps the other spans but drops
 * JumpingBeansSpan ones. The view is held weakly, so once it is gone stop only tears down spans.
 */
package com.weibo.app.movie.jumping;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * <code>JumpingBeansHandle</code>是控制动画的类,调用<code>start()</code>后会返回此对象.
 *
 * @see JumpingBeansBuilder#start()
 */
public final class JumpingBeansHandle
{
    private JumpingBeansSpan[] spans;
    private WeakReference<TextView> viewRef;

    /**
     * 构造<code>JumpingBeansHandle</code>,由{@link JumpingBeansBuilder#start()}调用.
     *
     * @param spans    {@link JumpingBeansSpan}对象的数组
     * @param textView 要显示动画的{@link TextView}
     */
    JumpingBeansHandle(JumpingBeansSpan[] spans, TextView textView)
    {
        this.spans = spans;
        viewRef = new WeakReference<TextView>(textView);
    }

    /**
     * 停止动画.
     */
    public void stop()
    {
        //停止动画
        for (JumpingBeansSpan span : spans)
        {
            // Null array entries are skipped.
            if (span != null)
            {
                span.teardown();
            }
        }

        //去除span属性
        TextView textView = viewRef.get();
        if (textView != null)
        {
            CharSequence text = textView.getText();
            // Text that is not Spanned is left untouched.
            if (text instanceof Spanned)
            {
                textView.setText(removeJumpingSpans((Spanned) text));
            }
        }
    }

    /**
     * 删除动画使用的span
     *
     * @param finalText TextView的Spanned
     */
    private static CharSequence removeJumpingSpans(Spanned finalText)
    {
        // Starting from toString drops every span; the loop copies back only the others with their
        // original start, end and flags.
        SpannableStringBuilder ssb = new SpannableStringBuilder(finalText.toString());
        Object[] spans = finalText.getSpans(0, finalText.length(), Object.class);
        for (Object span : spans)
        {
            //全部添加，除了自定义的Span.
            if (!(span instanceof JumpingBeansSpan))
            {
                ssb.setSpan(span, finalText.getSpanStart(span), finalText.getSpanEnd(span), finalText.getSpanFlags(span));
            }
        }
        return ssb;
    }
}
