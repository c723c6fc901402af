/*
 * Picks the image for a post. A horizontal row of stage tabs sits in a header above a four-column
 * photo grid, and each chosen picture's URI goes to the host activity through ImageSelectListener.
 * The stills tab and server tabs load remote pages by card id through PostImagesAdapter, and each
 * loaded page is cached per card id in infoCache. The local tab reads at most seven MediaStore
 * images on a background thread and hands them back through PostImageHandler. positionMap keeps
 * each tab's selected grid position, so switching back to a tab restores its selection.
 */
package com.weibo.app.movie.moviepost.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.CardFragment;
import com.weibo.app.movie.moviepost.adapter.OnPicPageLoadedListener;
import com.weibo.app.movie.moviepost.adapter.PostImagesAdapter;
import com.weibo.app.movie.moviepost.adapter.StagePhotoAdapter;
import com.weibo.app.movie.moviepost.model.BasePostCacheInfo;
import com.weibo.app.movie.moviepost.model.StagePhoto;
import com.weibo.app.movie.moviepost.utils.RecyclerViewHeader;
import com.weibo.app.movie.moviepost.view.VeritcalRecyclerView;
import com.weibo.app.movie.request.MoviePostRequest;
import com.weibo.app.movie.response.MoviePostPicResponse;
import com.weibo.app.movie.response.MoviePostPicResponse.PicInfo;
import com.weibo.app.movie.util.MovieLog;
import com.weibo.app.movie.util.MovieUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import roboguice.inject.InjectView;

