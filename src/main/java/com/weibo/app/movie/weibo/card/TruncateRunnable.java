/*
 * Builds a folded preview of a card's text that fits about 2.85 lines of the content view, then
 * shows it with a read-more tag.
 */
package com.weibo.app.movie.weibo.card;

class TruncateRunnable implements Runnable {
    final BaseWeiboCard card;

    TruncateRunnable(BaseWeiboCard card) {
        this.card = card;
    }

    @Override
    public void run() {

        int width = this.card.contentView2.getWidth();
        int maxRegionWidth = (int) (width * 2.85);
        float tagLen = this.card.contentPaint.measureText("... 阅读全文");
        int count = this.card.displayText.length();
        char ch = this.card.displayText.charAt(0);
        // Width is measured char by char, starting from the tag's own width, until it reaches the
        // limit; each step keeps the prefix before the current char plus an ellipsis.
        for (int i = 1; tagLen < maxRegionWidth && i < count; i++) {
            ch = this.card.displayText.charAt(i);
            if (ch == '\n') {
                // 换行时按整行宽度累加
                tagLen = (int) tagLen / width + 1;
                tagLen *= width;
                tagLen += this.card.contentPaint.measureText("... 阅读全文");
            } else {
                tagLen += this.card.contentPaint.measureText(ch + "");
            }
            this.card.ellipsisText = this.card.displayText.substring(0, i) + "...";
        }
        this.card.showFoldedText(" 阅读全文", this.card.ellipsisText);
    }
}
