/*
 * Shows the signed-in user's followed companies in a swipe-menu list and switches between three
 * panels: a login prompt, an empty-list notice and the list itself. onCreate registers a receiver
 * for a login-success action that hides the prompt, and onDestroy unregisters it. initViews styles
 * the title bar and sets the panels from MyApplication.isLoggedIn. initData builds the adapter
 * over attentionList and wires the click handlers. Each onResume with a logged-in user requests
 * the list, and the callback replaces attentionList and attaches the adapter; tapping a row opens
 * EnterpriseIndexActivity for that company's id.
 */
package com.caldatra.app.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.caldatra.app.MyApplication;
import com.caldatra.app.R;
import com.caldatra.app.RequestCodes;
import com.caldatra.app.adapter.GenericAdapter;
import com.caldatra.app.bean.AttentionListBean;
import com.caldatra.app.callback.RawDataParser;
import com.caldatra.app.holder.RecyclerHolder;
import com.caldatra.app.ui.EnterpriseIndexActivity;
import com.caldatra.app.ui.LoginActivity;
import com.caldatra.app.util.DisplayUtil;
import com.caldatra.app.widget.StatusBarUtil;
import com.caldatra.app.widget.swipemenulistview.SwipeMenu;
import com.caldatra.app.widget.swipemenulistview.SwipeMenuCreator;
import com.caldatra.app.widget.swipemenulistview.SwipeMenuItem;
import com.caldatra.app.widget.swipemenulistview.SwipeMenuListView;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注模块
 */

public class AttentionFragment extends BaseFragment {

    @BindView(R.id.top_left_icon)
    ImageView topLeftIcon;
    @BindView(R.id.unlogin_ll)
    LinearLayout unLoginLl;
    @BindView(R.id.noattention_ll)
    LinearLayout noAttentionLl;
    @BindView(R.id.attention_login)
    TextView attentionLogin;
    @BindView(R.id.title_tv)
    TextView titleTV;
    @BindView(R.id.title_ll)
    RelativeLayout title_ll;
    @BindView(R.id.my_attention_list)
    SwipeMenuListView swipeMenuListView;
    /**
     * Passed to the adapter and read by the receiver, the load callback and the row click. The row
     * click indexes it by list position, so its order has to match the rows shown.
     */
    List<AttentionListBean.DataBean> attentionList = new ArrayList<>();
    /**
     * Set in initViews from MyApplication.user and passed to loadAttentionList by onResume; it
     * stays null if no user object existed at that point.
     */
    private String userPhone;
    private GenericAdapter<AttentionListBean.DataBean> adapter;

    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this action changes the panels. It mirrors the logged-in branch of initViews
            // and shows the empty notice only while attentionList is still empty.
            if ("com.qihaosou.login.successed".equals(intent.getAction())) {
                unLoginLl.setVisibility(View.GONE);
                if (attentionList.size() == 0) {
                    noAttentionLl.setVisibility(View.VISIBLE);

                }
                swipeMenuListView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.qihaosou.login.successed");
        // Android 13+ (targetSdk 34) requires saying whether other apps may send to it: only this app does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.getContext().registerReceiver(loginReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.getContext().registerReceiver(loginReceiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        // Must stay paired with the registration in onCreate, because unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        this.getContext().unregisterReceiver(loginReceiver);
        super.onDestroy();
    }

    @Override
    protected void initViews(View rootView) {
        StatusBarUtil.setStatusBar(getActivity());
        StatusBarUtil.fitTitleBar(getActivity(), title_ll);

        // Height and top padding are pixel values, and the height grows from whatever the layout
        // params already hold.
        titleTV.getLayoutParams().height = titleTV.getLayoutParams().height + 110;
        titleTV.setGravity(Gravity.CENTER);
        titleTV.setPadding(0, 45, 0, 0);
        titleTV.setTextColor(getResources().getColor(R.color.white));
        title_ll.setBackgroundColor(getResources().getColor(R.color.blue_base_bg));
        topLeftIcon.setVisibility(View.GONE);
        // isLoggedIn alone decides the panels. userPhone is read only when a user object exists,
        // so a logged-in flag with a null user shows the list panels but leaves userPhone unset.
        if (MyApplication.isLoggedIn) {
            if (MyApplication.user != null) {
                userPhone = MyApplication.user.getPhone();
            }
            unLoginLl.setVisibility(View.GONE);
            if (attentionList.size() == 0) {
                noAttentionLl.setVisibility(View.VISIBLE);
            }
            swipeMenuListView.setVisibility(View.VISIBLE);
        } else {
            unLoginLl.setVisibility(View.VISIBLE);
            noAttentionLl.setVisibility(View.GONE);
            swipeMenuListView.setVisibility(View.GONE);
        }
        titleTV.setText("关注");
        //设置SwipeMenu
        setupSwipeMenu();
    }

