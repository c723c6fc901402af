/*
 * Runs after ExpandableTextHelper.setText posts it, once the full text is laid out. It reports the
 * line count, then decides whether the text exceeds maxLines. If it does, it records heights and
 * builds collapsedText: the longest prefix whose measured width, plus "...", fits a fixed pixel
 * budget. It then shows that shortened text.
 */
package com.weibo.app.movie.view;

import android.view.View;

class CollapseTextRunnable implements Runnable {

    final ExpandableTextHelper owner;

    CollapseTextRunnable(ExpandableTextHelper helper) {
        owner = helper;
    }

    @Override
    public void run() {
        if (owner.lineCountListener != null) {
            owner.lineCountListener.onLineCountChanged(owner.textView.getLineCount());
        }

        final int lineCount = owner.textView.getLineCount();

        // isOverflowing is what lets toggleAnimation run at all.
        owner.isOverflowing = lineCount > owner.maxLines;
        if(!owner.isOverflowing) {
            owner.textView.setVisibility(View.VISIBLE);
        } else {

            owner.collapsedHeight = owner.textView.getHeight() + owner.textView.getLineHeight(); //Get Max Collapsed Height

            owner.viewWidth = owner.textView.getWidth();

            // The budget is 2.85 view widths when maxLines is 3 and 1.9 otherwise; a 300 px view
            // gets 855 px.
            if(3 == owner.maxLines) {
                owner.lineLimitWidth = (int) (owner.viewWidth * 2.85);
            } else {
                owner.lineLimitWidth = (int) (owner.viewWidth * 1.9);
            }

            float ellipsisWidth = owner.paint.measureText("...");
            char currentChar;
            int length = owner.fullText.length();
            owner.fullText.charAt(0);

            float textPixelWidth = ellipsisWidth;
            // Width starts with the ellipsis and collapsedText is rebuilt each pass, so it holds
            // the prefix reached when the budget runs out; text of one character leaves the "..."
            // set by setText.
            for(int j = 1; textPixelWidth < owner.lineLimitWidth && j < length; ++j) {
                currentChar = owner.fullText.charAt(j);
                // Character 10 is a newline: it rounds the width up to the next whole view width
                // plus the ellipsis, so 350 with a 300 px view becomes 600 plus the ellipsis.
                if(currentChar == 10) {
                    textPixelWidth = ((int) textPixelWidth / owner.viewWidth + 1) * owner.viewWidth + ellipsisWidth;
                } else {
                    textPixelWidth += owner.paint.measureText(currentChar+"");
                }
                owner.collapsedText = owner.fullText.substring(0, j) + "...";
            }

            owner.setTextWithSuffix("", owner.collapsedText);
            owner.isShowingEllipsis = true;
        }
    }
}
