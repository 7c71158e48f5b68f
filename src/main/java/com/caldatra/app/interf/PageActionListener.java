package com.caldatra.app.interf;

/**
 * The hooks BaseActivity runs, in this order, once the layout is set and bound; none of them take
 * arguments.
 */
public interface PageActionListener {

    void initViews();
    void initData();
    void initEvents();
}
