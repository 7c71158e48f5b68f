/*
 * Searches companies by name as the user types and pages through the results, keeping a
 * comma-joined history of searched keywords in shared preferences. initData loads the history into
 * the tag view and builds the list adapter. initEvents hooks up typing, tag clicks, history
 * clearing and row clicks. All searches run through searchEnterprises, using the shared keyword
 * and pageNumber fields. Typing two or more characters resets pageNumber to 1 and requests page
 * one, pull-to-refresh restarts at page one, and load-more moves to the next page. Each successful
 * reply for the current keyword saves that keyword to history and either replaces or extends
 * searchResults, which backs the adapter.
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
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.app.MyApplication;
import com.caldatra.app.R;
import com.caldatra.app.adapter.GenericAdapter;
import com.caldatra.app.callback.HttpCallback;
import com.caldatra.app.bean.IcinfoVague;
import com.caldatra.app.bean.ZhuanLiBean;
import com.caldatra.app.holder.RecyclerHolder;
import com.caldatra.app.util.NetUtils;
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

public class EnterpriseNameActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tag_group)
    FlowTagView tagGroup;
    @BindView(R.id.search_lv)
    ListView searchLv;
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.recently_search_ll)
    LinearLayout recentlySearchLl;
    @BindView(R.id.clean_iv)
    ImageView cleanIv;
    @BindView(R.id.edt_search)
    EditTextWithDelete edtSearch;
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.zhuanli_search_list)
    PullableListView zhuanliSearchList;
    @BindView(R.id.progress_wheel_ll)
    LinearLayout progressLl;
    @BindView(R.id.court_number)
    TextView courtNumber;
    @BindView(R.id.title)
    LinearLayout titleLl;
    /**
     * Backs the adapter and is indexed by row position on click; typing and page-one replies empty
     * it, and later pages append to it.
     */
    private GenericAdapter<IcinfoVague.DataBean> adapter;
    private ArrayList<IcinfoVague.DataBean> searchResults;
    private ArrayList<String> searchHistory;
    /**
     * Read once in initViews; the typing and tag-click handlers test this stored value rather than
     * checking the network again.
     */
    private boolean networkAvailable;
    /**
     * Page of the latest request, starting at 1; the error path in searchEnterprises may set it
     * back by one.
     */
    private int pageNumber;
    /**
     * 关键词
     */
    private String keyword;
    public ZhuanLiBean zhuanLiInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprisename;
    }

    @Override
    protected String getTitleText() {
        return null;
    }


    @Override
    public void initViews() {
        pageNumber = 1;
        networkAvailable = NetUtils.isNetworkAvailable(this);
    }

    @Override
    public void initData() {
        searchHistory = new ArrayList<>();
        SharedPreferences preferences = getSharedPreferences("enterprise_name_history", Context.MODE_PRIVATE);
        String history = preferences.getString("history", "");
        // An empty stored history leaves the tag group at its layout default, and any saved text
        // makes it visible. Splitting on commas drops the trailing empty piece, so "abc,xy," gives
        // the two tags abc and xy.
        if (!history.equals("")) {
            tagGroup.setVisibility(View.VISIBLE);
        }
        String[] split = history.split(",");
        tagGroup.setTags(split);
        searchResults = new ArrayList<>();
        // The adapter is given searchResults, so changes to that list reach the screen only
        // through notifyDataSetChanged.
        if (adapter == null) {
            adapter = new GenericAdapter<IcinfoVague.DataBean>(this, searchResults, R.layout.item_search_result) {
                @Override
                public void bindHolder(RecyclerHolder holder, IcinfoVague.DataBean searchResult) {
                    String econName = searchResult.getEconName();
                    // Only the first match of keyword in the name is highlighted. For "Alpha Beta
                    // Ltd" and keyword "Beta", index is 6 and length is 4, giving "Alpha " + the
                    // coloured "Beta" + " Ltd" as HTML.
                    if (econName != null && econName.contains(keyword)) {
                        int index = econName.indexOf(keyword);
                        int length = keyword.length();
                        holder.setSpannedText(R.id.search_title, Html.fromHtml(econName.substring(0, index) + "<font color=#00A4E5>"
                                + econName.substring(index, index + length) + "</font>"
                                + econName.substring(index + length, econName.length()))
                        );
                    } else {
                        holder.setText(R.id.search_title, searchResult.getEconName());
                    }

                    holder.setText(R.id.name, searchResult.getOperName());
                    holder.setText(R.id.state, searchResult.getRegisterStatus());
                    // Capital with a decimal point keeps only its whole part plus the 万人民币 unit,
                    // so "500.0000" shows as "500万人民币". An empty value shows as 0 in that unit,
                    // and any other value, including null, is shown as given.
                    if (searchResult.getRegistCapi() != null) {
                        if (searchResult.getRegistCapi().contains(".")) {
                            holder.setText(R.id.finance, searchResult.getRegistCapi().substring(0, searchResult.getRegistCapi().indexOf(".")) + "万人民币");
                        } else if (searchResult.getRegistCapi().equals("")) {
                            holder.setText(R.id.finance, "0万人民币");
                        } else {
                            holder.setText(R.id.finance, searchResult.getRegistCapi());
                        }
                    } else {
                        holder.setText(R.id.finance, searchResult.getRegistCapi());
                    }
                    // Start dates of ten or more characters are cut to their first ten; shorter or
                    // null values are shown unchanged.
                    if (searchResult.getStartDate() != null && searchResult.getStartDate().length() >= 10) {
                        holder.setText(R.id.time, searchResult.getStartDate().substring(0, 10));
                    } else {
                        holder.setText(R.id.time, searchResult.getStartDate());
                    }
                }
            };
        }

        zhuanliSearchList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout layout) {
                // Both pull handlers wait 1500 ms on a Handler created on the calling thread
                // before requesting. They then report SUCCEED to the layout straight after
                // sending, without waiting for the reply or its outcome.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        refreshFirstPage();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                };
                handler.sendEmptyMessageDelayed(0, 1500);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout layout) {
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        loadNextPage();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                };
                handler.sendEmptyMessageDelayed(0, 1500);
            }
        });

    }

    /**
     * 刷新第一页
     */
    private void refreshFirstPage() {
        // Resetting to 1 makes the reply replace searchResults rather than append to it.
        pageNumber = 1;
        searchEnterprises(keyword, pageNumber);
    }

    /**
     * 加载搜索下一页
     */
    private void loadNextPage() {
        // Advances before requesting, so pageNumber names the page in flight; for example, from 2
        // a load-more asks for page 3.
        pageNumber++;
        searchEnterprises(keyword, pageNumber);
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
                    // Only text of two or more characters starts a search. For "ab", the list is
                    // emptied, the history panel is swapped for the result list and progress
                    // wheel, and page 1 of "ab" is requested. One character only shows a warning,
                    // and empty text returns to the history panel.
                    if (edtSearch.getText().toString().length() > 1) {
                        searchResults.clear();
                        adapter.notifyDataSetChanged();
                        pageNumber = 1;
                        topLl.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        titleLl.setVisibility(View.VISIBLE);
                        progressLl.setVisibility(View.VISIBLE);
                        // A 30000 ms timer hides the progress wheel if it is still showing, so a
                        // reply that never arrives cannot leave it on screen. Every keystroke that
                        // starts a search also starts another such timer.
                        Handler handler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                if (progressLl.isShown()) {
                                    progressLl.setVisibility(View.GONE);
                                }
                            }
                        };
                        handler.sendEmptyMessageDelayed(0, 30000);
                        // Setting keyword before the request gives the stale-reply check in
                        // onSuccess its value to compare against.
                        keyword = edtSearch.getText().toString();
                        searchEnterprises(keyword, pageNumber);
                    } else if (edtSearch.getText().toString().length() == 1) {
                        ToastUtil.showToast(EnterpriseNameActivity.this, "一个字不能进行搜索!");
                    } else if (edtSearch.getText().toString().length() == 0) {
                        topLl.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        titleLl.setVisibility(View.GONE);
                        progressLl.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showToast(EnterpriseNameActivity.this, getString(R.string.no_network_connected));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cleanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 在sharePreferences里面清除数据
                SharedPreferences preferences = getSharedPreferences("enterprise_name_history", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                // clear removes every key in this preferences file, not just history, and commit
                // writes synchronously before the tag group is hidden.
                edit.clear();
                edit.commit();
                //隐藏搜索历史的View
                tagGroup.setVisibility(View.GONE);
            }
        });
        // 按标签进行搜索
        tagGroup.setOnTagClickListener(new FlowTagView.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                // Setting the edit text fires the TextWatcher above, so a tag of two or more
                // characters runs the same search path as typing.
                if (networkAvailable) {
                    // 点击之后设置visibility为view.gone
                    topLl.setVisibility(View.GONE);
                    // 显示结果列表
                    refreshLayout.setVisibility(View.VISIBLE);
                    // 模拟输入到edittext框
                    edtSearch.setText(tag);
                } else {
                    ToastUtil.showToast(EnterpriseNameActivity.this, getString(R.string.no_network_connected));
                }
            }
        });
        zhuanliSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saves the current keyword to history after passing it through
                // StringUtils.removeWhitespace, then sends the row's id as the "uuid" extra.
                // position indexes searchResults directly.
                saveSearchHistory(StringUtils.removeWhitespace(keyword));
                String uuid = searchResults.get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putString("uuid", uuid);
                // Logged-in users go to EnterpriseIndexActivity; everyone else gets a prompt, and
                // LoginActivity receives the same uuid bundle.
                if (MyApplication.isLoggedIn) {
                    Intent intent = new Intent(EnterpriseNameActivity.this, EnterpriseIndexActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(EnterpriseNameActivity.this, "请先登录！");
                    Intent intent = new Intent(EnterpriseNameActivity.this, LoginActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * 搜索企业
     * @param keyWord 关键词
     * @param page 页面
     */
    private void searchEnterprises(final String keyWord, final int page) {
        // Sends the JSON from buildSearchParams with a page size of 10. keyWord and page are
        // captured as finals, so each callback knows which request it answers even after the
        // keyword or pageNumber fields change.
        d.c("http://api.example/icinfo/queryByEngines.do")
                .a(this)
                .d(buildSearchParams(keyWord, 10, page))
                .a(this, new HttpCallback<IcinfoVague>() {
                    @Override
                    public void onError(Request request, @Nullable Response response, @Nullable TaskException ex) {
                        if (ex != null && ex.getCode().equals("113")) {
                        }
                        // Any failure hides the progress wheel and shows the exception message, or
                        // a generic failure text when there is no exception.
                        progressLl.setVisibility(View.GONE);
                        // A failed later page is asked for again by the next load-more.
                        if (page > 1) {
                            pageNumber = page - 1;
                        }
                        ToastUtil.showToast(EnterpriseNameActivity.this, ex == null ? "请求失败" : ex.getMessage());
                    }

                    @Override
                    public void onSuccess(IcinfoVague searchResult) {
                        // A reply for an older keyword (each keystroke sends a search) is dropped.
                        if (!keyWord.equals(keyword)) {
                            return;
                        }
                        // Saving history on every accepted reply relies on saveSearchHistory
                        // skipping a keyword that is already stored.
                        saveSearchHistory(StringUtils.removeWhitespace(keyword));
                        progressLl.setVisibility(View.GONE);
                        // Page one replaces the list and refreshes the total count. An empty page
                        // shows a no-more-data toast when earlier rows exist, or a no-data toast
                        // when the list is empty.
                        if (page == 1) {
                            searchResults.clear();
                            courtNumber.setText("" + searchResult.getTotalNumber());
                        }
                        if (searchResult.getData().size() > 0) {
                            searchResults.addAll(searchResult.getData());
                        } else if (searchResults.size() > 0) {
                            ToastUtil.showNoMoreData(EnterpriseNameActivity.this);
                        } else {
                            ToastUtil.showNoData(EnterpriseNameActivity.this);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Builds the request body in insertion order; for example, ("abc", 10, 2) gives
     * {"keyWord":"abc","pageSize":10,"pageNumber":2,"company":"company"}.
     */
    public String buildSearchParams(String keyWord, int pageSize, int pageNumber) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("keyWord", keyWord);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("pageNumber", pageNumber);
        jsonObject.addProperty("company", "company");
        return jsonObject.toString();
    }

    /**
     * 把搜索日志放在sharePreferences中进行保存
     */
    private void saveSearchHistory(String keyword) {
        SharedPreferences preferences = getSharedPreferences("enterprise_name_history", Context.MODE_PRIVATE);
        String history = preferences.getString("history", "");
        StringBuilder builder = new StringBuilder(history).append(keyword + ",");
        // Appends the keyword plus a comma only when the stored string lacks that exact "keyword,"
        // text. History "abc," with keyword "xy" becomes "abc,xy,", while saving "xy" again leaves
        // it unchanged.
        if (!history.contains(keyword + ",")) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("history", builder.toString());
            editor.commit();
        }
    }

    @Override
    public void onClick(View v) {

    }
}
