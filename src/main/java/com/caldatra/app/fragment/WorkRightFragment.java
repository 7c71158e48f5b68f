package com.caldatra.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.GenericAdapter;
import com.caldatra.app.callback.WorkRightParser;
import com.caldatra.app.bean.WorkRightBean;
import com.caldatra.app.holder.RecyclerHolder;
import com.caldatra.app.ui.CopyRightActivity;
import com.caldatra.app.ui.CopyRightDetailActivity;
import com.caldatra.app.util.ActivityLauncher;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class WorkRightFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.internet_list)
    PullableListView internetList;
    private GenericAdapter<WorkRightBean.DataBean> adapter;
    private String icinfoId;
    int pageNumber = 1;
    List<WorkRightBean.DataBean> dataList;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work_right;
    }

    @Override
    protected void initViews(View contentView) {
        super.initViews(contentView);

        icinfoId = ((CopyRightActivity)getActivity()).getUuid();

        dataList = new ArrayList<>();
        adapter = new GenericAdapter<WorkRightBean.DataBean>(getContext(),dataList,R.layout.item_copy_right) {
            @Override
            public void bindHolder(RecyclerHolder recyclerHolder, WorkRightBean.DataBean dataBean) {

                recyclerHolder.setText(R.id.copy_right_title_tv,dataBean.getName());
                recyclerHolder.setText(R.id.copy_right_type_tv,dataBean.getCategory());
                recyclerHolder.setText(R.id.copy_right_number_tv,dataBean.getRegNo());
                recyclerHolder.setText(R.id.copy_right_data_tv,dataBean.getRegDate());

            }
        };
        internetList.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // The handler runs the reload 1000 ms later on the looper of the thread that
                // created it, then marks the pull as finished.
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

    @Override
    protected void initData() {
        super.initData();
        // icinfoId is already set here, since initViews runs before initData.
        loadPage(icinfoId,pageNumber);


        internetList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                WorkRightBean.DataBean dataBean = dataList.get(i);
                Bundle bundle = new Bundle();

                bundle.putSerializable("workCopyrightBean" , dataBean);
                ActivityLauncher.start(getActivity(),CopyRightDetailActivity.class,bundle);
            }
        });
    }

    private void reloadFirstPage() {
        pageNumber = 1;
        loadPage(icinfoId, pageNumber);
    }

    /**
     * page is final so that the anonymous parser can read it when the result arrives.
     */
    private void loadPage(String icinfoId, final int page) {

            // 请求一页作品著作权数据
            com.lzy.okhttputils.d.c("http://8.companydata.example/icinfo/copyright/copyright.do")
                    .a(this)
                    .d(buildRequestBody(icinfoId,20,page,1))
                    .b(new WorkRightParser() {
                        @Override
                        public void a(WorkRightBean workRightBean) {
                            // A null bean leaves the list as it was. Example: after two pull-ups
                            // page is 3, so its rows follow those of pages 1 and 2; a pull-down
                            // then requests page 1, which clears the list first so only fresh rows
                            // remain.
                            if (workRightBean!=null){
                                if (page==1)
                                    dataList.clear();
                                dataList.addAll(workRightBean.getData());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
    }

    private void loadNextPage(){
        // Raised before the request, so starting from 1 the first pull-up asks for page 2.
        pageNumber++;
        loadPage(icinfoId,pageNumber);
    }




    /**
     * For example ("x", 20, 2, 1) gives {"icinfoId":"x","pageSize":20,"pageNumber":2,"type":1}, as
     * Gson keeps insertion order. loadPage always passes a page size of 20 and type 1.
     */
    public String buildRequestBody(String icinfoId , int pageSize , int pageNumber , int type){

        JsonObject json = new JsonObject();
        json.addProperty("icinfoId", icinfoId);
        json.addProperty("pageSize", pageSize);
        json.addProperty("pageNumber",pageNumber);
        json.addProperty("type", type);
        return json.toString();
    }


}
