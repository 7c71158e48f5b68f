/*
 * Runs an enterprise search screen. Text of two or more characters is sent as a paged JSON search,
 * results fill a list with the matched part highlighted, and searched terms are kept as
 * comma-joined tags in shared preferences. The keyWord and pageNumber fields are shared by the
 * text watcher, the pull-to-refresh handlers and the response callback. A new keyword resets
 * paging to 1, load-more advances it, and a failed later page rolls it back. Tapping a result
 * opens the enterprise detail screen, or the login screen when not logged in, passing the result's
 * id.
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

/**
 * 企业搜索Activity
 */

public class TopSearchActivity extends BaseActivity implements View.OnClickListener {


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
    private ArrayList<String> history;
    /**
     * Backing list shared with the adapter. It is cleared for a new keyword or a page-1 reply, and
     * appended to for later pages.
     */
    private ArrayList<IcinfoVague.DataBean> results;
    private GenericAdapter<IcinfoVague.DataBean> adapter;
    /**
     * The last term actually searched. It is set only when the field has more than one character,
     * and bindHolder() reads it for highlighting.
     */
    private String keyWord;
    /**
     * Page last requested, starting at 1. Load-more increments it before requesting, and onError
     * steps it back if that page failed.
     */
    private int pageNumber;
    /**
     * Read once in initData and not refreshed afterwards, so every handler below uses the
     * connectivity seen at startup.
     */
    private boolean networkAvailable;
    public ZhuanLiBean zhuanLiBean;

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

