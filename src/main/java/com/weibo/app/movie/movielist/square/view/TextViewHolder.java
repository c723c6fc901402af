/*
 * RecyclerView holder that looks up the action_text_view TextView once, when it is created, so
 * binding can reuse it.
 */
package com.weibo.app.movie.movielist.square.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.weibo.app.movie.R;

public class TextViewHolder extends RecyclerView.ViewHolder {
    TextView textView;

    public TextViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.action_text_view);
    }
}
