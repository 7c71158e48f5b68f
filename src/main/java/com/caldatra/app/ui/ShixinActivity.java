/*
 * Searches a court dishonesty list by keyword, pages the results into a pull-to-refresh list and
 * keeps a comma-separated search history in shared preferences. Typing two or more characters
 * resets to page 1, stores the keyword and calls requestCourtList. Pull-down and load-more reset
 * or increment pageNumber after a 1.5 s delay and call it again. Each reply for the current
 * keyword is saved to history and merged into searchResults, which the adapter draws with the
 * keyword highlighted. Tapping a history tag feeds it back through the search box, and tapping a
 * result opens PromiseInformationActivity.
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

import com.caldatra.app.R;
import com.caldatra.app.adapter.GenericAdapter;
import com.caldatra.app.callback.HttpCallback;
import com.caldatra.app.bean.DishoneySearchBean;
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

/**
 * 个人老赖
 */
public class ShixinActivity extends BaseActivity implements View.OnClickListener {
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

    public ZhuanLiBean zhuanLi;
    private ArrayList<String> historyTags;
    /**
     * This adapter is built over the same searchResults list, so any change to that list shows
     * after notifyDataSetChanged.
     */
    private GenericAdapter<DishoneySearchBean.DataBean> resultAdapter;
    private ArrayList<DishoneySearchBean.DataBean> searchResults;
    /**
     * The term of the latest search. Paging reuses it, and replies for any other term are ignored.
     */
    private String keyword;
    /**
     * The 1-based page to request. A new search or a refresh resets it, load-more increments it,
     * and a failed later page rolls it back.
     */
    private int pageNumber;
    /**
     * Sampled only once, in initData. Both the text watcher and the tag click check this value.
     */
    private boolean networkAvailable;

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
        //初始化标签流量布局
        historyTags = new ArrayList<>();
        // History is stored as one string with each term followed by a comma, e.g. "acme,bob,".
        // Split gives ["acme","bob"], because String.split drops trailing empty strings.
        SharedPreferences sp = getSharedPreferences("shixin_search_history", MODE_PRIVATE);
        String history = sp.getString("history", "");
        // The tag group is made visible only when some history exists; otherwise it keeps the
        // visibility from the layout.
        if (!history.equals("")) {
            tagGroup.setVisibility(View.VISIBLE);
        }
        String[] histories = history.split(",");
        tagGroup.setTags(histories);

