/*
 * String grid adapter that remembers one selected position. It colours that cell's text with the
 * selected colour and every other cell with the normal colour, and selectItem moves the selection
 * and redraws the grid.
 */
package com.weibo.app.movie.movie;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

class OptionAdapter extends ArrayAdapter<String> {

    /**
     * -1 means no selection, so every cell starts in the normal colour.
     */
    int selectedPosition = -1;

    public OptionAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ArrayAdapter built with only a layout resource treats the layout root as the TextView,
        // so the cast holds for that layout.
        TextView view = (TextView) super.getView(position, convertView, parent);
        if (view != null) {
            int color = (selectedPosition == position) ? ScreeningChooseActivity.selectedColor : ScreeningChooseActivity.normalColor;
            view.setTextColor(color);
        }

        return view;
    }

    String selectItem(int position) {
        // An out-of-range position keeps the old selection and returns an empty string, so callers
        // never get null; for example, position 5 in a three-item list returns "".
        String item = (position < getCount()) ? getItem(position) : null;

        if (item != null) {
            selectedPosition = position;
            this.notifyDataSetChanged();
        } else {

            item = "";
        }

        return item;
    }
}
