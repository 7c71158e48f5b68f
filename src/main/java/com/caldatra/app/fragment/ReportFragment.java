/*
 * Shows the report form: a fragment whose layout holds a title bar and several text inputs, bound
 * into the annotated fields, with initViews restyling the title bar under a translucent status
 * bar. The fields must be bound before initViews runs, because it uses them directly.
 */
package com.caldatra.app.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.widget.StatusBarUtil;

public class ReportFragment extends BaseFragment {

    @BindView(R.id.top_left_icon)
    ImageView topLeftIcon;
    @BindView(R.id.title_ll)
    RelativeLayout title_ll;
    @BindView(R.id.title_tv)
    TextView titleTV;
    @BindView(R.id.report_demand)
    EditText reportDemand;
    @BindView(R.id.report_linkman)
    EditText reportLinkman;
    @BindView(R.id.report_duty)
    EditText reportDuty;
    @BindView(R.id.report_telephone)
    EditText reportTelephone;
    @BindView(R.id.report_email)
    EditText reportEmail;
    @BindView(R.id.content)
    EditText content;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(View v) {
        //设置透明状态栏
        StatusBarUtil.setTranslucent(getActivity());
        StatusBarUtil.setTranslucent(getActivity(), title_ll);

        // Adds 110 pixels to the height on the title's existing layout params and pads its top by
        // 45 pixels, so the text sits below the translucent status bar set just above. The new
        // height takes effect at the next layout pass.
        titleTV.getLayoutParams().height = titleTV.getLayoutParams().height + 110;
        titleTV.setGravity(Gravity.CENTER);
        titleTV.setPadding(0, 45, 0, 0);
        titleTV.setTextColor(getResources().getColor(R.color.white));
        title_ll.setBackgroundColor(getResources().getColor(R.color.blue_base_bg));
        topLeftIcon.setVisibility(View.GONE);
        titleTV.setText("尽调报告");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
