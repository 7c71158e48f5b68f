/*
 * Lists the comments on one record, named by the uuid extra, ten per page, and lets the user post
 * a new one from the edit box. initData reads the uuid and, when MyApplication.isLoggedIn is set,
 * the user's id, then creates the comments list and adapter, sends the page-1 request and wires
 * pull-to-refresh and load-more. The page field is shared by the refresh and load-more handlers,
 * loadNextPage and postComment; loadComments clears the list on page 1 and appends on later pages,
 * then hands the list to the adapter with setData. A successful post hides the keyboard, empties
 * the box and reloads page 1.
 */
package com.caldatra.app.ui;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.caldatra.app.MyApplication;
import com.caldatra.app.R;
import com.caldatra.app.adapter.CommentAdapter;
import com.caldatra.app.bean.AttentionBean;
import com.caldatra.app.bean.CommentBean;
import com.caldatra.app.callback.AttentionParser;
import com.caldatra.app.callback.GenericDataParser;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;
import com.google.gson.JsonObject;
import com.lzy.okhttputils.d;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private CommentAdapter commentAdapter;

    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.commentEdit)
    EditText commentEdit;
    @BindView(R.id.commentLinear)
    LinearLayout commentLl;
    @BindView(R.id.commentButton)
    Button commentButton;
    @BindView(R.id.listview)
    PullableListView listview;

    /**
     * Null until initData; the page callbacks change this single list and pass it to the adapter
     * each time.
     */
    List<CommentBean.DataBean> comments = null;

    private String uuid;
    /**
     * Set only when MyApplication.isLoggedIn is true; otherwise it is still null when postComment
     * builds its body.
     */
    private String userId;

    /**
     * 1-based page of the latest comment request; at 10 per page, page 3 covers comments 21 to 30.
     */
    int page = 1;
    private String commentText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.tv_comment);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            uuid = getIntent().getExtras().getString("uuid");
        }
        if (MyApplication.isLoggedIn) {
            userId = MyApplication.user.getId();
        }

        comments = new ArrayList<>();

        // Keeps an adapter made earlier instead of building a second one; the page callbacks push
        // the current list into it through setData either way.
        if (commentAdapter == null) {
            commentAdapter = new CommentAdapter(getApplicationContext(), comments);
        }
        listview.setAdapter(commentAdapter);

        // The first load goes out before the refresh listener is set, using page 1 from the
        // field's initial value.
        loadComments(uuid, page);


        // Both listeners wait 1000 ms before requesting. They then call refreshFinish without
        // waiting for the response.
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // Refresh resets page before loading so the callback treats the response
                        // as page 1 and replaces the list.
                        page = 1;
                        loadComments(uuid, page);
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        loadNextPage();
                        refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }
        });
    }

    private void loadNextPage() {
        page++;
        loadComments(uuid, page);
    }


    @Override
    public void initEvents() {
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim drops leading and trailing spaces, so "  hi " is posted as "hi".
                commentText = commentEdit.getText().toString().trim();

                postComment(uuid, userId, commentText);

            }
        });
    }

    /**
     * page is final and shadows the field, so the callback chooses between clear-and-add and
     * append by the page this request asked for, not by the field's value when the response comes.
     */
    private void loadComments(String uuid, final int page) {
        d.c("http://api.example/icinfo/user/CommentByPage.do")
                .a(this)
                .d(buildCommentPageJson(uuid, page, 10))
                .b(new GenericDataParser<CommentBean>() {
                    @Override
                    public void a(CommentBean commentBean) {
                        if (commentBean != null) {
                            // Both branches add the new rows and call setData with the same list;
                            // they differ only in clearing first on page 1.
                            if (page == 1) {
                                comments.clear();

                                comments.addAll(commentBean.getData());
                                commentAdapter.setData(comments);

                            } else {
                                comments.addAll(commentBean.getData());
                                commentAdapter.setData(comments);
                            }
                        }
                    }
                });

    }

    /**
     * The parameters shadow the fields; the click handler passes the fields' values at the moment
     * of the click.
     */
    private void postComment(String uuid, String userId, String commentText) {
        d.c("http://api.example/icinfo/user/addComment.do")
                .a(this)
                .d(buildAddCommentJson(uuid, userId, commentText))
                .b(new AttentionParser() {
                    @Override
                    public void a(AttentionBean attentionBean) {
                        // A null bean leaves the text box and the list untouched, so the typed
                        // comment stays in the box.
                        if (attentionBean != null) {

                            // toggleSoftInput switches the soft keyboard between shown and hidden;
                            // clearing the text and focus afterwards leaves the box empty for the
                            // next comment.
                            InputMethodManager imm = (InputMethodManager) getSystemService(CommentActivity.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            commentEdit.setText("");
                            commentEdit.clearFocus();
                            // The page-1 reload goes out once the post is stored, so the new
                            // comment is listed, and load-more goes on from page 1.
                            page = 1;
                            loadComments(uuid, page);
                        }
                    }
                });

    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
            }
        }, 3000);
    }


    /**
     * Builds the page body, e.g. uuid "abc", page 2, size 10 gives
     * {"icinfoId":"abc","pageNumber":2,"pageSize":10}; the argument order is page then size,
     * unlike buildPageParams in BreakPromiseActivity.
     */
    public String buildCommentPageJson(String uuid, int page, int size) {
        JsonObject params = new JsonObject();
        params.addProperty("icinfoId", uuid);
        params.addProperty("pageNumber", page);
        params.addProperty("pageSize", size);

        return params.toString();
    }

    /**
     * Builds the body for addComment from the record uuid, the poster's userId and the trimmed
     * text, in that property order.
     */
    public String buildAddCommentJson(String uuid, String userId, String comment) {
        JsonObject params = new JsonObject();
        params.addProperty("icinfoId", uuid);
        params.addProperty("userId", userId);
        params.addProperty("content", comment);

        return params.toString();
    }

}
