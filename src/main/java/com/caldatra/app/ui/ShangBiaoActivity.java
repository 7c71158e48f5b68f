/*
 * Runs a keyword search over brand records and keeps a history of past keywords. Typing two or
 * more characters into edtSearch clears the list and calls searchBrands for page 1. Pull-down
 * refresh and pull-up load-more call searchBrands again, with pageNumber reset to 1 or advanced by
 * one, and each reply adds its rows to brands, which brandAdapter shows with the keyword
 * highlighted. searchKeyword is shared state: each keystroke that starts a search sets it, the
 * paging methods read it, and the reply handler compares against it so that late replies for older
 * text are dropped. Each accepted reply saves its keyword in the shangbiao_search_history
 * preferences file, which initViews reads back into tagGroup as tappable tags.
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
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.GenericAdapter;
import com.caldatra.app.callback.RawDataParser;
import com.caldatra.app.bean.ShangBiaoBean;
import com.caldatra.app.bean.TUsers;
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

/**
 * @Description: 商标
 */
public class ShangBiaoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recently_rb)
    RadioButton recentlyRb;
    @BindView(R.id.history_rb)
    RadioButton historyRb;
    @BindView(R.id.tag_group)
    FlowTagView tagGroup;
    @BindView(R.id.search_lv)
    ListView searchLv;
    @BindView(R.id.history_line)
    View historyLine;
    @BindView(R.id.search_line)
    View searchLine;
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
    @BindView(R.id.shangbiao_search_list)
    PullableListView shangbiaoSearchList;
    @BindView(R.id.progress_wheel)
    ProgressWheel progressWheel;
    /**
     * Backing list for historyAdapter; initViews creates it empty.
     */
    private ArrayList<TUsers> browseHistory;
    private GenericAdapter<TUsers> historyAdapter;
    /**
     * Read once in initData. The text and tag handlers check this cached value, so it reflects
     * connectivity at start-up only.
     */
    private boolean networkAvailable;
    /**
     * 1-based page index of the shown results. It is reset to 1 for a new keyword or a refresh,
     * raised by load-more, and stepped back when a later page fails.
     */
    private int pageNumber;
    private GenericAdapter<ShangBiaoBean.DataBean> brandAdapter;
    /**
     * Rows shown by brandAdapter. It is cleared on a new keyword and on each page-1 reply, added
     * to on each non-empty reply, and indexed by position in the item click handler.
     */
    private ArrayList<ShangBiaoBean.DataBean> brands;
    private ShangBiaoBean result;
    /**
     * Set only in onTextChanged when the text has two or more characters, and null until then;
     * refresh and load-more search with whatever value it holds.
     */
    private String searchKeyword;
    String[] hotWords;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_shangbiao;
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
        browseHistory = new ArrayList<>();
        //读取搜索历史记录
        SharedPreferences sharedPreferences = getSharedPreferences("shangbiao_search_history", Activity.MODE_PRIVATE);
        String history = sharedPreferences.getString("history", "");
        // tagGroup is made visible only when something is stored; otherwise it keeps the
        // visibility its layout gives it.
        if (!history.equals("")) {
            tagGroup.setVisibility(View.VISIBLE);
        }
        // The stored value is a comma-joined list with a trailing comma, as written by
        // saveSearchHistory. For example, "nike,puma," splits into {"nike","puma"}, because split
        // drops the trailing empty piece.
        String[] tagString = history.split(",");
        tagGroup.setTags(tagString);
        initHistoryAdapter();
        brands = new ArrayList<>();
        if (brandAdapter == null) {
            // The adapter holds this brands list, so changing brands and then calling
            // notifyDataSetChanged is how results are redrawn.
            brandAdapter = new GenericAdapter<ShangBiaoBean.DataBean>(ShangBiaoActivity.this, brands, R.layout.item_brand) {
                @Override
                public void bindHolder(RecyclerHolder holder, ShangBiaoBean.DataBean data) {
                    String name = data.getSbName();
                    // The match is case-sensitive, and only the first match is coloured because
                    // indexOf returns the first index. For example, the name "Apple Apple" with
                    // the keyword "pl" gives start 2 and end 4, which produces "Ap<font
                    // color=#00A4E5>pl</font>e Apple" for Html.fromHtml.
                    if (name != null && name.contains(searchKeyword)) {
                        int start = name.indexOf(searchKeyword);
                        int end = start + searchKeyword.length();
                        String result = name.substring(0, start) +
                                "<font color=#00A4E5>" + name.substring(start, end) + "</font>" +
                                name.substring(end, name.length());
                        holder.setSpannedText(R.id.company_tv, Html.fromHtml(result));

                        holder.setText(R.id.apply_person_tv, "申请人：" + data.getRegName());
                        holder.setText(R.id.register_number_tv, "主分类号：" + data.getRegNo());
                    } else {
                        // Without a match the name is shown as plain text; the applicant and
                        // number rows are set the same way in both branches.
                        holder.setText(R.id.company_tv, data.getSbName());
                        holder.setText(R.id.apply_person_tv, "申请人：" + data.getRegName());
                        holder.setText(R.id.register_number_tv, "主分类号：" + data.getRegNo());
                    }
                    // The thumbnail address is built from the record's registration number and
                    // type, with size fixed at 1.
                    holder.loadImage(R.id.left_icon, "http://sbcx.saic.gov.cn:9080/tmois/wszhcx_getImageInputSteremSF.xhtml?regNum="
                            + data.getRegNo() + "&intcls=" + data.getType() + "&size=1" , ShangBiaoActivity.this);
                }
            };
        }
        shangbiaoSearchList.setAdapter(brandAdapter);

        // Both gestures wait 1000 ms through a Handler before acting. refreshFinish(SUCCEED) is
        // called right after the request starts, so the pull indicator closes without waiting for
        // the reply.
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // 下拉刷新操作
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        refreshSearch();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // 上拉加载操作
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        loadMoreSearch();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }
        });
    }

    /**
     * Shows each TUsers in browseHistory by its username; the adapter is created only on the first
     * call.
     */
    private void initHistoryAdapter() {
        if (historyAdapter == null) {
            historyAdapter = new GenericAdapter<TUsers>(ShangBiaoActivity.this, browseHistory, R.layout.item_hot_search) {
                @Override
                public void bindHolder(RecyclerHolder holder, TUsers data) {
                    holder.setText(R.id.search_hot_tv, data.getUsername());
                }
            };
        }
        browseHistoryLv.setAdapter(historyAdapter);
    }

    // 刷新搜索
    private void refreshSearch() {
        // Page 1 makes the reply handler clear brands and update the total count before adding
        // rows.
        pageNumber = 1;
        searchBrands(searchKeyword, pageNumber);
    }

    // 加载搜索
    private void loadMoreSearch() {
        // The counter is raised before the request is sent; if that page fails, the error handler
        // steps it back.
        pageNumber++;
        searchBrands(searchKeyword, pageNumber);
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
                    // Text of two or more characters starts a fresh search. A single character
                    // only shows a toast. Empty text brings back the top area and hides the
                    // results, the count and the spinner.
                    if (edtSearch.getText().toString().length() > 1) {
                        // Clearing the rows and resetting pageNumber here removes the previous
                        // keyword's results at once, before the new reply arrives.
                        brands.clear();
                        brandAdapter.notifyDataSetChanged();
                        pageNumber = 1;
                        topLl.setVisibility(View.GONE);
                        search_court.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        //显示正在加载的转动圆盘
                        progressWheel.setVisibility(View.VISIBLE);
                        //消除转动的圆盘
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                // After 30000 ms the spinner is hidden if it is still shown, so it
                                // stops even when no reply hides it; a reply for the current
                                // keyword hides it earlier.
                                if (progressWheel.isShown()) {
                                    progressWheel.setVisibility(View.GONE);
                                }
                            }
                        }.sendEmptyMessageDelayed(0, 30000);
                        // searchKeyword has to be set before the request because the reply handler
                        // drops any reply whose keyword differs from it. For example, typing "ap"
                        // and then "app" sends two requests, and only the "app" reply is shown.
                        searchKeyword = edtSearch.getText().toString();
                        searchBrands(searchKeyword, 1);
                    } else if (edtSearch.getText().toString().length() == 1) {
                        ToastUtil.showToast(ShangBiaoActivity.this, "一个字不能进行搜索!");
                    } else if (edtSearch.getText().toString().length() == 0) {
                        topLl.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        search_court.setVisibility(View.GONE);
                        progressWheel.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showToast(ShangBiaoActivity.this, getString(R.string.no_network_connected));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The two radio buttons switch between the recent-search tags and the browse-history list,
        // and each shows its own underline view.
        recentlyRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recentlySearchLl.setVisibility(View.VISIBLE);
                browseHistoryLv.setVisibility(View.GONE);
                searchLine.setVisibility(View.VISIBLE);
                historyLine.setVisibility(View.GONE);
            }
        });
        historyRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recentlySearchLl.setVisibility(View.GONE);
                browseHistoryLv.setVisibility(View.VISIBLE);
                browseHistoryLv.setDividerHeight(0);
                // 设置透明Item Divider
                browseHistoryLv.setDivider(null);
                searchLine.setVisibility(View.GONE);
                historyLine.setVisibility(View.VISIBLE);
            }
        });

        cleanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clear removes every key in this preferences file and commit writes it at once.
                // The tags already in tagGroup are only hidden, and the next save starts again
                // from an empty history.
                SharedPreferences preferences = getSharedPreferences("shangbiao_search_history", Activity.MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                edit.clear();
                edit.commit();
                tagGroup.setVisibility(View.GONE);
            }
        });
        tagGroup.setOnTagClickListener(new FlowTagView.OnTagClickListener() {
            @Override
            public void onTagClick(String tagText) {
                if (networkAvailable) {
                    topLl.setVisibility(View.GONE);
                    search_court.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    // Setting the text fires onTextChanged above, which runs the actual search; a
                    // one-character tag therefore only produces the one-character toast.
                    edtSearch.setText(tagText);
                } else {
                    ToastUtil.showToast(ShangBiaoActivity.this, getString(R.string.no_network_connected));
                }
            }
        });

        shangbiaoSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen record goes to BrandDetailActivity as a Serializable under the key
                // "shanbbiaoBean", and the detail screen must read that exact key.
                ShangBiaoBean.DataBean brand = brands.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("shanbbiaoBean", brand);
                Intent intent = new Intent(ShangBiaoActivity.this, BrandDetailActivity.class);
                if (bundle != null) {
                    intent.putExtras(bundle);

                }

                startActivity(intent);

            }
        });
    }

    // 查询搜索商标信息
    private void searchBrands(final String keyword, final int pageNo) {
        // The body is buildSearchBody's JSON with the page size fixed at 10. The three-argument
        // override of a gets the request, an optional response and an optional TaskException; the
        // one-argument override gets the parsed ShangBiaoBean.
        d.c("http://api.company-data.example/icinfo/trademark/trademarkSearchByUrl.do")
                .a(this)
                .d(buildSearchBody(keyword, 10, pageNo))
                .b(new RawDataParser<ShangBiaoBean>() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {
                        if (e != null && e.getCode().equals("113")) {
                        }
                        // On this path the spinner is hidden and the toast shows e's message, or a
                        // fixed text when e is null.
                        progressWheel.setVisibility(View.GONE);
                        // A failed later page is asked for again by the next load-more.
                        if (pageNo > 1) {
                            // For example, a failed page 3 sets pageNumber back to 2, so the next
                            // load-more asks for 3 again; a failed page 1 leaves it unchanged.
                            pageNumber = pageNo - 1;
                        }
                        ToastUtil.showToast(ShangBiaoActivity.this, e == null ? "请求失败" : e.getMessage());
                    }

                    @Override
                    public void a(ShangBiaoBean data) {
                        // A reply for an older keyword (each keystroke sends a search) is dropped.
                        if (!keyword.equals(searchKeyword)) {
                            // Returning early also leaves the spinner and the list as they are, so
                            // the newer search's state is not overwritten.
                            return;
                        }
                        progressWheel.setVisibility(View.GONE);
                        result = data;
                        // Only a page-1 reply replaces the list and writes the total count into
                        // courtTv; later pages are added after the existing rows.
                        if (pageNo == 1) {
                            brands.clear();
                            courtTv.setText("" + data.getTotalNumber());
                        }
                        // An empty page shows a no-more-data toast if rows already exist. If the
                        // list is still empty, for example page 1 for a keyword with no matches,
                        // it shows a no-data toast instead.
                        if (data.getData().size() > 0) {
                            brands.addAll(data.getData());
                        } else if (brands.size() > 0) {
                            ToastUtil.showNoMoreData(ShangBiaoActivity.this);
                        } else {
                            ToastUtil.showNoData(ShangBiaoActivity.this);
                        }
                        // History is written only after an accepted reply, so keywords whose
                        // request fails or whose reply is dropped never become tags.
                        brandAdapter.notifyDataSetChanged();
                        //保存搜索历史
                        saveSearchHistory(StringUtils.removeWhitespace(keyword));
                    }
                });
    }

    //保存搜索历史
    private void saveSearchHistory(String name) {
        // Entries are kept in one string, each followed by a comma. With "nike," stored, saving
        // "puma" writes "nike,puma,", while saving "nike" finds "nike," already in the string and
        // writes nothing. New entries reach tagGroup only when initViews reads the file again.
        SharedPreferences sharedPreferences = getSharedPreferences("shangbiao_search_history", Activity.MODE_PRIVATE);
        String history = sharedPreferences.getString("history", "");
        StringBuilder builder = new StringBuilder(history);
        String str = name + ",";
        builder.append(str);
        if (!history.contains(str)) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("history", builder.toString());
            edit.commit();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * For example, ("pl", 10, 2) gives {"keyWord":"pl","pageSize":10,"pageNumber":2}.
     */
    public String buildSearchBody(String keyWord, int pageSize, int pageNumber) {
        JsonObject json = new JsonObject();
        json.addProperty("keyWord", keyWord);
        json.addProperty("pageSize", pageSize);
        json.addProperty("pageNumber", pageNumber);
        return json.toString();
    }
}
