/*
 * Runs a keyword search screen. Typing two or more characters into edtSearch sends a paged JSON
 * request through searchPatents, and its success callback fills resultList for the pull-to-refresh
 * list; pulling down reloads page 1 and pulling up asks for the next page. pageIndex and
 * searchKeyword are shared by the text watcher, the refresh handlers and both callbacks, and a
 * reply whose keyword no longer matches searchKeyword is ignored. SharedPreferences hold
 * comma-joined histories: searched keywords feed the tag group, and names of opened results feed
 * the browse-history list.
 */
package com.caldatra.app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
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
import com.caldatra.app.bean.ZhuanLiBean;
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

public class ZhuanliActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recently_rb)
    RadioButton recentlyRb;
    @BindView(R.id.history_rb)
    RadioButton historyRb;
    @BindView(R.id.tag_group)
    FlowTagView tagGroup;
    @BindView(R.id.search_line)
    View searchLine;
    @BindView(R.id.history_line)
    View historyLine;
    @BindView(R.id.search_lv)
    ListView searchLv;
    @BindView(R.id.browse_history_lv)
    ListView browseHistoryLv;
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.recently_search_ll)
    LinearLayout recentlySearchLl;
    @BindView(R.id.clean_iv)
    ImageView cleanIv;
    @BindView(R.id.edt_search)
    EditTextWithDelete edtSearch;
    @BindView(R.id.search_court_ll)
    LinearLayout search_court;
    @BindView(R.id.court_number)
    TextView courtTv;
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.zhuanli_search_list)
    PullableListView zhuanliSearchList;
    /**
     * Holds the most recent reply accepted by the success callback; it is replaced on each page,
     * not merged.
     */
    public ZhuanLiBean zhuanliBean;
    @BindView(R.id.progress_wheel)
    ProgressWheel progressWheel;

    /**
     * Backs resultAdapter, which shows this list's contents after notifyDataSetChanged, so list
     * changes must be followed by that call.
     */
    private ArrayList<ZhuanLiBean.DataBean> resultList;
    private GenericAdapter<ZhuanLiBean.DataBean> resultAdapter;
    private GenericAdapter<String> historyAdapter;
    /**
     * Filled only by loadBrowseHistory, newest entry first; names saved while the screen is open
     * appear only after initViews runs again.
     */
    private ArrayList<String> historyList;
    /**
     * Keyword of the latest search sent. The success callback compares against it to drop replies
     * for earlier keystrokes, and bindHolder highlights it in result names.
     */
    private String searchKeyword;
    String[] browseHistory;
    /**
     * The 1-based page last requested. It is reset to 1 for a new keyword or a pull-down,
     * incremented on pull-up, and stepped back by one when a later page fails.
     */
    private int pageIndex;
    /**
     * Read once in initData, so it reflects connectivity at that moment, not at each keystroke or
     * tag tap.
     */
    private boolean networkAvailable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhuanli;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void initData() {
        pageIndex = 1;
        networkAvailable = NetUtils.isNetworkAvailable(this);
    }

    @Override
    public void initViews() {
        historyList = new ArrayList<>();
        SharedPreferences sharedPreferences = getSharedPreferences("zhuanli_search_history", Context.MODE_PRIVATE);
        String allHistory = sharedPreferences.getString("history", "");
        // An empty string splits into one empty element, so setTags still receives an array of
        // length 1; only a non-empty value makes the tags visible here.
        if (!allHistory.equals("")) {
            tagGroup.setVisibility(View.VISIBLE);
        }
        String[] histories = allHistory.split(",");
        tagGroup.setTags(histories);
        loadBrowseHistory();
        resultList = new ArrayList<>();
        if (null == resultAdapter) {
            resultAdapter = new GenericAdapter<ZhuanLiBean.DataBean>(this, resultList, R.layout.item_copy_right) {
                @Override
                public void bindHolder(RecyclerHolder holder, ZhuanLiBean.DataBean data) {
                    String text = data.getName();
                    // Only the first match is coloured. Example: name "ABCDE" with keyword "BC"
                    // gives start 1 and length 2, so the HTML is "A" + coloured "BC" + "DE".
                    if (text != null && text.contains(searchKeyword)) {
                        int start = text.indexOf(searchKeyword);
                        int length = searchKeyword.length();
                        Spanned spanned = Html.fromHtml(text.substring(0, start) + "<font color=#00A4E5>" + text.substring(start, start + length) + "</font>" + text.substring(start + length, text.length()));
                        holder.setSpannedText(R.id.copy_right_title_tv, spanned);
                    } else {
                        holder.setText(R.id.copy_right_title_tv, data.getName());
                    }
                    holder.setText(R.id.copy_right_number_tv, "主分类号：" + data.getPublicNo());
                    holder.setText(R.id.copy_right_data_tv, "申请日期：" + data.getPublicDate());
                }
            };
        }
        zhuanliSearchList.setAdapter(resultAdapter);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // 下拉刷新操作
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Runs after a fixed 1 s delay. refreshFinish is then called with SUCCEED
                        // right after the request call returns, whatever its reply turns out to
                        // be.
                        refreshFirstPage();
                        // 千万别忘了告诉控件刷新完毕了哦！
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // 加载下一页数据
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Same 1 s delay as pull-down; loadNextPage itself picks the next page
                        // number.
                        loadNextPage();
                        // 千万别忘了告诉控件刷新完毕了哦！
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }
        });
    }

    private void loadBrowseHistory() {
        SharedPreferences history = getSharedPreferences("browse_history", Context.MODE_PRIVATE);
        String historyCase = history.getString("zhuanli_history", "");
        // Stored values end with a comma, and split drops trailing empty strings. Example: "a,b,"
        // gives [a, b], which is added as b, a so the newest comes first; an empty value gives one
        // empty string.
        browseHistory = historyCase.split(",");
        for (int i = browseHistory.length - 1; i >= 0; i--) {
            historyList.add(browseHistory[i]);
        }
        if (null == historyAdapter) {
            historyAdapter = new GenericAdapter<String>(this, historyList, R.layout.item_hot_search) {

                @Override
                public void bindHolder(RecyclerHolder holder, String data) {
                    holder.setText(R.id.search_hot_tv, data);
                }
            };
        }
        browseHistoryLv.setAdapter(historyAdapter);
    }

    private void refreshFirstPage() {
        pageIndex = 1;
        searchPatents(searchKeyword, pageIndex);
    }

    /**
     * Advances to the next page before requesting it; if that page fails, the callback returns
     * pageIndex to its previous value.
     */
    private void loadNextPage() {
        pageIndex++;
        searchPatents(searchKeyword, pageIndex);

    }

    @Override
    public void initEvents() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (networkAvailable) {
                    // Each change that leaves two or more characters starts a fresh search:
                    // results are cleared and paging restarts at 1 before the request goes out.
                    if (edtSearch.getText().toString().length() > 1) {
                        resultList.clear();
                        resultAdapter.notifyDataSetChanged();
                        pageIndex = 1;
                        topLl.setVisibility(View.GONE);
                        search_court.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        progressWheel.setVisibility(View.VISIBLE);
                        // Hides the spinner after 30 s if it is still visible, in case no reply
                        // arrives.
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                if (progressWheel.isShown()) {
                                    progressWheel.setVisibility(View.GONE);
                                }
                            }
                        }.sendEmptyMessageDelayed(0, 30000);
                        // Set before the request so that only the reply for this exact text passes
                        // the keyword check in the success callback.
                        searchKeyword = edtSearch.getText().toString();
                        searchPatents(searchKeyword, pageIndex);
                    } else if (edtSearch.getText().toString().length() == 1) {
                        // A single character starts no search and leaves the current results on
                        // screen.
                        ToastUtil.showToast(ZhuanliActivity.this, "一个字不能进行搜索!");
                    } else if (edtSearch.getText().toString().length() == 0) {
                        // Emptying the box returns to the history panel and hides the results area
                        // and the spinner.
                        topLl.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        search_court.setVisibility(View.GONE);
                        progressWheel.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showToast(ZhuanliActivity.this, getString(R.string.no_network_connected));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        SharedPreferences sharedPreferences = getSharedPreferences("zhuanli_browse_history", Context.MODE_PRIVATE);
        String historyCase = sharedPreferences.getString("history", "");
        String[] histories = historyCase.split(",");
        // The two radio buttons switch between the recent-search panel and the browse-history
        // list, moving the underline to the selected one.
        historyRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recentlySearchLl.setVisibility(View.GONE);
                browseHistoryLv.setVisibility(View.VISIBLE);
                browseHistoryLv.setDividerHeight(0);
                browseHistoryLv.setDivider(null);
                searchLine.setVisibility(View.GONE);
                historyLine.setVisibility(View.VISIBLE);
            }
        });
        recentlyRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recentlySearchLl.setVisibility(View.VISIBLE);
                browseHistoryLv.setVisibility(View.GONE);
                searchLine.setVisibility(View.VISIBLE);
                historyLine.setVisibility(View.GONE);
            }
        });
        cleanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences preferences = getSharedPreferences("zhuanli_search_history", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // Removes every key in the keyword-history file. tagGroup is then hidden, but its
                // tags are not changed here.
                editor.clear();
                editor.commit();
                tagGroup.setVisibility(View.GONE);
            }
        });
        tagGroup.setOnTagClickListener(new FlowTagView.OnTagClickListener() {
            @Override
            public void onTagClick(String s) {
                if (networkAvailable) {
                    topLl.setVisibility(View.GONE);
                    search_court.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    // setText fires the TextWatcher above, so a tag of two or more characters
                    // searches through onTextChanged; no request is made here directly.
                    edtSearch.setText(s);
                } else {
                    ToastUtil.showToast(ZhuanliActivity.this, getString(R.string.no_network_connected));
                }
            }
        });
        zhuanliSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                ZhuanLiBean.DataBean data = resultList.get(position);
                Bundle bundle = new Bundle();
                // The whole item is passed as a Serializable extra under "zhuanliBean", the key
                // the receiving activity has to read.
                bundle.putSerializable("zhuanliBean", data);
                Intent intent = new Intent(ZhuanliActivity.this, PatentDetailActivity.class);
                if (bundle != null)
                    intent.putExtras(bundle);
                ZhuanliActivity.this.startActivity(intent);
                // The name is recorded after the activity starts; this changes only the stored
                // browse history, not historyList.
                saveBrowseHistory(data.getName());
            }
        });
    }

    /**
     * Appends "name," to the stored string only when that exact "name," text is not already in it.
     * Example: stored "A," and saving "B" writes "A,B,"; saving "A" again writes nothing.
     */
    private void saveBrowseHistory(String history) {
        SharedPreferences sharedPreferences = getSharedPreferences("browse_history", Context.MODE_PRIVATE);
        String historyCase = sharedPreferences.getString("zhuanli_history", "");
        StringBuilder sb = new StringBuilder(historyCase);
        sb.append(history + ",");
        if (!historyCase.contains(history + ",")) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("zhuanli_history", sb.toString());
            editor.commit();
        }
    }

    /**
     * Passes the URL, this activity and the JSON from buildRequestJson (page size 10) into the d
     * call chain, and registers a RawDataParser with two a overloads. keyword and pageIndex are
     * captured per call, so each callback sees the values its own request used.
     */
    private void searchPatents(final String keyword, final int pageIndex) {
        d.c("http://api.example/icinfo/patent/patentByUrl.do")
                .a(this)
                .d(buildRequestJson(keyword, 10, pageIndex))
                .b(new RawDataParser<ZhuanLiBean>() {
                    // The overload taking a TaskException hides the spinner, steps the page back
                    // and shows a toast with the exception message, or a fixed text when e is
                    // null.
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {
                        if (e != null && e.getCode().equals("113")) {
                        }
                        progressWheel.setVisibility(View.GONE);
                        // A failed later page is asked for again by the next load-more.
                        if (pageIndex > 1) {
                            // Uses the captured page, not the field. Example: if page 3 fails, the
                            // field becomes 2 even if it changed in the meantime.
                            ZhuanliActivity.this.pageIndex = pageIndex - 1;
                        }
                        ToastUtil.showToast(ZhuanliActivity.this, e == null ? "请求失败" : e.getMessage());
                    }

                    @Override
                    public void a(ZhuanLiBean result) {
                        // A reply for an older keyword (each keystroke sends a search) is dropped.
                        if (!keyword.equals(searchKeyword)) {
                            return;
                        }
                        progressWheel.setVisibility(View.GONE);
                        zhuanliBean = result;
                        // Page 1 replaces the list and updates the total count. refreshFirstPage
                        // relies on this clear, since it does not empty resultList itself.
                        if (pageIndex == 1) {
                            resultList.clear();
                            courtTv.setText(result.getTotalNumber() + "");
                        }
                        // An empty page shows a no-more-data toast if earlier pages exist, and a
                        // no-data toast otherwise.
                        if (result.getData().size() > 0) {
                            resultList.addAll(result.getData());
                        } else if (resultList.size() > 0) {
                            ToastUtil.showNoMoreData(ZhuanliActivity.this);
                        } else {
                            ToastUtil.showNoData(ZhuanliActivity.this);
                        }
                        resultAdapter.notifyDataSetChanged();
                        // Runs for every accepted page, not just the first. saveSearchHistory's
                        // duplicate check keeps the keyword from being stored twice.
                        saveSearchHistory(StringUtils.removeWhitespace(keyword));
                    }
                });
    }

    /**
     * Same append-if-absent rule as saveBrowseHistory, applied to the keyword file that initViews
     * shows as tags and the clear icon empties.
     */
    private void saveSearchHistory(String history) {
        SharedPreferences sharedPreferences = getSharedPreferences("zhuanli_search_history", Context.MODE_PRIVATE);
        String historyCase = sharedPreferences.getString("history", "");
        StringBuilder sb = new StringBuilder(historyCase);
        sb.append(history + ",");
        if (!historyCase.contains(history + ",")) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("history", sb.toString());
            editor.commit();
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Builds the request body with Gson. Example: ("ab", 10, 2) gives
     * {"keyWord":"ab","pageSize":10,"pageNumber":2}.
     */
    public String buildRequestJson(String keyWord, int pageSize, int pageNumber) {
        JsonObject requestParam = new JsonObject();
        requestParam.addProperty("keyWord", keyWord);
        requestParam.addProperty("pageSize", pageSize);
        requestParam.addProperty("pageNumber", pageNumber);
        return requestParam.toString();
    }
}
