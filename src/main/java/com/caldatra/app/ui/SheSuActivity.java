/*
 * Searches court judgment documents by keyword, pages through the results, and shows saved recent
 * searches and a browse-history list. Each text change in edtSearch with two or more characters
 * starts a search. requestJudgments sends the keyword, a page size of 10 and a page number; its
 * handler for a ShesuSearchBean fills courtResults, which judgmentAdapter renders with the keyword
 * highlighted. Pull-to-refresh reloads page 1 and load-more asks for the next page, each one
 * second after the gesture. Keywords that get a reply are appended to a comma-separated preference
 * that initViews shows as tags, and tapping a tag refills the search box, which restarts the
 * search.
 */
package com.caldatra.app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.GenericAdapter;
import com.caldatra.app.callback.RawDataParser;
import com.caldatra.app.bean.ShangBiaoBean;
import com.caldatra.app.bean.ShesuSearchBean;
import com.caldatra.app.holder.RecyclerHolder;
import com.caldatra.app.util.NetUtils;
import com.caldatra.app.util.ProgressWheel;
import com.caldatra.app.util.StringUtils;
import com.caldatra.app.util.ToastUtil;
import com.caldatra.app.widget.EditTextWithDelete;
import com.caldatra.app.widget.FlowTagView;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;
import com.lzy.okhttputils.https.TaskException;

import java.util.ArrayList;

import okhttp3.Response;
import okhttp3.Request;

public class SheSuActivity extends BaseActivity implements View.OnClickListener {

