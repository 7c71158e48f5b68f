/*
 * Searches for shareholders as the user types, pages the replies into a pull-to-refresh list, and
 * keeps a comma-joined search history in shared preferences that is shown as tags. Every edit of
 * two or more characters resets the page, stores the text as the current keyword and sends a
 * request; the reply callback drops answers for older keywords and then replaces or extends the
 * list. Pull-down reloads page one and pull-up asks for the next page, with a failed later page
 * rolling the counter back. Tapping a tag writes it into the search box, which starts the same
 * text-change path.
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

/**
 * 股东搜索界面
 */
public class ShareHolderSearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built once over dataList, so changes to that list show after notifyDataSetChanged.
     */
    private GenericAdapter<IcinfoVague.DataBean> adapter;
    /**
     * Shared by the adapter and the item click handler, so list positions index it directly.
     */
    private ArrayList<IcinfoVague.DataBean> dataList;
    @BindView(R.id.clean_iv)
    ImageView cleanIv;
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;        //下拉刷新
    @BindView(R.id.zhuanli_search_list)
    PullableListView zhuanliSearchList;
    @BindView(R.id.progress_wheel_ll)
    LinearLayout progressLl;
    @BindView(R.id.court_number)
    TextView courtNumber;
    @BindView(R.id.title)
    LinearLayout titleLl;
    @BindView(R.id.recently_search_ll)
    LinearLayout recentlySearchLl;
    @BindView(R.id.search_lv)
    ListView searchLv;
    @BindView(R.id.top_ll)
    LinearLayout topLl;
    @BindView(R.id.tag_group)
    FlowTagView tagGroup;
    @BindView(R.id.edt_search)
    EditTextWithDelete edtSearch;
    /**
     * Page last requested; 1 means the next reply replaces the list, higher values append to it.
     */
    private int pageNumber;
    private ArrayList<String> historyList;
    /**
     * Last search text of two or more characters; replies and saved history are checked against
     * it.
     */
    private String keyword;
    private boolean hasNetwork;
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
        pageNumber = 1;

        // Read only here; the text, tag and search handlers use this value and never check the
        // network again.
        hasNetwork = NetUtils.isNetworkAvailable(this);

    }

    @Override
    public void initViews() {
        historyList = new ArrayList<>();

        //获取搜索历史记录
        SharedPreferences sp = getSharedPreferences("shareholder_search_history", MODE_PRIVATE);
        // History is stored as "ab,cd," style text; split drops the trailing empty piece, giving
        // the tags "ab" and "cd".
        String history = sp.getString("history", "");
        // The tag group is only made visible here; with no saved history its visibility is left as
        // the layout sets it.
        if (!history.equals("")) {
            tagGroup.setVisibility(View.VISIBLE);
        }

        String[] historys = history.split(",");
        tagGroup.setTags(historys);

        dataList = new ArrayList<>();

        // Creates the adapter only once, so a repeat call keeps the same one.
        if (adapter == null) {
            adapter = new GenericAdapter<IcinfoVague.DataBean>(this, dataList,
                    R.layout.item_search_result) {
                @Override
                public void bindHolder(RecyclerHolder holder, IcinfoVague.DataBean item) {
                    String title = item.getEconName();
                    // Only the first match is coloured: with title "ABCD" and keyword "BC", start
                    // is 1 and keyLength is 2, giving "A", a coloured "BC", then "D".
                    if (title != null && title.contains(keyword)) {
                        int start = title.indexOf(keyword);
                        int keyLength = keyword.length();
                        // The end index start + keyLength stays inside the title because the
                        // keyword was found at start.
                        holder.setSpannedText(R.id.search_title, Html.fromHtml(title.substring(0, start) +
                                "<font color=#00A4E5>" + title.substring(start, (start + keyLength))
                                + "</font>" + title.substring(start + keyLength, title.length())));
                    } else {
                        holder.setText(R.id.search_title, item.getEconName());
                    }

                    holder.setText(R.id.name, item.getOperName());
                    holder.setText(R.id.state, item.getRegisterStatus());
                    // Capital text with a dot keeps only the part before it plus the unit, so
                    // "123.45" shows as "123万人民币"; empty text shows as zero with the unit,
                    // anything else as it is.
                    if (item.getRegistCapi() != null) {
                        if (item.getRegistCapi().contains(".")) {
                            int start = item.getRegistCapi().indexOf(".");
                            holder.setText(R.id.finance, item.getRegistCapi().substring(0, start) + "万人民币");
                        } else if (item.getRegistCapi().equals("")) {
                            holder.setText(R.id.finance, "0万人民币");
                        } else {
                            holder.setText(R.id.finance, item.getRegistCapi());
                        }
                    } else {
                        holder.setText(R.id.finance, item.getRegistCapi());
                    }
                    // Only the first 10 characters of a start date are shown; null or shorter
                    // values go through unchanged.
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
                // After a 1500 ms delay the request is sent and the refresh indicator ends right
                // away; the rows arrive later through the request callback.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        refreshSearch();
                        // 结束刷新状态
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);

                    }
                }.sendEmptyMessageDelayed(0, 1500);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        loadNextPage();
                        // 结束加载状态
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);

                    }
                }.sendEmptyMessageDelayed(0, 1500);
            }
        });
    }

    private void refreshSearch() {
        // Going back to page 1 makes onSuccess clear the list before adding the reply.
        pageNumber = 1;
        loadSearchPage(keyword, pageNumber);
    }

    private void loadNextPage() {
        // The page is raised before the request; onError lowers it again if that page fails.
        pageNumber++;
        loadSearchPage(keyword, pageNumber);
    }

    @Override
    public void initEvents() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (hasNetwork) {
                    // Two or more characters start a new search: the list is emptied, paging
                    // restarts and the history panel gives way to the results.
                    if (edtSearch.getText().toString().length() > 1) {
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        pageNumber = 1;
                        topLl.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);

                        titleLl.setVisibility(View.VISIBLE);
                        progressLl.setVisibility(View.VISIBLE);
                        //请求时间过长，则隐藏加载进度
                        final Handler handler = new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                if (progressLl.isShown()) {
                                    progressLl.setVisibility(View.GONE);
                                }
                            }
                        };
                        // If a reply takes more than 30 s the progress row is hidden; each
                        // qualifying keystroke posts its own such message.
                        handler.sendEmptyMessageDelayed(0, 30000);

                        // The keyword is set before sending, so onSuccess compares its own search
                        // text against the newest input.
                        keyword = edtSearch.getText().toString();
                        loadSearchPage(keyword, pageNumber);
                    } else if (edtSearch.getText().toString().length() == 1) {
                        ToastUtil.showToast(ShareHolderSearchActivity.this, "一个字不能进行搜索!");
                    } else if (edtSearch.getText().toString().length() == 0) {
                        // An emptied box brings back the history panel and hides the results,
                        // title and progress rows.
                        topLl.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);

                        titleLl.setVisibility(View.GONE);
                        progressLl.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showToast(ShareHolderSearchActivity.this, getString(R.string.no_network_connected));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cleanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除历史搜索
                SharedPreferences sp = getSharedPreferences("shareholder_search_history", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // Clears every entry in this preferences file, which holds only the history here.
                editor.clear();
                editor.commit();

                tagGroup.setVisibility(View.GONE);
            }
        });
        tagGroup.setOnTagClickListener(new FlowTagView.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                if (hasNetwork) {
                    topLl.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    // Setting the text fires onTextChanged, which runs the search when the tag has
                    // two or more characters.
                    edtSearch.setText(tag);
                } else {
                    ToastUtil.showToast(ShareHolderSearchActivity.this, getString(R.string.no_network_connected));
                }

            }
        });
        zhuanliSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // History is also saved in onSuccess; saveHistory skips keys already stored, so
                // the repeat adds nothing.
                saveHistory(StringUtils.removeWhitespace(keyword));
                String uuid = dataList.get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putString("uuid", uuid);
                // Both targets receive the same uuid bundle, whether the user is logged in or not.
                if (MyApplication.isLoggedIn) {
                    Intent intent = new Intent(ShareHolderSearchActivity.this, EnterpriseIndexActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(ShareHolderSearchActivity.this, "请先登录！");
                    Intent intent = new Intent(ShareHolderSearchActivity.this, LoginActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

    }

    private void loadSearchPage(String searchKey, final int page) {
        // Page size is fixed at 10 rows per request.
        String json = buildRequestJson(searchKey, 10, page);
        d.c("http://search-api.example/icinfo/queryByEngines.do").a(this).d(json).a(this, new HttpCallback<IcinfoVague>() {

            @Override
            public void onError(Request request, @Nullable Response response, @Nullable TaskException e) {

                if (e != null && e.getCode().equals("113")) {
                }
                progressLl.setVisibility(View.GONE);
                // A failed later page is asked for again by the next load-more.
                if (page > 1) {
                    // With page 3 failing, pageNumber returns to 2, so the next loadNextPage
                    // raises it to 3 again.
                    pageNumber = page - 1;
                }
                ToastUtil.showToast(ShareHolderSearchActivity.this, e == null ? "请求失败" : e.getMessage());
            }

            @Override
            public void onSuccess(IcinfoVague icinfoVague) {
                // A reply for an older keyword (each keystroke sends a search) is dropped.
                if (!searchKey.equals(keyword)) {
                    return;
                }
                saveHistory(StringUtils.removeWhitespace(keyword));
                progressLl.setVisibility(View.GONE);
                // Page 1 replaces the rows and shows the total count from the reply; later pages
                // only append.
                if (page == 1) {
                    dataList.clear();
                    courtNumber.setText(icinfoVague.getTotalNumber() + "");
                }

                if (icinfoVague.getData().size() > 0) {
                    dataList.addAll(icinfoVague.getData());
                } else {
                    // An empty reply reports no more data when rows are already shown, and no data
                    // at all otherwise.
                    if (dataList.size() > 0) {
                        ToastUtil.showNoMoreData(ShareHolderSearchActivity.this);
                    } else {
                        ToastUtil.showNoData(ShareHolderSearchActivity.this);
                    }
                }
                adapter.notifyDataSetChanged();
            }


        });
    }

    /**
     * Appends "key," to the stored history only when that exact text is not already in it: with
     * history "ab," and key "cd" the stored value becomes "ab,cd,", while key "ab" leaves it as it
     * was.
     */
    private void saveHistory(String key) {
        //历史记录存放
        SharedPreferences sp = getSharedPreferences("shareholder_search_history", MODE_PRIVATE);
        String history = sp.getString("history", "");
        StringBuilder builder = new StringBuilder(history);
        builder.append(key + ",");
        if (!history.contains(key + ",")) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("history", builder.toString());
            editor.commit();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * For keyword "ab" and page 2 this gives
     * {"keyWord":"ab","pageSize":10,"pageNumber":2,"shareholder":"shareholder"}, properties in
     * insertion order.
     */
    public String buildRequestJson(String keyword, int pageSize, int pageNum) {
        JsonObject json = new JsonObject();
        json.addProperty("keyWord", keyword);
        json.addProperty("pageSize", pageSize);
        json.addProperty("pageNumber", pageNum);
        json.addProperty("shareholder", "shareholder");
        return json.toString();
    }
}
