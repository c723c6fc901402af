/*
 * Feeds a grid from a list whose first entry is a MovieMenuItemHead and whose later entries are
 * MovieMenuItems, adding a footer cell while the list holds fewer than 50 entries. getCount saves
 * its result in a field that getItemViewType reads to place the footer, so getCount must run
 * before view types are asked. getView inflates, sizes and tags each cell once, then binds header
 * and item text on every call.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.movie.menus.action.MovieMenuEditor;
import com.weibo.app.movie.response.BaseRecyclerItem;
import com.weibo.app.movie.response.MovieMenuItem;
import com.weibo.app.movie.response.MovieMenuItemHead;
import com.weibo.app.movie.util.MovieUtils;

import java.util.List;

public class MovieMenuGridAdapter extends BaseAdapter{
    /**
     * The package's click listeners also read this list by position; null makes getCount return 0.
     */
    List<BaseRecyclerItem> items;

    /**
     * Holds -1 before getCount's first call, and while it is -1, getItemViewType reports no
     * footer.
     */
    private int count = -1;
    private boolean editMode = false;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private Context context;

    /**
     * Each cell's height is its width times this factor, truncated to int.
     */
    private final float aspectRatio  = 1.6102564f;
    /**
     * Cell size in pixels; both stay -1 until computeItemSize runs in the constructor.
     */
    protected int itemHeight = -1;
    protected int itemWidth = -1;

    private MovieMenuEditor editor;

    /**
     * context must be an Activity because it is cast for MovieMenuEditor.getInstance; any other
     * Context throws ClassCastException.
     */
    public MovieMenuGridAdapter(Context context) {
        super();
        this.imageLoader = ImageLoader.getInstance();
        this.context = context;
        this.editor = MovieMenuEditor.getInstance((Activity) context);
        this.displayOptions = MovieApplication.getDefaultDisplayOptions();
        computeItemSize();
    }

    /**
     * Splits the short side into three cells after five 5 dp gaps, two at the edges and three
     * inside. If dipToPx(5f) gave 10 and shortSide were 1080, a cell is (1080 - 50) / 3 = 343 wide
     * and (int) (343 * 1.6102564) = 552 high.
     */
    private void computeItemSize() {
        final int sidePadding = MovieUtils.dipToPx(5f) * 2;
        final int innerPadding = MovieUtils.dipToPx(5f) * 3;
        itemWidth = (AppConfig.shortSide - (sidePadding + innerPadding))/3;
        itemHeight = (int) (itemWidth * aspectRatio);
    }

    /**
     * Empty hook called by GridItemClickListener; the header and footer hooks below work the same
     * way, and subclasses override them.
     */
    protected void onItemClick(MovieMenuItem movieMenuItem, int position) {

    }

    protected void onHeaderClick(MovieMenuItemHead item, int position) {

    }

    protected void onFooterClick(){
    }

    /**
     * Examples: an empty list gives 1 (just the footer), 10 entries give 11, and 50 or more give
     * the list size with no footer.
     */
    @Override
    public int getCount() {
        if(items == null )
            return 0;
        else {
            count = items.size();
            // one extra slot for the footer while the list holds fewer than 50 entries
            if(count < 50) {
                count++;
            }
            return count;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * The footer is checked first and is the last slot only when count exceeds the list size. With
     * 10 entries, position 10 is 2, position 0 is 0 and the rest are 1; with an empty list,
     * position 0 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if(items != null && count > items.size() && position == count - 1) {
            return 2;
        }
        if(position == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Must cover the codes 0, 1 and 2 returned above, since the list recycles views per type.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    //    0: HeadView, 1: ItemView, 2: FooterView
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // Holders, sizes and header and footer click listeners are set only when a view is
        // inflated. Recycled views keep them.
        if(convertView == null) {
            switch (type) {
                case  0:

                    convertView = LayoutInflater.from(this.context).inflate(R.layout.movie_menu_grid_header,parent,false);
                    GridHeaderHolder headHolder = new GridHeaderHolder(this);
                    initHeaderHolder(headHolder, convertView, position);
                    applySize(convertView);
                    convertView.setTag(headHolder);
                    break;
                case 1:
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.movie_menu_grid_item,parent,false);
                    GridItemHolder holder = new GridItemHolder(this);
                    initItemHolder(holder, convertView, position);
                    applyItemSize(convertView, holder);
                    convertView.setTag(holder);
                    break;
                case 2:
                    convertView = LayoutInflater.from(this.context).inflate(R.layout.movie_menu_grid_footer,parent,false);
                    GridFooterHolder footerHolder = new GridFooterHolder(this);
                    initFooterHolder(footerHolder, convertView);
                    applySize(convertView);
                    convertView.setTag(footerHolder);
                    break;
                default:break;
            }

        }

        // Footer cells show no entry data, so type 2 is not bound.
        Object holder = convertView.getTag();
        switch (type) {
            case 0:
                bindHeaderHolder((GridHeaderHolder)holder, position);
                break;
            case 1:
                bindItemHolder((GridItemHolder)holder, position);
                // This listener carries the position now shown, not the one from inflation.
                convertView.setOnClickListener(new GridItemClickListener(this, position));
                break;
            default:break;
        }
        return convertView;
    }

    private void applySize(View view) {
        view.getLayoutParams().width = itemWidth;
        view.getLayoutParams().height = itemHeight;
    }

    /**
     * The poster is 3/20 of the cell width with a 146/100 height ratio, using integer division
     * each time, so a 343 wide cell gives a 51 by 74 poster.
     */
    private void applyItemSize(View view, GridItemHolder holder) {
        view.getLayoutParams().width = itemWidth;
        view.getLayoutParams().height = itemHeight;
        int posterWidth = itemWidth * 3 / 20;
        holder.posterView.getLayoutParams().width = posterWidth;
        holder.posterView.getLayoutParams().height = posterWidth * 146 / 100;
    }

    /**
     * Stores the given list itself; getCount and getView read it on their next calls.
     */
    public void setItems(List<BaseRecyclerItem> list) {
        this.items = list;
    }

    /**
     * The entry at position must be a MovieMenuItem, or the cast throws ClassCastException; its
     * name fills both the name and card title.
     */
    private void bindItemHolder(GridItemHolder holder, int position) {
        MovieMenuItem item = (MovieMenuItem)items.get(position);
        holder.nameText.setText(item.name);
        holder.directorText.setText("导演：" + item.getDirectorsName());
        holder.typeText.setText("类型：" + item.type);
        holder.introText.setText(item.real_intro);
        holder.titleText.setText(item.name);

        if(editMode) {
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }
        // Each bind resets the check mark, so a recycled cell never keeps the mark of its earlier
        // entry.
        holder.setChecked(false);
        // The poster URL is only stored as the tag of both image views; nothing here loads an
        // image.
        holder.posterView.setTag(item.poster_url);
        holder.cardImage.setTag(item.poster_url);
    }

    /**
     * The entry at position must be a MovieMenuItemHead; its name fills both the name and tag
     * text.
     */
    private void bindHeaderHolder(GridHeaderHolder holder, int position) {
        MovieMenuItemHead item = (MovieMenuItemHead) items.get(position);
        holder.nameText.setText(item.name);
        holder.tagText.setText(item.name);
        holder.introText.setText(item.intro);
    }

    private void initItemHolder(GridItemHolder holder, View view, final int position) {
        holder.nameText = (TextView) view.findViewById(R.id.title);
        holder.directorText = (TextView) view.findViewById(R.id.director);
        holder.typeText = (TextView) view.findViewById(R.id.type);
        holder.posterView = (ImageView) view.findViewById(R.id.poster);
        holder.checkIcon = (ImageView) view.findViewById(R.id.edit_icon);
        holder.moreIcon = (ImageView) view.findViewById(R.id.more_icon);
        holder.cardImage = (ImageView) view.findViewById(R.id.card_image);
        holder.selectIcon = view.findViewById(R.id.delete);
        holder.introText = (TextView) view.findViewById(R.id.intro);
        holder.infoContainer = (LinearLayout) view.findViewById(R.id.info_container);
        holder.titleText = (TextView) view.findViewById(R.id.card_title);
        // The listener keeps the position it was created with; getView replaces it on every bind.
        view.setOnClickListener(new GridItemClickListener(this, position));
    }

    /**
     * Capturing the position is enough, because getItemViewType gives type 0 only at position 0.
     */
    private void initHeaderHolder(GridHeaderHolder holder, View view, final int position) {
        holder.nameText = (TextView) view.findViewById(R.id.text_name);
        holder.introText = (TextView) view.findViewById(R.id.text_intro);
        holder.tagText = (TextView) view.findViewById(R.id.text_tag);
        view.setOnClickListener(new GridHeaderClickListener(this, position));
    }

    private void initFooterHolder(GridFooterHolder holder, View view) {
        view.setOnClickListener(new GridFooterClickListener(this));
    }
}
