/*
 * When contentView2 shows exactly four lines, trims its end, adds "..." and then appends the tail
 * span; other line counts leave the text as it is.
 */
package com.weibo.app.movie.weibo.card;

import android.text.SpannableString;

class TextEllipsizer implements Runnable {
    final BaseWeiboCard card;
    final String suffix;
    final SpannableString tail;

    TextEllipsizer(BaseWeiboCard baseWeiboCard, String text, SpannableString tail) {
        card = baseWeiboCard;
        suffix = text;
        this.tail = tail;
    }

    @Override
    public void run() {
        if (4 == this.card.contentView2.getLineCount()) {
            String text = this.card.contentView2.getText().toString();
            // Worked example: text of 100 characters with a 4-character suffix keeps 100 - 7 - 2 =
            // 91 characters before "...".
            this.card.contentView2.setText(text.substring(0, text.length()
                    - ("..." + this.suffix).length() - 2)
                    + "...");
            this.card.contentView2.append(this.tail);
        }
    }
}
