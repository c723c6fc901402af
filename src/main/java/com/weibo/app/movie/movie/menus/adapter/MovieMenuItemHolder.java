/*
 * Caches the views of one RecyclerView row for MovieMenuAdapter, looking each one up once in the
 * constructor. The delete view and the whole row get separate listeners that read this holder's
 * position when tapped and work on the adapter's items. The row takes the adapter's itemWidth and
 * itemHeight when both are set, and setSelectedState and setWantToSee change icons afterwards.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weibo.app.movie.R;

public class MovieMenuItemHolder extends RecyclerView.ViewHolder{

    public TextView nameText;
    public TextView directorText;
    public TextView typeText;
    public ImageView posterView;
    public ImageView editIcon;
    public ImageView selectIcon;
    public ImageView checkView;
    public ImageView moreButton;
    public TextView introText;
    public LinearLayout posterContainer;
    public LinearLayout infoContainer;
    public TextView titleText;
    public ImageView blurView;
    public ImageView thumbView;

    final MovieMenuAdapter adapter;

    public MovieMenuItemHolder(MovieMenuAdapter menuAdapter, View itemView) {
        super(itemView);
        this.adapter = menuAdapter;
        nameText = (TextView) itemView.findViewById(R.id.title);
        directorText = (TextView) itemView.findViewById(R.id.director);
        typeText = (TextView) itemView.findViewById(R.id.type);
        posterView = (ImageView) itemView.findViewById(R.id.poster);
        editIcon = (ImageView) itemView.findViewById(R.id.edit_icon);
        selectIcon = (ImageView) itemView.findViewById(R.id.more_icon);
        checkView = (ImageView) itemView.findViewById(R.id.card_image);
        moreButton = (ImageView) itemView.findViewById(R.id.delete);
        introText = (TextView) itemView.findViewById(R.id.intro);
        posterContainer = (LinearLayout) itemView.findViewById(R.id.poster_containter);
        infoContainer = (LinearLayout) itemView.findViewById(R.id.info_container);
        titleText = (TextView) itemView.findViewById(R.id.card_title);
        blurView = (ImageView) itemView.findViewById(R.id.movie_menu_item_blur);
        thumbView = (ImageView) itemView.findViewById(R.id.movie_menu_item_thumb);
        // Runs last, since it needs moreButton, checkView and posterView already found.
        setupClick(itemView);
    }

    /**
     * editIcon is hidden whether or not the row is selected.
     */
    public void setSelectedState(boolean isSelected) {
        selectIcon.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        editIcon.setVisibility(View.GONE);
    }

    /**
     * The want-to-see mark of the film shows on the card image.
     */
    public void setWantToSee(boolean wantToSee) {
        checkView.setSelected(wantToSee);
    }

    private void setupClick(View itemView) {
        moreButton.setOnClickListener(new DeleteClickListener(this));
        itemView.setOnClickListener(new MenuItemClickListener(this));
        // -1 in either size means the adapter has none yet, so the row keeps its layout size.
        if(adapter.itemHeight != -1 && adapter.itemWidth != -1) {
            setItemSize(adapter.itemWidth, adapter.itemHeight);
        }
    }

    /**
     * The row and checkView take the full size, and the poster is 3/20 of the adapter's width with
     * a 146/100 height ratio. For a width of 300 the poster is 45 by 65, since 45 * 146 / 100 =
     * 65.7 truncates.
     */
    private void setItemSize(int adapterWidth, int adapterHeight) {
        itemView.getLayoutParams().height = adapterHeight;
        itemView.getLayoutParams().width = adapterWidth;

        int posterWidth = adapter.itemWidth * 3 / 20;
        checkView.getLayoutParams().width = adapterWidth;
        checkView.getLayoutParams().height = adapterHeight;

        posterView.getLayoutParams().width = posterWidth;
        posterView.getLayoutParams().height = posterWidth * 146 / 100;
    }
}
