/*
 * Runs a company search screen: typing two or more characters into edtSearch sends a paged query
 * through searchCompanies, and each reply fills dataList, which the adapter shows with the matched
 * part of each name highlighted. searchKey, pageNumber and dataList are shared state that the text
 * watcher, the pull-to-refresh handlers and the reply callback all read or change. Searched keys
 * are kept in SharedPreferences as one comma-ended string, shown as tags that rerun a search on
 * tap and wiped by cleanIv. Tapping a result opens the detail screen, or the login screen when no
 * user is logged in.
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

public class WebsiteActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.zhuanli_search_list)
    PullableListView zhuanliSearchList;
    @BindView(R.id.court_number)
    TextView courtNumber;
    @BindView(R.id.clean_iv)
    ImageView cleanIv;
    @BindView(R.id.tag_group)
    FlowTagView tagGroup;
    @BindView(R.id.search_lv)
    ListView searchLv;
    @BindView(R.id.edt_search)
    EditTextWithDelete edtSearch;
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.title)
    LinearLayout titleLl;
    @BindView(R.id.progress_wheel_ll)
    LinearLayout progressLl;
    @BindView(R.id.recently_search_ll)
    LinearLayout recentlySearchLl;
    /**
     * Built once over dataList in initViews; every change to dataList in this class is followed by
     * notifyDataSetChanged.
     */
    private GenericAdapter<IcinfoVague.DataBean> adapter;
    private ArrayList<String> historyList;
    private ArrayList<IcinfoVague.DataBean> dataList;
    /**
     * Keyword of the latest search. It is set before each request and used to highlight names, to
     * drop replies for older keywords and to save history.
     */
    private String searchKey;
    /**
     * Gates both text search and tag clicks; when false, both only show a toast.
     */
    private boolean networkConnected;
    /**
     * Page number of the next request, starting at 1. Load-more raises it, and a failed later page
     * rolls it back.
     */
    private int pageNumber;
    public ZhuanLiBean zhuanLi;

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
        // Paging starts at 1, the value that makes onSuccess reset the list and the total count.
        pageNumber = 1;
        networkConnected = NetUtils.isNetworkAvailable(this);
    }

    @Override
    public void initViews() {
        historyList = new ArrayList<>();
        // History is one string under the key history, for example "abc,def," after two saves.
        SharedPreferences sharedPreferences = getSharedPreferences("website_history", MODE_PRIVATE);
        String resultStr ;
        resultStr= sharedPreferences.getString("history", "");
        // The tags are made visible only when some history exists; otherwise their visibility
        // stays as the layout sets it.
        if (!resultStr.equals("")){
            tagGroup.setVisibility(View.VISIBLE);
        }
        // Java's split drops trailing empty parts, so "abc,def," gives the two tags abc and def.
        String[] arr = resultStr.split(",");
        tagGroup.setTags(arr);
        dataList = new ArrayList<>();
        // The adapter is created only once. If initViews runs again, the existing adapter is reused
        // and bound to the list.
        if (adapter == null) {
            adapter = new GenericAdapter<IcinfoVague.DataBean>(this, dataList, R.layout.item_search_result) {
                @Override
                public void bindHolder(RecyclerHolder holder, IcinfoVague.DataBean dataBean) {
                    String name = dataBean.getEconName();
                    // Only the first occurrence is wrapped. With name "abcdabc" and key "bc",
                    // start=1 and keyLength=2, giving "a<font …>bc</font>dabc". Rows only exist
                    // after a search, and every search sets searchKey before it starts.
                    if (name != null && name.contains(searchKey)) {
                        // highlight the search key inside the company name
                        int start = name.indexOf(searchKey);
                        int keyLength = searchKey.length();
                        String highlighted = name.substring(0, start) + "<font color=#00A4E5>" + name.substring(start, start + keyLength) + "</font>" + name.substring(start + keyLength, name.length());
                        holder.setSpannedText(R.id.search_title, Html.fromHtml(highlighted));
                    } else {
                        holder.setText(R.id.search_title, dataBean.getEconName());
                    }

                    holder.setText(R.id.name, dataBean.getOperName());
                    holder.setText(R.id.state, dataBean.getRegisterStatus());
                    // A value with a decimal point is cut at the point and given the unit suffix,
                    // so "500.0000" shows 500 with the suffix. An empty value shows 0 with the
                    // suffix; other text and null are set unchanged.
                    if (dataBean.getRegistCapi() != null) {
                        if (dataBean.getRegistCapi().contains(".")) {
                            holder.setText(R.id.finance, dataBean.getRegistCapi().substring(0, dataBean.getRegistCapi().indexOf(".")) + "万人民币");
                        } else if (dataBean.getRegistCapi().equals("")) {
                            holder.setText(R.id.finance, "0万人民币");
                        } else {
                            holder.setText(R.id.finance, dataBean.getRegistCapi());
                        }
                    } else {
                        holder.setText(R.id.finance, dataBean.getRegistCapi());
                    }

                    // Only the first 10 characters are shown; shorter or null values are set
                    // unchanged.
                    if (dataBean.getStartDate() != null && dataBean.getStartDate().length() >= 10) {
                        holder.setText(R.id.time, dataBean.getStartDate().substring(0, 10));
                    } else {
                        holder.setText(R.id.time, dataBean.getStartDate());
                    }

                }
            };
        }
        zhuanliSearchList.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout view) {
                // The load starts 1.5 s after the pull. refreshFinish(SUCCEED) is called right after the
                // request is issued, not when the response arrives.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        loadFirstPage();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1500);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout view) {
                // Same 1.5 s delay as refresh. loadNextPage moves to the next page before its
                // request is sent.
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

    /**
     * Restarts at page 1 with the current searchKey, so onSuccess clears dataList and updates the
     * total count.
     */
    private void loadFirstPage() {
        pageNumber = 1;
        searchCompanies(searchKey, pageNumber);
    }

    /**
     * The page is raised before the request, so if it fails, onError sets pageNumber back to page
     * - 1.
     */
    private void loadNextPage() {
        pageNumber++;
        searchCompanies(searchKey, pageNumber);
    }

    @Override
    public void initEvents() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // networkConnected is read once in initData, so connectivity changes after
                // start are not seen here.
                if (networkConnected == true) {
                    // Two or more characters start a fresh search, one character only shows a
                    // warning, and empty text brings back the history panel.
                    if (edtSearch.getText().toString().length() > 1) {
                        // Old rows are dropped and paging restarts at 1.
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        pageNumber = 1;
                        topLl.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        titleLl.setVisibility(View.VISIBLE);
                        progressLl.setVisibility(View.VISIBLE);
                        // hide the progress indicator if no response arrives within 30 seconds
                        Handler handler=new Handler(){
                            @Override
                            public void handleMessage(Message msg) {
                                if (progressLl.isShown()){
                                    progressLl.setVisibility(View.GONE);
                                }
                            }
                        };
                        // The timer only hides the spinner if it is still shown. It does not
                        // cancel the request, so a late reply still fills the list.
                        handler.sendEmptyMessageDelayed(0,30000);
                        // searchKey is set before the request so that onSuccess can compare the
                        // reply's keyword with it.
                        searchKey = edtSearch.getText().toString();
                        searchCompanies(searchKey, pageNumber);
                    } else if (edtSearch.getText().toString().length() == 1) {
                        ToastUtil.showToast(WebsiteActivity.this, "一个字不能进行搜索!");
                    } else if (edtSearch.getText().toString().length() == 0) {
                        // Cleared text shows the history panel again and hides the results, title
                        // and spinner.
                        topLl.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        titleLl.setVisibility(View.GONE);
                        progressLl.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showToast(WebsiteActivity.this, getString(R.string.no_network_connected));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cleanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every entry in the website_history file. The tags keep their values but
                // are hidden until the next initViews.
                SharedPreferences sharedPreferences = getSharedPreferences("website_history", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();
                tagGroup.setVisibility(View.GONE);

            }
        });

        tagGroup.setOnTagClickListener(new FlowTagView.OnTagClickListener() {
            @Override
            public void onTagClick(String s) {
                if (networkConnected == true) {
                    topLl.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    // Setting the text fires the TextWatcher above, which runs the search, so a
                    // one-character tag only shows the warning.
                    edtSearch.setText(s);
                } else {
                    ToastUtil.showToast(WebsiteActivity.this, getString(R.string.no_network_connected));
                }

            }
        });

        zhuanliSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //记录搜索历史
                saveSearchHistory(StringUtils.removeWhitespace(searchKey));
                //进入企业详情页面
                String uuid = dataList.get(position).getId();
                // The row's id is passed as uuid to whichever screen opens next; without login the
                // same bundle goes to LoginActivity.
                Bundle bundle = new Bundle();
                bundle.putString("uuid", uuid);
                if (MyApplication.isLoggedIn == true) {
                    Intent intent = new Intent(WebsiteActivity.this, EnterpriseIndexActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(WebsiteActivity.this, "请先登录！");
                    Intent intent = new Intent(WebsiteActivity.this, LoginActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    private void searchCompanies(String keyword, final int page) {
        // Asks for 10 rows of the given page, using the JSON from buildQuery; keyword and page are
        // captured so the callback can check them against current state.
        d.c("http://search.example/icinfo/queryByEngines.do")
                .a(this)
                .d(buildQuery(keyword, 10, page))
                .a(this, new HttpCallback<IcinfoVague>() {

                    @Override
                    public void onError(Request request, @Nullable Response response, @Nullable TaskException e) {
                        if (e != null && e.getCode().equals("113")) {

                        }
                        progressLl.setVisibility(View.GONE);
                        // A failed later page is asked for again by the next load-more.
                        if (page > 1) {
                            // For example, a failed page 3 sets pageNumber to 2, so the next
                            // load-more asks for page 3 again.
                            pageNumber = page - 1;
                        }
                        // With no exception to read, a fixed failure message is shown.
                        ToastUtil.showToast(WebsiteActivity.this, e == null ? "请求失败" : e.getMessage());
                    }

                    @Override
                    public void onSuccess(IcinfoVague icinfoVague) {
                        // A reply for an older keyword (each keystroke sends a search) is dropped.
                        if (!keyword.equals(searchKey)) {
                            return;
                        }
                        // Each accepted reply saves the key with whitespace removed;
                        // saveSearchHistory skips keys already stored.
                        saveSearchHistory(StringUtils.removeWhitespace(searchKey));
                        progressLl.setVisibility(View.GONE);
                        // Page 1 replaces the list and the total count; later pages append to the
                        // rows already shown.
                        if (page == 1) {
                            dataList.clear();
                            courtNumber.setText(icinfoVague.getTotalNumber() + "");
                        }
                        // An empty page shows the no-more-data toast if earlier pages left rows,
                        // otherwise the no-data toast.
                        if (icinfoVague.getData().size() > 0) {
                            dataList.addAll(icinfoVague.getData());
                        } else {
                            if (dataList.size() > 0) {
                                ToastUtil.showNoMoreData(WebsiteActivity.this);
                            } else {
                                ToastUtil.showNoData(WebsiteActivity.this);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Appends "key," to the stored string unless that exact "key," is already in it. Stored "abc,"
     * plus key def gives "abc,def,"; key abc leaves it unchanged.
     */
    private void saveSearchHistory(String searchKey) {
        SharedPreferences sharedPreferences = getSharedPreferences("website_history", MODE_PRIVATE);
        String resultStr = sharedPreferences.getString("history", "");
        StringBuilder sb = new StringBuilder(resultStr);
        sb.append(searchKey + ",");
        if (!resultStr.contains(searchKey + ",")) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("history", sb.toString());
            editor.commit();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Gson keeps insertion order, so keyword abc, size 10 and page 2 give
     * {"keyWord":"abc","pageSize":10,"pageNumber":2,"website":"website"}.
     */
    public String buildQuery(String keyWord, int pageSize, int pageNum) {
        JsonObject js = new JsonObject();
        js.addProperty("keyWord", keyWord);
        js.addProperty("pageSize", pageSize);
        js.addProperty("pageNumber", pageNum);
        js.addProperty("website", "website");
        return js.toString();
    }
}
