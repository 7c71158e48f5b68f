/*
 * Search screen that finds companies by keyword, shows the results in a paged list and keeps a
 * history of search terms in SharedPreferences. initViews loads the history into tag views and
 * builds the adapter and pull listeners; initEvents wires typing, tag taps, history clearing and
 * item clicks, and uses the results list and adapter made in initViews, so it must run after it.
 * Typing at least two characters, or tapping a tag (which sets that text), stores the keyword in
 * searchKeyword and calls loadPage for page 1. Pull-to-refresh and load-more reuse that keyword
 * with pageNumber. The loadPage callback appends the rows, records the keyword in history, and on
 * failure moves pageNumber back.
 */
package com.caldatra.app.ui;

import android.app.Activity;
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

public class TelephoneActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.search_lv)
    ListView searchLv;
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.recently_search_ll)
    LinearLayout recentlySearchLl;
    @BindView(R.id.tag_group)
    FlowTagView tagGroup;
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


    /**
     * Last text of two or more characters sent as a search; refresh and load-more reuse it, and
     * onSuccess compares replies against it.
     */
    private String searchKeyword;
    /**
     * One-based page index for the current keyword; set to 1 when a new search starts.
     */
    private int pageNumber;
    private GenericAdapter<IcinfoVague.DataBean> adapter;
    public ZhuanLiBean patentBean;
    /**
     * Backing list shared with the adapter: it is cleared and appended in place, so the list only
     * changes after notifyDataSetChanged, and onItemClick indexes into it by position.
     */
    private ArrayList<IcinfoVague.DataBean> results;
    /**
     * Set once in initData; typing and tag taps check only this stored value.
     */
    private boolean networkAvailable;
    private ArrayList<String> historyList;
    @BindView(R.id.court_number)
    TextView courtNumber;
    @BindView(R.id.title)
    LinearLayout titleLl;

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
        networkAvailable = NetUtils.isNetworkAvailable(this);
    }

    @Override
    public void initViews() {
        historyList = new ArrayList<String>();
        //读取SP中的历史记录
        SharedPreferences sharedPreferences = getSharedPreferences("phone_history",
                Activity.MODE_PRIVATE);
        String historyStr = sharedPreferences.getString("history", "");
        // Tags are only made visible when something is stored; String.split drops trailing empty
        // strings, so "abc,xyz," gives the two tags abc and xyz.
        if(!historyStr.equals("")){
            tagGroup.setVisibility(View.VISIBLE);
        }
        String [] historys = historyStr.split(",");
        tagGroup.setTags(historys);
        results = new ArrayList<>();

        if (adapter == null) {
            adapter = new GenericAdapter<IcinfoVague.DataBean>(this, results, R.layout.item_search_result) {
                @Override
                public void bindHolder(RecyclerHolder holder, IcinfoVague.DataBean item) {
                    String name = item.getEconName();
                    // Only the first match is coloured: for the name "ABC Tech Co" and the keyword
                    // "Tech", keywordStart is 4 and the length is 4, giving "ABC " plus a coloured
                    // "Tech" plus " Co".
                    if (name != null && name.contains(searchKeyword)) {
                        int keywordStart = name.indexOf(searchKeyword);
                        int keywordLength = searchKeyword.length();
                        holder.setSpannedText(R.id.search_title, Html.fromHtml(name.substring(0, keywordStart) + "<font color=#00A4E5>" + name.substring(keywordStart, keywordStart + keywordLength) + "</font>" + name.substring(keywordStart + keywordLength, name.length())));
                    } else {
                        holder.setText(R.id.search_title, item.getEconName());
                    }
                    holder.setText(R.id.name, item.getOperName());

                    holder.setText(R.id.state, item.getRegisterStatus());
                    if (item.getRegistCapi()!=null){
                        // The capital text is cut at the first dot, so "500.0000" shows as 500
                        // with the unit suffix; an empty value shows 0 with the suffix, and any
                        // other value is shown as it is.
                        if (item.getRegistCapi().contains(".")) {
                            holder.setText(R.id.finance, item.getRegistCapi().substring(0, item.getRegistCapi().indexOf("."))+"万人民币");
                        } else if (item.getRegistCapi().equals("")) {
                            holder.setText(R.id.finance, "0万人民币");
                        } else {
                            holder.setText(R.id.finance, item.getRegistCapi());
                        }
                    }else {
                        holder.setText(R.id.finance, item.getRegistCapi());
                    }
                    // Keeps only the first 10 characters of a longer start date; shorter or null
                    // values are passed through unchanged.
                    if (item.getStartDate() != null && item.getStartDate().length() >= 10) {
                        holder.setText(R.id.time, item.getStartDate().substring(0, 10));
                    } else {
                        holder.setText(R.id.time, item.getStartDate());
                    }

                }
            };
        }
        zhuanliSearchList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // The load waits 1500 ms. refreshFinish runs as soon as the request is sent, not
                // when the response arrives.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        loadFirstPage();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);

                    }
                }.sendEmptyMessageDelayed(0, 1500);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // Handler() with no Looper argument is bound to the looper of the calling thread,
                // so the load and the finish call run there.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        loadNextPage();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);

                    }
                }.sendEmptyMessageDelayed(0, 1500);
            }

        });
    }

    private void loadFirstPage() {
        pageNumber = 1;
        loadPage(searchKeyword, pageNumber);
    }

    private void loadNextPage() {
        // The page number moves forward before the request; a failed request puts it back.
        pageNumber++;
        loadPage(searchKeyword, pageNumber);
    }

    @Override
    public void initEvents() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (networkAvailable) {
                    // The length counts every character of the field, spaces included. Each change
                    // of two or more characters starts a fresh page-1 search and empties the
                    // current rows first.
                    if (edtSearch.getText().toString().length() > 1) {
                        results.clear();
                        adapter.notifyDataSetChanged();
                        pageNumber = 1;
                        topLl.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        titleLl.setVisibility(View.VISIBLE);
                        progressLl.setVisibility(View.VISIBLE);
                        // Hides the progress view after 30 s if no response has hidden
                        // it first.
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                if (progressLl.isShown()) {
                                    progressLl.setVisibility(View.GONE);
                                }
                            }
                        }.sendEmptyMessageDelayed(0, 30000);
                        // The keyword is stored before loadPage so that onSuccess accepts replies
                        // for this text only.
                        searchKeyword = edtSearch.getText().toString();
                        loadPage(searchKeyword, pageNumber);
                    } else if (edtSearch.getText().toString().length() == 1) {

                        ToastUtil.showToast(TelephoneActivity.this, "一个字不能进行搜索!");
                    } else if (edtSearch.getText().toString().length() == 0) {
                        topLl.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        titleLl.setVisibility(View.GONE);
                        progressLl.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showToast(TelephoneActivity.this,getString(R.string.no_network_connected));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        cleanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPreferences = getSharedPreferences("phone_history",
                        Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Clears the whole phone_history preferences file, not only the history key;
                // commit writes it before returning.
                editor.clear();
                editor.commit();
                tagGroup.setVisibility(View.GONE);
            }
        });

        tagGroup.setOnTagClickListener(new FlowTagView.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                if (networkAvailable) {
                    topLl.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    // Setting the text fires onTextChanged, which runs the search when the tag has
                    // two or more characters.
                    edtSearch.setText(tag);
                } else {
                    ToastUtil.showToast(TelephoneActivity.this,getString(R.string.no_network_connected));
                }
            }
        });

        zhuanliSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The keyword is recorded again when a row is opened, on top of the recording done
                // for each successful reply.
                saveHistory(StringUtils.removeWhitespace(searchKeyword));
                String uuid = results.get(i).getId();
                Bundle bundle = new Bundle();
                bundle.putString("uuid", uuid);
                // Both branches pass the same uuid bundle: logged-in users open the company page,
                // and the others get a toast and the login screen.
                if (MyApplication.isLoggedIn) {
                    Intent intent = new Intent(TelephoneActivity.this, EnterpriseIndexActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(TelephoneActivity.this, "请先登录！");
                    Intent intent = new Intent(TelephoneActivity.this, LoginActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Sends the JSON from buildRequestJson with a page size of 10. keyWord and page are captured
     * by the callback, so each reply is handled against the request that produced it.
     */
    private void loadPage(String keyWord, final int page) {
        d.c("http://8.askci.com/icinfo/queryByEngines.do")
                .a(this).d(buildRequestJson(keyWord, 10, page)).a(this, new HttpCallback<IcinfoVague>() {
            @Override
            public void onError(Request request, @Nullable Response response, @Nullable
            TaskException e) {
                if (e != null && e.getCode().equals("113")) {
                }
                // The progress view is hidden on every error, and a toast shows the exception
                // message or a fixed text when there is no exception.
                progressLl.setVisibility(View.GONE);
                // A failed later page is asked for again by the next load-more.
                if (page > 1) {
                    pageNumber = page - 1;
                }
                ToastUtil.showToast(TelephoneActivity.this, e == null ? "请求失败" : e.getMessage());
            }

            @Override
            public void onSuccess(IcinfoVague result) {
                // A reply for an older keyword (each keystroke sends a search) is dropped.
                if (!keyWord.equals(searchKeyword)) {
                    return;
                }
                // Each accepted reply records the whitespace-stripped keyword in history, even one
                // with no rows.
                saveHistory(StringUtils.removeWhitespace(searchKeyword));
                progressLl.setVisibility(View.GONE);
                // Page 1 replaces the rows and the total-count text; later pages only append.
                if (page == 1) {
                    results.clear();
                    courtNumber.setText(result.getTotalNumber()+"");
                }
                if (result.getData().size() > 0) {
                    results.addAll(result.getData());
                } else {
                    // An empty page after earlier rows gives the no-more-data toast; an empty
                    // first result gives the no-data toast.
                    if (results.size() > 0) {
                        ToastUtil.showNoMoreData(TelephoneActivity.this);
                    } else {
                        ToastUtil.showNoData(TelephoneActivity.this);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * History is one comma-joined string with a trailing comma. Adding "xyz" to "abc," stores
     * "abc,xyz,", and nothing is written when "xyz," is already found in the string.
     */
    private void saveHistory(String text) {
        //保存历史记录
        SharedPreferences sharedPreferences = getSharedPreferences("phone_history",
                Activity.MODE_PRIVATE);
        String history = sharedPreferences.getString("history", "");
        StringBuilder builder = new StringBuilder(history)
                .append(text + ",");
        if (!history.contains(text+",")) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("history", builder.toString());
            editor.commit();
        }
    }

    /**
     * For the keyword "ab", page size 10 and page 2 this gives
     * {"keyWord":"ab","pageSize":10,"pageNumber":2,"phone":"phone"}.
     */
    public String buildRequestJson(String keyword, int pageSize, int pageNumber) {

        JsonObject json = new JsonObject();
        json.addProperty("keyWord", keyword);
        json.addProperty("pageSize", pageSize);
        json.addProperty("pageNumber", pageNumber);
        json.addProperty("phone", "phone");
        return json.toString();
    }
}
