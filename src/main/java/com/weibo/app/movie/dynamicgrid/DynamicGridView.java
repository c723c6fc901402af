/*
 * Edit mode tilts the visible cells. When the pressed position can be reordered, that cell is
 * snapshotted into a bitmap drawn on top of the grid while the real cell is hidden. Each move
 * offsets the snapshot by the finger's travel since the down event. When the finger is over
 * another reorderable item, the adapter moves the dragged item there and the drag follows it.
 * Release ends the drag and tells the drop listener, but edit mode stays on until stopEditMode.
 */
package com.weibo.app.movie.dynamicgrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A GridView whose items can be reordered by dragging: startEditMode(position) lifts that item,
 * which then follows the finger and swaps places with the items it passes over; lifting the
 * finger drops it and tells the drop listener.
 */
public class DynamicGridView extends GridView {
    private DynamicGridListener dropListener;
    private boolean editMode;
    private boolean wobbleInEditMode = true;
    /**
     * Adapter position the dragged item currently holds; INVALID_POSITION when no drag is running.
     */
    private int mobilePosition = INVALID_POSITION;
    /**
     * Snapshot of the dragged cell; non-null exactly while a drag is active.
     */
    private BitmapDrawable hoverCell;
    /**
     * Cell bounds at drag start; each move offsets a copy of them.
     */
    private Rect hoverStartBounds;
    private float downX;
    private float downY;

    public DynamicGridView(Context context) {
        super(context);
    }

    public DynamicGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDropListener(DynamicGridListener listener) {
        dropListener = listener;
    }

    public void setWobbleInEditMode(boolean wobble) {
        wobbleInEditMode = wobble;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void startEditMode(int position) {
        editMode = true;
        // Alternating ±2 degree tilt by child index; these rotations stay until stopEditMode.
        if (wobbleInEditMode) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setRotation(i % 2 == 0 ? 2 : -2);
            }
        }
        DynamicGridAdapterInterface adapter = gridAdapter();
        View view = getChildAt(position - getFirstVisiblePosition());
        // Edit mode and tilt remain even when no drag can start: the adapter is not reorderable,
        // the position is not on screen, or the adapter refuses it.
        if (adapter == null || view == null || !adapter.canReorder(position)) {
            return;
        }
        mobilePosition = position;
        // Sizes are floored at 1 because a bitmap with zero width or height cannot be created.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        hoverCell = new BitmapDrawable(getResources(), bitmap);
        hoverStartBounds = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        hoverCell.setBounds(hoverStartBounds);
        view.setVisibility(INVISIBLE);
        invalidate();
    }

    public void stopEditMode() {
        editMode = false;
        endDrag();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setRotation(0);
        }
    }

    private DynamicGridAdapterInterface gridAdapter() {
        ListAdapter adapter = getAdapter();
        return adapter instanceof DynamicGridAdapterInterface ? (DynamicGridAdapterInterface) adapter : null;
    }

    private void endDrag() {
        mobilePosition = INVALID_POSITION;
        hoverCell = null;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = event.getX();
            downY = event.getY();
            break;

        case MotionEvent.ACTION_MOVE:
            if (hoverCell != null) {
                Rect bounds = new Rect(hoverStartBounds);
                // The offset is measured from the gesture's down point, so the snapshot keeps the
                // same margin to the finger it had when lifted.
                bounds.offset((int) (event.getX() - downX), (int) (event.getY() - downY));
                hoverCell.setBounds(bounds);
                int target = pointToPosition((int) event.getX(), (int) event.getY());
                DynamicGridAdapterInterface adapter = gridAdapter();
                if (target != INVALID_POSITION && target != mobilePosition && adapter.canReorder(target)) {
                    // reorderItems notifies a change; the relayout that follows hides the cell at
                    // the new mobilePosition in layoutChildren.
                    adapter.reorderItems(mobilePosition, target);
                    mobilePosition = target;
                }
                invalidate();
                return true;
            }
            break;

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (hoverCell != null) {
                endDrag();
                // The listener is told only after the hidden cell has been made visible again.
                if (dropListener != null) {
                    dropListener.onGridChanged();
                }
                return true;
            }
            break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // The item being dragged is drawn by the hover cell, so its place in the grid stays empty.
        for (int i = 0; i < getChildCount(); i++) {
            // Children map to adapter positions starting at the first visible position.
            boolean mobile = hoverCell != null && getFirstVisiblePosition() + i == mobilePosition;
            getChildAt(i).setVisibility(mobile ? INVISIBLE : VISIBLE);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The hover cell is drawn after the children so it appears above them.
        super.dispatchDraw(canvas);
        if (hoverCell != null) {
            hoverCell.draw(canvas);
        }
    }
}
