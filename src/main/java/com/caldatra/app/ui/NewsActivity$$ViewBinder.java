/*
 * Attaches NewsActivity's pull-to-refresh container and its pullable list to their fields by id,
 * and clears both again on unbind.
 */
package com.caldatra.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new NewsViewBinding<>(target, finder, source);
  }

  protected static class NewsViewBinding<T extends NewsActivity> implements Unbinder {
    protected T target;

    /**
     * Both lookups are required: a layout lacking either id, or holding another view class there,
     * fails at bind time with the quoted field name.
     */
    protected NewsViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
      target.internetList = finder.findRequiredViewAsType(source, R.id.internet_list, "field 'internetList'", PullableListView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Throws on a second unbind, since the first one nulls target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.refreshLayout = null;
      target.internetList = null;

      this.target = null;
    }
  }
}
