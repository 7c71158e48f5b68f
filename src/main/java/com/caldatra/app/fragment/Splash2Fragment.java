/*
 * Shows a splash page whose button opens MainActivity, stores false under isFirstIn in the
 * first_pref preferences and then finishes the hosting activity.
 */
package com.caldatra.app.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.caldatra.app.MainActivity;
import com.caldatra.app.R;

public class Splash2Fragment extends BaseFragment {

    private boolean firstIn;

    @BindView(R.id.splash_button)
    Button splashMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash2;
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);


    }

    @Override
    protected void initData() {
        super.initData();
        // The listener is attached in initData, so splashMore must already be bound by the time
        // initData runs.
        splashMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转至首页的意图
                startActivity(new Intent(getActivity(), MainActivity.class));

                //使用SharedPreferences将isFirstIn改为false
                SharedPreferences preferences = getActivity().getSharedPreferences("first_pref",
                        getActivity().MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("isFirstIn", false);
                // commit writes the flag synchronously, so it is stored before finish closes the
                // activity below.
                editor.commit();

                //销毁当前闪屏页面
                getActivity().finish();

            }
        });
    }
}
