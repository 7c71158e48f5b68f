/*
 * Shows a paged list of stock announcements for one entity whose uuid arrives in the launching
 * intent. initViews builds the adapter over stockList and the pull-to-refresh listener, initData
 * reads the uuid and loads page 1, and initEvents makes each row open StockDetailActivity with
 * that item's id. Pulling down resets to page 1 and pulling up advances pageNumber, and both go
 * through loadAnnouncements. The load callback relies on stockList and stockAdapter created in
 * initViews.
 */
package com.caldatra.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.GenericAdapter;
import com.caldatra.app.callback.StockCallback;
import com.caldatra.app.bean.StockBean;
import com.caldatra.app.holder.RecyclerHolder;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;

import java.util.ArrayList;

public class NewsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Entity id sent as icinfoId with every page request; set once in initData.
     */
    private String uuid;
    @BindView(R.id.internet_list)
    PullableListView internetList;
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;

    private ArrayList<StockBean.DataBean> stockList;
    private GenericAdapter<StockBean.DataBean> stockAdapter;
    /**
     * 1-based page index: a refresh resets it to 1, and load-more increments it before requesting.
     */
    private int pageNumber = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.stock_notice);
    }

    private void initEmptyPlaceholder() {
    }

    @Override
    public void initViews() {
        stockList = new ArrayList<>();
        // Each row reuses item_copy_right's four text views for stock name, code, announcement
        // title and date.
        stockAdapter = new GenericAdapter<StockBean.DataBean>(getApplicationContext(), stockList, R.layout.item_copy_right) {
            @Override
            public void bindHolder(RecyclerHolder holder, StockBean.DataBean data) {
                holder.setText(R.id.copy_right_title_tv, data.getStockName());
                holder.setText(R.id.copy_right_type_tv, data.getStockCode());
                holder.setText(R.id.copy_right_number_tv, data.getAnnounceTitle());
                holder.setText(R.id.copy_right_data_tv, data.getAnnounceDate());
            }
        };
        internetList.setAdapter(stockAdapter);

        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Both pull actions wait 3000 ms on the main thread before sending the request.
                // refreshFinish(SUCCEED) is then called at once, without waiting for the response.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        resetAndLoad();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 3000);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        loadNextPage();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 3000);
            }
        });
    }

    @Override
    public void initData() {
        if (getIntent()!=null){
            uuid = getIntent().getExtras().getString("uuid");
        }
        loadAnnouncements(uuid, pageNumber);
    }

    /**
     * Rewinds to the first page; the callback then clears stockList before adding, so a refresh
     * replaces rows rather than duplicating them.
     */
    private void resetAndLoad() {
        pageNumber = 1;
        loadAnnouncements(uuid, pageNumber);
    }

    /**
     * Advances the page before requesting, e.g. from 1 to 2 after the first load, and the page-2
     * results are appended below the existing rows.
     */
    private void loadNextPage() {
        pageNumber++;
        loadAnnouncements(uuid, pageNumber);
    }

    @Override
    public void initEvents() {
        internetList.setOnItemClickListener(this);
    }

    /**
     * page is final so the callback can compare it; the page size is fixed at 20.
     */
    private void loadAnnouncements(String uuid, final int page) {
        d.c("http://api.example/icinfo/stock/stockAnnounce.do")
                .a(this)
                .d(buildRequestJson(uuid, 20, page))
                .b(new StockCallback() {
                    @Override
                    public void a(StockBean stockBean) {
                        if (stockBean != null) {
                            // Page 1 means a fresh load or a refresh, so old rows are dropped; any
                            // later page keeps them.
                            if (page == 1) {
                                stockList.clear();
                            }
                            // stockList is cleared and extended in place, never reassigned, and
                            // the adapter is then told to refresh.
                            stockList.addAll(stockBean.getData());
                            stockAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The click position is used directly as the index into stockList.
        StockBean.DataBean itemData = stockList.get(i);
        Intent intent = new Intent(this, StockDetailActivity.class);
        intent.putExtra("id", itemData.getId());
        startActivity(intent);
    }

    /**
     * With uuid "u1", size 20 and page 2 this produces
     * {"icinfoId":"u1","pageSize":20,"pageNumber":2}.
     */
    public String buildRequestJson(String uuid, int pageSize, int pageNumber) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("icinfoId", uuid);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("pageNumber", pageNumber);
        return jsonObject.toString();
    }
}