        searchResults = new ArrayList<>();
        /**
         * 搜索结果的adapter
         */
        if (resultAdapter == null) {
            resultAdapter = new GenericAdapter<DishoneySearchBean.DataBean>(ShixinActivity.this,
                    searchResults, R.layout.item_court_litigation) {
                @Override
                public void bindHolder(RecyclerHolder holder, DishoneySearchBean.DataBean dataBean) {
                    //高亮标题中的关键字
                    String title = dataBean.getIname();
                    // Only the first occurrence is colored. For example, title "Zhang San Co" with
                    // keyword "San" gives searchIndex 6 and endIndex 9, which renders as "Zhang
                    // <font>San</font> Co" through Html.fromHtml.
                    if (title != null && title.contains(keyword)) {
                        int searchIndex = title.indexOf(keyword);
                        int keywordLength = keyword.length();
                        int endIndex = searchIndex + keywordLength;

                        holder.setSpannedText(R.id.court_litigation_title_tv, Html.fromHtml(title.substring(0,
                                searchIndex) + "<font color=#00A4E5>" + title.substring(searchIndex,
                                endIndex) + "</font>" + title.substring(endIndex, title.length())));
                    } else {
                        holder.setText(R.id.court_litigation_title_tv, dataBean.getIname());
                    }

                    // Adding an empty string turns the date value into text, whatever its type.
                    holder.setText(R.id.court_litigation_date_tv, dataBean.getPublishDate() + "");
                    holder.setText(R.id.court_litigation_instruction_tv, dataBean.getCourtName());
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
                        // 千万别忘了告诉控件刷新完毕了哦！
                        refreshData();
                        // The control is told it has finished right after the request is sent,
                        // before any reply arrives.
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1500);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // 加载操作
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // 千万别忘了告诉控件加载完毕了哦！
                        loadNextPage();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1500);
            }
        });
    }

    private void refreshData() {
        pageNumber = 1;
        requestCourtList(keyword, pageNumber);
    }

    private void loadNextPage() {
        pageNumber++;
        requestCourtList(keyword, pageNumber);
    }

    @Override
    public void initEvents() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!networkAvailable) {
                    ToastUtil.showToast(ShixinActivity.this, getString(R.string.no_network_connected));
                    return;
                }
                // The length is counted in characters. Every edit that leaves two or more
                // characters starts a fresh first-page search.
                if (edtSearch.getText().toString().length() > 1) {
                    // 重新搜索，读取第一页数据
                    searchResults.clear();
                    resultAdapter.notifyDataSetChanged();
                    pageNumber = 1;
                    topLl.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    titleLl.setVisibility(View.VISIBLE);
                    progressLl.setVisibility(View.VISIBLE);

                    // Fallback that hides the spinner after 30 s, in case no reply hides it.
                    new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            if (progressLl.isShown()) {
                                progressLl.setVisibility(View.GONE);
                            }
                        }
                    }.sendEmptyMessageDelayed(0, 30 * 1000);// 30秒后隐藏进度条

                    // The keyword is updated before the request, so the matching reply passes the
                    // keyword check in onSuccess.
                    keyword = edtSearch.getText().toString();
                    requestCourtList(keyword, pageNumber);
                } else if (edtSearch.getText().toString().length() == 1) {
                    ToastUtil.showToast(ShixinActivity.this, "一个字不能进行搜索!");
                } else if (edtSearch.getText().toString().length() == 0) {
                    // Clearing the box returns to the history view and hides the results, the
                    // title and the spinner.
                    topLl.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                    titleLl.setVisibility(View.GONE);
                    progressLl.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        cleanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the stored history is removed. The tags already set on tagGroup stay,
                // merely hidden.
                SharedPreferences sp = getSharedPreferences("shixin_search_history", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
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
                    // setText fires onTextChanged, which runs the same search path as typing. A
                    // one-character tag gets the warning toast instead.
                    edtSearch.setText(tag);
                } else {
                    ToastUtil.showToast(ShixinActivity.this, getString(R.string.no_network_connected));
                }
            }
        });

        zhuanliSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // pos indexes searchResults directly, since the adapter is bound to that same
                // list.
                DishoneySearchBean.DataBean bean = searchResults.get(pos);
                Bundle bundle = new Bundle();
                // The receiving activity must read the bean under exactly this key, spelled as it
                // stands.
                bundle.putSerializable("dishonesyBean", bean);

                Intent intent = new Intent(ShixinActivity.this, PromiseInformationActivity.class);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                startActivity(intent);
            }
        });
    }

    /**
     * The keyword and page are captured as finals, so the callbacks judge the reply by the values
     * it was requested with. The page size is 10.
     */
    private void requestCourtList(final String keyword, final int page) {
        d.c("http://api.example/court/dishonestySearchByUrl.do")
                .a(this)
                .d(buildRequestBody(keyword, 10, page))
                .a(this, new HttpCallback<DishoneySearchBean>() {
                    @Override
                    public void onSuccess(DishoneySearchBean data) {
                        // A reply for an older keyword (each keystroke sends a search) is dropped.
                        if (!keyword.equals(ShixinActivity.this.keyword)) {
                            return;
                        }
                        // History is written only after a successful reply for the current term,
                        // with whitespace removed.
                        saveSearchHistory(StringUtils.removeWhitespace(ShixinActivity.this.keyword));
                        progressLl.setVisibility(View.GONE);

                        // Only the first page clears the list and shows the total count from the
                        // server.
                        if (page == 1) {
                            searchResults.clear();
                            courtNumber.setText(data.getTotalNumber() + "");
                        }

                        // An empty page is reported as "no more data" if earlier rows exist, and
                        // as "no data" otherwise.
                        if (data.getData().size() > 0) {
                            searchResults.addAll(data.getData());
                        } else if (searchResults.size() > 0) {
                            ToastUtil.showNoMoreData(ShixinActivity.this);
                        } else {
                            ToastUtil.showNoData(ShixinActivity.this);
                        }
                        resultAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Request request, @Nullable Response response, @Nullable TaskException e) {
                        if (e != null && e.getCode().equals("113")) {
                        }
                        progressLl.setVisibility(View.GONE);
                        // A failed later page is asked for again by the next load-more.
                        if (page > 1) {
                            pageNumber = page - 1;
                        }
                        // The exception's message is shown when there is one; otherwise the fixed
                        // failure text is shown.
                        ToastUtil.showToast(ShixinActivity.this, e == null ? "请求失败" : e.getMessage());
                    }
                });
    }

    /**
     * Appends the keyword plus a comma, but writes only when that entry is absent. With history
     * "acme," saving "acme" leaves it unchanged, while "bob" gives "acme,bob,".
     */
    private void saveSearchHistory(String keyword) {
        SharedPreferences sp = getSharedPreferences("shixin_search_history", MODE_PRIVATE);
        String history = sp.getString("history", "");
        StringBuilder builder = new StringBuilder(history);
        // The builder is filled before the check; when the term already exists, the result is
        // simply discarded.
        builder.append(keyword + ",");
        if (!history.contains(keyword + ",")) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("history", builder.toString());
            editor.commit();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds the JSON request body. For example, ("acme", 10, 2) yields
     * {"keyWord":"acme","pageSize":10,"pageNumber":2}.
     */
    public String buildRequestBody(String keyWord, int pageSize, int pageNumber) {
        JsonObject object = new JsonObject();
        object.addProperty("keyWord", keyWord);
        object.addProperty("pageSize", pageSize);
        object.addProperty("pageNumber", pageNumber);
        return object.toString();
    }
}
