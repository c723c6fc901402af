/*
 * Adapter for the movie menu page: a header row (MovieMenuItemHead), then movie rows
 * (MovieMenuItem), then the inherited expandable footer, which opens a movie picker. The
 * constructor sizes item cells from the screen's short side. Posters load through ImageLoader, and
 * PosterLoadListener caches blurred copies per URL in bitmapCache. Footer, header and edit taps
 * start activities for result on the host Activity unless menuController reports a toast showing,
 * and deletions go through that editor and then refresh the activity's header.
 */
package com.weibo.app.movie.movie.menus.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;
import com.weibo.app.movie.calendar.FilmGalleryActivity;
import com.weibo.app.movie.movie.menus.action.MovieMenuEditor;
import com.weibo.app.movie.movie.menus.ui.MovieCreateActivity;
import com.weibo.app.movie.movie.menus.ui.MovieMenuActivity;
import com.weibo.app.movie.movie.menus.ui.MovieMenuCreateActivity;
import com.weibo.app.movie.response.BaseRecyclerItem;
import com.weibo.app.movie.response.MovieMenuItem;
import com.weibo.app.movie.response.MovieMenuItemHead;
import com.weibo.app.movie.util.ActionReporter;
import com.weibo.app.movie.util.MovieUtils;

import java.util.HashMap;

/**
 * adapter for MovieMenuActivity
 */
public class MovieMenuAdapter extends BaseRecyclerAdapter<BaseRecyclerItem> {

    protected int headerOffset = 0;
    private int selectedIndex = -1;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private RecyclerView recyclerView;

    /**
     * Blurred bitmaps keyed by image URL. PosterLoadListener fills and reads this map, so each URL
     * is blurred once.
     */
    HashMap<String, Bitmap> bitmapCache;
    boolean editMode;
    private View headerView;
    private MovieMenuItemHead headItem;
    private TextView titleView;

    MovieMenuEditor menuController;
    private MenuActionListener actionListener;

    /**
     * ctx must be an Activity, since it is cast to one here and when starting activities;
     * deleteItem further needs it to be a MovieMenuActivity.
     */
    public MovieMenuAdapter(Context ctx, RecyclerView recyclerView, TextView title) {
        super(ctx);
        this.imageLoader = ImageLoader.getInstance();
        this.bitmapCache = new HashMap<>();
        this.editMode = false;
        this.menuController = MovieMenuEditor.getInstance((Activity) ctx);
        this.recyclerView = recyclerView;
        this.displayOptions = MovieApplication.getDefaultDisplayOptions();
        this.titleView = title;
        init();
        // This runs in the constructor, before any holder exists, because ExpandableFooterHolder
        // and MovieMenuHeaderHolder size themselves from itemWidth and itemHeight.
        computeItemSize();
    }

    /**
     * compute the width and height of each item
     */
    private void computeItemSize() {
        int itemWidthPadding = MovieUtils.dipToPx(5.0F) * 2;
        int itemHeightPadding = MovieUtils.dipToPx(5.0F) * 3;
        // The layout has three columns: the short side minus five 5dp paddings, divided by 3, with
        // the height at a fixed ratio. If dipToPx(5) were 10 and shortSide 1080, width = (1080 -
        // 20 - 30) / 3 = 343 and height = (int)(343 * 1.6526315) = 566.
        itemWidth = (AppConfig.shortSide - itemWidthPadding - itemHeightPadding) / 3;
        itemHeight = (int) (itemWidth * 1.6526315f);
    }

