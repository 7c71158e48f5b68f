package com.caldatra.app.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.NewsFragmentAdapter;
import com.caldatra.app.api.ApiUrls;
import com.caldatra.app.bean.StockAnnounceAllBean;
import com.caldatra.app.callback.StockAnnounceAllParser;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows listed-company announcements in a pull-to-refresh list; pull-down and load-more both
 * reload through initData.
 */
public class NewsFragment extends BaseFragment {

    private ArrayList<StockAnnounceAllBean> stockList;  //上市公司公告信息

    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;

    @BindView(R.id.news_list)
    PullableListView newsList;

    private NewsFragmentAdapter adapter;

    private int page = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initViews(View view) {
        adapter = new NewsFragmentAdapter(getActivity());
        newsList.setAdapter(adapter);
        // Both gestures wait 3000 ms on a Handler tied to the calling thread's Looper, then reload
        // and call refreshFinish(SUCCEED). The layout stays in its refreshing state until then.
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // 下拉刷新操作
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // 千万别忘了告诉控件刷新完毕了哦！
                        page = 1;
                        initData();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 3000);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // 加载操作
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // 千万别忘了告诉控件刷新完毕了哦！
                        page++;
                        initData();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 3000);
            }
        });

    }

    @Override
    protected void initData() {
        // stockList must exist before a response arrives, because the parser callback appends to
        // it.
        if (stockList == null)
            stockList = new ArrayList<>();

        // Pull-down asks for page 1 again, load-more for the next page.
        fetchAnnouncements("1cf856b316ba4e388f790822b5672029", page + "");
    }

    private void fetchAnnouncements(String uuid,String pageIndex) {
        ((com.lzy.okhttputils.c.f) com.lzy.okhttputils.d.c(ApiUrls.getInstance().getStockAnnounceUrl(uuid,pageIndex))
                .a(this))
                .b(new StockAnnounceAllParser() {
            @Override
            public void a(List<StockAnnounceAllBean> result) {
                // A null result leaves the list and adapter as they were. Otherwise the page is
                // appended (page 1 replaces the list) and the whole list goes to the adapter.
                if(result != null){
                    if ("1".equals(pageIndex))
                        stockList.clear();
                    stockList.addAll(result);
                    adapter.setBeans(stockList);
                }
            }
        });

    }

}
