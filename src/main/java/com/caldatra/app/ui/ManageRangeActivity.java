/*
 * Searches for businesses by keyword as the user types and shows the matches in a pull-to-refresh
 * list, with a tag cloud of past keywords kept in shared preferences. Typing two or more
 * characters resets to page 1 and calls requestSearch, which sends a JSON body from
 * buildRequestJson; on success it fills results, the list behind the adapter. Pulling down reloads
 * page 1 and pulling up fetches the next page. searchKeyword, pageNumber and results are shared by
 * the text watcher, the refresh listener and the response callback, so a reply is applied only if
 * its keyword is still current. Tapping a result stores the keyword in history and opens the
 * detail or login screen with the item's id.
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

public class ManageRangeActivity extends BaseActivity implements View.OnClickListener {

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

    public ZhuanLiBean zhuanLiBean;
    /**
     * Backing list of the adapter; pages are appended to it, and it is cleared when page 1 arrives
     * or a new keyword is typed.
     */
    private ArrayList<IcinfoVague.DataBean> results;
    private GenericAdapter<IcinfoVague.DataBean> adapter;
    /**
     * Page most recently requested, starting at 1; each request asks for 10 rows per page.
     */
    private int pageNumber;
    /**
     * Keyword of the latest search sent from the text box; bindHolder highlights it and onSuccess
     * compares each reply against it.
     */
    private String searchKeyword;
    private ArrayList<String> historyList;
    /**
     * Read once in initData; the listeners test this stored value rather than the network state at
     * the moment of the event.
     */
    private boolean hasNetwork;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprisename;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void initData() {
        pageNumber = 1;
       hasNetwork = NetUtils.isNetworkAvailable(this);

    }

    @Override
    public void initViews() {
        historyList = new ArrayList<>();
        SharedPreferences sp = getSharedPreferences("manage_range_history", MODE_PRIVATE);
        // History is one comma-separated string, such as "ab,cd," after two saved keywords;
        // splitting it yields the tag texts "ab" and "cd". The tag view is shown only when the
        // string is non-empty.
        String info = sp.getString("history", "");
        if (!info.equals("")) tagGroup.setVisibility(View.VISIBLE);
        String array[] = info.split(",");
        tagGroup.setTags(array);
        results = new ArrayList<>();
        if (adapter == null) {
            adapter = new GenericAdapter<IcinfoVague.DataBean>(this, results, R.layout.item_search_result) {
                @Override
                public void bindHolder(RecyclerHolder helper, IcinfoVague.DataBean item) {
                    String name = item.getEconName();
                    // Wraps the first occurrence of the keyword in a colored font tag: for name
                    // "ABCDEF" and keyword "CD", start is 2 and the length is 2, giving "AB<font
                    // color=#00A4E5>CD</font>EF", which Html.fromHtml renders as styled text.
                    if (null != name && name.contains(searchKeyword)) {
                        int start = name.indexOf(searchKeyword);
                        int keyLength = searchKeyword.length();
                        String s1 = name.substring(0, start) + "<font color=#00A4E5>" + name.substring(start, start + keyLength) + "</font>" + name.substring(start + keyLength, name.length());
                        helper.setSpannedText(R.id.search_title, Html.fromHtml(s1));
                    } else {
                        helper.setText(R.id.search_title, item.getEconName());
                    }
                    helper.setText(R.id.name, item.getOperName());
                    helper.setText(R.id.state, item.getRegisterStatus());
                    // Registered capital is cut at the decimal point and given a unit suffix:
                    // "500.00" shows as "500万人民币" and an empty string as "0万人民币"; any other value,
                    // or null, is shown unchanged.
                    if (item.getRegistCapi() != null) {
                        if (item.getRegistCapi().contains(".")) {
                            helper.setText(R.id.finance, item.getRegistCapi().substring(0, item.getRegistCapi().indexOf(".")) + "万人民币");
                        } else if (item.getRegistCapi().equals("")) {
                            helper.setText(R.id.finance, "0万人民币");
                        } else {
                            helper.setText(R.id.finance, item.getRegistCapi());
                        }
                    } else {
                        helper.setText(R.id.finance, item.getRegistCapi());
                    }
                    // Only the first 10 characters of the start date are shown when it is at least
                    // that long; shorter or null values are passed through as they are.
                    if (item.getStartDate() != null && item.getStartDate().length()>=10){
                        helper.setText(R.id.time, item.getStartDate().substring(0, 10));
                    }else {
                        helper.setText(R.id.time, item.getStartDate());
                    }
                }
            };
        }
        zhuanliSearchList.setAdapter(adapter);
        // Pull-down restarts at page 1 and pull-up asks for the page after pageNumber, both for
        // the current searchKeyword.
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // The reload starts after a 1500 ms delay. refreshFinish runs right after the
                // request is sent, not when it completes.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        loadFirstPage();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                };
                handler.sendEmptyMessageDelayed(0, 1500);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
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
     * Resetting the counter makes onSuccess see page 1, so it replaces the list instead of
     * appending to it.
     */
    private void loadFirstPage() {
        pageNumber = 1;
        requestSearch(searchKeyword, pageNumber);
    }

    private void loadNextPage() {
        // The page counter advances before the response arrives, and onError puts it back.
        pageNumber++;
        requestSearch(searchKeyword, pageNumber);
    }

    @Override
    public void initEvents() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change that leaves two or more characters clears the list and sends a
                // fresh page-1 search; one character only shows a notice, and an empty box swaps
                // the result panels back for the history panel.
                if (hasNetwork) {
                    if (edtSearch.getText().toString().length() > 1) {
                        results.clear();
                        adapter.notifyDataSetChanged();
                        pageNumber = 1;
                        topLl.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        titleLl.setVisibility(View.VISIBLE);
                        progressLl.setVisibility(View.VISIBLE);
                        // Hides the progress panel after 30000 ms if no response has hidden it
                        // yet, so a request that never answers does not leave it showing.
                        Handler handler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                if (progressLl.isShown())
                                    progressLl.setVisibility(View.GONE);
                            }
                        };
                        handler.sendEmptyMessageDelayed(0, 30000);
                        // The keyword is stored before the request is sent, so the check in
                        // onSuccess matches this latest text.
                        searchKeyword = edtSearch.getText().toString();
                        requestSearch(searchKeyword, pageNumber);
                    } else if (edtSearch.getText().toString().length() == 1) {
                        ToastUtil.showToast(ManageRangeActivity.this, "一个字不能进行搜索!");
                    } else if (edtSearch.getText().toString().length() == 0) {
                        topLl.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        titleLl.setVisibility(View.GONE);
                        progressLl.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showToast(ManageRangeActivity.this, getString(R.string.no_network_connected));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        cleanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sp = getSharedPreferences("manage_range_history", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.clear();
                // commit writes synchronously and removes the whole history string; the tag view
                // is only hidden, keeping its tags until the next initViews.
                editor.commit();
                tagGroup.setVisibility(View.GONE);
            }
        });
        tagGroup.setOnTagClickListener(new FlowTagView.OnTagClickListener() {
            @Override
            public void onTagClick(String text) {
                if (hasNetwork) {
                    topLl.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    // Setting the text fires onTextChanged, which runs the search for the tag, so
                    // this listener only switches panels.
                    edtSearch.setText(text);
                }else {
                    ToastUtil.showToast(ManageRangeActivity.this, getString(R.string.no_network_connected));
                }
            }
        });
        zhuanliSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes results directly, so the adapter and results must stay in
                // step; the item's id travels under the "uuid" key to either screen.
                saveHistory(StringUtils.removeWhitespace(searchKeyword));
                final IcinfoVague.DataBean dataBean = results.get(i);
                String id = dataBean.getId();
                final Bundle bundle = new Bundle();
                bundle.putString("uuid", id);
                 if (MyApplication.isLoggedIn) {
                    Intent intent = new Intent(ManageRangeActivity.this, EnterpriseIndexActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {                   //  未登录跳转到登录页面
                     ToastUtil.showToast(ManageRangeActivity.this, "请先登录！");
                     Intent intent = new Intent(ManageRangeActivity.this, LoginActivity.class);
                     intent.putExtras(bundle);
                     startActivity(intent);
                }
            }
        });
    }

    private void requestSearch(final String searchKey, final int pages) {
        // Sends buildRequestJson's body for 10 rows of page pages; searchKey and pages are
        // captured so that the callbacks know which request they answer.
        d.c("http://api.example/icinfo/queryByEngines.do")
                .a(this)
                .d(buildRequestJson(searchKey, 10, pages))
                .a(this, new HttpCallback<IcinfoVague>() {
                    @Override
                    public void onError(Request request, @Nullable Response response, @Nullable TaskException exception) {
                        if (exception != null && exception.getCode().equals("113")){

                        }
                        progressLl.setVisibility(View.GONE);
                        // A failed later page is asked for again by the next load-more.
                        if (pages > 1) {
                            // For example, a failed page 3 sets the counter to 2, so the next
                            // pull-up asks for 3 again; a failed page 1 leaves the counter
                            // unchanged.
                            pageNumber = pages - 1;
                        }
                        ToastUtil.showToast(ManageRangeActivity.this, exception == null ? "请求失败" : exception.getMessage());
                    }

                    @Override
                    public void onSuccess(IcinfoVague result) {
                        // A reply for an older keyword (each keystroke sends a search) is dropped.
                        if (!searchKey.equals(searchKeyword)) {
                            return;
                        }
                        // History is saved on each accepted reply, so the keyword enters the tag
                        // list even if no result is tapped.
                        saveHistory(StringUtils.removeWhitespace(searchKeyword));
                        progressLl.setVisibility(View.GONE);
                        // Page 1 replaces the list and updates the total count, while later pages
                        // append. An empty page shows no-more-data if rows are already listed,
                        // otherwise no-data.
                        if (pages == 1) {
                            results.clear();
                            courtNumber.setText(result.getTotalNumber() + "");
                        }
                        if (result.getData().size() > 0) {
                            results.addAll(result.getData());
                        } else {
                            if (results.size() > 0) {
                                ToastUtil.showNoMoreData(ManageRangeActivity.this);
                            } else {
                                ToastUtil.showNoData(ManageRangeActivity.this);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Produces compact JSON: keyword "ab", size 10 and page 1 give
     * {"keyWord":"ab","pageSize":10,"pageNumber":1,"scope":"scope"}.
     */
    public String buildRequestJson(String keyWord, int pageSize, int pageNumber) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("keyWord", keyWord);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("pageNumber", pageNumber);
        jsonObject.addProperty("scope", "scope");

        return jsonObject.toString();
    }

    /**
     * Appends the key with a trailing comma unless the stored string already contains "key,": with
     * "ab,cd," stored, "cd" leaves it unchanged and "ef" makes it "ab,cd,ef,".
     */
    private void saveHistory(String key) {
        SharedPreferences sp = getSharedPreferences("manage_range_history", MODE_PRIVATE);
        StringBuilder sb;
        String cacheInfo = sp.getString("history", "");
        sb = new StringBuilder(cacheInfo).append(key + ",");
        if (!cacheInfo.contains(key + ",")) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("history", sb.toString());
            editor.commit();
        }
    }
}
