/*
 * Supplies card rows to a RecyclerView through BaseRecyclerAdapter: each row is inflated from
 * movie_menu_card_view and wrapped in a MovieMenuCardHolder, while bindItemViewHolder and
 * onItemClick have empty bodies.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weibo.app.movie.R;
import com.weibo.app.movie.response.BaseRecyclerItem;

public class MovieMenuCardAdapter extends BaseRecyclerAdapter<BaseRecyclerItem> {

    public MovieMenuCardAdapter(Context context) {
        super(context);
    }

    void onItemClick(BaseRecyclerItem item){

    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, BaseRecyclerItem item) {

    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the layout's params, and
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.movie_menu_card_view,parent,false);
        return new MovieMenuCardHolder(this, view);
    }
}
