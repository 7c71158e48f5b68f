/*
 * Shows a pull-to-refresh list of announcements filled from six fixed GonggaoBean entries.
 * initViews attaches a GonggaoAdapter and a refresh listener. Pull-down and pull-up both only end
 * the refresh state after 5000 ms and load nothing. initData builds the entries and hands them to
 * the adapter with setBeans, so it needs initViews to have created the adapter first.
 */
package com.caldatra.app.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldatra.app.R;
import com.caldatra.app.adapter.GonggaoAdapter;
import com.caldatra.app.bean.GonggaoBean;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;

import java.util.ArrayList;
import java.util.List;

public class GonggaoFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.gonggao_list)
    PullableListView gonggaoList;
    private GonggaoAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gonggao;
    }

    @Override
    protected void initViews(View view) {
        // The adapter uses the host Activity as its context. Rows appear only once initData passes
        // beans in.
        adapter = new GonggaoAdapter(getActivity());
        gonggaoList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // A Handler created with no looper argument uses the calling thread's looper, so
                // refreshFinish runs on that thread 5000 ms after the pull.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 5000);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more uses the same five-second delay, and the list content stays as it is.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);

                    }
                }.sendEmptyMessageDelayed(0, 5000);
            }
        });
    }

    @Override
    protected void initData() {
        // All six beans carry the same image URL, title and date, so every row looks identical.
        List<GonggaoBean> beans = new ArrayList<>();
        beans.add(new GonggaoBean("http://img0.imgtn.bdimg.com/it/u=1471023837,164289951&fm=15&gp=0.jpg"
                , "万科王石和宝能系的战争", "2016-01-07"));
        beans.add(new GonggaoBean("http://img0.imgtn.bdimg.com/it/u=1471023837,164289951&fm=15&gp=0.jpg"
                , "万科王石和宝能系的战争", "2016-01-07"));
        beans.add(new GonggaoBean("http://img0.imgtn.bdimg.com/it/u=1471023837,164289951&fm=15&gp=0.jpg"
                , "万科王石和宝能系的战争", "2016-01-07"));
        beans.add(new GonggaoBean("http://img0.imgtn.bdimg.com/it/u=1471023837,164289951&fm=15&gp=0.jpg"
                , "万科王石和宝能系的战争", "2016-01-07"));
        beans.add(new GonggaoBean("http://img0.imgtn.bdimg.com/it/u=1471023837,164289951&fm=15&gp=0.jpg"
                , "万科王石和宝能系的战争", "2016-01-07"));
        beans.add(new GonggaoBean("http://img0.imgtn.bdimg.com/it/u=1471023837,164289951&fm=15&gp=0.jpg"
                , "万科王石和宝能系的战争", "2016-01-07"));
        adapter.setBeans(beans);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView supplies the view, and the fragment binds its @BindView fields onto
        // it before returning it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
}
