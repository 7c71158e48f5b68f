/*
 * ButterKnife binding for WorkRightFragment. bind returns an unbinder whose constructor finds the
 * refresh layout and the list in the source by id, checks their types and stores them in the
 * fragment's fields. unbind sets both fields and its own target to null, so calling it a second
 * time throws IllegalStateException.
 */
package com.caldatra.app.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;

public class WorkRightFragment$$ViewBinder<T extends WorkRightFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new WorkRightViewUnbinder<>(target, finder, source);
  }

  protected static class WorkRightViewUnbinder<T extends WorkRightFragment> implements Unbinder {
    protected T target;

    protected WorkRightViewUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: a missing view or one of another type fails binding with an error
      // naming the field.
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
      target.internetList = finder.findRequiredViewAsType(source, R.id.internet_list, "field 'internetList'", PullableListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.refreshLayout = null;
      target.internetList = null;

      this.target = null;
    }
  }
}
