/*
 * ButterKnife binding for BrandActivity. The unbinder's constructor writes the refresh layout and
 * the patent_list view into the activity's fields. unbind nulls both and releases the activity.
 */
package com.caldatra.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;

public class BrandActivity$$ViewBinder<T extends BrandActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewUnbinder<>(target, finder, source);
  }

  protected static class ViewUnbinder<T extends BrandActivity> implements Unbinder {
    protected T target;

    protected ViewUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Both lookups are required: a missing id or a wrong view type fails the bind and names the
      // field.
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
      target.patentList = finder.findRequiredViewAsType(source, R.id.patent_list, "field 'patentList'", PullableListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws, because target is cleared on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.refreshLayout = null;
      target.patentList = null;

      this.target = null;
    }
  }
}
