/*
 * Shows long text in a TextView collapsed with a trailing "..." and animates between collapsed and
 * full text. setText spaces out punctuation, hides the view and posts CollapseTextRunnable. That
 * runnable measures the laid-out text, fills in collapsedText and the heights, and shows the view.
 * toggleAnimation starts an ExpandAnimation only when the runnable found more lines than maxLines.
 * The animation's listener swaps the texts and tracks isShowingEllipsis. Its package-private
 * fields are shared state that these helper classes read and write directly.
 */
package com.weibo.app.movie.view;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

public class ExpandableTextHelper {

    TextView textView;
    Paint paint;

    public boolean isAnimating = false;

    /**
     * Read only by CollapseTextRunnable, so setMaxLines must come before setText to change the
     * collapse.
     */
    int maxLines = 3;

    int viewWidth = 0;

    int lineLimitWidth = 0;

    String fullText;

    String collapsedText;

    String expandedText;

    boolean isOverflowing = false;

    boolean isShowingEllipsis = false;

    int collapsedHeight = 0;

    int expandedHeight = 0;

    OnLineCountListener lineCountListener;

    public ExpandableTextHelper(final TextView textView) {
        super();
        this.textView = textView;
        ExpandableTextHelper.this.paint = this.textView.getPaint();
        this.textView.setOnClickListener(new ExpandableClickListener(this));
    }

    public void toggleAnimation() {
        if(ExpandableTextHelper.this.isOverflowing) {
            ExpandAnimation expandAni = new ExpandAnimation(this, textView, 200);
            textView.startAnimation(expandAni);
        }
    }

    public TextView getTextView() {
        return textView;
    }

    public void setText(String text) {
        // Adds a space after each listed punctuation mark or closing bracket, so "a,b" becomes "a,
        // b".
        fullText = text.replaceAll("[\\,\\.\\)\\]\\}\uff0c\u3002\u3001\uff09\u3011]", "$0 ");
        // Adds a space before each of the three listed characters.
        fullText = fullText.replaceAll("[\u5e74\u6708\u65e5]", " $0");
        collapsedText = "..." ;
        expandedText = fullText + "  ";
        // Kept invisible until the posted runnable picks the text to show.
        textView.setVisibility(View.INVISIBLE);
        textView.setText(fullText);
        // Posting defers the work until after layout, when getLineCount and getWidth hold real
        // values.
        textView.post(new CollapseTextRunnable(this));
    }

    /**
     * The suffix is appended in a fixed color; existing callers pass "", so only the text shows.
     */
    final void setTextWithSuffix(final String suffix, String text) {
        SpannableString ellipsisSpan = new SpannableString(suffix);
        ForegroundColorSpan ellipsisColor = new ForegroundColorSpan(0xff4175A0);
        ellipsisSpan.setSpan(ellipsisColor, 0, suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
        textView.append(ellipsisSpan);
        textView.setVisibility(View.VISIBLE);
    }

    public void setMaxLines(int lines) {
        maxLines = lines;
    }

    public void setOnLineCountListener(OnLineCountListener lineCountListener) {
        this.lineCountListener = lineCountListener;
    }
}
