/*
 * Draws a blue title bar under a translucent status bar, with centered white text and no left
 * icon.
 */
package com.caldatra.app.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.caldatra.app.R;
import com.caldatra.app.widget.StatusBarUtil;

public class FindFragment  extends BaseFragment{
    @BindView(R.id.title_ll)
    RelativeLayout title_ll;
    @BindView(R.id.top_left_icon)
    ImageView topLeftIcon;
    @BindView(R.id.title_tv)
    TextView titleTV;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lately_search;}
    @Override
    protected void initViews(View view) {
        StatusBarUtil.setTranslucent(getActivity());
        StatusBarUtil.setTranslucent(getActivity(), title_ll);
        // Grows the title view by 110 px and pushes its text down with 45 px of top padding. Both
        // values are raw pixels, not dp.
        titleTV.getLayoutParams().height += 110;
        titleTV.setGravity(Gravity.CENTER);
        titleTV.setPadding(0, 45, 0, 0);
        titleTV.setTextColor(getResources().getColor(R.color.white));
        title_ll.setBackgroundColor(getResources().getColor(R.color.blue_base_bg));
        // Hides the left icon, leaving only the title text in the bar.
        topLeftIcon.setVisibility(View.GONE);

        titleTV.setText("发现");
    }
}
