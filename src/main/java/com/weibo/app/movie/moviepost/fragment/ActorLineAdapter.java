/*
 * Lists the actor lines as TextViews, with the selected row in yellow and the others in grey. A
 * tap records that row as selected and redraws the list, asks the fragment to reset its own line's
 * colour, and then hands the line to the fragment's listener if one is set.
 */
package com.weibo.app.movie.moviepost.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.weibo.app.movie.moviepost.model.ActorLine;

import java.util.List;

/**
 * The actor lines, one row each; tapping a row selects it (highlighted), clears the highlight of
 * the user's own line and hands the line to the host. -1 means no row is selected.
 */
class ActorLineAdapter extends ArrayAdapter<ActorLine> {
    private final PostTextFragment fragment;
    /**
     * Because this starts at 0, the first line is highlighted before any tap;
     * setSelectedPosition(-1) highlights none.
     */
    private int selectedPosition = 0;

    ActorLineAdapter(PostTextFragment fragment, Context context, int layoutRes, List<ActorLine> lines) {
        super(context, layoutRes, lines);
        this.fragment = fragment;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The row layout must produce a TextView, as the cast requires.
        TextView view = (TextView) super.getView(position, convertView, parent);
        final ActorLine line = getItem(position);
        view.setText(line.dialogue);
        view.setTextColor(position == selectedPosition ? Color.parseColor("#ffd644") : Color.parseColor("#a0a0a0"));
        // A new listener is made on each bind because it captures this call's position and line,
        // so a recycled row always reports its current item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedPosition(position);
                fragment.resetContentColor();
                if (fragment.listener != null) {
                    fragment.listener.onActorLineSelected(line);
                }
            }
        });
        return view;
    }
}
