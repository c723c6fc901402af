/*
 * Turns a tap in the unicode tab into an insert event of type 2. The position picks a drawable id,
 * that id maps to a code point, and the code point is sent as a string along with the id. Delete
 * taps send type 4 with no text, and nothing happens while emotionListener is null.
 */
package com.weibo.app.movie.emotion;

/**
 * Listens to the third tab(unicode based) events.
 *
 */
class UnicodeEmotionListener implements EmotionItemListener {

    final EmotionPanel panel;

    UnicodeEmotionListener(EmotionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClicked(int position) {
        if (panel.emotionListener != null) {
            int unicodeResId = EmotionResources.codePointResIds.get(position);
            int codePoint = EmotionResources.resIdCodePoints.get(unicodeResId);
            // Character.toChars returns a surrogate pair for code points above U+FFFF, so the
            // string can be 2 chars long; an invalid code point throws IllegalArgumentException.
            String unicodeString = new String(Character.toChars(codePoint));
            panel.emotionListener.onEmotionInserted(unicodeResId, unicodeString, (byte) 2);
        }
    }

    @Override
    public void onDeleteClicked() {
        if (panel.emotionListener != null) {
            panel.emotionListener.onEmotionInserted(0, null, (byte) 4);
        }
    }
}
