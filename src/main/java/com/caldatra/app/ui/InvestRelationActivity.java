/*
 * Shows two lists for one company: shareholders and investments. initData reads the "uuid" and
 * "provice" extras and builds a GenericAdapter for each list over its own backing list. It then
 * starts both requests, which run independently and can finish in either order. Shareholders come
 * from a URL that ApiUrls builds from the id and province. Investments are posted as JSON asking
 * for page 1 with 10 rows. Each success callback refills its list and calls setListViewHeight, so
 * the ListView is sized to show every row.
 */
package com.caldatra.app.ui;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.GenericAdapter;
import com.caldatra.app.api.ApiUrls;
import com.caldatra.app.bean.InvestAllBean;
import com.caldatra.app.bean.PartnerAllBean;
import com.caldatra.app.callback.InvestCallback;
import com.caldatra.app.callback.PartnerCallback;
import com.caldatra.app.holder.RecyclerHolder;
import com.caldatra.app.util.ToastUtil;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;
import com.lzy.okhttputils.https.TaskException;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.Request;

public class InvestRelationActivity extends BaseActivity {

    @BindView(R.id.shareholder_lv)
    ListView shareholderLv;
    @BindView(R.id.invest)
    ListView investLv;

    private List<PartnerAllBean> shareholderList;
    private List<InvestAllBean> investList;
    private GenericAdapter<InvestAllBean> investAdapter = null;
    private GenericAdapter<PartnerAllBean> shareholderAdapter = null;

    private String uuid;
    private String province;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invest_relationship;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_invest_relationship);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

        if (getIntent() != null) {
            // A launch with no extras throws here, while missing keys leave uuid or province null.
            uuid = getIntent().getExtras().getString("uuid");
            province = getIntent().getExtras().getString("provice");
        }

        shareholderList = new ArrayList<>();
        investList = new ArrayList<>();

        // The field starts null, so this branch runs on the first initData call.
        if (shareholderAdapter == null) {
            shareholderAdapter = new GenericAdapter<PartnerAllBean>(this, shareholderList, R.layout.item_invest_all) {
                @Override
                public void bindHolder(RecyclerHolder holder, PartnerAllBean item) {
                    holder.setText(R.id.nature_tv1, item.getStockName());
                    holder.setText(R.id.actual_time_tv, item.getOrg());
                }
            };
        }

        shareholderLv.setAdapter(shareholderAdapter);

        // Used only until the first non-null investment response, which installs a new adapter in
        // loadInvestments.
        investAdapter = new GenericAdapter<InvestAllBean>(this, investList, R.layout.item_invest_all) {
            @Override
            public void bindHolder(RecyclerHolder holder, InvestAllBean item) {
                holder.setText(R.id.nature_tv1, item.getInvestName());
                holder.setText(R.id.actual_time_tv, item.getSubmittedYear());
            }
        };
        investLv.setAdapter(investAdapter);

        loadShareholders(uuid, province);
        loadInvestments(uuid, province);
    }

    @Override
    public void initEvents() {

    }

    // Sets the list's height to the sum of its row heights plus dividers.
    public void setListViewHeight(ListView lv) {
        ListAdapter adapter = lv.getAdapter();
        int totalHeight = 0;
        // With no adapter the height is left unchanged.
        if (adapter != null) {
            int count = adapter.getCount();
            for (int i = 0; i < count; i++) {
                View listItem = adapter.getView(i, null, lv);
                // measure(0, 0) passes UNSPECIFIED specs, because a spec of 0 means mode
                // UNSPECIFIED with size 0. Each row therefore reports its natural height, not one
                // limited by the list.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = lv.getLayoutParams();
            // Three rows of 100 px with 2 px dividers give 300 + 2 * (3 - 1) = 304. With zero rows
            // the divider term becomes negative, for example -2 with 2 px dividers.
            params.height = (totalHeight + lv.getDividerHeight() * (adapter.getCount() - 1));
            lv.setLayoutParams(params);
        }
    }

    private void loadShareholders(String uuid, String province) {
        d.c(ApiUrls.getInstance().getShareholderUrl(uuid, province))
                .a(this)
                .b(new PartnerCallback() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {
                        ToastUtil.showToast(getApplicationContext(), e == null ? "请求失败" : e.getMessage());
                    }

                    @Override
                    public void a(List<PartnerAllBean> list) {
                        if (list != null) {
                            // Clearing before adding makes a repeat response replace the rows
                            // instead of duplicating them.
                            shareholderList.clear();
                            shareholderList.addAll(list);
                            shareholderAdapter.notifyDataSetChanged();
                            // Resizes the list to fit the new number of rows.
                            setListViewHeight(shareholderLv);
                        }
                    }
                });
    }

    private void loadInvestments(String uuid, String province) {
        d.c("http://data.example/icinfo/annual/queryIcinfoAnnOutInvest.do")
                .a(this)
                .d(buildParams(uuid, 10, 1))
                .b(new InvestCallback() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {
                        ToastUtil.showToast(getApplicationContext(), e == null ? "请求失败" : e.getMessage());
                    }


                    @Override
                    public void a(List<InvestAllBean> list) {
                        if (list != null) {
                            investList.clear();
                            investList.addAll(list);
                            // Builds and sets a new adapter instead of notifying the existing one.
                            // Concatenating "" turns whatever getSubmittedYear returns into a
                            // String, so a null year shows as the text "null".
                            investAdapter = new GenericAdapter<InvestAllBean>(InvestRelationActivity.this, investList, R.layout.item_invest_all) {
                                @Override
                                public void bindHolder(RecyclerHolder holder, InvestAllBean item) {
                                    holder.setText(R.id.nature_tv1, item.getInvestName());
                                    holder.setText(R.id.actual_time_tv, item.getSubmittedYear() + "");
                                }
                            };
                            investLv.setAdapter(investAdapter);
                            setListViewHeight(investLv);
                        }
                    }
                });
    }

    /**
     * For example, ("abc", 10, 1) gives {"icinfoId":"abc","pageSize":10,"pageNumber":1}.
     */
    public String buildParams(String icinfoId, int pageSize, int pageNumber) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("icinfoId", icinfoId);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("pageNumber", pageNumber);
        return jsonObject.toString();
    }
}
