/*
 * Wires NewsFragment's two views into its refreshLayout and newsList fields and clears them again.
 * bind builds a holder that looks up each view by id in the source while it is being constructed.
 * bind returns that holder as the Unbinder, and it keeps the target until unbind nulls both fields
 * and drops the reference.
 */
package com.caldatra.app.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new NewsFragmentViewBinderHolder<>(target, finder, source);
  }

  protected static class NewsFragmentViewBinderHolder<T extends NewsFragment> implements Unbinder {
    protected T target;

    protected NewsFragmentViewBinderHolder(T target, Finder finder, Object source) {
      this.target = target;

      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
      target.newsList = finder.findRequiredViewAsType(source, R.id.news_list, "field 'newsList'", PullableListView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // unbind sets target to null below, so calling it a second time throws here and a binding
      // can be released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.refreshLayout = null;
      target.newsList = null;

      this.target = null;
    }
  }
}
