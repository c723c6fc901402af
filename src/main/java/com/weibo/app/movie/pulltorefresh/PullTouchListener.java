/*
 * Turns downward drags at the top of the list into a taller pull header and starts the shrink-back
 * on release. On an ACTION_MOVE with no pull active and firstVisibleItem 0 it records startY and
 * calls setState(1); while isPulling, later moves size the header as minHeight plus half the drag.
 * On ACTION_UP or ACTION_CANCEL during a pull, a one-thread scheduled executor stored on the list
 * keeps running ScrollToTopRunnable, whose messages RefreshHandler turns into shrink steps.
 */
package com.weibo.app.movie.pulltorefresh;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.weibo.app.movie.util.MovieUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

class PullTouchListener
    implements android.view.View.OnTouchListener
{

    final PullToRefreshListView listView;

    PullTouchListener(PullToRefreshListView listView)
    {
        this.listView = listView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        if(listView.headerContainer == null)
            return false;
        // With onlyWhenAtTop set, events are only examined while the list has no child views or
        // its first child's top is at 0.
        if(!listView.onlyWhenAtTop || listView.getRefreshableView().getChildAt(0) == null || listView.getRefreshableView().getChildAt(0).getTop() == 0)
            switch(event.getAction())
            {
            default:
                break;

            // Cases 1 and 3 are ACTION_UP and ACTION_CANCEL; case 2 below is ACTION_MOVE.
            case 1: // '\001'
            case 3: // '\003'
                if(!listView.isPulling)
                {
                    Log.d(listView.logTag, "ACTION_UP it's not in pull down state or pull up state, break");
                } else
                {
                    if(listView.shouldAutoScroll())
                    {
                        // Shrink the header back step by step every 0.5 ms.
                        listView.scheduledExecutor = Executors.newScheduledThreadPool(1);
                        listView.scheduledExecutor.scheduleAtFixedRate(new ScrollToTopRunnable(this), 0L, 500000L, TimeUnit.NANOSECONDS);
                        // isPulling is true in this branch, so the negation passes false to
                        // setPullState, after the shrink task has been scheduled.
                        PullToRefreshListView.setPullState(listView, !listView.isPulling);
                    }
                    break;
                }
                break;

            case 2: // '\002'
                // startY is taken on the first move rather than on ACTION_DOWN, so the pull
                // distance is measured from where the finger was when moving began at the top.
                if(!listView.isPulling && listView.firstVisibleItem == 0)
                {
                    listView.startY = (int)event.getY();
                    listView.setState(1);
                }
                if(!listView.isPulling)
                    Log.d(listView.logTag, "ACTION_MOVE it's not in pull down state or pull up state, break");
                else
                if(listView.isPulling)
                {
                    int deltaY = (int)event.getY() - listView.startY;
                    // A drag above startY calls setPullState with false and falls through to
                    // return false, leaving the list to scroll.
                    if(deltaY < 0)
                    {
                        PullToRefreshListView.setPullState(listView, false);
                    } else
                    {
                        // The drag is capped at 200 dp and halved; for example, with minHeight 100
                        // and deltaY 150 the header becomes 175 px high and the content's top
                        // margin becomes baseTopMargin + 75.
                        if(deltaY > MovieUtils.dipToPx(200F))
                            deltaY = MovieUtils.dipToPx(200F);
                        int halfDeltaY = (int)((float)deltaY * 0.5F);
                        int headerChangeGap = listView.minHeight + halfDeltaY;
                        // With headerView and headerContentView both set, the header view grows
                        // and its content slides down; otherwise the whole container is resized,
                        // only while the list sits exactly at position 0 with no offset, and
                        // heightListener hears the new height.
                        if(listView.headerView != null && listView.headerContentView != null)
                        {
                            android.view.ViewGroup.LayoutParams params = listView.headerView.getLayoutParams();
                            params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                            params.height = headerChangeGap;
                            listView.headerView.setLayoutParams(params);

                            RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams)listView.headerContentView.getLayoutParams();
                            contentParams.setMargins(contentParams.leftMargin, (int)((float)deltaY * 0.5F) + listView.baseTopMargin, contentParams.rightMargin, contentParams.bottomMargin);
                            listView.headerContentView.setLayoutParams(contentParams);
                        } else
                        if(listView.headerContainer != null && listView.getRefreshableView().getChildAt(0) != null && listView.getRefreshableView().getChildAt(0).getTop() == 0 && listView.getRefreshableView().getFirstVisiblePosition() == 0)
                        {
                            android.view.ViewGroup.LayoutParams containerParams = listView.headerContainer.getLayoutParams();
                            containerParams.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
                            containerParams.height = headerChangeGap;
                            listView.headerContainer.setLayoutParams(containerParams);
                            if(listView.heightListener != null)
                                listView.heightListener.onHeightChanged(headerChangeGap);
                        }
                        // Any downward drag during a pull consumes the event, so the list does not
                        // scroll at the same time.
                        return true;
                    }
                }
                break;
            }
        return false;
    }


}
