/*
 * Shows a paged list of trademark records for the company uuid from the launching intent, 20 per
 * page. initData loads page 1. Refresh resets page to 1 and load-more increments it, each after a
 * one-second delay. Every load goes through loadBrands with a JSON body from buildRequest and a
 * fixed search URL. Replies for page 1 replace brandList's contents and later pages append.
 * Tapping a row opens BrandDetailActivity with that record.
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
import com.caldatra.app.adapter.BrandAdapter;
import com.caldatra.app.bean.CompanyLogoBean;
import com.caldatra.app.callback.RawDataParser;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;

import java.util.ArrayList;
import java.util.List;

/**
 * 商标列表
 */

public class BrandActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.patent_list)
    PullableListView patentList;
    private BrandAdapter adapter;
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    /**
     * This is the adapter's backing list, so it is modified in place and followed by
     * notifyDataSetChanged.
     */
    private List<CompanyLogoBean.DataBean> brandList;
    /**
     * Holds the last page requested and starts at 1. Refresh and load-more both change it.
     */
    int page = 1;
    private String uuid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patent_information;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_brand_information);
    }

    @Override
    public void initViews() {
        brandList = new ArrayList<>();
        adapter = new BrandAdapter(getApplicationContext(), brandList);
        patentList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Runs after 1000 ms. The indicator is marked finished as soon as the load has
                // been started.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        refreshBrands();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1000);

            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        loadMoreBrands();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1000);

            }
        });

        // The click listener is registered here, and initEvents is left empty. Both run during
        // onCreate.
        patentList.setOnItemClickListener(this);

    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // The 'uuid' extra is kept for every later page load.
            uuid = getIntent().getExtras().getString("uuid");
        }
        loadBrands(uuid, page);

    }

    private void refreshBrands() {
        // Setting page back to 1 makes the next reply clear the list first.
        page = 1;
        loadBrands(uuid, page);
    }

    private void loadMoreBrands() {
        // For example, from page 1 the first load-more requests page 2 and appends its records.
        page++;
        loadBrands(uuid, page);
    }

    @Override
    public void initEvents() {

    }


    /**
     * page is a final parameter, so the callback checks the requested page rather than the field.
     * For example, a page 1 reply clears brandList and then adds up to 20 records, while a page 2
     * reply only appends.
     */
    private void loadBrands(String uuid, final int page) {
        d.c("http://8.askci.com/icinfo/trademark/trademarkSearchByUrl.do").a(this)
                .d(buildRequest(uuid, 20, page))
                .b(new RawDataParser<CompanyLogoBean>() {
                    @Override
                    public void a(CompanyLogoBean data) {
                        if (page == 1) {
                            brandList.clear();
                        }
                        brandList.addAll(data.getData());
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * For example, uuid 'u1', size 20 and page 2 give
     * {"icinfoId":"u1","pageSize":20,"pageNumber":2}.
     */
    public String buildRequest(String uuid, int pageSize, int pageNumber) {
        JsonObject params = new JsonObject();
        params.addProperty("icinfoId", uuid);
        params.addProperty("pageSize", pageSize);
        params.addProperty("pageNumber", pageNumber);
        return params.toString();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CompanyLogoBean.DataBean logoBean = brandList.get(position);
        Bundle bundle = new Bundle();
        // The key 'companyLogoBean' is the one BrandDetailActivity.initData reads.
        bundle.putSerializable("companyLogoBean", logoBean);
        Intent intent = new Intent(this, BrandDetailActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);

    }
}
