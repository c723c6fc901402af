/*
 * Handles the messages ScrollListener posts and shows, hides or fades the fragment's bottom bar
 * according to the creator header's top offset.
 */
package com.weibo.app.movie.movie.page;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ScrollHandler extends Handler {

    final ScrollListener owner;

    ScrollHandler(ScrollListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Messages with another code are ignored, and so is every message before creatorHeader is
        // built.
        if (msg.what == owner.scrollMessage && null != owner.fragment.creatorHeader) {
            int y = owner.fragment.creatorHeader.getTop();
            // fadeStart and fadeRange are negative pixel values. The bar becomes visible once the
            // header's top has moved above fadeStart, and it is removed from layout otherwise.
            if (y < owner.fadeStart) {
                owner.fragment.bottomBar.setVisibility(View.VISIBLE);
                float alpha = 1.0F;
                // Between fadeStart and fadeStart + fadeRange, alpha grows with the scroll. At 1
                // px per dp, fadeStart is -30 and fadeRange is -100, so y = -80 gives (-80 + 30) /
                // -100 = 0.5. At -130 or below, alpha stays 1.
                if (y > owner.fadeStart + owner.fadeRange) {
                    alpha = (float) (y - owner.fadeStart) / (float) owner.fadeRange;
                }
                owner.fragment.bottomBar.setAlpha(alpha);

            } else {
                owner.fragment.bottomBar.setVisibility(View.GONE);
            }
        }
    }
}
