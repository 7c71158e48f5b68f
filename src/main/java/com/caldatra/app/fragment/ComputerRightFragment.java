package com.caldatra.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.GenericAdapter;
import com.caldatra.app.bean.ComputerRightBean;
import com.caldatra.app.callback.ComputerRightParser;
import com.caldatra.app.holder.RecyclerHolder;
import com.caldatra.app.ui.CopyRightActivity;
import com.caldatra.app.ui.CopyRightDetailActivity;
import com.caldatra.app.util.ActivityLauncher;
import com.caldatra.app.util.LogUtils;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ComputerRightFragment extends BaseFragment {
    /**
     * Backing list shared by the adapter and the item-click handler. It is changed in place so the
     * adapter sees every change after notifyDataSetChanged.
     */
    List<ComputerRightBean.DataBean> dataList;
    private GenericAdapter<ComputerRightBean.DataBean> adapter;
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.internet_list)
    PullableListView internetList;
    private String icinfoId;
    /**
     * Last page requested. It starts at 1, is reset by refreshFirstPage and is incremented by
     * loadNextPage.
     */
    int pageNumber=1;

    @Override
    protected int getLayoutId() {
        return R.layout.item_computer_right;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        icinfoId = ((CopyRightActivity)getActivity()).getUuid();
        LogUtils.log(icinfoId);
        dataList = new ArrayList<>();
        // Each item_copy_right row gets four text views filled from one DataBean's name, regNo and
        // regDate.
        adapter = new GenericAdapter<ComputerRightBean.DataBean>(getContext(),dataList, R.layout.item_copy_right) {

            @Override
            public void bindHolder(RecyclerHolder holder, ComputerRightBean.DataBean bean) {
                holder.setText(R.id.copy_right_title_tv,bean.getName());
                holder.setText(R.id.copy_right_type_tv,bean.getName());
                holder.setText(R.id.copy_right_number_tv,bean.getRegNo());
                holder.setText(R.id.copy_right_data_tv,bean.getRegDate());

            }
        };
        internetList.setAdapter(adapter);
        loadPage(icinfoId,pageNumber);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // The reload runs 1000 ms later on the handler's thread, and refreshFinish(SUCCEED)
                // follows loadPage in the same message.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        refreshFirstPage();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Runs loadNextPage after 1000 ms on the looper of the thread that called
                // onLoadMore, then ends the load-more state.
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
        internetList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes dataList directly, in the same order the adapter shows it.
                ComputerRightBean.DataBean computerCopyrightListBean = dataList.get(position);
                Bundle bundle =new Bundle();
                bundle.putSerializable("computerCopyrightListBean",computerCopyrightListBean);
                ActivityLauncher.start(getActivity(),CopyRightDetailActivity.class,bundle);
            }
        });
    }

    private void refreshFirstPage() {
        pageNumber = 1;
        loadPage(icinfoId, pageNumber);
    }

    private void loadNextPage() {
        // Advanced before the request, so the first pull-up after page 1 asks for page 2.
        pageNumber++;
        loadPage(icinfoId, pageNumber);
    }

    // Page 1 replaces the list, later pages are appended.
    private void loadPage(String icinfoId,final int page){
        // Requests 20 records of type 2 per page. For page 3 the body is
        // {"icinfoId":id,"pageSize":20,"pageNumber":3,"type":2}.
        com.lzy.okhttputils.d.c("http://data.example/icinfo/copyright/copyright.do").a(this).d(buildRequestBody(icinfoId,20,page,2)).b(new ComputerRightParser() {
            @Override
            public void a(ComputerRightBean computerRightBean) {
                // A null response leaves both the list and the adapter unchanged.
                if (computerRightBean != null) {
                    if (page == 1) {
                        dataList.clear();
                    }
                    dataList.addAll(computerRightBean.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * Gson's JsonObject keeps insertion order, so the keys come out as icinfoId, pageSize,
     * pageNumber, type. A null icinfoId is written as JSON null.
     */
    public String buildRequestBody(String icinfoId, int pageSize, int pageNumber, int type) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("icinfoId", icinfoId);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("pageNumber", pageNumber);
        jsonObject.addProperty("type", type);
        return jsonObject.toString();
    }

}