        //获取搜索记录
        history = new ArrayList<String>();
        // History is one comma-joined string such as "ab,cd,". split drops the trailing empty
        // piece and gives the tags ab and cd. An empty history splits to a single empty string,
        // which is still passed to setTags.
        SharedPreferences sharedPreferences = getSharedPreferences("top_search_history", Context.MODE_PRIVATE);
        String history = sharedPreferences.getString("history", "");
        if (!(history.equals(""))) {
            tagGroup.setVisibility(View.VISIBLE);
        }
        String[] split = history.split(",");
        tagGroup.setTags(split);
        results = new ArrayList<>();
        if (adapter == null) {
            // Built only once over results, so later clear or addAll calls on results, followed by
            // notifyDataSetChanged, are what refresh the list.
            adapter = new GenericAdapter<IcinfoVague.DataBean>(TopSearchActivity.this, results, R.layout.item_search_result) {
                @Override
                public void bindHolder(RecyclerHolder holder, IcinfoVague.DataBean item) {
                    //高亮显示关键字
                    String econName = item.getEconName();
                    // Only the first occurrence of keyWord is coloured. For "ABCDEF" and "CD",
                    // start is 2 and keyLength 2, so the name shows as AB, then CD in colour, then
                    // EF.
                    if (econName != null && econName.contains(keyWord)) {
                        int start = econName.indexOf(keyWord);
                        int keyLength = keyWord.length();
                        econName = econName.substring(0, start)
                                + "<font color=#00A4E5>"
                                + econName.substring(start, start + keyLength)
                                + "</font>"
                                + econName.substring(start + keyLength, econName.length());
                        holder.setSpannedText(R.id.search_title, Html.fromHtml(econName));
                    } else {
                        holder.setText(R.id.search_title, item.getEconName());
                    }
                    holder.setText(R.id.name, item.getOperName());
                    holder.setText(R.id.state, item.getRegisterStatus());
                    if (item.getRegistCapi() != null) {
                        // A value with a decimal point keeps only its whole part plus the unit, so
                        // "500.0000" shows as 500万人民币. An empty value shows 0万人民币. Any other value
                        // is shown as it is, without a unit.
                        if (item.getRegistCapi().contains(".")) {
                            holder.setText(R.id.finance, item.getRegistCapi().substring(0, item.getRegistCapi().indexOf(".")) + "万人民币");
                        } else if (item.getRegistCapi().equals("")) {
                            holder.setText(R.id.finance, "0万人民币");
                        } else {
                            holder.setText(R.id.finance, item.getRegistCapi());
                        }
                    } else {
                        holder.setText(R.id.finance, item.getRegistCapi());
                    }
                    // The start value is cut to its first 10 characters when it has at least that
                    // many. Shorter or null values pass through unchanged.
                    if (item.getStartDate() != null && item.getStartDate().length() >= 10) {
                        holder.setText(R.id.time, item.getStartDate().substring(0, 10));
                    } else {
                        holder.setText(R.id.time, item.getStartDate());
                    }
                }
            };
        }
        zhuanliSearchList.setAdapter(adapter);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                //结束刷新
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        //刷新
                        refreshSearch();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1500);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                //结束加载更多
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Same delay pattern as refresh, but it advances the page. The finish is
                        // likewise reported before the reply comes back.
                        loadNextPage();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1500);
            }
        });
    }


    /**
     * Reuses whatever keyWord the last accepted text set. Before any search has run, that field is
     * still null.
     */
    private void refreshSearch() {
        pageNumber = 1;
        searchEnterprises(keyWord, pageNumber);
    }


    private void loadNextPage() {
        // Incremented before the request, so the callback's page-above-1 branch can undo it if
        // this page fails.
        pageNumber++;
        //重新刷新数据并且拼接集合数据
        searchEnterprises(keyWord, pageNumber);
    }

    @Override
    public void initEvents() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //检查网络状态
                if (networkAvailable) {
                    // Every change that leaves two or more characters starts a fresh page-1
                    // search: results are emptied and the result panels and spinner are shown.
                    // keyWord is replaced before the request so that onSuccess can discard replies
                    // for earlier text.
                    if (edtSearch.getText().toString().length() > 1) {
                        results.clear();
                        adapter.notifyDataSetChanged();
                        pageNumber = 1;
                        topLl.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                        titleLl.setVisibility(View.VISIBLE);
                        progressLl.setVisibility(View.VISIBLE);
                        // Fallback that hides the spinner after 30 s if no response has
                        // hidden it.
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                if (progressLl.isShown()) {
                                    progressLl.setVisibility(View.GONE);
                                }
                            }
                        }.sendEmptyMessageDelayed(0, 30000);
                        keyWord = edtSearch.getText().toString();
                        searchEnterprises(keyWord, pageNumber);
                    } else if (edtSearch.getText().toString().length() == 1) {
                        ToastUtil.showToast(TopSearchActivity.this, "一个字不能进行搜索!");
                    } else if (edtSearch.getText().toString().length() == 0) {
                        topLl.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                        titleLl.setVisibility(View.GONE);
                        progressLl.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showToast(TopSearchActivity.this, getString(R.string.no_network_connected));
                }
            }


            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        cleanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the whole preferences file, not just the history key, and hides the tags.
                // The tag views themselves are not reset here.
                SharedPreferences sharedPreferences = getSharedPreferences("top_search_history", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();
                tagGroup.setVisibility(View.GONE);
            }
        });

        tagGroup.setOnTagClickListener(new FlowTagView.OnTagClickListener() {
            @Override
            public void onTagClick(String text) {
                //检查网络状态
                if (networkAvailable) {
                    topLl.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    // Setting the text fires the TextWatcher above, which performs the search for
                    // this tag. A one-character tag would only trigger the warning.
                    edtSearch.setText(text);
                } else {
                    ToastUtil.showToast(TopSearchActivity.this, getString(R.string.no_network_connected));
                }
            }
        });

        zhuanliSearchList.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        //保存搜索记录
                        saveSearchHistory(StringUtils.removeWhitespace(keyWord));
                        // The click position indexes results, the adapter's backing list.
                        String uuid = results.get(position).getId();
                        Bundle bundle = new Bundle();
                        bundle.putString("uuid", uuid);
                        // Both branches pass the same uuid bundle. Only the target screen differs,
                        // plus a login prompt when not logged in.
                        if (MyApplication.isLoggedIn) {
                            Intent intent = new Intent(TopSearchActivity.this, EnterpriseIndexActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            ToastUtil.showToast(TopSearchActivity.this, "请先登录！");
                            Intent intent = new Intent(TopSearchActivity.this, LoginActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                }
        );

    }

    /**
     * 搜索企业
     */
    private void searchEnterprises(final String keyWord, final int pageNumber) {
        // Sends the JSON from buildSearchParams with a page size of 10. keyWord and pageNumber are
        // final copies, so the callback compares against and restores the values of this request
        // rather than the fields' later values.
        d.c("http://search.example/icinfo/queryByEngines.do")
                .a(TopSearchActivity.this)
                .d(buildSearchParams(keyWord, 10, pageNumber))
                .a(TopSearchActivity.this, new HttpCallback<IcinfoVague>() {
                    @Override
                    public void onError(Request request, @Nullable Response response, @Nullable TaskException e) {
                        if (e != null && e.getCode().equals("113")) {
                        }
                        // The spinner is hidden on every failure, whatever the page.
                        progressLl.setVisibility(View.GONE);
                        // A failed later page is asked for again by the next load-more.
                        if (pageNumber > 1) {
                            // Example: load-more moves the field from 2 to 3. If page 3 fails, the
                            // field is set back to 2, so the next load-more asks for 3 again. A
                            // page-1 failure leaves it at 1.
                            TopSearchActivity.this.pageNumber = pageNumber - 1;
                        }
                        ToastUtil.showToast(TopSearchActivity.this, e == null ? "请求失败" : e.getMessage());
                    }

                    @Override
                    public void onSuccess(IcinfoVague result) {
                        // A reply for an older keyword (each keystroke sends a search) is dropped.
                        if (!keyWord.equals(TopSearchActivity.this.keyWord)) {
                            return;
                        }
                        //保存搜索记录
                        saveSearchHistory(StringUtils.removeWhitespace(TopSearchActivity.this.keyWord));
                        progressLl.setVisibility(View.GONE);
                        // Page 1 replaces the list and sets the total count, while later pages
                        // only append.
                        if (pageNumber == 1) {
                            results.clear();
                            //赋值总条数
                            courtNumber.setText(result.getTotalNumber() + "");
                        }
                        // An empty page shows a no-more-data toast when earlier rows exist, and a
                        // no-data toast when the list is empty.
                        if (result.getData().size() > 0) {
                            results.addAll(result.getData());
                        } else {
                            if (results.size() > 0) {
                                ToastUtil.showNoMoreData(TopSearchActivity.this);
                            } else {
                                ToastUtil.showNoData(TopSearchActivity.this);
                            }

                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 保存搜索记录到本地
     */
    private void saveSearchHistory(String search) {
        // The history grows by appending the term and a comma. The write happens only when that
        // text is not already in the string, so repeating a search does not add it twice.
        SharedPreferences sharedPreferences = getSharedPreferences("top_search_history", Context.MODE_PRIVATE);
        String history = sharedPreferences.getString("history", "");
        StringBuilder sb = new StringBuilder(history);
        sb.append(search + ",");
        if (!history.contains(search + ",")) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("history", sb.toString());
            editor.commit();
        }
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * 获取上传参数字符串
     *
     * @param keyWord    关键字
     * @param pageSize   页面大小
     * @param pageNumber 页面数
     * @return 参数的JSON字符串
     */
    public String buildSearchParams(String keyWord, int pageSize, int pageNumber) {
        // Produces a flat object with keyWord, pageSize, pageNumber and an operName property whose
        // value is the literal text operName. For "ab" on page 1 this gives keyWord ab, pageSize
        // 10, pageNumber 1.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("keyWord", keyWord);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("pageNumber", pageNumber);
        jsonObject.addProperty("operName", "operName");
        return jsonObject.toString();
    }
}
