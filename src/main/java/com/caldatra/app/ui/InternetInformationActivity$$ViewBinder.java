/*
 * Wires the refresh layout and list of an InternetInformationActivity into its fields and clears
 * them on unbind. Each lookup throws if its id is missing or the view has another type. unbind
 * nulls both fields, then target.
 */
package com.caldatra.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;

public class InternetInformationActivity$$ViewBinder<T extends InternetInformationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends InternetInformationActivity> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
      target.internetList = finder.findRequiredViewAsType(source, R.id.internet_list, "field 'internetList'", PullableListView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.refreshLayout = null;
      target.internetList = null;

      // Clearing target last is what makes the check above reject a second unbind.
      this.target = null;
    }
  }
}
