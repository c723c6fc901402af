/*
 * Turns a tap in the image-emotion tab into an insert event of type 3. The position picks a tag
 * drawable id from EmotionResources.tagResIds, and that id's tag name, wrapped in brackets,
 * becomes the text. Delete taps send type 4 with no text. Nothing happens while emotionListener is
 * null.
 */
package com.weibo.app.movie.emotion;

/**
 * Listens to the second tab(image emotion) events.
 *
 */
class ImageEmotionListener implements EmotionItemListener {

    final EmotionPanel panel;

    ImageEmotionListener(EmotionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClicked(int position) {
        if (panel.emotionListener != null) {
            int tagId = EmotionResources.tagResIds.get(position);
            StringBuilder tagString = new StringBuilder();                    //'tagString' works as the emotion text in content
            // For example, a tag name x produces the text "[x]".
            tagString.append("[").append(EmotionResources.resIdTags.get(tagId)).append("]");
            panel.emotionListener.onEmotionInserted(tagId, tagString.toString(), (byte) 3);
        }
    }

    @Override
    public void onDeleteClicked() {
        if (panel.emotionListener != null) {
            panel.emotionListener.onEmotionInserted(0, null, (byte) 4);
        }
    }
}
