/*
 * Shows a fixed list of certificate entries and opens CertificateDetailActivity when the first
 * entry is tapped. The four strings are built in initViews, and the activity itself listens for
 * item clicks.
 */
package com.caldatra.app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.adapter.CertificateAdapter;
import com.caldatra.app.util.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseCertificateActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private CertificateAdapter adapter;
    private List<String> items;
    @BindView(R.id.copy_right_lv)
    ListView copyRightLv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_right;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_enterprise_cerficate);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Four identical fixed strings fill the list; no data comes from the intent or from a
        // request.
        items = new ArrayList<>();
        items.add("中国认证");
        items.add("中国认证");
        items.add("中国认证");
        items.add("中国认证");
        adapter = new CertificateAdapter(getApplicationContext(), items);
        copyRightLv.setAdapter(adapter);
        copyRightLv.setOnItemClickListener(this);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only position 0 launches a screen; taps on positions 1 to 3 fall through the switch and
        // do nothing.
        switch (position) {
            case 0:
                ActivityLauncher.launch(this, CertificateDetailActivity.class);
                break;
        }
    }
}
