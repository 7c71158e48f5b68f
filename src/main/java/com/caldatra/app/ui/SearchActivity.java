/*
 * Searches companies by keyword and shows the results in one pull-to-refresh list shared by three
 * search modes: a keyword search typed into edtSearch, an advanced search built from the filter
 * popup, and a province search picked from the region popup. Each mode has its own request method,
 * result list, adapter and page counter, and the mode of the last reply used is kept in the static
 * currentSearchMode, which pull-down reload and pull-up load-more switch on. Every edit that
 * leaves more than one character starts a keyword search, and each keyword whose reply is used is
 * appended to a comma-separated string in the search_history preferences, which initViews turns
 * into tags. The bound view fields must be filled by the generated view binder before initViews
 * and initEvents run.
 */
package com.caldatra.app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.app.MyApplication;
import com.caldatra.app.R;
import com.caldatra.app.adapter.GenericAdapter;
import com.caldatra.app.adapter.RegionAdapter;
import com.caldatra.app.callback.RawDataParser;
import com.caldatra.app.bean.IcinfoMoreBean;
import com.caldatra.app.bean.IcinfoVague;
import com.caldatra.app.bean.SearchProvBean;
import com.caldatra.app.holder.RecyclerHolder;
import com.caldatra.app.util.NetUtils;
import com.caldatra.app.util.ProgressWheel;
import com.caldatra.app.util.PreferenceHelper;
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
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.Request;

