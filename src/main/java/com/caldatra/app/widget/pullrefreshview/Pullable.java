package com.caldatra.app.widget.pullrefreshview;

/**
 * A content view of PullToRefreshLayout tells whether it is at its top or bottom end.
 */
public interface Pullable {

    boolean canPullDown();

    boolean canPullUp();
}
