/*
 * Lists court judgment documents for one company and opens a detail screen for a tapped item.
 * initData reads the uuid extra and requests judgments, and the parser override appends the
 * returned data to the list that initViews created, then refreshes the adapter. That list and
 * adapter must exist before a result is merged. A click passes the item's id to
 * JudgeDetailActivity under the uuid key.
 */
package com.caldatra.app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.JudgmentAdapter;
import com.caldatra.app.bean.JdgmentBean;
import com.caldatra.app.callback.RawDataParser;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;

import java.util.ArrayList;
import java.util.List;

public class CourtJudgementActivity extends BaseActivity {

    /**
     * The same list instance is handed to the adapter and filled by the parser override, which
     * then calls notifyDataSetChanged.
     */
    private List<JdgmentBean.DataBean> judgments;
    private JudgmentAdapter adapter;

    @BindView(R.id.court_judgment_lv)
    ListView courtJudgmentLv;
    private String uuid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_court_judgement;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_court_decision);
    }


    @Override
    public void initData() {
        if (getIntent() != null) {
            uuid = getIntent().getExtras().getString("uuid");
        }
        loadJudgments(uuid, 1);
    }

    @Override
    public void initViews() {
        judgments = new ArrayList<>();
        adapter = new JudgmentAdapter(getApplicationContext(), judgments);
        courtJudgmentLv.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        courtJudgmentLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CourtJudgementActivity.this, JudgeDetailActivity.class);
                // Item positions map directly onto judgments, because the adapter was built from
                // this list.
                intent.putExtra("uuid", judgments.get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void loadJudgments(String uuid, final int pageNumber) {
        d.c("http://api.example/icinfo/court/queryJudgmentDoc.do")
                .a(this)
                .d(buildRequestJson(uuid, 20, 1))
                .b(new RawDataParser<JdgmentBean>() {
                    @Override
                    public void a(JdgmentBean jdgmentBean) {
                        if (jdgmentBean != null) {
                            // Page 1 replaces the current contents; any other pageNumber appends
                            // to them.
                            if (pageNumber == 1) {
                                judgments.clear();
                            }
                            judgments.addAll(jdgmentBean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    /**
     * Builds the request body. For example, icinfoId "x" with size 20 and page 1 gives
     * {"icinfoId":"x","pageSize":20,"pageNumber":1}.
     */
    public String buildRequestJson(String icinfoId, int pageSize, int pageNumber) {
        JsonObject json = new JsonObject();
        json.addProperty("icinfoId", icinfoId);
        json.addProperty("pageSize", pageSize);
        json.addProperty("pageNumber", pageNumber);
        return json.toString();
    }

}
