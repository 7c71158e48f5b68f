/*
 * Common setup for the app's screens. onCreate locks portrait orientation, inflates the layout the
 * subclass names and registers the page with RequestCodes. It then binds ButterKnife views and
 * sets up an optional toolbar and title. After that it runs the page hooks initViews, initState,
 * initData and initEvents in that order. Subclasses supply getLayoutId and getTitleText, and
 * onDestroy undoes the registration.
 */
package com.caldatra.app.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.caldatra.app.R;
import com.caldatra.app.RequestCodes;
import com.caldatra.app.interf.PageActionListener;
import com.caldatra.app.widget.StatusBarUtil;
import com.facebook.drawee.backends.pipeline.Fresco;

public abstract class BaseActivity extends AppCompatActivity implements PageActionListener {

    protected Toolbar toolbar;
    protected TextView titleTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested only when another orientation is currently requested, so an
        // activity already declared portrait skips the call.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            //设置屏幕锁定
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // A zero id counts as no layout and fails at once, because every later lookup and binding
        // needs the content view.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        } else {
            throw new IllegalArgumentException("You must return a right contentView layout resource Id");
        }

        //注册当前页面
        RequestCodes.getInstance().register(this);

        //初始化fresco
        Fresco.initialize(this);
        //初始化ButterKnife
        ButterKnife.bind(this);

        // The toolbar and title view are optional. If a layout lacks these ids the fields stay
        // null, and the toolbar setup and color setters check for that.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleTv = (TextView) findViewById(R.id.title_tv);

        if (null != toolbar) {
            setSupportActionBar(toolbar);

            // The action bar title is blanked so only titleTv shows text. Home-as-up makes the
            // arrow report android.R.id.home, which is handled in onOptionsItemSelected.
            toolbar.setNavigationIcon(R.mipmap.arrow_left);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
            StatusBarUtil.setTranslucent(this);
            StatusBarUtil.setToolbarPadding(this, toolbar);
        }

        // initViews runs before initData, so subclasses can create the lists and adapters that
        // their loads later fill.
        initViews();

        if (null != titleTv) {
            setTitleText(getTitleText());
        }

        initState(savedInstanceState);
        
        initData();

        initEvents();
    }

    /**
     * This is an optional hook. The bundle is null on first creation.
     */
    protected void initState(Bundle savedInstanceState) {

    }

    /**
     * color is a color resource id resolved through ContextCompat, not a packed ARGB value.
     */
    protected void setToolbarColor(int color) {
        if (null != toolbar) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        }
    }

    protected void setTitleTextColor(int color) {
        if (null != titleTv) {
            titleTv.setTextColor(ContextCompat.getColor(this, color));
        }
    }

    /**
     * 设定标题(自定义标题)
     */
    protected void setTitleText(String txt) {
        // Null or empty text leaves the view's current text as it is.
        if (!TextUtils.isEmpty(txt)) {
            titleTv.setText(txt);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow acts like the back key; the super call still runs for every
            // item.
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 取消注册
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call made in onCreate.
        RequestCodes.getInstance().unregister(this);
    }

    /**
     * Must be nonzero, or onCreate throws.
     */
    protected abstract int getLayoutId();
    protected abstract String getTitleText();
}
