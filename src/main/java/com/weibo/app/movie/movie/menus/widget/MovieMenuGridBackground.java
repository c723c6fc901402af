/*
 * Backdrop made of twelve poster ImageViews from the inflated layout, each a third of the short
 * screen side wide and a quarter of the long side tall. setPosters chooses by list size. Under six
 * URLs, it hides the children and loads only the first URL, at a small size, as this layout's
 * background through GridImageLoadListener. Six to eleven URLs are cycled up to twelve, and twelve
 * or more fill the posters in order. captureBitmap returns a snapshot of the whole view.
 */
package com.weibo.app.movie.movie.menus.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.weibo.app.movie.AppConfig;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.R;

import java.util.ArrayList;
import java.util.List;

public class MovieMenuGridBackground extends LinearLayout {

    private ImageView poster1;
    private ImageView poster2;
    private ImageView poster3;
    private ImageView poster4;
    private ImageView poster5;
    private ImageView poster6;
    private ImageView poster7;
    private ImageView poster8;
    private ImageView poster9;
    private ImageView poster10;
    private ImageView poster11;
    private ImageView poster12;
    /**
     * Posters in the order 1 to 12; the i-th URL handed to loadPosters goes to the i-th entry.
     */
    private List<ImageView> posterViews;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    private int posterWidth;
    private int posterHeight;

    /**
     * Read by GridImageLoadListener to get resources for the bitmap drawable.
     */
    Context context;

    public MovieMenuGridBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        posterViews = new ArrayList<ImageView>();
        imageLoader = ImageLoader.getInstance();

        displayOptions = MovieApplication.getDefaultDisplayOptions();

        // Fixed at construction from AppConfig, so a 1080 by 1920 screen gives posters of 360 by
        // 480 pixels.
        posterWidth = AppConfig.shortSide / 3;
        posterHeight = AppConfig.longSide / 4;
        
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation, so the lookup cannot happen in the constructor.
        findPosters();
    }

    private void findPosters() {
        poster1 = (ImageView) this.findViewById(R.id.movie_menu_grid_bg_poster_1);
        poster2 = (ImageView) this.findViewById(R.id.movie_menu_grid_bg_poster_2);
        poster3 = (ImageView) this.findViewById(R.id.movie_menu_grid_bg_poster_3);
        posterViews.add(poster1);
        posterViews.add(poster2);
        posterViews.add(poster3);

        poster4 = (ImageView) this.findViewById(R.id.movie_menu_grid_bg_poster_4);
        poster5 = (ImageView) this.findViewById(R.id.movie_menu_grid_bg_poster_5);
        poster6 = (ImageView) this.findViewById(R.id.movie_menu_grid_bg_poster_6);
        posterViews.add(poster4);
        posterViews.add(poster5);
        posterViews.add(poster6);

        poster7 = (ImageView) this.findViewById(R.id.movie_menu_grid_bg_poster_7);
        poster8 = (ImageView) this.findViewById(R.id.movie_menu_grid_bg_poster_8);
        poster9 = (ImageView) this.findViewById(R.id.movie_menu_grid_bg_poster_9);
        posterViews.add(poster7);
        posterViews.add(poster8);
        posterViews.add(poster9);

        poster10 = (ImageView) this.findViewById(R.id.movie_menu_grid_bg_poster_10);
        poster11 = (ImageView) this.findViewById(R.id.movie_menu_grid_bg_poster_11);
        poster12 = (ImageView) this.findViewById(R.id.movie_menu_grid_bg_poster_12);
        posterViews.add(poster10);
        posterViews.add(poster11);
        posterViews.add(poster12);


        // All twelve ids must be present in the inflated layout for this loop to work.
        for (ImageView iv : posterViews) {
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.getLayoutParams().width = posterWidth;
            iv.getLayoutParams().height = posterHeight;
        }
    }

    public void setPosters(List<String> urls){
        // The list must not be null. For example, 3 URLs take this branch, 8 go through
        // repeatToTwelve, and 15 use only the first twelve because loadPosters stops at the poster
        // count.
        if (urls.size() < 6){
            hidePosters();
            if(urls.size()>0){
                String poster = urls.get(0);
                ImageView view = posterViews.get(0);
                loadSingleBackground(urls.get(0));
            }
        } else if(urls.size() >= 12){
            showPosters();
            loadPosters(urls);
        } else {
            showPosters();
            loadPosters(repeatToTwelve(urls));
        }
    }

    private List<String> repeatToTwelve(List<String> urls){
        List<String> twelveUrls = new ArrayList<>();
        for(int i=0;i<12;i++){
            // Cycles through the list, so with 7 URLs, slots 7 to 11 get URLs 0 to 4. The caller
            // passes only six to eleven entries, so the modulo never divides by zero.
            int currentIndex = i%urls.size();
            twelveUrls.add(urls.get(currentIndex));
        }
        return twelveUrls;
    }

    private void hidePosters(){
        int count = getChildCount();
        for(int i=0;i<count;i++){
            // Hides every direct child, not only the posters, while the layout's own background
            // stays drawn.
            getChildAt(i).setVisibility(View.INVISIBLE);
        }
    }

    private void showPosters(){
        int count = getChildCount();
        // Clearing to transparent drops any background set earlier by the single-image path.
        setBackgroundColor(0x00000000);
        for(int i=0;i<count;i++){
            getChildAt(i).setVisibility(View.VISIBLE);
        }
    }

    private void loadPosters(List<String> urls){
        int count = posterViews.size();
        int requestSize = urls.size();
        for(int i=0;i<count;i++){
            ImageView view = posterViews.get(i);
            view.getTag();

            // A slot without a URL is hidden, and a slot that gets a URL again is made visible.
            if(requestSize <= i){
                view.setVisibility(View.INVISIBLE);
                continue;
            } else {
                view.setVisibility(View.VISIBLE);
            }
            String currentUrl = urls.get(i);
            imageLoader.displayImage(currentUrl,view,displayOptions);
        }
    }

    private void loadSingleBackground(String url){
        // Loads asynchronously at a 100x100 target; the listener sets the result as this view's
        // background once decoding finishes.
        imageLoader.loadImage(url, new ImageSize(100,100),MovieApplication.getDefaultDisplayOptions(),new GridImageLoadListener(this));
    }

    public Bitmap captureBitmap(){
        this.setDrawingCacheEnabled(true);
        // Copies the cache before disabling it, because turning the cache off frees the cached
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(this.getDrawingCache());
        this.setDrawingCacheEnabled(false);
        return bitmap;
    }

}
