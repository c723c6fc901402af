/*
 * Handler that carries out the shrink-back steps queued by ScrollToTopRunnable: each message 1
 * removes one pixel from the pull header, through headerView and headerContentView when both exist
 * or else through headerContainer, and shuts down the list's scheduledExecutor once the height has
 * dropped below minHeight.
 */
package com.weibo.app.movie.pulltorefresh;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

import com.weibo.app.movie.R;

class RefreshHandler extends Handler
{

    final PullToRefreshListView listView;

    RefreshHandler(PullToRefreshListView owner)
    {
        // The no-argument Handler constructor binds to the Looper of the thread that creates it,
        // so messages sent from the executor thread are handled there, where the views are
        // changed.
        super();
        listView = owner;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch(message.what)
        {
        case 1:
            // Shrink the header by one pixel per tick until it is back at its minimum height.
            int marginGap;
            int headerChangeGap;
            RelativeLayout.LayoutParams margins;
            if(listView.headerView != null && listView.headerContentView != null)
            {
                android.view.ViewGroup.LayoutParams params = listView.headerView.getLayoutParams();
                headerChangeGap = params.height;
                if(headerChangeGap >= listView.minHeight)
                {
                    params.height = --headerChangeGap;
                    listView.headerContainer.findViewById(R.id.smileSubHeader).setLayoutParams(params);
                    margins = (RelativeLayout.LayoutParams)listView.headerContentView.getLayoutParams();
                    marginGap = margins.topMargin;
                    // The top margin falls by one along with the height, undoing
                    // PullTouchListener's equal half-drag offsets: a header at 175 with margin
                    // base + 75 and minHeight 100 reaches 100 and base together after 75 ticks.
                    margins.setMargins(margins.leftMargin, --marginGap, margins.rightMargin, margins.bottomMargin);
                    listView.headerContentView.setLayoutParams(margins);
                } else
                {
                    listView.scheduledExecutor.shutdownNow();
                }
            } else
            {
                android.view.ViewGroup.LayoutParams params = listView.headerContainer.getLayoutParams();
                headerChangeGap = params.height;
                if(headerChangeGap >= listView.minHeight)
                {
                    params.height = --headerChangeGap;
                    listView.headerContainer.setLayoutParams(params);
                    // Only this container branch reports heights to heightListener.
                    if(listView.heightListener != null)
                        listView.heightListener.onHeightChanged(params.height);
                } else
                {
                    listView.scheduledExecutor.shutdownNow();
                }
            }
            break;
        }
    }
}
