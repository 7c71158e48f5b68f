/*
 * Binds refreshLayout and gonggaoList of GonggaoFragment by id with Butter Knife and clears both
 * on unbind.
 */
package com.caldatra.app.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;

public class GonggaoFragment$$ViewBinder<T extends GonggaoFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    return new Binder<>(target, finder, source);
  }

  /**
   * Keeps the fragment only between construction and unbind. unbind nulls the views first and then
   * the reference, and a repeat call throws IllegalStateException.
   */
  protected static class Binder<T extends GonggaoFragment> implements Unbinder {
    protected T target;

    protected Binder(T target, Finder finder, Object source) {
      this.target = target;

      // Both lookups are required and typed, so a missing id or wrong view class fails at bind
      // time instead of showing up later as a null.
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
      target.gonggaoList = finder.findRequiredViewAsType(source, R.id.gonggao_list, "field 'gonggaoList'", PullableListView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.refreshLayout = null;
      target.gonggaoList = null;

      this.target = null;
    }
  }
}
