package com.caldatra.app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldatra.app.R;
import com.caldatra.app.fragment.CopyRightPagerAdapter;
import com.caldatra.app.widget.LineTabIndicator;

public class CopyRightActivity extends FragmentActivity {

    @BindView(R.id.arrow_left)
    ImageView arrowLeft;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.line_tab_indicator)
    LineTabIndicator lineTabIndicator;
    @BindView(R.id.viewpager_home)
    ViewPager viewpagerHome;
    /**
     * Kept public and also returned by getUuid, so code that holds this activity can read the id;
     * the pager adapter is handed this instance.
     */
    public String uuid;
    private String province;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initLayout must run first, because it sets the content view and binds the view fields
        // that initContent and setBackListener then use.
        initLayout();
        initContent();
        setBackListener();
        ButterKnife.bind(this);
    }

    private void setBackListener() {

        arrowLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initContent() {
        if (getIntent() != null) {
            uuid = getIntent().getExtras().getString("uuid");
            province = getIntent().getExtras().getString("provice");
        }
        titleTv.setText(getString(R.string.tv_copy_right));

        viewpagerHome.setAdapter(new CopyRightPagerAdapter(this, getSupportFragmentManager()));
        // The indicator is attached only after the pager has its adapter.
        lineTabIndicator.setViewPager(viewpagerHome);

    }

    private void initLayout() {
        this.setContentView(R.layout.activity_work_right);
        ButterKnife.bind(this);
    }


    public String getUuid() {
        return uuid;
    }
}
