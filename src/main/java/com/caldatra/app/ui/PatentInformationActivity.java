/*
 * Shows a company's patents as a paged list, 20 items per page. initData reads the company id from
 * the "uuid" intent extra and asks for page 1; pull-to-refresh resets to page 1 and pull-up asks
 * for the next page. Responses land in the patents list backing the adapter, which is cleared
 * first for page 1 and appended to for later pages. The callback needs patents and adapter from
 * initViews, so initViews must have run before any response is handled. Tapping a row opens
 * PatentDetailActivity with that row's bean.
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
import com.caldatra.app.adapter.PatentAdapter;
import com.caldatra.app.callback.RawDataParser;
import com.caldatra.app.bean.PatentBean;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;

import java.util.ArrayList;
import java.util.List;

public class PatentInformationActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {

    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.patent_list)
    PullableListView patentList;

    private List<PatentBean.DataBean> patents;
    private PatentAdapter adapter;
    private String searchKey;
    private String uuid;
    /**
     * Last page requested; it starts at 1 and is the cursor shared by refresh and load-more.
     */
    int pageNumber = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_patent_information;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_pantent_information);
    }

    @Override
    public void initViews() {
        patents = new ArrayList<>();
        adapter = new PatentAdapter(getApplicationContext(), patents);
        patentList.setAdapter(adapter);
        patentList.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // Reload after a short delay, then close the refresh header
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        reloadFirstPage();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // Same one-second delay as refresh; the header is closed right after the request
                // starts, not when its response arrives.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        loadNextPage();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }
        });
    }

    private void reloadFirstPage() {
        pageNumber = 1;
        requestPatents(uuid, pageNumber);
    }

    private void loadNextPage() {
        // The page is incremented before the request, so two load-more gestures after a fresh
        // start ask for page 3, the third block of 20.
        pageNumber = pageNumber + 1;
        requestPatents(uuid, pageNumber);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // uuid is null when the extras lack a "uuid" key, and the request below still goes out
            // with that value.
            uuid = getIntent().getExtras().getString("uuid");
        }
        requestPatents(uuid, pageNumber);
    }

    @Override
    public void initEvents() {

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into patents, the list handed to the adapter.
        PatentBean.DataBean bean = patents.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("patentBean",bean);
        Intent intent = new Intent(this,PatentDetailActivity.class);
        if(bundle != null){
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    private void requestPatents(String icinfoId, final int page) {
        d.c("http://data-service.example/icinfo/patent/patentByUrl.do")
                .a(this)
                .d(buildParams(icinfoId, 20, page))
                .b(new RawDataParser<PatentBean>() {

                    @Override
                    public void a(PatentBean entity) {
                        if (entity != null) {
                            // Page 1 replaces the list, so a refresh doesn't duplicate rows; later
                            // pages append.
                            if (page == 1) {
                                patents.clear();
                            }
                            patents.addAll(entity.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Builds the JSON body; for id "abc", size 20 and page 2 it gives
     * {"icinfoId":"abc","pageSize":20,"pageNumber":2}.
     */
    public String buildParams(String icinfoId, int pageSize, int pageNumber) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("icinfoId", icinfoId);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("pageNumber", pageNumber);
        return jsonObject.toString();
    }
}
