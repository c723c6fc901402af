/*
 * Lays out the item view as child 0 at the full width and places the menu buttons after it, so the
 * buttons sit past the right edge until the row's horizontal scroll reveals them.
 * SwipeMenuListView sets that scroll. menuWidth is the sum of the button widths and is the scroll
 * offset of a fully open menu.
 */
package com.weibo.app.movie.calendar.swipemenulistview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A row: its content at the list's width, its menu buttons to the right, shown by scrolling.
 */
class SwipeMenuLayout extends ViewGroup {
    View content;
    final SwipeMenu menu;
    /**
     * Adapter position of the bound item, set by the list on each bind.
     */
    int position;
    int menuWidth;

    SwipeMenuLayout(Context context, SwipeMenu menu, final SwipeMenuListener[] listener) {
        super(context);
        this.menu = menu;
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            TextView button = new TextView(context);
            button.setText(item.title);
            button.setTextColor(item.titleColor);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
            button.setGravity(Gravity.CENTER);
            button.setBackgroundDrawable(item.background);
            // Captured per button so a click reports which menu item was tapped.
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The array is read at click time, so the click goes to whatever listener is
                    // set then.
                    if (listener[0] != null) {
                        listener[0].onMenuItemClick(position, SwipeMenuLayout.this.menu, index);
                    }
                }
            });
            addView(button, new LayoutParams(item.width, LayoutParams.MATCH_PARENT));
            menuWidth += item.width;
        }
    }

    void setContent(View view) {
        if (content != view) {
            if (content != null) {
                removeView(content);
            }
            content = view;
            // Index 0 keeps the content first, which measuring and layout rely on; the buttons
            // stay at indexes 1..n.
            addView(view, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Content gets the exact width with an unbounded height; that height becomes the row
        // height, and the buttons are stretched to it.
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = content.getMeasuredHeight();
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getChildAt(i).getLayoutParams().width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Example: with width 1080 and buttons 150 and 200 wide, children are placed at
            // 0–1080, 1080–1230 and 1230–1430, and menuWidth is 350.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }
}
