/*
 * Shows a company's annual reports as a list, one row per year, and opens the detail screen for a
 * tapped row. initData reads the intent extras, builds the adapter over dataList and, when a uuid
 * was passed, requests the reports. The success callback refills dataList and notifies the
 * adapter, and onItemClick reads the same list by position to build the next intent.
 */
package com.caldatra.app.ui;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.GenericAdapter;
import com.caldatra.app.callback.RawDataParser;
import com.caldatra.app.bean.AnnalAllBean;
import com.caldatra.app.holder.RecyclerHolder;
import com.caldatra.app.util.ToastUtil;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;
import com.lzy.okhttputils.https.TaskException;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import okhttp3.Request;

public class EnterpriseReport extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.copy_right_lv)
    ListView copyRightLv;
    GenericAdapter<AnnalAllBean.DataBean> adapter;
    private List<AnnalAllBean.DataBean> dataList;
    private String uuid, province;
    private int count;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_right;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_qiye_nianbao);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // Extras come from the keys "uuid", "provice" and "count"; count later serves as the
            // page size, and getInt gives 0 when the key is absent.
            uuid = getIntent().getExtras().getString("uuid");
            province = getIntent().getExtras().getString("provice");
            count = getIntent().getExtras().getInt("count");
        }
        dataList = new ArrayList<>();
        if (adapter == null) {
            adapter = new GenericAdapter<AnnalAllBean.DataBean>(EnterpriseReport.this, dataList, R.layout.item_enterprise_report) {
                @Override
                public void bindHolder(RecyclerHolder holder, AnnalAllBean.DataBean bean) {
                    holder.setText(R.id.enterprise_tv, bean.getSubmitYear() + "年度报告");
                }
            };
        }

        copyRightLv.setAdapter(adapter);

        // Without a uuid no request is made and the list stays empty.
        if (uuid != null) {
            loadReports(uuid);
        }

        copyRightLv.setOnItemClickListener(this);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, YearReportActivity.class);
        // position indexes dataList, so dataList has to stay in the order the adapter shows; the
        // row's id travels under the "uuid" key along with its submitYear.
        intent.putExtra("submitYear", dataList.get(position).getSubmitYear());
        intent.putExtra("uuid", dataList.get(position).getId());
        startActivity(intent);
    }

    //网络获取数据
    private void loadReports(String icinfoId) {
        // Asks for a single page, page 1, with count as the page size, through buildParams.
        d.c("http://api.example/icinfo/annual/queryIcinfoAnnual.do")
                .a(this)
                .d(buildParams(icinfoId, count, 1))
                .b(new RawDataParser<AnnalAllBean>() {
                    @Override
                    public void a(Request request, @Nullable Response response, @Nullable TaskException e) {
                        // Shows the exception message, or a fixed text when no exception came with
                        // the failure.
                        ToastUtil.showToast(getApplicationContext(), e == null ? "请求失败" : e.getMessage());
                    }

                    @Override
                    public void a(AnnalAllBean bean) {
                        // A null bean leaves the current rows untouched; otherwise the response's
                        // data replaces the list as a whole rather than being appended.
                        if (bean != null) {
                            dataList.clear();
                            dataList.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Serialises the three values as a JSON object, e.g. ("abc", 10, 1) gives
     * {"icinfoId":"abc","pageSize":10,"pageNumber":1}.
     */
    public String buildParams(String icinfoId, int pageSize, int pageNumber) {
        JsonObject object = new JsonObject();
        object.addProperty("icinfoId", icinfoId);
        object.addProperty("pageSize", pageSize);
        object.addProperty("pageNumber", pageNumber);
        return object.toString();
    }
}