    @Override
    protected void onItemClick() {
        // click on footer
        if (!menuController.toastShowing) {
            // Taps are dropped while the editor's toast shows. Otherwise the gallery opens under
            // request code 11001 and the tap is reported.
            Intent intent = new Intent(context, FilmGalleryActivity.class);
            intent.putExtra("mode_flag", 4);
            intent.putExtra("title", "添加电影");
            intent.putExtra("from_moviemenu", true);
            ((Activity)context).startActivityForResult(intent, 11001); // request code 11001
            ActionReporter.reportActionWithParam("click_pagelist_addfilm", null);
        }
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, BaseRecyclerItem item) {
        // Holders are told apart by class: a MovieMenuItemHolder gets a MovieMenuItem, and any
        // other holder is treated as the header holder with a MovieMenuItemHead.
        if (holder instanceof MovieMenuItemHolder) {
            final MovieMenuItemHolder itemHolder = (MovieMenuItemHolder) holder;
            MovieMenuItem menuItem = (MovieMenuItem) item;

            itemHolder.nameText.setText(menuItem.name);
            itemHolder.directorText.setText("导演：" + menuItem.getDirectorsName());
            itemHolder.typeText.setText("类型：" + menuItem.type);

            // A null or empty intro shows a placeholder prompt instead.
            String intro = (TextUtils.isEmpty(menuItem.real_intro) ? "写几句推荐语吧" : menuItem.real_intro);
            itemHolder.introText.setText(intro);
            itemHolder.titleText.setText(menuItem.name);
            itemHolder.setWantToSee(menuItem.is_wanttosee == 1);
            imageLoader.displayImage(menuItem.poster_url, itemHolder.posterView, displayOptions);
            imageLoader.displayImage(menuItem.poster_url, itemHolder.blurView, displayOptions);
            // One poster URL feeds the poster and blur views directly, and the thumbnail as a
            // blurred background through loadPoster.
            loadPoster(menuItem.poster_url, itemHolder.thumbView);

            itemHolder.posterView.setTag(menuItem.poster_url);
            itemHolder.blurView.setTag(menuItem.poster_url);
        } else {
            MovieMenuHeaderHolder headerHolder = (MovieMenuHeaderHolder) holder;
            MovieMenuItemHead headerItem = (MovieMenuItemHead) item;
            // Kept so that getHeadItem returns the header bound last.
            this.headItem = headerItem;

            if (!TextUtils.isEmpty(headerItem.cover_url)) {
                headerHolder.coverContainer.setVisibility(View.VISIBLE);
                loadPoster(headerItem.cover_url, headerHolder.coverView);
            } else {
                // With no cover, the container is hidden and the view's tag is cleared, so
                // PosterLoadListener will apply the next load of any URL.
                headerHolder.coverContainer.setVisibility(View.GONE);
                headerHolder.coverView.setBackgroundResource(R.drawable.poster_mask);
                headerHolder.coverView.setTag(null);
            }

            // The count comes from lastIndex, which getItemCount sets only when there is a footer
            // and a load-state listener. For items [head, five movies] it reads 5.
            titleView.setText(headItem.name + "（" + lastIndex + "）");
            headerHolder.nameText.setText(headerItem.name);
            headerHolder.introText.setText(headerItem.intro);
        }
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup group, int viewType) {
        RecyclerView.ViewHolder vh;
        // View type 2 builds a movie row. Every other type, including 0 from cardType -1, builds
        // the header and keeps its view in headerView.
        if (viewType == 2) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_movie_menu, group, false);
            vh = new MovieMenuItemHolder(this, v);
        } else {
            headerView = LayoutInflater.from(context).inflate(R.layout.item_movie_menu_header, group, false);
            vh = new MovieMenuHeaderHolder(this, headerView);
        }
        return vh;
    }

    /**
     * load bitmap from url, make it blur and set it as the view's background
     * @param url url string
     * @param view a view to set bitmap to
     */
    private void loadPoster(String url, View view) {
        // An empty url loads nothing, so the view falls back to the poster mask and forgets the url
        // it showed.
        if (!TextUtils.isEmpty(url)) {
            // Requests a 100x100 decode; PosterLoadListener blurs the result and sets it on view.
            imageLoader.loadImage(url, new ImageSize(100, 100), displayOptions, new PosterLoadListener(this, view));
        } else {
            view.setBackgroundResource(R.drawable.poster_mask);
            view.setTag(null);
        }
    }

    private void init() {
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setActionListener(MenuActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public MovieMenuItemHead getHeadItem() {
        return headItem;
    }


    /**
     * open the edit panel for a movie menu item
     */
    void editMenuItem(BaseRecyclerItem item) {
        if (!menuController.toastShowing) { // ignore click if toast is showing
            Intent intent = new Intent(context, MovieCreateActivity.class);
            intent.putExtra("bundle_extra_movie_menu_item", true);
            // The item is stored in the editor before the edit screen starts under request code
            // 11002.
            menuController.setEditingItem((MovieMenuItem) item);
            ((Activity)context).startActivityForResult(intent, 11002);
        }
    }

    void openEditMenu(BaseRecyclerItem item) {

        // Opens the menu edit screen under request code 11003 unless the editor's toast is
        // showing.
        if (!menuController.toastShowing) {
            Intent intent = new Intent(context, MovieMenuCreateActivity.class);
            intent.putExtra("bundle_extra_movie_edit", true);
            intent.putExtra("bundle_extra_close", true);
            ((Activity)context).startActivityForResult(intent, 11003);
        }
    }

    void deleteItem(BaseRecyclerItem item, int position) {
        // An item missing from the list is ignored. applyItemChange reports whether the editor
        // changed anything.
        if (items.contains(item)) {
            boolean isChanged = menuController.applyItemChange((MovieMenuItem) item, "delete");
            // With at least two items, a delete at position 2 or above refreshes everything. With
            // five items, position 1 refreshes all rows, while position 4 only announces that row
            // 4 was removed.
            if (items.size() >= 2 && position <=2) {
                notifyDataSetChanged();
            }else {
                notifyItemRemoved(position);
            }
            if (isChanged) {
                // Only a real change refreshes the header on the host MovieMenuActivity.
                MovieMenuActivity menuActivity = (MovieMenuActivity) context;
                menuActivity.refreshHeader();
            }

        }
    }
}