    //涉诉搜索结果ListView
    @BindView(R.id.shesu_search_list)
    PullableListView shesuSearchList;
    //搜索结果上拉控件
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    //输入框搜索内容
    @BindView(R.id.edt_search)
    EditTextWithDelete edtSearch;
    //浏览记录ListView
    @BindView(R.id.browse_history_lv)
    ListView browseHistoryLv;
    @BindView(R.id.search_lv)
    ListView searchLv;
    //最近搜索RadioButton
    @BindView(R.id.recently_rb)
    RadioButton recentlyRb;
    //浏览记录RadioButton
    @BindView(R.id.history_rb)
    RadioButton historyRb;
    //搜索线
    @BindView(R.id.search_line)
    View searchLine;
    //浏览线
    @BindView(R.id.history_line)
    View historyLine;
    //搜索布局
    @BindView(R.id.search_court_ll)
    LinearLayout search_court;
    //清除搜索记录
    @BindView(R.id.clean_iv)
    ImageView cleanIv;
    //搜索记录布局
    @BindView(R.id.recently_search_ll)
    LinearLayout recentlySearchLl;
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.court_number)
    TextView courtTv;
    @BindView(R.id.tag_group)
    FlowTagView tagGroup;
    //搜索结果
    private ShesuSearchBean searchResult;
    private ShangBiaoBean trademarkBean;
    //判断网络是否连接
    private boolean networkConnected;
    //当前页码
    private int pageNumber;
    //搜索内容
    private String searchKeyword;
    /**
     * Backing list shared with judgmentAdapter. It is cleared for a new search and for each page-1
     * reply, appended for later pages, and indexed by position when a result is tapped.
     */
    private ArrayList<ShesuSearchBean.DataBean> courtResults;
    private GenericAdapter<ShesuSearchBean.DataBean> judgmentAdapter;
    /**
     * Browse-history entries in reverse of their stored order, as filled by loadBrowseHistory.
     */
    private ArrayList<String> historyList;
    private GenericAdapter<String> historyAdapter;
    @BindView(R.id.progress_wheel)
    ProgressWheel progressWheel;
    /**
     * The browse_history preference split on commas, kept in stored order.
     */
    String[] courtHistory;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shesu;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void initData() {
        // Read once here; the text watcher and tag listener keep using this value for the
        // activity's lifetime.
        networkConnected = NetUtils.isNetworkAvailable(this);
    }

    @Override
    public void initViews() {
        historyList = new ArrayList<>();
        // Recent searches are one string under key history in the shesu_search_history file, each
        // entry followed by a comma, e.g. "abc,def,". saveSearchHistory appends to it and cleanIv
        // clears the file.
        SharedPreferences settings = getSharedPreferences("shesu_search_history", MODE_PRIVATE);
        String history = settings.getString("history", "");
        // The tag group is shown only when history exists; otherwise it keeps the visibility given
        // by the layout.
        if (!history.equals("")) {
            tagGroup.setVisibility(View.VISIBLE);
        }
        // String.split drops trailing empty strings, so "abc,def," gives exactly two tags.
        String[] histories = history.split(",");
        tagGroup.setTags(histories);
        loadBrowseHistory();

        courtResults = new ArrayList<>();
        if (judgmentAdapter == null) {
            // The adapter reads courtResults, so later changes to that list appear after
            // notifyDataSetChanged. The listeners in initEvents use both the list and the adapter.
            judgmentAdapter = new GenericAdapter<ShesuSearchBean.DataBean>(this, courtResults, R.layout.item_court_judgement) {
                @Override
                public void bindHolder(RecyclerHolder recyclerHolder, ShesuSearchBean.DataBean item) {
                    String stringText = item.getCaseName();
                    // Only the first occurrence of the keyword is colored. For example, the name
                    // "ABCD" with keyword "BC" becomes "A<font color=#00A4E5>BC</font>D" before
                    // Html.fromHtml renders it. A null name or one without the keyword is set as
                    // plain text.
                    if (stringText != null && stringText.contains(searchKeyword)) {
                        int pos = stringText.indexOf(searchKeyword);
                        int len = searchKeyword.length();
                        recyclerHolder.setSpannedText(R.id.court_judgment_title_tv, Html.fromHtml(
                                stringText.substring(0, pos) +
                                        "<font color=#00A4E5>" + stringText.substring(
                                        pos, pos + len) + "</font>" +
                                        stringText.substring(pos + len, stringText.length())));
                    } else {
                        recyclerHolder.setText(R.id.court_judgment_title_tv, item.getCaseName());
                    }
                    recyclerHolder.setText(R.id.court_judgment_type_tv, item.getCaseType());
                    recyclerHolder.setText(R.id.court_judgment_number_tv, item.getCaseNumber());
                    recyclerHolder.setText(R.id.court_judgment_data_tv, item.getJudgeDate());
                }
            };
        }
        shesuSearchList.setAdapter(judgmentAdapter);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // The Handler delivers on the looper of the thread running onRefresh. After 1000
                // ms it reloads page 1 and closes the header with SUCCEED at once, without waiting
                // for the request's outcome.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        loadFirstPage();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Same one-second delay as refresh. The footer is closed with SUCCEED as soon as
                // the next-page request is sent.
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

    private void loadFirstPage() {
        // Resetting to 1 makes the page-1 reply replace the list instead of appending to it.
        pageNumber = 1;
        requestJudgments(searchKeyword, pageNumber);
    }

    //上拉加载下一页
    private void loadNextPage() {
        // The counter advances before the request, whether or not the previous page returned data;
        // a failed request puts it back.
        pageNumber++;
        requestJudgments(searchKeyword, pageNumber);
    }

    /**
     * Fills historyList from the browse_history preference and attaches historyAdapter to
     * browseHistoryLv. The adapter is created only once; entries are appended to historyList on
     * each call.
     */
    private void loadBrowseHistory() {
        SharedPreferences settings = getSharedPreferences("browse_history", MODE_PRIVATE);
        String history = settings.getString("history", "");
        courtHistory = history.split(",");
        // Walks backwards so the last stored entry is listed first: "x,y,z," splits to [x, y, z]
        // and is shown as z, y, x.
        for (int i = courtHistory.length - 1; i >= 0; i--) {
            historyList.add(courtHistory[i]);
        }
        if (historyAdapter == null) {
            historyAdapter = new GenericAdapter<String>(this, historyList, R.layout.item_hot_search) {
                @Override
                public void bindHolder(RecyclerHolder recyclerHolder, String item) {
                    recyclerHolder.setText(R.id.search_hot_tv, item);
                }
            };
        }
        browseHistoryLv.setAdapter(historyAdapter);
    }

    @Override
    public void initEvents() {
        //搜索输入监听
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With no network when the activity started, every edit only shows a toast; no
                // search runs and the layout is not changed.
                if (!networkConnected) {
                    ToastUtil.showToast(SheSuActivity.this, getString(R.string.no_network_connected));
                    return;
                }
                // Three cases by length: two or more characters start a fresh search at page 1,
                // exactly one character only shows a warning, and empty text brings back the
                // history panel and hides the results.
                if (edtSearch.getText().toString().length() > 1) {
                    // The old results are emptied and redrawn right away, so the list is blank
                    // while the new request is pending.
                    courtResults.clear();
                    judgmentAdapter.notifyDataSetChanged();
                    pageNumber = 1;
                    topLl.setVisibility(View.GONE);
                    search_court.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    progressWheel.setVisibility(View.VISIBLE);
                    // Fallback that hides the wheel after 30 s if it is still visible. A
                    // response hides it sooner.
                    new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            if (progressWheel.isShown()) {
                                progressWheel.setVisibility(View.GONE);
                            }
                        }
                    }.sendEmptyMessageDelayed(0, 30000);//30秒后仍在加载则隐藏进度条
                    // searchKeyword is set just before sending. Only the reply whose keyword
                    // matches the latest text passes the check in the reply handler, and each
                    // qualifying edit sends its own request.
                    searchKeyword = edtSearch.getText().toString();
                    requestJudgments(searchKeyword, 1);
                } else if (edtSearch.getText().toString().length() == 1) {
                    ToastUtil.showToast(SheSuActivity.this, "一个字不能进行搜索!");
                } else if (edtSearch.getText().toString().length() == 0) {
                    topLl.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    search_court.setVisibility(View.GONE);
                    progressWheel.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //最近搜索点击事件
        recentlyRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two tab listeners swap which panel and which underline are visible.
                recentlySearchLl.setVisibility(View.VISIBLE);
                browseHistoryLv.setVisibility(View.GONE);
                searchLine.setVisibility(View.VISIBLE);
                historyLine.setVisibility(View.GONE);
            }
        });

        //历史点击事件
        historyRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recentlySearchLl.setVisibility(View.GONE);
                browseHistoryLv.setVisibility(View.VISIBLE);
                // Dividers are removed every time this tab is shown.
                browseHistoryLv.setDividerHeight(0);
                browseHistoryLv.setDivider(null);
                searchLine.setVisibility(View.GONE);
                historyLine.setVisibility(View.VISIBLE);
            }
        });

        //清空搜索记录
        cleanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clear() empties the whole shesu_search_history file, not just the history key.
                // The tag views stay as they are and are only hidden.
                SharedPreferences pre = getSharedPreferences("shesu_search_history", MODE_PRIVATE);
                SharedPreferences.Editor editor = pre.edit();
                editor.clear();
                editor.commit();
                tagGroup.setVisibility(View.GONE);
            }
        });

        tagGroup.setOnTagClickListener(new FlowTagView.OnTagClickListener() {
            @Override
            public void onTagClick(String tagName) {
                if (!networkConnected) {
                    ToastUtil.showToast(SheSuActivity.this, getString(R.string.no_network_connected));
                    return;
                }
                // setText triggers the text watcher, which sends the search for the tag. A
                // one-character tag gets only the warning, even though the result panel has
                // already been shown here.
                topLl.setVisibility(View.GONE);
                search_court.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.VISIBLE);
                edtSearch.setText(tagName);
            }
        });

        shesuSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into courtResults, the adapter's backing
                // list. The item's id travels to ShesuDetailActivity under the key "id".
                ShesuSearchBean.DataBean dataBean = courtResults.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("id", dataBean.getId());
                Intent intent;
                intent = new Intent(SheSuActivity.this, ShesuDetailActivity.class);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                startActivity(intent);
            }
        });
    }

    //搜索获取数据
    private void requestJudgments(final String keyword, final int page) {
        // The request body comes from buildSearchParams with a page size of 10. keyword and page
        // are final so both handlers can compare them with the activity's current state.
        d.c("http://app-backend.example/icinfo/court/queryJudgmentDoc.do")
                .a(this)
                .d(buildSearchParams(keyword, 10, page))
                .b(new RawDataParser<ShesuSearchBean>() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {
                        if (e != null && e.getCode().equals("113")) {
                        }
                        progressWheel.setVisibility(View.GONE);
                        // A failed later page is asked for again by the next load-more.
                        if (page > 1) {
                            pageNumber = page - 1;
                        }
                        ToastUtil.showToast(SheSuActivity.this, e == null ? "请求失败" : e.getMessage());
                    }

                    @Override
                    public void a(ShesuSearchBean data) {
                        // A reply for an older keyword (each keystroke sends a search) is dropped.
                        if (!keyword.equals(searchKeyword)) {
                            return;
                        }
                        progressWheel.setVisibility(View.GONE);
                        searchResult = data;
                        // Page 1 replaces the list and sets courtTv to the total count from the
                        // reply; later pages only append.
                        if (page == 1) {
                            courtResults.clear();
                            courtTv.setText(searchResult.getTotalNumber() + "");
                        }
                        // An empty page gives one of two toasts: "no more data" when earlier
                        // results exist, or "no data" when the list is still empty.
                        if (searchResult.getData().size() > 0) {
                            courtResults.addAll(searchResult.getData());
                        } else {
                            if (courtResults.size() > 0) {
                                ToastUtil.showNoMoreData(SheSuActivity.this);
                            } else {
                                ToastUtil.showNoData(SheSuActivity.this);
                            }
                        }
                        judgmentAdapter.notifyDataSetChanged();
                        // A keyword enters history only after a reply for it passes the keyword
                        // check, and its whitespace is removed first.
                        saveSearchHistory(StringUtils.removeWhitespace(keyword));
                    }
                });
    }

    /**
     * Appends the keyword and a comma unless "keyword," already occurs in the stored string, so
     * entries accumulate oldest first. The check is a substring match: with history "abc," the
     * keyword "bc" counts as present and is not saved.
     */
    private void saveSearchHistory(String keyword) {
        SharedPreferences settings = getSharedPreferences("shesu_search_history", MODE_PRIVATE);
        String history = settings.getString("history", "");
        StringBuilder sb = new StringBuilder(history).append(keyword + ",");
        if (!history.contains(keyword + ",")) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("history", sb.toString());
            editor.commit();
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * requestJudgments sends this string as the body; for example "abc", 10, 2 gives
     * {"keyWord":"abc","pageSize":10,"pageNumber":2}, keeping the properties in the order they are
     * added.
     */
    public String buildSearchParams(String keyword, int size, int pageNumber) {
        JsonObject json = new JsonObject();
        json.addProperty("keyWord", keyword);
        json.addProperty("pageSize", size);
        json.addProperty("pageNumber", pageNumber);
        return json.toString();
    }
}