    /**
     * The creator adds one red item, 60 dp wide, holding a delete icon; as the only item it has
     * index 0 in onMenuItemClick.
     */
    private void setupSwipeMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
                deleteItem.setBackground(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.red)));
                deleteItem.setWidth(DisplayUtil.dip2px(getContext(), 60.0F));// 设置宽度
                deleteItem.setIcon(R.mipmap.collect_item_delete);// 设置图标
                menu.addMenuItem(deleteItem);
            }
        };
        swipeMenuListView.setMenuCreator(creator);
    }

    @Override
    protected void initData() {
        // Built once and kept, so later initData calls reuse it; each row shows only getEconName.
        if (adapter == null) {
            adapter = new GenericAdapter<AttentionListBean.DataBean>(getActivity(), attentionList, R.layout.item_my_attention_list) {
                @Override
                public void bindHolder(RecyclerHolder holder, AttentionListBean.DataBean dataBean) {
                    holder.setText(R.id.attention_tv, dataBean.getEconName());
                }
            };
        }
        swipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the delete item added in setupSwipeMenu; the handler shows a toast
                // and returns false.
                switch (index) {
                    case 0:
                        // 删除事件
                        Toast.makeText(getContext(), "删除了", Toast.LENGTH_SHORT).show();
                        break;
                }
                return false;
            }
        });
        swipeMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the tapped row and is used directly as an index into attentionList; the
                // company id is passed on under the key uuid.
                String uuid = attentionList.get(i).getIcinfoId();
                Bundle aboutCompanyBundle = new Bundle();
                aboutCompanyBundle.putString("uuid", uuid);
                Intent intent = new Intent(getActivity(), EnterpriseIndexActivity.class);
                intent.putExtras(aboutCompanyBundle);
                startActivity(intent);
            }
        });
        attentionLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), LoginActivity.class);
                // Started through the host activity, so the REQUEST_LOGIN result reaches that
                // activity's onActivityResult rather than this fragment's.
                getActivity().startActivityForResult(intent, RequestCodes.REQUEST_LOGIN);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from another screen refreshes the list; nothing
        // is requested while logged out or while MyApplication.user is null.
        if (MyApplication.isLoggedIn) {
            if (MyApplication.user != null) {
                loadAttentionList(userPhone);
            }
        }

    }

    //    获取收藏列表
    public void loadAttentionList(String mobile) {
        com.lzy.okhttputils.d.c("http://api.example/icinfo/user/attentionByPage.do").a(this)
                .d(buildPageParams(1, 10)).a(getContext(), new RawDataParser<AttentionListBean>() {
            @Override
            public void a(AttentionListBean attentionListBean) {
                // Clearing first makes each response replace the list rather than add to it, so
                // repeated resumes do not duplicate rows; an empty response shows the empty
                // notice.
                attentionList.clear();
                attentionList.addAll(attentionListBean.getData());
                if (attentionList.size() == 0) {
                    noAttentionLl.setVisibility(View.VISIBLE);
                } else {
                    noAttentionLl.setVisibility(View.GONE);
                }
                // The adapter is attached only here, after a response arrives, so the list has no
                // rows before the first load.
                swipeMenuListView.setAdapter(adapter);
            }
        });
    }

    /**
     * 构建请求参数
     */
    public String buildPageParams(int pageNumber, int pageSize) {
        // For (1, 10), the values loadAttentionList passes, this returns
        // {"pageSize":10,"pageNumber":1}.
        JsonObject object = new JsonObject();
        object.addProperty("pageSize", pageSize);
        object.addProperty("pageNumber", pageNumber);
        return object.toString();
    }


}
