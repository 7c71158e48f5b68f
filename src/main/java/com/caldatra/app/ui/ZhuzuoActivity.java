/*
 * Activity for a keyword search: with an empty box it shows stored history tags, and once two or
 * more characters are typed it resets the list and requests page 1. Pull-down asks again for page
 * 1 and pull-up asks for the next page. Every request goes through requestSearchPage, whose
 * success callback appends to results, the list the adapter draws from, and whose failure callback
 * rolls back the page counter. The keyword field is shared state: it is set on each search and
 * read by the adapter to colour matches, by replies to drop stale ones, and by item clicks to save
 * history. Tapping a result opens the enterprise screen when logged in and the login screen
 * otherwise, passing the item's id as "uuid".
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
import com.caldatra.app.bean.CopyRightSearchBean;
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
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.https.TaskException;

import java.util.ArrayList;

import okhttp3.Response;
import okhttp3.Request;

/**
 * Search screen: typing two or more characters starts a paged search of 10 results per page.
 * Keywords from successful searches are kept in the "zhuzuo_search_history" preferences as one
 * comma-terminated string, shown as tags.
 */
public class ZhuzuoActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Adapter over results; it is refreshed with notifyDataSetChanged after each change to that
     * list.
     */
    private GenericAdapter<CopyRightSearchBean.DataBean> adapter;
    private ArrayList<String> historyList;

    /**
     * Keyword of the current search, taken from the text box before each typed search; it is null
     * until the first one.
     */
    private String keyword;
    /**
     * Page last requested, starting at 1. The text watcher and searchFirstPage reset it,
     * loadNextPage raises it, and a failed later page lowers it again.
     */
    private int pageNumber;
    /**
     * Rows shown in the list, accumulated across pages. The adapter is built over this instance,
     * so later changes are made in place with clear and addAll.
     */
    private ArrayList<CopyRightSearchBean.DataBean> results;
    private boolean networkConnected;//网络是否连接


    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.edt_search)
    EditTextWithDelete edtSearch;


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
    @BindView(R.id.zhuanli_search_list)
    PullableListView zhuanliSearchList;
    @BindView(R.id.progress_wheel_ll)
    LinearLayout progressLl;
    @BindView(R.id.court_number)
    TextView courtNumber;//显示结果数目
    @BindView(R.id.title)
    LinearLayout titleLl;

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
        pageNumber=1;
        // Connectivity is sampled only here, so the listeners in initEvents use this one value for
        // as long as the screen lives.
        networkConnected = NetUtils.isNetworkAvailable(this);
    }

    @Override
    public void initViews() {
        historyList = new ArrayList<>();
        SharedPreferences sharedPreferences = getSharedPreferences("zhuzuo_search_history", MODE_PRIVATE);
        // Stored history is a string such as "foo,bar,". split drops the trailing empty piece, so
        // that string gives the two tags "foo" and "bar".
        String history = sharedPreferences.getString("history", "");
        if (!history.equals("")) {
            tagGroup.setVisibility(View.VISIBLE);
        }
        String[] hisArrays = history.split(",");
        tagGroup.setTags(hisArrays);
        results = new ArrayList<>();
        if (adapter == null) {
            adapter = new GenericAdapter<CopyRightSearchBean.DataBean>(this, results, R.layout.item_copy_right) {
                @Override
                public void bindHolder(RecyclerHolder helper, CopyRightSearchBean.DataBean item) {
                    String name=item.getName();
                    // Only the first match is coloured. Example: name "abcde", keyword "cd" gives
                    // start=2, keyLength=2, so the text is "ab" + coloured "cd" + "e".
                    if(name!=null&&name.contains(keyword)){
                        int start= name.indexOf(keyword) ;
                        int keyLength=keyword.length();
                        helper.setSpannedText(R.id.copy_right_title_tv, Html.fromHtml(
                                name.substring(0,start)+
                                        "<font color=#00A4E5>"+
                                        name.substring(start,start+keyLength)+
                                        "</font>"+
                                        name.substring(start+keyLength,name.length())

                        ));
                    }else {
                        helper.setText(R.id.copy_right_title_tv, item.getName());
                    }

                    helper.setText(R.id.copy_right_type_tv, item.getPublishDate());
                    helper.setText(R.id.copy_right_number_tv, item.getRegDate());
                    helper.setText(R.id.copy_right_data_tv, item.getOwner());
                }
            };
        }
        zhuanliSearchList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // 下拉刷新操作
                new Handler() {
                    // Runs 1500 ms after the pull. refreshFinish is reported right after the
                    // first-page request is sent, not when its reply arrives, and that reply
                    // replaces the list because pageNumber is 1.
                    @Override
                    public void handleMessage(Message msg) {
                        //刷新第一页
                        searchFirstPage();
                        // 千万别忘了告诉控件刷新完毕了哦！
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1500);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // 加载操作
                new Handler() {
                    // Uses the same 1500 ms delay for pull-up; the next page's rows are appended
                    // when its reply arrives, after the control has already been told loading
                    // finished.
                    @Override
                    public void handleMessage(Message msg) {
                        //加载下一页数据
                        loadNextPage();
                        // 千万别忘了告诉控件加载完毕了哦！
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1500);

            }
        });
    }


    private void searchFirstPage() {
        // Resetting to 1 makes the success callback clear results and update the total count
        // before adding rows.
        pageNumber = 1;
        requestSearchPage(keyword, pageNumber);

    }

    private void loadNextPage() {
        // The field is advanced before the request, so later loads continue from here whatever
        // this response holds; a failed request puts it back.
        pageNumber++;
        requestSearchPage(keyword, pageNumber);

    }

    @Override
    public void initEvents() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (networkConnected) {//有网络连接
                    // Length is read from the box rather than from s. Two or more characters start
                    // a new search, so each further keystroke sends another request.
                    if (edtSearch.getText().toString().length() > 1) {//字数至少两个

                        // The list and page are reset before requesting, and a late reply for an
                        // older keyword is dropped, so the new keyword never mixes with its rows.
                        results.clear();//清空数据
                        adapter.notifyDataSetChanged();
                        pageNumber = 1;
                        topLl.setVisibility(View.GONE);//隐藏搜索历史页面
                        refreshLayout.setVisibility(View.VISIBLE);
                        titleLl.setVisibility(View.VISIBLE);
                        progressLl.setVisibility(View.VISIBLE);
                        //超过30秒仍在加载则隐藏进度条
                        new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                // Fires 30 s after this keystroke and hides the progress view if
                                // the reply has not already done so; if the reply already hid it,
                                // nothing happens.
                                if (progressLl.isShown()) {
                                    progressLl.setVisibility(View.GONE);
                                }
                            }
                        }.sendEmptyMessageDelayed(0, 30 * 1000);
                        // The keyword is stored before the request, so the reply's staleness check
                        // and the adapter's highlighting both see the new text.
                        keyword = edtSearch.getText().toString();
                        requestSearchPage(keyword, pageNumber);
                    } else if (edtSearch.getText().toString().length() == 1) {//一个字不能搜索
                        ToastUtil.showToast(ZhuzuoActivity.this, "一个字不能进行搜索!");
                    } else if (edtSearch.getText().toString().length() == 0) {//输入的字数为空
                        // An emptied box goes back to the history view and hides the results,
                        // count row and progress view; the list keeps its rows until the next
                        // search clears them.
                        topLl.setVisibility(View.VISIBLE);//显示搜索历史页面
                        refreshLayout.setVisibility(View.GONE);//隐藏结果页面
                        titleLl.setVisibility(View.GONE);
                        progressLl.setVisibility(View.GONE);
                    }
                } else {//没有网络连接
                    ToastUtil.showToast(ZhuzuoActivity.this, getString(R.string.no_network_connected));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //清除历史
        cleanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clear() empties the whole file, not just the "history" key. The
                // tags already set stay in the view, only hidden.
                SharedPreferences sharedPreferences = getSharedPreferences("zhuzuo_search_history", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();
                tagGroup.setVisibility(View.GONE);
            }
        });
        //搜索历史
        tagGroup.setOnTagClickListener(new FlowTagView.OnTagClickListener() {
            @Override
            public void onTagClick(String tag) {
                if (networkConnected) {//有网络连接
                    topLl.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);//显示结果页面
                    // setText fires the text watcher, so a tag of two or more characters runs the
                    // same search as typing it; this branch only switches the views first.
                    edtSearch.setText(tag);
                } else {//没有网络连接
                    ToastUtil.showToast(ZhuzuoActivity.this, getString(R.string.no_network_connected));
                }
            }
        });
        //搜索列表点击
        zhuanliSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The keyword is saved here as well as on each successful reply; saveHistory skips
                // the write when the keyword is already stored.
                saveHistory(StringUtils.removeWhitespace(keyword));
                // position indexes results directly, and the item's id is passed on as the "uuid"
                // extra.
                String uuid = results.get(position).getIcinfoId();
                Intent intent;
                Bundle bundle = new Bundle();
                bundle.putString("uuid", uuid);
                // Both branches start an activity with the same bundle; only the target differs,
                // and the not-logged-in branch shows a toast first.
                if (MyApplication.isLoggedIn) {
                    intent=new Intent(ZhuzuoActivity.this, EnterpriseIndexActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(ZhuzuoActivity.this, "请先登录！");
                   intent  = new Intent(ZhuzuoActivity.this, LoginActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });
    }


    /**
     * The parameters are the values sent with this request, and the callbacks capture them to
     * compare against, or adjust, the fields of the same names. Each request asks for 10 rows with
     * type 1.
     */
    private void requestSearchPage(String keyword, int pageNumber) {
        OkHttpUtils
                .c("http://8.askci.com/copyright/copyrightByUrl.do")
                .a(this)
                .d(buildRequestJson(keyword, 10, pageNumber, 1))
                .a(this, new HttpCallback<CopyRightSearchBean>() {
                    @Override
                    public void onSuccess(CopyRightSearchBean copyRightSearchBean) {
                        // A reply for an older keyword (each keystroke sends a search) is dropped.
                        if (!keyword.equals(ZhuzuoActivity.this.keyword)) {
                            return;
                        }
                        saveHistory(StringUtils.removeWhitespace(ZhuzuoActivity.this.keyword));//保存搜索历史
                        progressLl.setVisibility(View.GONE);
                        // Page 1 replaces the list and updates the total shown; later pages only
                        // append.
                        if (pageNumber == 1) {
                            results.clear();
                            courtNumber.setText(copyRightSearchBean.getTotalNumber()+""); //显示结果数目

                        }
                        // Example: a later page with no rows while 10 are shown gives the
                        // no-more-data toast, while an empty first page, after the clear above,
                        // gives the no-data toast.
                        if (copyRightSearchBean.getData().size() > 0) {
                            results.addAll(copyRightSearchBean.getData());
                        } else if (results.size() > 0) {//加载下一页没有数据了
                            ToastUtil.showNoMoreData(ZhuzuoActivity.this);
                        } else {//第一页没有数据
                            ToastUtil.showNoData(ZhuzuoActivity.this);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Request request, @Nullable Response response, @Nullable TaskException e) {
                        if (e != null && e.getCode().equals("113")) {
                        }
                        progressLl.setVisibility(View.GONE);
                        // A failed later page is asked for again by the next load-more.
                        if (pageNumber > 1) {
                            // Example: loadNextPage raised the field from 2 to 3; if page 3 fails,
                            // the field is set back to 2, so the next pull-up asks for page 3
                            // again.
                            ZhuzuoActivity.this.pageNumber = pageNumber - 1;
                        }
                        ToastUtil.showToast(ZhuzuoActivity.this, e == null ? "请求失败" : e.getMessage());
                    }
                });


    }

    //保存搜索历史
    private void saveHistory(String keyword) {
        // Receives the keyword with whitespace removed. commit writes synchronously, and the
        // stored string only grows until the clean icon clears the file.
        SharedPreferences sharedPreferences = getSharedPreferences("zhuzuo_search_history", MODE_PRIVATE);
        String history = sharedPreferences.getString("history", "");
        // The append is built first but only written when "keyword," is not already a substring
        // of the stored string. Example: history "foo," plus "bar" gives "foo,bar,".
        StringBuilder builder = new StringBuilder(history);
        builder = builder.append(keyword + ",");
        // The check is a plain substring test, so "bar" is not added when "foobar," is already
        // stored, because "bar," occurs inside it.
        if (!history.contains(keyword + ",")) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("history", builder.toString());
            editor.commit();
        }

    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Example: ("abc", 10, 2, 1) gives {"keyWord":"abc","pageSize":10,"pageNumber":2,"type":1},
     * with the keys in the order they were added.
     */
    public String buildRequestJson(String keyWord, int pageSize, int pageNumber, int type) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("keyWord", keyWord);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("pageNumber", pageNumber);
        jsonObject.addProperty("type", type);
        return jsonObject.toString();
    }
}
