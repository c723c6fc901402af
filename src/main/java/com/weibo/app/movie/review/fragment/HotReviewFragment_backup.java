/*
 * Shows a pull-to-refresh list of product items for one type, filled from the shared cache
 * GlobalValue.products when that cache holds a list for the type. onCreate reads the type from the
 * arguments. onViewCreated wires pull-down and tap-to-retry to loadDataFromNet and builds a
 * QuickAdapter that binds each item to a market row. It then either adds the cached list or shows
 * the loading view. The show* methods set the visibility of the list, the loading layout, the
 * error text and the empty text together.
 */
package com.weibo.app.movie.review.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weibo.app.movie.R;
import com.weibo.app.movie.base.ui.BaseFragment;
import com.weibo.app.movie.exlistview.BaseAdapterHelper;
import com.weibo.app.movie.exlistview.QuickAdapter;
import com.weibo.app.movie.jumping.JumpingBeans;
import com.weibo.app.movie.model.ProductItem;
import com.weibo.app.movie.pulltorefresh.PullToRefreshBase;
import com.weibo.app.movie.pulltorefresh.PullToRefreshListView;
import com.weibo.app.movie.utils.GlobalValue;

import java.util.List;

import roboguice.inject.InjectView;

public class HotReviewFragment_backup extends BaseFragment {

    private static final String TAG = "HotReviewsFragment";
    @InjectView(R.id.list)
    private PullToRefreshListView listview;
    @InjectView(R.id.llLoading)
    private LinearLayout llLoading;
    @InjectView(R.id.pbLoading)
    private ProgressBar pbLoading;
    @InjectView(R.id.tvErrorView)
    private TextView tvErrorView;
    @InjectView(R.id.tvEmptyView)
    private TextView tvEmptyView;
    @InjectView(R.id.tvLoading)
    private TextView tvLoading;
    private JumpingBeans jumpingBeans;
    private List<ProductItem> data;
    private QuickAdapter<ProductItem> adapter;
    private View.OnClickListener refreshListener;
    /**
     * Argument key for type; getInstance sets no arguments, so type stays 0 unless a caller
     * supplies them.
     */
    private static final String ARGS_TYPE = "type";
    private int type;

    public static HotReviewFragment_backup getInstance() {
        HotReviewFragment_backup fragment = new HotReviewFragment_backup();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so that type is ready before onViewCreated uses it to look up the
        // cache.
        if (getArguments() != null) {
            type = getArguments().getInt(ARGS_TYPE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listview.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDataFromNet();
            }


        });

        // Shared by the empty and error texts: a tap switches to the loading view and then
        // requests data.
        refreshListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingView();
                loadDataFromNet();
            }
        };

        tvEmptyView.setOnClickListener(refreshListener);
        tvErrorView.setOnClickListener(refreshListener);
        // Each row gets its icon from item.picture, with img_loading passed as both drawable
        // arguments. The price is prefixed with ￥, and the detail line comes from
        // products_sell_number filled with vacantcount, then salecount.
        adapter = new QuickAdapter<ProductItem>(getActivity(), R.layout.list_item_market) {
            @Override
            protected void convert(BaseAdapterHelper helper, final ProductItem item) {
                helper
                        .setImageUrl(R.id.ivIcon, item.picture, R.drawable.img_loading, R.drawable.img_loading)
                        .setText(R.id.tvPrice, "￥" + String.valueOf(item.price))
                        .setText(R.id.tvTitle, item.name)
                        .setText(R.id.tvDetail, String.format(getString(R.string.products_sell_number), item.vacantcount, item.salecount))
                        .setOnClickListener(R.id.llListItemMarket, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        })
                ;
            }
        };
        // A null entry means nothing is cached for this type, so the loading view is shown and a
        // load is requested; otherwise the cached items go into the adapter.
        data = GlobalValue.products.get(type);
        if(data == null) {
            showLoadingView();
            loadDataFromNet();
        } else {
            adapter.addAll(data);
            // The adapter is attached to the list view only in this branch, after the cached items
            // are added.
            listview.getRefreshableView().setAdapter(adapter);
        }
    }

    private void loadDataFromNet() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void showEmptyView() {
        listview.setVisibility(View.INVISIBLE);
        llLoading.setVisibility(View.GONE);
        tvErrorView.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.VISIBLE);
    }

    private void showErrorView() {
        // Unlike showErrorView in BaseReviewFragment, this one hides the list whatever it holds.
        listview.setVisibility(View.INVISIBLE);
        llLoading.setVisibility(View.GONE);
        tvErrorView.setVisibility(View.VISIBLE);
        tvEmptyView.setVisibility(View.GONE);
    }

    private void showListView() {
        listview.setVisibility(View.VISIBLE);
        llLoading.setVisibility(View.GONE);
        tvErrorView.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.GONE);
    }

    private void showLoadingView() {
        listview.setVisibility(View.INVISIBLE);
        llLoading.setVisibility(View.VISIBLE);
        tvErrorView.setVisibility(View.GONE);
        tvEmptyView.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent; the fragment framework adds the returned view to its
        // container.
        View view = inflater.inflate(R.layout.fragment_movie_rank_hot, null);
        return view;
    }
}
