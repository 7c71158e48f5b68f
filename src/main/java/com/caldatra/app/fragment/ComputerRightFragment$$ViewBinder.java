/*
 * Attaches the views of ComputerRightFragment for Butter Knife. bind hands the fragment, finder
 * and view source to a Binder, whose constructor fills refreshLayout and internetList by id and
 * whose unbind clears them.
 */
package com.caldatra.app.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;

public class ComputerRightFragment$$ViewBinder<T extends ComputerRightFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    return new Binder<>(target, finder, source);
  }

  /**
   * Holds the fragment until unbind. A second unbind finds target null and throws
   * IllegalStateException.
   */
  protected static class Binder<T extends ComputerRightFragment> implements Unbinder {
    protected T target;

    protected Binder(T target, Finder finder, Object source) {
      this.target = target;

      // Both lookups are required and typed, so a missing id or a view of another class fails at
      // bind time rather than later.
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
      target.internetList = finder.findRequiredViewAsType(source, R.id.internet_list, "field 'internetList'", PullableListView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.refreshLayout = null;
      target.internetList = null;

      this.target = null;
    }
  }
}
