package com.caldatra.app.ui;

import android.widget.ListView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.RecruitAdapter;
import com.caldatra.app.bean.RecruitBean;
import com.caldatra.app.callback.RawDataParser;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;

import java.util.ArrayList;
import java.util.List;

public class EmployeeActivity extends BaseActivity {


    private List<RecruitBean.DataBean> recruits;
    private RecruitAdapter adapter;
    private String uuid;
    @BindView(R.id.copy_right_lv)
    ListView copyRightLv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_right;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_employee_information);
    }


    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        recruits = new ArrayList<>();
        adapter = new RecruitAdapter(getApplicationContext(), recruits);
        copyRightLv.setAdapter(adapter);
        if(getIntent()!=null){
            uuid = getIntent().getExtras().getString("uuid");
        }
        // Requested with a page size of 10, half the 20 that the court screens use.
        loadRecruits(uuid, 1);

    }

    @Override
    public void initEvents() {

    }
    private void loadRecruits(String uuid, final int pageNumber) {
        d.c("http://api.example/icinfo/recruit/recruit.do")
                .a(this)
                .d(buildRequestJson(uuid, 10, 1))
                .b(new RawDataParser<RecruitBean>() {
                    @Override
                    public void a(RecruitBean recruitBeans) {

                        // Nothing in this class clears the list, so each response is appended
                        // after whatever is already shown.
                        if (recruitBeans != null) {
                            recruits.addAll(recruitBeans.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * For example, icinfoId "a1" with size 10 and page 1 yields
     * {"icinfoId":"a1","pageSize":10,"pageNumber":1}.
     */
    public String buildRequestJson(String icinfoId, int pageSize, int pageNumber) {
        JsonObject json = new JsonObject();
        json.addProperty("icinfoId", icinfoId);
        json.addProperty("pageSize", pageSize);
        json.addProperty("pageNumber", pageNumber);
        return json.toString();
    }

}