public class PostImageFragment extends CardFragment implements
        OnPicPageLoadedListener {

    /**
     * Shown only when the stills tab has no pictures; the other tabs hide it.
     */
    @InjectView(R.id.emptyView)
    TextView emptyView;
    private RecyclerView stageList; // 照片分类列表
    VeritcalRecyclerView photoGrid; // 网格选图
    List<StagePhoto> stages; // 分类数据
    List<PicInfo> localPics; // 本地照片
    private Map<Integer, BasePostCacheInfo> infoCache; // 页面缓存
    PostImagesAdapter photoAdapter; // 选图适配器
    private LinearLayoutManager layoutManager;
    StagePhotoAdapter stageAdapter; // 分类适配器

    /**
     * The attached activity, cast in onAttach; every image choice is reported through it.
     */
    ImageSelectListener selectListener;
    /**
     * Film id taken from the arguments in onViewCreated; it is used by both the stage request and
     * the picture pages.
     */
    String filmId = "";
    /**
     * Maps tab index to grid position, where -1 means no picture is selected. PhotoSelectListener
     * clears the map before recording a new pick, and a gallery result clears it entirely.
     */
    public LinkedHashMap<Integer, Integer> positionMap = new LinkedHashMap<>();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity does not implement ImageSelectListener, attaching fails with a
        // ClassCastException that names the activity.
        try {
            selectListener = (ImageSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + "must implement onImageSelectedListener");
        }
    }

    @Override
    @SuppressLint("UseSparseArrays")
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The cache must exist before any grid load reports a page through onPicsLoaded.
        infoCache = new HashMap<>();
        photoGrid = (VeritcalRecyclerView) view.findViewById(R.id.movie_photo);
        initGrid();

        // The stage row lives in a header bound to the grid, so it scrolls with the photos.
        // stageList is found inside that header, which is why initStages runs only after this
        // step.
        RecyclerViewHeader header = RecyclerViewHeader.create(hostActivity, R.layout.layout_stage_list_header);
        photoGrid.bindHeader(header);
        header.attachTo(photoGrid);

        stageList = (RecyclerView) header.findViewById(R.id.recycler_view);
        // An image URI in the launching intent is reported at once, and its presence also decides
        // the initial grid position below.
        String image = getActivity().getIntent().getStringExtra("image");
        filmId = getArguments().getString("film_id");

        initStages();

        if (!TextUtils.isEmpty(image)) {
            selectListener.onImageSelected(Uri.parse(image));
        }

        // After recreation the saved values are used. onSaveInstanceState writes 0 for both, so
        // this reloads tab 0 with its first picture selected.
        if (bundle != null) {
            selectTab(bundle.getInt("titlePosition"), bundle.getInt("imagePosition"), "2", true);
        } else {
            // Without a launch image, position 0 selects the first stills picture. With one, -1
            // keeps the launch image instead of replacing it.
            positionMap.put(0, TextUtils.isEmpty(image) ? 0 : -1);
            selectTab(0, TextUtils.isEmpty(image) ? 0 : -1, "2", true); // 选择剧照tab
        }
    }

    /**
     * Builds two local tabs, stills with card id 2 and the user's photos with card id -1. It then
     * requests the server's stage list, which MoviePostListener may swap in.
     */
    private void initStages() { // 初始化分类
        stages = new ArrayList<>();
        StagePhoto photo = new StagePhoto();
        photo.card_id = 2;
        photo.name = "剧照";

        StagePhoto personal = new StagePhoto();
        personal.card_id = -1;
        personal.name = "我的照片";

        stages.add(photo);
        stages.add(personal);
        layoutManager = new LinearLayoutManager(appContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        stageList.setHasFixedSize(true);
        stageList.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        stageList.setLayoutManager(layoutManager);
        stageList.setItemAnimator(new DefaultItemAnimator());
        stageAdapter = new StagePhotoAdapter(stages);
        stageAdapter.setOnStageSelectedListener(new StageClickListener(this));

        stageList.setAdapter(stageAdapter);


        requestPosts();

    }

    /**
     * MoviePostListener handles the stage list, and PicErrorListener shows a toast on failure; the
     * string tags the request in the queue.
     */
    public void requestPosts() {
        new MoviePostRequest(filmId, new MoviePostListener(this), new PicErrorListener(this)).addToRequestQueue("PostImageFragment");
    }

    /**
     * @param imagePosition 0表示选择第一张图片, -1表示不选择第一张图片
     *
     */
    public void selectTab(int tabPosition, int imagePosition, String cardId, boolean needReload) { // 选择分类页
        // Tab 1 is the local photos tab. Tab 0 and any later server tab load remote pages by
        // cardId, and only tab 0 leaves the empty view to the load result.
        switch (tabPosition) {
            case 0:
                loadPage(filmId, imagePosition, cardId, needReload);
                break;
            case 1:
                emptyView.setVisibility(View.GONE);
                loadLocalPics(imagePosition);
                break;
            default:
                emptyView.setVisibility(View.GONE);
                loadPage(filmId, imagePosition, cardId, needReload);
                break;
        }
    }

    private void initGrid() { // 初始化网格
        // Four cells per row.
        photoGrid.setLayoutManager(new GridLayoutManager(hostActivity, 4));
        photoGrid.setHasFixedSize(true);
        photoGrid.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        photoGrid.setItemAnimator(new DefaultItemAnimator());
        // Gives every cell the same margin on all sides.
        photoGrid.addItemDecoration(new SpacingDecoration(this));
        photoAdapter = new PostImagesAdapter(hostActivity, photoGrid);
        // Each loaded page is reported back to onPicsLoaded and cached there.
        photoAdapter.setDataListener(this);
        photoAdapter.setListener(new PhotoSelectListener(this));

        photoGrid.setAdapter(photoAdapter);
    }

    /**
     * A cached page for cardId is restored without a request. Otherwise the grid is cleared and a
     * load starts, and PicListCallback then handles the empty view and the first-picture choice.
     * needReload matters only on that uncached path.
     */
    public void loadPage(String id, int position, String cardId, boolean needReload) {
        photoAdapter.setSelectedPosition(position);

        if (infoCache.containsKey(MovieUtils.parseIntSafe(cardId)) && infoCache.get(MovieUtils.parseIntSafe(cardId)) != null) {
            BasePostCacheInfo info = infoCache.get(MovieUtils.parseIntSafe(cardId));
            photoAdapter.restoreFromCache(info, filmId);
            photoAdapter.setSelectedPosition(position);
            photoAdapter.notifyDataSetChanged();
            // Only an empty cached stills page, card id 2, shows the empty view; an empty page for
            // card id 5, for example, hides it.
            if ((info.list.size() == 0) && (MovieUtils.parseIntSafe("2") == info.card_id)) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }

        } else {
            photoAdapter.clear();
            photoAdapter.notifyDataSetChanged();
            photoAdapter.load(filmId, cardId, new PicListCallback(this, needReload, position));
        }
    }

    private void loadLocalPics(int position) { // 加载本地图片
        // Any non-null localPics means the query has already started, so the current contents are
        // shown; copying under the lock keeps out additions the background thread makes
        // afterwards.
        if (localPics != null && localPics.size() >= 0) {
            photoAdapter.setSelectedPosition(position);
            synchronized (localPics) {
                photoAdapter.setPicInfos(new ArrayList<>(localPics), false);
            }
            photoAdapter.notifyDataSetChanged();
        } else {
            // Without mounted external storage, a toast is shown and localPics stays null, so the
            // next visit to the tab checks again.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                MovieUtils.showToast("暂无外部存储设备!");
                return;
            }
            // localPics is created on the main thread before the thread starts, so the query has a
            // list to fill and a later visit finds it non-null.
            localPics = new ArrayList<>();
            new Thread(new LoadPicsRunnable(this, position)).start();
        }
    }

    /**
     * Runs on the LoadPicsRunnable thread. It queries JPEG, PNG and GIF files with the most
     * recently modified first, and stores each file path as a PicInfo photo_url. Each add is made
     * under the localPics lock, which loadLocalPics also takes while copying the list.
     */
    public void queryLocalImages() { // 加载本地后台线程
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver contentResolver = hostActivity.getContentResolver();
        Cursor cursor = contentResolver.query(mImageUri, null, MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                new String[]{"image/jpeg", "image/png", "image/gif"}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            MovieLog.warn("PostImageFragment", "query record=" + cursor.getCount());
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                MoviePostPicResponse p = new MoviePostPicResponse();
                PicInfo picInfo = p.new PicInfo();
                picInfo.photo_url = path;
                synchronized (localPics) {
                    localPics.add(picInfo);
                }

                // Stops at seven pictures; a cursor with only three rows gives three.
                if (localPics.size() >= 7) {// 至多位置能够显示7个照片
                    break;
                }
            }

            cursor.close();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) { // 图库取图片
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 10010 carries a picked image from outside the grid. So all
        // remembered positions are cleared and the grid shows no selection (-1) before the URI is
        // reported.
        if (requestCode == 10010 && resultCode == Activity.RESULT_OK) {
            Uri  uri = data.getData();
            if (positionMap != null) {
                positionMap.clear();
                photoAdapter.setSelectedPosition(-1);
            }
            if (selectListener != null) {
                selectListener.onImageSelected(uri);
            }
        }
    }

    public PostImageFragment() {

    }


    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params on the XML root are not applied.
        return inflater.inflate(com.weibo.app.movie.R.layout.activity_movie_post_images, null);
    }

    /**
     * The bundle becomes the arguments, and onViewCreated reads film_id from it.
     */
    public static Fragment newInstance(Bundle bundle) {
        PostImageFragment fragment = new PostImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (stageAdapter != null) {
            outState.putInt("titlePosition", 0);
            outState.putInt("imagePosition", 0);
        } else {
            outState.putInt("titlePosition", 0);
            outState.putInt("imagePosition", 0);
        }
    }

    @Override
    public void onPicsLoaded(int cardId, List<PicInfo> result, int page) {
        if (infoCache.containsKey(cardId)) {
            infoCache.remove(cardId);
        }
        BasePostCacheInfo info = new BasePostCacheInfo();
        info.list = new ArrayList<>();
        info.list.addAll(result);
        info.card_id = cardId;
        info.page = page;
        infoCache.put(cardId, info);
    }


    /*------------------------------------------------------Handler-------------------------------------------------------------*/
    @SuppressLint("HandlerLeak")
    Handler handler = new PostImageHandler(this);

    /*------------------------------------------------------Handler-------------------------------------------------------------*/


}
