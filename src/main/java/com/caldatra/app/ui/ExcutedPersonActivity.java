/*
 * Lists records for one company in pages of 20, with pull-down refresh and pull-up load-more, and
 * opens the detail screen for a tapped row. initViews builds dataList, the adapter and the refresh
 * listener, and initData reads the uuid and loads page 1. Both pull gestures wait three seconds,
 * then call refreshData or loadMore, which set pageNumber and call loadData. The response callback
 * clears dataList only for page 1 and appends otherwise.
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
import com.caldatra.app.callback.RawDataParser;
import com.caldatra.app.bean.ZhixingBean;
import com.caldatra.app.holder.RecyclerHolder;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;

import java.util.ArrayList;
import java.util.List;

public class ExcutedPersonActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    @BindView(R.id.internet_list)
    PullableListView internetList;
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    private List<ZhixingBean.DataBean> dataList;
    private GenericAdapter<ZhixingBean.DataBean> adapter;
    private String uuid;
    /**
     * The last page asked for; refreshData resets it to 1 and loadMore raises it before each
     * request.
     */
    int pageNumber=1;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_break_promise;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_excuted_person);
    }

    @Override
    public void initViews() {
        dataList = new ArrayList<>();
        // a(T) uses both dataList and adapter, so they must exist before any response
        // arrives.
        adapter = new GenericAdapter<ZhixingBean.DataBean>(getApplicationContext(), dataList, R.layout.item_copy_right) {
            @Override
            public void bindHolder(RecyclerHolder holder, ZhixingBean.DataBean bean) {
                holder.setText(R.id.copy_right_title_tv, bean.getCaseCode());
                holder.setText(R.id.copy_right_type_tv, bean.getCaseCreateTime());
                holder.setText(R.id.copy_right_number_tv, bean.getExecCourtName());
                holder.setText(R.id.copy_right_data_tv, bean.getPname());
            }
        };

        internetList.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // The no-argument Handler binds to the calling thread's looper and runs
                // refreshData after 3000 ms; refreshFinish then runs as soon as loadData returns,
                // not when the response arrives.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        refreshData();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 3000);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Same 3000 ms delay; loadMore raises pageNumber before the request, so
                        // two quick pulls ask for two successive pages.
                        loadMore();

                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 3000);
            }
        });

    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            uuid = getIntent().getExtras().getString("uuid");
        }

        // uuid is still null here if there was no intent, and it is passed on into the request
        // body as it is.
        loadData(uuid,pageNumber);
    }

    private void refreshData(){
        pageNumber=1;
        loadData(uuid,pageNumber);
    }
    private void loadMore(){
        // pageNumber goes up whatever the request's outcome, e.g. from 1 to 2 for the second page.
        pageNumber++;
        loadData(uuid,pageNumber);
    }

    @Override
    public void initEvents() {

        internetList.setOnItemClickListener(this);

    }

    /**
     * page is captured as final, so the callback knows which page the response belongs to even if
     * pageNumber has moved on in the meantime.
     */
    private void loadData(String uuid, final int page) {

        d.c("http://api.example/icinfo/court/executor.do")
                .a(this)
                .d(buildParams(uuid, 20, page))
                .b(new RawDataParser<ZhixingBean>() {

                    @Override
                    public void a(ZhixingBean bean) {
                        if (bean != null) {
                            // Page 1 replaces the list and later pages append: a refresh after
                            // three pages of 20 rows leaves only the first 20.
                            if (page == 1) {
                                dataList.clear();
                            }
                            dataList.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes dataList directly; the row's bean goes to ExcuteDetailActivity, which
        // reads it back under the same "zhixingBean" key.
        ZhixingBean.DataBean bean=dataList.get(position);
        Bundle bundle=new Bundle();
        bundle.putSerializable("zhixingBean",bean);
        Intent intent = new Intent(ExcutedPersonActivity.this, ExcuteDetailActivity.class);
        if(bundle!=null){
            intent.putExtras(bundle);
        }
        startActivity(intent);

    }

    /**
     * Same JSON layout as EnterpriseReport.buildParams; loadData passes 20 as pageSize.
     */
    public String buildParams(String icinfoId, int pageSize, int pageNumber) {
        JsonObject object = new JsonObject();
        object.addProperty("icinfoId", icinfoId);
        object.addProperty("pageSize", pageSize);
        object.addProperty("pageNumber", pageNumber);
        return object.toString();
    }

}
