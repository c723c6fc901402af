/*
 * Turns a tap in the text-emotion tab into an insert event of type 1. Positions below the default
 * pager's name count are name entries: every key in EmotionResources.orderedTextAliases whose
 * value equals that name is sent as text. For higher positions, the name count is subtracted to
 * index primaryResIds, and the bracketed name from resIdNames is sent with that drawable id.
 * Delete taps send type 4 with no text.
 */
package com.weibo.app.movie.emotion;

/**
 * Listens to the first tab(text emotion) events.
 *
 */
class TextEmotionListener implements EmotionItemListener {

    final EmotionPanel panel;

    TextEmotionListener(EmotionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClicked(int position) {
        if (panel.emotionListener != null) {
            int nameSpaceCount = panel.defaultPager.getEmotionNameCount();
            if (position < nameSpaceCount) {
                String emotionName = panel.defaultPager.getEmotionName(position);
                // If several aliases share the name, each is inserted in map order; if none match,
                // nothing is inserted.
                for (String emotionText : EmotionResources.orderedTextAliases.keySet()) {
                    if (EmotionResources.orderedTextAliases.get(emotionText).equals(emotionName)) {
                        panel.emotionListener.onEmotionInserted(0, emotionText, (byte) 1);
                    }
                }
            } else {
                // For example, with 10 names, position 12 reads primaryResIds index 2.
                int primaryId = EmotionResources.primaryResIds.get(position - nameSpaceCount);
                StringBuilder emotionText = new StringBuilder();
                emotionText.append("[").append(EmotionResources.resIdNames.get(primaryId)).append("]");
                panel.emotionListener.onEmotionInserted(primaryId, emotionText.toString(), (byte) 1);
            }
        }
    }

    @Override
    public void onDeleteClicked() {
        if (panel.emotionListener != null) {
            panel.emotionListener.onEmotionInserted(0, null, (byte) 4);
        }
    }
}