/**
 * Acts as the click listener for the region and gengduo check boxes itself; every other listener
 * is an anonymous class set in initEvents or inside the popups.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set only in initData and never refreshed in this class, so the text watcher and tag clicks
     * keep using the value sampled at start.
     */
    private boolean hasNetwork;
    @BindView(R.id.history_rb)
    RadioButton historyRb;
    @BindView(R.id.recently_rb)
    RadioButton recentlyRb;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;

    /**
     * The map behind the last browse-history row tapped; its keys are sent on as uuid extras.
     */
    private Map<String, String> selectedHistoryItem;
    @BindView(R.id.tag_group)
    FlowTagView tagGroup;
    @BindView(R.id.search_line)
    View searchLine;
    @BindView(R.id.history_line)
    View historyLine;
    @BindView(R.id.search_lv)
    ListView searchLv;
    @BindView(R.id.browse_history_ll)
    RelativeLayout browseHistoryLl;
    @BindView(R.id.browse_history_lv)
    ListView browseHistoryLv;
    private String lastQuery;
    String[] hotKeywords;
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.recently_search_ll)
    LinearLayout recentlySearchLl;
    @BindView(R.id.clean_iv)
    ImageView cleanIv;
    @BindView(R.id.edt_search)
    EditTextWithDelete edtSearch;

    private static final String RECENT_SEARCH_KEY = "recentlySearch";

    private ArrayList<String> recentKeywords;
    private ArrayAdapter<String> stringAdapter;

    /**
     * Browse-history rows, each a map whose keys are sent as uuid extras and whose values are the
     * text shown; filled by loadBrowseHistory.
     */
    private ArrayList<Map<String, String>> historyList;
    private GenericAdapter<Map<String, String>> historyAdapter;

    @BindView(R.id.browse_history_clean)
    TextView browseHistoryClean;
    @BindView(R.id.top_radiogroup)
    RadioGroup topRadioGroup;
    @BindView(R.id.region)
    CheckBox regionCheckBox;
    @BindView(R.id.gengduo)
    CheckBox moreCheckBox;
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.search_list)
    PullableListView searchList;
    @BindView(R.id.search_court_ll)
    LinearLayout searchCourtLl;
    @BindView(R.id.court_number)
    TextView courtNumber;
    @BindView(R.id.progress_wheel)
    ProgressWheel progressWheel;
    /**
     * Rows of the keyword search; page 1 replaces them and later pages append to them.
     */
    private ArrayList<IcinfoVague.DataBean> vagueResults;
    private GenericAdapter<IcinfoVague.DataBean> vagueAdapter;
    private IcinfoVague vagueResult;

    //下拉刷新数据
    private int vaguePage = 1;
    /**
     * Each counter (vaguePage above, this one and provincePage) holds the page the next load-more
     * asks for in its mode; the value 1 means only the first page has been requested so far.
     */
    private int advancedPage = 1;
    private int provincePage = 1;
    /**
     * provinceCode and provinceKeyword keep the last region search so reload and load-more can
     * repeat it with a different page.
     */
    private String provinceCode;
    private String provinceKeyword;
    private JsonObject provinceQueryJson;
    private GenericAdapter<SearchProvBean.DataBean> provinceResultAdapter;
    private ArrayList<SearchProvBean.DataBean> provinceResults = new ArrayList<>();
    /**
     * Advanced query built by submitAdvancedSearch and reused for every page; buildPagedQuery
     * writes pageNumber into this same object on each request.
     */
    private JsonObject advancedQueryJson;
    private String lastSearchMode;
    /**
     * Static, so the value outlives this activity instance within the process; -1 matches no case
     * in loadNextPage or reloadCurrentPage, so pulling does nothing until a search reply has been
     * used.
     */
    private static int currentSearchMode = -1;

    /**
     * Keyword of the latest typed search: it picks the text to highlight in result rows, lets
     * requestCompanySearch drop replies for older keywords, and is the keyWord of advanced
     * queries.
     */
    private String currentKeyword;
    private ArrayList<String> regionNames;
    private GenericAdapter<String> regionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * selectedSortField is the label shown and searchField the key sent; both are set from the
     * same grid position and reset to the company pair after each advanced submit and on cancel.
     */
    private String selectedSortField = "公司名称";//搜索类别 默认为公司名
    private String searchField = "company";
    /**
     * Labels of the chosen year and capital ranges; null or empty means that filter is off, and
     * which of the two are set picks the branch in submitAdvancedSearch.
     */
    private String selectedYearRange;
    private String selectedFinanceRange;
    private RegionAdapter yearFilterAdapter;
    private RegionAdapter financeFilterAdapter;
    private RegionAdapter companyFilterAdapter;
    private ArrayList<String> companyFilterNames;
    private ArrayList<String> yearFilterNames;
    private ArrayList<String> financeFilterNames;
    //高级查询
    private List<IcinfoMoreBean.DataBean> advancedResults = new ArrayList<>();
    private GenericAdapter<IcinfoMoreBean.DataBean> advancedResultAdapter;
    /**
     * Range bounds taken by position from the arrays in the filter popup; they are sent only when
     * the matching label is non-empty.
     */
    private String endDate;
    private String startDate;
    private String registEndCapi;
    private String registStartCapi;

    @Override
    protected String getTitleText() {
        return null;
    }

    @Override
    public void initData() {
        hasNetwork = NetUtils.isNetworkAvailable(this);
    }

    /**
     * Restores the saved keyword tags, loads browse history, builds the keyword adapter and wires
     * pull-to-refresh; the bound view fields must already be set.
     */
    @Override
    public void initViews() {
        historyList = new ArrayList<>();
        SharedPreferences prefs = getSharedPreferences("search_history", MODE_PRIVATE);
        String history = prefs.getString("history", "");
        // The tag view is only made visible when some history exists, but the tags are set either
        // way.
        if (!history.equals("")) {
            tagGroup.setVisibility(View.VISIBLE);
        }
        // String.split drops trailing empty strings, so a stored history of acme,beta, yields the
        // two tags acme and beta.
        String[] historyItems = history.split(",");
        tagGroup.setTags(historyItems);
        loadBrowseHistory();

        vagueResults = new ArrayList<>();
        // The adapter wraps vagueResults, so keyword replies fill that list and call
        // notifyDataSetChanged instead of building a new adapter.
        if (vagueAdapter == null) {
            vagueAdapter = new GenericAdapter<IcinfoVague.DataBean>(this, vagueResults, R.layout.item_search_result) {

                @Override
                public void bindHolder(RecyclerHolder holder, IcinfoVague.DataBean item) {
                    // Colours only the first occurrence of currentKeyword in the name; e.g. name
                    // Acme Tech Ltd with keyword Tech gives index 5 and length 4, so the HTML
                    // becomes Acme, then Tech inside the font tag, then Ltd.
                    String name = item.getEconName();
                    if (name != null && name.contains(currentKeyword)) {
                        int index = name.indexOf(currentKeyword);
                        int keyLength = currentKeyword.length();
                        Spanned spanned = Html.fromHtml(name.substring(0, index) + "<font color=#00A4E5>" +
                                name.substring(index, index + keyLength) + "</font>" + name.substring(index + keyLength, name.length()));
                        holder.setSpannedText(R.id.search_title, spanned);
                    } else {
                        holder.setText(R.id.search_title, item.getEconName());
                    }
                    holder.setText(R.id.name, item.getOperName());
                    // A capital containing a dot keeps only the part before it and gets the 万人民币
                    // suffix, e.g. 500.0000 shows as 500万人民币; values without a dot, or null, are
                    // set as they are.
                    if (item.getRegistCapi() != null) {
                        if (item.getRegistCapi().contains(".")) {
                            holder.setText(R.id.finance, item.getRegistCapi().substring(0, item.getRegistCapi().indexOf(".")) + "万人民币");
                        } else {
                            holder.setText(R.id.finance, item.getRegistCapi());
                        }
                    } else {
                        holder.setText(R.id.finance, item.getRegistCapi());
                    }

                    // A start date of 10 or more characters is cut to its first 10; shorter or
                    // null values are set unchanged.
                    if (item.getStartDate() != null && item.getStartDate().length() >= 10) {
                        holder.setText(R.id.time, item.getStartDate().substring(0, 10));
                    } else {
                        holder.setText(R.id.time, item.getStartDate());
                    }
                }
            };
        }

        // The keyword adapter is the list's starting adapter; advanced and province replies swap
        // in their own, and typing puts this one back.
        searchList.setAdapter(vagueAdapter);

        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Waits 1500 ms before firing the request. refreshFinish(SUCCEED) runs as soon as the
                // request is issued, not when its response arrives.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        reloadCurrentPage();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1500);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Load-more uses the same 1500 ms delay and, as with refresh, ends the indicator
                // as soon as the next page has been asked for.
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
     * Pages only the mode of the last reply used. A counter at 1 is first bumped to 2 because page
     * 1 is already on screen, then the page is requested and the counter moves on. Trace: after a
     * new keyword search vaguePage is 1, so the first load-more asks for page 2 and leaves 3, and
     * the next asks for 3 and leaves 4.
     */
    private void loadNextPage() {
        switch (currentSearchMode) {
            case 0:
                if (vaguePage == 1) {
                    vaguePage++;
                }
                requestCompanySearch(currentKeyword, vaguePage);
                vaguePage++;
                break;
            case 1:
                if (advancedPage == 1) {
                    advancedPage++;
                }
                // Reuses advancedQueryJson, so the filters of the last submit stay while only
                // pageNumber changes.
                requestAdvancedPage(advancedQueryJson, advancedPage);
                advancedPage++;
                break;
            case 2:
                if (provincePage == 1) {
                    provincePage++;
                }
                // Repeats the region search with the code and keyword saved when the region was
                // picked.
                requestProvinceSearch(provinceCode,provinceKeyword,provincePage);
                provincePage++;
                break;
        }
    }

    /**
     * Resets every mode's page and reuses vaguePage as the page for every mode, so each mode
     * reloads from page 1.
     */
    private void reloadCurrentPage() {
        vaguePage = advancedPage = provincePage = 1;
        switch (currentSearchMode) {
            case 0:
                requestCompanySearch(currentKeyword, vaguePage);
                break;
            case 1:
                requestAdvancedPage(advancedQueryJson, vaguePage);
                break;
            case 2:
                requestProvinceSearch(provinceCode,provinceKeyword,vaguePage);
                break;
        }
    }

    /**
     * Reads the list stored under search through PreferenceHelper and reverses it, so rows appear
     * in the opposite of their stored order; the adapter is made only on the first call and is set
     * on the list view again each time.
     */
    private void loadBrowseHistory() {
        historyList = PreferenceHelper.getMapList(this, "search");
        Collections.reverse(historyList);
        if (historyAdapter == null) {
            historyAdapter = new GenericAdapter<Map<String, String>>(this, historyList, R.layout.item_hot_search) {
                @Override
                public void bindHolder(RecyclerHolder holder, Map<String, String> item) {
                    // Every entry writes to the same TextView, so for a map with several entries
                    // the row shows the value of the last entry iterated; keys are never shown.
                    for (Map.Entry<String, String> entry : item.entrySet()) {
                        holder.setText(R.id.search_hot_tv, entry.getValue());
                    }

                }
            };
        }
        browseHistoryLv.setAdapter(historyAdapter);
    }

    /**
     * Wires the search box, the two history tabs, both clear buttons, tag clicks, both list item
     * clicks and the two filter check boxes.
     */
    @Override
    public void initEvents() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so each character typed past the first sends a new keyword
                // search. Example: typing abc shows the one-character toast for a, then searches
                // ab and abc, and the check in requestCompanySearch keeps only the abc results.
                if (hasNetwork) {
                    if (edtSearch.getText().toString().length() > 1) {
                        // Clearing the rows, resetting the page and putting the keyword adapter
                        // back is needed because an advanced or province reply may have swapped in
                        // another adapter.
                        vagueResults.clear();
                        vaguePage = 1;
                        searchList.setAdapter(vagueAdapter);
                        topLl.setVisibility(View.GONE);
                        topRadioGroup.setVisibility(View.VISIBLE);
                        searchCourtLl.setVisibility(View.VISIBLE);
                        progressWheel.setVisibility(View.VISIBLE);
                        // Hides the spinner after 30000 ms if no reply has hidden it already.
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                if (progressWheel.isShown()) {
                                    progressWheel.setVisibility(View.GONE);
                                }
                            }
                        }.sendEmptyMessageDelayed(0, 30000);
                        // currentKeyword is set before the request so this text's reply passes the
                        // staleness check while replies for earlier texts are dropped.
                        currentKeyword = edtSearch.getText().toString();
                        requestCompanySearch(currentKeyword, vaguePage);

                    } else if (edtSearch.getText().toString().length() == 1) {
                        ToastUtil.showToast(SearchActivity.this, "一个字不能进行搜索!");
                    } else if (edtSearch.getText().toString().length() == 0) {
                        // An empty box brings back the history panel and hides the results, the
                        // tab bar, the count row and the spinner.
                        topLl.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        topRadioGroup.setVisibility(View.GONE);
                        searchCourtLl.setVisibility(View.GONE);
                        progressWheel.setVisibility(View.GONE);
                    }

                } else {
                    ToastUtil.showToast(SearchActivity.this, getString(R.string.no_network_connected));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The two tabs switch between the keyword tags and the browse-history list, each showing
        // its own underline view.
        recentlyRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recentlySearchLl.setVisibility(View.VISIBLE);
                browseHistoryLl.setVisibility(View.GONE);
                searchLine.setVisibility(View.VISIBLE);
                historyLine.setVisibility(View.GONE);
            }
        });
        historyRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recentlySearchLl.setVisibility(View.GONE);
                browseHistoryLl.setVisibility(View.VISIBLE);
                browseHistoryLv.setDividerHeight(0);
                browseHistoryLv.setDivider(null);
                searchLine.setVisibility(View.GONE);
                historyLine.setVisibility(View.VISIBLE);
            }
        });
        browseHistoryClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every key in the listname preferences file and hides the browse-history
                // list.
                SharedPreferences prefs = getSharedPreferences("listname", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.clear();
                editor.commit();
                browseHistoryLv.setVisibility(View.GONE);
            }
        });
        cleanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wipes the whole search_history file, which holds the comma-separated keywords
                // written by saveSearchHistory, then hides the tags.
                SharedPreferences prefs = getSharedPreferences("search_history", MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.clear();
                editor.commit();
                tagGroup.setVisibility(View.GONE);

            }
        });

        tagGroup.setOnTagClickListener(new FlowTagView.OnTagClickListener() {
            @Override
            public void onTagClick(String item) {
                // Setting the text fires the text watcher, which runs the search; a one-character
                // tag only gets the toast.
                if (hasNetwork) {
                    topLl.setVisibility(View.GONE);
                    topRadioGroup.setVisibility(View.VISIBLE);
                    searchCourtLl.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    edtSearch.setText(item);
                } else {
                    ToastUtil.showToast(SearchActivity.this, getString(R.string.no_network_connected));
                }

            }
        });
        searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's id travels as the uuid extra; logged-out users get the same bundle on
                // their way to LoginActivity.
                String uuid = ((IcinfoVague.DataBean) parent.getItemAtPosition(position)).getId();
                Bundle bundle = new Bundle();
                bundle.putString("uuid",uuid );
                if (MyApplication.isLoggedIn) {
                    Intent intent = new Intent(SearchActivity.this, EnterpriseIndexActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(SearchActivity.this, "请先登录！");
                    Intent intent = new Intent(SearchActivity.this, LoginActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        browseHistoryLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each entry of the tapped map starts one EnterpriseIndexActivity with its key as
                // uuid, so a map with two entries opens two screens.
                if (MyApplication.isLoggedIn) {
                    selectedHistoryItem = historyList.get(position);
                    for (Map.Entry<String, String> entry : selectedHistoryItem.entrySet()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("uuid", entry.getKey());
                        Intent intent = new Intent(SearchActivity.this, EnterpriseIndexActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.showToast(SearchActivity.this, "请先登录！");
                    Intent intent = new Intent(SearchActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Both boxes go to this activity's onClick, which picks the popup by view id.
        regionCheckBox.setOnClickListener(this);
        moreCheckBox.setOnClickListener(this);

    }

    /**
     * Requests one page of the keyword search, built by buildCompanyQuery with pageSize 10 and
     * company set to company. keyword and page are final so the callbacks know which request they
     * answer.
     */
    private void requestCompanySearch(final String keyword, final int page) {
        d.c("http://api.example/icinfo/icinfo/queryByEngines.do")
                .a(this)
                .d(buildCompanyQuery(keyword, 10, page, "company"))
                .b(new RawDataParser<IcinfoVague>() {

                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException exception) {
                        // Error code "113" empties the keyword results; other errors leave the
                        // list as it was. A failed later page is asked for again by the next
                        // load-more.
                        if (exception != null && exception.getCode().equals("113")) {
                            vagueResults.clear();
                            vagueAdapter.notifyDataSetChanged();
                        }
                        if (page > 1) {
                            vaguePage = page;
                        }
                        progressWheel.setVisibility(View.GONE);
                        ToastUtil.showToast(SearchActivity.this, exception == null ? "请求失败" : exception.getMessage());

                    }

                    @Override
                    public void a(IcinfoVague result) {
                        // A reply for an older keyword (each keystroke sends a search) is dropped.
                        if (!keyword.equals(currentKeyword)) {
                            return;
                        }
                        if (progressWheel != null) {
                            progressWheel.setVisibility(View.GONE);
                        }
                        progressWheel.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        topRadioGroup.setVisibility(View.VISIBLE);
                        searchCourtLl.setVisibility(View.VISIBLE);
                        courtNumber.setText("" + result.getTotalNumber());
                        // Page 1 replaces the rows and later pages append. A reply without rows
                        // gives a no-more-data toast when rows are already shown and a no-data
                        // toast otherwise.
                        if (page == 1) {
                            vagueResults.clear();
                        }
                        if (result.getData().size() > 0) {
                            vagueResults.addAll(result.getData());
                            vagueAdapter.notifyDataSetChanged();
                        } else {
                            if (vagueResults.size() > 0) {
                                ToastUtil.showNoMoreData(SearchActivity.this);
                            } else {
                                ToastUtil.showNoData(SearchActivity.this);
                            }

                        }


                        // The mode is set only once a reply is used, so paging follows the keyword
                        // search only after one has arrived; the keyword, passed through
                        // StringUtils.removeWhitespace, is then saved to history.
                        currentSearchMode = 0;
                        saveSearchHistory(StringUtils.removeWhitespace(keyword));
                    }
                });
    }

    /**
     * Appends the keyword and a comma to the stored string unless that exact text already occurs
     * in it. Example: history acme, with keyword beta becomes acme,beta,; saving acme again writes
     * nothing.
     */
    private void saveSearchHistory(String keyword) {
        SharedPreferences prefs = getSharedPreferences("search_history", MODE_PRIVATE);
        String history = prefs.getString("history", "");
        StringBuilder sb = new StringBuilder(history).append(keyword + ",");
        SharedPreferences.Editor edit;
        if (!history.contains(keyword + ",")) {
            edit = prefs.edit();
            edit.putString("history", sb.toString()); //将所有的历史记录传进去
            edit.commit();
        }
    }

    /**
     * Dispatches by view id: the region box opens the province list, the gengduo box the filter
     * grid.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.region:
                showRegionPopup(v);
                break;
            case R.id.gengduo:
                showMoreFilterPopup(v);
                break;
        }
    }


    /**
     * Rebuilds the three option lists and their adapters on every open, so grid choices start
     * empty except the company grid, which is preselected at position 0 to match the default
     * searchField. The popup is full-size and focusable; confirm submits and closes it, cancel
     * only resets the choices and leaves it open.
     */
    private void showMoreFilterPopup(View v) {
        companyFilterNames = new ArrayList<>();
        companyFilterNames.add("公司名称");
        companyFilterNames.add("股东");
        companyFilterNames.add("法人");
        companyFilterNames.add("经营范围");
        companyFilterNames.add("联系方式");
        companyFilterNames.add("网址");

        yearFilterNames = new ArrayList<>();
        yearFilterNames.add("成立0-1年");
        yearFilterNames.add("成立1-2年");
        yearFilterNames.add("成立2-3年");
        yearFilterNames.add("成立3-4年");
        yearFilterNames.add("成立4-5年");
        yearFilterNames.add("成立5-8年");
        yearFilterNames.add("成立8-10年");
        yearFilterNames.add("成立10-15年");
        yearFilterNames.add("成立15年以上");

        financeFilterNames = new ArrayList<>();
        financeFilterNames.add("0-100万");
        financeFilterNames.add("100-200万");
        financeFilterNames.add("200-500万");
        financeFilterNames.add("500-1000万");
        financeFilterNames.add("1000万以上");

        View popupView = LayoutInflater.from(this).inflate(R.layout.fragment_more_search, null);
        popupView.setBackgroundColor(Color.WHITE);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(popupView);
        GridView companyFilter = (GridView) popupView.findViewById(R.id.nomatter_region);
        GridView yearFilter = (GridView) popupView.findViewById(R.id.finish_year);
        GridView financeFilter = (GridView) popupView.findViewById(R.id.register_finance);
        RadioButton sureRb = (RadioButton) popupView.findViewById(R.id.sure_rb);
        RadioButton cancleRb = (RadioButton) popupView.findViewById(R.id.cancle_rb);

        companyFilterAdapter = new RegionAdapter(this, companyFilterNames);
        companyFilter.setAdapter(companyFilterAdapter);
        companyFilterAdapter.setSelectedPosition(0);

        yearFilterAdapter = new RegionAdapter(this, yearFilterNames);
        yearFilter.setAdapter(yearFilterAdapter);

        financeFilterAdapter = new RegionAdapter(this, financeFilterNames);
        financeFilter.setAdapter(financeFilterAdapter);

        popupWindow.setTouchable(true);
        sureRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAdvancedSearch(popupWindow);
            }
        });

        cancleRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts every filter back to its default: company first, no year range, no capital
                // range.
                companyFilterAdapter.setSelectedPosition(0);
                selectedSortField = "公司名称";
                searchField = "company";
                yearFilterAdapter.setSelectedPosition(-1);
                financeFilterAdapter.setSelectedPosition(-1);
                selectedYearRange = "";
                selectedFinanceRange = "";
            }
        });

        companyFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                companyFilterAdapter.setSelectedPosition(position);
                selectedSortField = companyFilterNames.get(position);
                // searchFields lines up with companyFilterNames by index, six entries each; e.g.
                // position 1, the shareholder label, sends shareholder.
                String[] searchFields = new String[]{"company", "shareholder", "operName", "scope", "phone", "website"};
                searchField = searchFields[position];
            }
        });

        yearFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                yearFilterAdapter.setSelectedPosition(position);
                selectedYearRange = yearFilterNames.get(position);
                // Parallel arrays give the bounds for the nine year labels; e.g. position 5 gives
                // startDate 5 and endDate 8, and the last label uses 15 to 100.
                String[] startDates = new String[]{"0", "1", "2", "3", "4", "5", "8", "10", "15"};
                String[] endDates = new String[]{"1", "2", "3", "4", "5", "8", "10", "15", "100"};
                startDate = startDates[position];
                endDate = endDates[position];
            }
        });

        financeFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                financeFilterAdapter.setSelectedPosition(position);
                selectedFinanceRange = financeFilterNames.get(position);
                // Parallel arrays for the five capital labels; e.g. position 2 gives 200 to 500,
                // and the last label uses 1000 to 50000.
                String[] startCapis = new String[]{"0", "100", "200", "500", "1000"};
                String[] endCapis = new String[]{"100", "200", "500", "1000", "50000"};
                registStartCapi = startCapis[position];
                registEndCapi = endCapis[position];
            }
        });

        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_oval_textview));
        popupWindow.showAsDropDown(v);
    }

    /**
     * Builds advancedQueryJson from the current choices, closes the popup, resets the choices and
     * asks for page 1. Text must be in the box, but the keyWord sent is currentKeyword from the
     * last typed search.
     */
    private void submitAdvancedSearch(PopupWindow popupWindow) {
        if (!TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
            advancedQueryJson = new JsonObject();
            advancedQueryJson.addProperty("keyWord", currentKeyword);
            advancedQueryJson.addProperty("pageSize", 10);

            // selectedSortField is never empty in this class, so the branch is chosen by which of
            // the year and capital labels are set. Each branch adds searchField as both key and
            // value; e.g. phone with the 2-3 year choice gives phone:phone, startDate 2 and
            // endDate 3.
            if (!TextUtils.isEmpty(selectedSortField) && TextUtils.isEmpty(selectedYearRange) && TextUtils.isEmpty(selectedFinanceRange)) {
                if (searchField.equals("company")) {
                    advancedQueryJson.addProperty("company", "company");
                } else {
                    advancedQueryJson.addProperty(searchField, searchField);
                }
            } else if (!TextUtils.isEmpty(selectedSortField) && !TextUtils.isEmpty(selectedYearRange) && TextUtils.isEmpty(selectedFinanceRange)) {
                advancedQueryJson.addProperty(searchField, searchField);
                advancedQueryJson.addProperty("startDate", startDate);
                advancedQueryJson.addProperty("endDate", endDate);
            } else if (!TextUtils.isEmpty(selectedSortField) && TextUtils.isEmpty(selectedYearRange) && !TextUtils.isEmpty(selectedFinanceRange)) {
                advancedQueryJson.addProperty(searchField, searchField);
                advancedQueryJson.addProperty("registStartCapi", registStartCapi);
                advancedQueryJson.addProperty("registEndCapi", registEndCapi);
            } else if (!TextUtils.isEmpty(selectedSortField) && !TextUtils.isEmpty(selectedYearRange) && !TextUtils.isEmpty(selectedFinanceRange)) {
                advancedQueryJson.addProperty(searchField, searchField);
                advancedQueryJson.addProperty("startDate", startDate);
                advancedQueryJson.addProperty("endDate", endDate);
                advancedQueryJson.addProperty("registStartCapi", registStartCapi);
                advancedQueryJson.addProperty("registEndCapi", registEndCapi);
            }

            // Resetting the choices after the JSON is built means a later submit without new picks
            // sends only company:company.
            if (popupWindow != null) {
                popupWindow.dismiss();
                moreCheckBox.setChecked(false);
            }
            //重置参数
            advancedPage = 1;
            selectedSortField = "公司名称";
            searchField = "company";
            selectedYearRange = "";
            selectedFinanceRange = "";

            requestAdvancedPage(advancedQueryJson, advancedPage);

        } else {
            ToastUtil.showToast(SearchActivity.this, "搜索关键词为空!");
        }
    }

    /**
     * buildPagedQuery writes the page into queryJson itself, so the caller's object keeps the last
     * page number sent.
     */
    private void requestAdvancedPage(JsonObject queryJson, final int page) {
        d.c("http://api.example/icinfo/icinfo/queryByEngines.do")
                .a(this)
                .d(buildPagedQuery(queryJson, page))
                .b(new RawDataParser<IcinfoMoreBean>() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException exception) {
                        // Setting the counter back to the page that was asked for makes the next
                        // load-more ask for it again, as in the keyword search.
                        if (page > 1) {
                            advancedPage = page;
                        }
                        ToastUtil.showToast(MyApplication.context, exception == null ? "请求失败" : exception.getMessage());
                    }

                    @Override
                    public void a(IcinfoMoreBean result) {
                        if (progressWheel != null) {
                            progressWheel.setVisibility(View.GONE);
                        }
                        courtNumber.setText("" + result.getTotalNumber());

                        // Page 1 clears the rows first; a later page without rows leaves them as
                        // they are and only gives the toast below.
                        if (page == 1) {
                            advancedResults.clear();
                        }
                        if (result.getData().size() > 0 || page == 1) {
                            advancedResults.addAll(result.getData());
                            // The adapter is built on the first result and rebound on each later
                            // one with rows, and on a first page without rows, so no old row stays.
                            if (advancedResultAdapter == null) {
                                advancedResultAdapter = new GenericAdapter<IcinfoMoreBean.DataBean>(SearchActivity.this, advancedResults, R.layout.item_search_result) {

                                    @Override
                                    public void bindHolder(RecyclerHolder holder, IcinfoMoreBean.DataBean item) {
                                        // Highlights the keyword as the keyword adapter does, but
                                        // shows capital and start date exactly as received.
                                        String name = item.getEconName();
                                        if (name != null && name.contains(currentKeyword)) {
                                            int index = name.indexOf(currentKeyword);
                                            int keyLength = currentKeyword.length();
                                            Spanned spanned = Html.fromHtml(name.substring(0, index) + "<font color=#00A4E5>" +
                                                    name.substring(index, index + keyLength) + "</font>" + name.substring(index + keyLength, name.length()));
                                            holder.setSpannedText(R.id.search_title, spanned);
                                        } else {
                                            holder.setText(R.id.search_title, item.getEconName());
                                        }
                                        holder.setText(R.id.name, item.getOperName());
                                        holder.setText(R.id.finance, item.getRegistCapi());
                                        holder.setText(R.id.time, item.getStartDate());
                                    }
                                };
                            }
                            searchList.setAdapter(advancedResultAdapter);
                        }
                        if (result.getData().size() == 0) {
                            if (advancedResults.size() > 0) {
                                ToastUtil.showNoMoreData(SearchActivity.this);
                            } else {
                                ToastUtil.showNoData(SearchActivity.this);
                            }
                        }
                        // From here on, reload and load-more page the advanced query.
                        currentSearchMode = 1;
                    }
                });
    }

    /**
     * Shows a full-size focusable list of 35 region names; picking any entry but the first starts
     * a province search on page 1 with the trimmed box text.
     */
    private void showRegionPopup(View v) {
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_window, null);
        popupView.setBackgroundColor(Color.WHITE);
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(popupView);
        ListView regionLv = (ListView) popupView.findViewById(R.id.region);

        // The names are rebuilt on every open, while regionAdapter is made once and keeps the list
        // from its first build, which has the same contents.
        regionNames = new ArrayList<>();
        regionNames.add("不限区域");
        regionNames.add("北京");
        regionNames.add("天津");
        regionNames.add("河北");
        regionNames.add("山西");
        regionNames.add("内蒙古");
        regionNames.add("辽宁");
        regionNames.add("吉林");
        regionNames.add("黑龙江");
        regionNames.add("上海");
        regionNames.add("江苏");
        regionNames.add("浙江");
        regionNames.add("安徽");
        regionNames.add("福建");
        regionNames.add("江西");
        regionNames.add("山东");
        regionNames.add("广东");
        regionNames.add("广西");
        regionNames.add("海南");
        regionNames.add("河南");
        regionNames.add("湖北");
        regionNames.add("湖南");
        regionNames.add("重庆");
        regionNames.add("四川");
        regionNames.add("贵州");
        regionNames.add("云南");
        regionNames.add("西藏");
        regionNames.add("陕西");
        regionNames.add("甘肃");
        regionNames.add("青海");
        regionNames.add("宁夏");
        regionNames.add("新疆");
        regionNames.add("香港");
        regionNames.add("台湾");
        regionNames.add("澳门");


        if (regionAdapter == null) {
            regionAdapter = new GenericAdapter<String>(this, regionNames, R.layout.item_nomatter_region) {
                @Override
                public void bindHolder(RecyclerHolder holder, String item) {
                    holder.setText(R.id.region_text, item);
                }
            };
        }

        regionLv.setAdapter(regionAdapter);

        popupWindow.setTouchable(true);

        // Returning false lets every touch go on to the popup as usual; the listener only logs.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("jdoe", "onTouch : ");
                return false;
            }
        });

        regionLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0, the no-region entry, only closes the popup and unchecks the box.
                if (position == 0) {
                    popupWindow.dismiss();
                    regionCheckBox.setChecked(false);
                } else {
                    // provinceCodes lines up with regionNames by index, with an empty code at 0;
                    // e.g. position 1, 北京, gives BJ.
                    String[] provinceCodes = new String[]{"", "BJ", "TJ", "HE", "SX", "NM", "LN", "JL", "HL", "SH", "JS", "ZJ", "AH", "FJ", "JX", "SD", "GD", "GX", "HI", "HA", "HB", "HN", "CQ", "SC", "GZ", "YN", "XZ", "SN", "GS", "QH", "NX", "XJ", "HK", "TW", "MO"};
                    provinceCode = provinceCodes[position];
                    // The keyword is read from the box when the region is picked, not taken from
                    // currentKeyword.
                    provinceKeyword = edtSearch.getText().toString().trim();
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        regionCheckBox.setChecked(false);
                    }
                    // The region is checked before the keyword, so with both missing only the
                    // region toast is shown.
                    if (TextUtils.isEmpty(provinceCode)) {
                        ToastUtil.showToast(MyApplication.context, "区域为空");
                    } else {
                        if (TextUtils.isEmpty(provinceKeyword)) {
                            ToastUtil.showToast(MyApplication.context, "搜索关键词为空");
                        } else {
                            provincePage = 1;
                            requestProvinceSearch(provinceCode, provinceKeyword, provincePage);
                        }
                    }
                }


            }
        });
        //显示PopupWindow
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_oval_textview));
        popupWindow.showAsDropDown(v);
    }

    /**
     * Builds a new JSON on each call with the keyword, pageSize 10, the page and the region code
     * under the key provice, and keeps it in provinceQueryJson.
     */
    private void requestProvinceSearch(String provinceAbridge, String keyword, final int page) {
        provinceQueryJson = new JsonObject();
        provinceQueryJson.addProperty("keyWord", keyword);
        provinceQueryJson.addProperty("pageSize", 10);
        provinceQueryJson.addProperty("pageNumber", page);
        provinceQueryJson.addProperty("provice", provinceAbridge);
        d.c("http://api.example/icinfo/icinfo/queryByEngines.do")
                .a(this)
                .d(provinceQueryJson.toString())
                .a(this, new RawDataParser<SearchProvBean>() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException exception) {
                        if (page > 1) {
                            provincePage = page;
                        }
                        ToastUtil.showToast(MyApplication.context, exception == null ? "请求失败" : exception.getMessage());
                    }

                    @Override
                    public void a(SearchProvBean result) {
                        courtNumber.setText("" + result.getTotalNumber());
                        // Page 1 replaces the rows and later pages append; a reply without rows
                        // gives no toast here.
                        if (page == 1) {
                            provinceResults.clear();
                            provinceResults.addAll(result.getData());
                        } else {
                            provinceResults.addAll(result.getData());
                        }
                        // The adapter is made on the first reply and set on the list after every
                        // reply; a null capital or start date leaves that view as the row had it.
                        if (provinceResultAdapter == null) {
                            provinceResultAdapter = new GenericAdapter<SearchProvBean.DataBean>(SearchActivity.this, provinceResults, R.layout.item_search_result) {

                                @Override
                                public void bindHolder(RecyclerHolder holder, SearchProvBean.DataBean item) {
                                    holder.setText(R.id.search_title, item.getEconName());
                                    holder.setText(R.id.name, item.getOperName());
                                    holder.setText(R.id.state, item.getRegisterStatus());
                                    if (item.getRegistCapi() != null) {
                                        if (item.getRegistCapi().contains(".")) {
                                            holder.setText(R.id.finance, item.getRegistCapi().substring(0, item.getRegistCapi().indexOf(".")) + "万人民币");
                                        } else {
                                            holder.setText(R.id.finance, item.getRegistCapi());
                                        }
                                    }
                                    if (item.getStartDate() != null) {
                                        if (item.getStartDate().length() >= 10) {
                                            holder.setText(R.id.time, item.getStartDate().substring(0, 10));
                                        } else {
                                            holder.setText(R.id.time, item.getStartDate());
                                        }
                                    }
                                }
                            };
                        }
                        searchList.setAdapter(provinceResultAdapter);
                        // From here on, reload and load-more page the province search.
                        currentSearchMode = 2;
                    }
                });

    }

    /**
     * Serialises a plain paged keyword query; e.g. acme, 10, 1 gives
     * {"keyWord":"acme","pageSize":10,"pageNumber":1}.
     */
    public String buildKeywordQuery(String keyword, int pageSize, int pageNumber) {
        JsonObject queryJson = new JsonObject();
        queryJson.addProperty("keyWord", keyword);
        queryJson.addProperty("pageSize", pageSize);
        queryJson.addProperty("pageNumber", pageNumber);
        return queryJson.toString();
    }

    /**
     * Like buildKeywordQuery plus a company member; e.g. acme, 10, 2, company gives
     * {"keyWord":"acme","pageSize":10,"pageNumber":2,"company":"company"}.
     */
    public String buildCompanyQuery(String keyword, int pageSize, int pageNumber, String searchField) {
        JsonObject queryJson = new JsonObject();
        queryJson.addProperty("keyWord", keyword);
        queryJson.addProperty("pageSize", pageSize);
        queryJson.addProperty("pageNumber", pageNumber);
        queryJson.addProperty("company", searchField);
        return queryJson.toString();
    }

    /**
     * Changes the object passed in: addProperty replaces any pageNumber already there, so repeated
     * calls on the same object leave only the latest page number.
     */
    public String buildPagedQuery(JsonObject queryJson, int pageNumber) {
        queryJson.addProperty("pageNumber", pageNumber);
        return queryJson.toString();
    }

}
