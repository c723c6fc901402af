/*
 * Grid adapter for chosen photos in three columns. It appends an extra "add" cell unless the list
 * is empty or holds exactly nine photos. The grid height is recomputed whenever the list is set or
 * an item is removed. Photo cells are bound through ImageViewHolder, which shares this adapter's
 * path-keyed bitmap cache and cell size, and each cell gets a delete icon wired to remove its
 * photo.
 */
package com.weibo.app.movie.sendcomment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.R;
import com.weibo.app.movie.dynamicgrid.DynamicGridAdapter;

import java.util.HashMap;
import java.util.List;

class ImageGridAdapter extends DynamicGridAdapter {
    /**
     * Bitmaps decoded by BitmapLoadTask, keyed by photo path and read first by
     * ImageViewHolder.bind.
     */
    HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
    private Context context;
    private GridView grid;
    /**
     * The side of a square cell in pixels, a third of AppConfig.shortSide (1080 gives 360); it is
     * also the decode and display size for photos.
     */
    int itemSize;

    public ImageGridAdapter(Activity activity, GridView grid, Context context) {
        super(context, 3);
        this.context = context;
        this.grid = grid;
        itemSize = AppConfig.shortSide / 3;
    }

    private View inflateItemView(boolean hasCloseItem) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.layout_0074, null);
        return view;
    }

    /**
     * A non-null item gets the foreground overlay and a visible delete icon tagged with the item,
     * so RemoveClickListener can remove it. Null, used for the add cell, clears the overlay and
     * hides the icon.
     */
    private void bindItem(View view, Object item) {
        ImageView icon = (ImageView) view.findViewById(R.id.image_grid_item_delete_icon);
        if (item != null) {
            FrameLayout layout = (FrameLayout) view.findViewById(R.id.image_grid_item_holder);
            layout.setForeground(context.getResources().getDrawable(R.drawable.drawable_0065));

            icon.setVisibility(View.VISIBLE);
            icon.setTag(item);
            icon.setOnClickListener(new RemoveClickListener(this));
        } else {
            FrameLayout layout = (FrameLayout) view.findViewById(R.id.image_grid_item_holder);
            layout.setForeground(null);
            icon.setVisibility(View.INVISIBLE);
        }
    }

    // sizes the grid to its rows, counting the extra "add" cell while fewer than 9 items
    void updateGridHeight(int itemCount) {
        // The grid's parent must be a LinearLayout, since its params are cast to
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) grid.getLayoutParams();
        if (itemCount > 0) {
            int count = itemCount;
            if (count < 9) {
                count++;
            }
            // Ceiling division by three columns: 4 photos plus the add cell make 5 cells, and
            // (5-1)/3+1 = 2 rows.
            int rows = (count - 1) / 3 + 1;
            int pxPerDp = 3;
            // Each row is a third of shortSide minus 9 px. With shortSide 1080 and 2 rows that is
            // (360-9)*2 = 702 px.
            params.height = (AppConfig.shortSide / 3 - pxPerDp * 3) * rows;
        } else {
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        grid.setLayoutParams(params);
    }

    @Override
    public void set(List<?> newItems) {
        // The height comes from the new list before the parent replaces the items.
        updateGridHeight(newItems.size());
        super.set(newItems);
    }

    @Override
    public void remove(Object item) {
        // The grid is sized for one fewer photo before the parent removes the item.
        updateGridHeight(super.getCount() - 1);
        super.remove(item);
    }

    @Override
    public int getCount() {
        int size = super.getCount();
        // super.getCount() is the real photo count. The add cell is counted except when the list
        // is empty or holds exactly nine, so 4 photos give 5 cells.
        if (size != 9 && size != 0) {
            size++;
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        // Positions past the real photos belong to the add cell, which is returned as a new "add"
        // string rather than a photo.
        if (position >= super.getCount()) {
            return new String("add");
        }
        return super.getItem(position);
    }

    @Override
    public View getView(int position, final View convertView, ViewGroup parent) {
        View view;
        // The add cell is always freshly inflated with a null tag, so if that view is later
        // recycled for a photo position, it gets a new holder.
        if (position >= super.getCount()) {
            view = inflateItemView(true);
            view.setTag(null);
            ImageView img = (ImageView) view.findViewById(R.id.dynamic_grid_item_imageview);
            img.setImageResource(R.drawable.drawable_0062);
            bindItem(view, null);
        } else {
            ImageViewHolder holder;
            // A recycled view reuses its holder, which skips reloading when the path is unchanged;
            // a view without a holder gets a new one.
            if (convertView == null) {
                view = inflateItemView(true);
                holder = null;
            } else {
                view = convertView;
                holder = (ImageViewHolder) view.getTag();
            }

            if (holder == null) {
                holder = new ImageViewHolder(this, view);
                view.setTag(holder);
            }

            // Both calls get the same photo: the holder loads its image, and bindItem sets the
            // delete icon and overlay.
            holder.bind(getItem(position));
            bindItem(view, getItem(position));
        }
        return view;
    }
}
