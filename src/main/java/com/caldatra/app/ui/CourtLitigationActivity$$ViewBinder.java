/*
 * Binds the pull-to-refresh container and the list inside it into CourtLitigationActivity.
 * Unbinding nulls both fields and the held target.
 */
package com.caldatra.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;

public class CourtLitigationActivity$$ViewBinder<T extends CourtLitigationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new CourtLitigationActivityBinding<>(target, finder, source);
  }

  protected static class CourtLitigationActivityBinding<T extends CourtLitigationActivity> implements Unbinder {
    protected T target;

    protected CourtLitigationActivityBinding(T target, Finder finder, Object source) {
      this.target = target;

      // Both views are required; a missing id, or a view of another type, makes binding fail with
      // an error that names the field.
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
      target.courtList = finder.findRequiredViewAsType(source, R.id.court_litigate_list, "field 'courtList'", PullableListView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Calling unbind a second time throws, since target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.refreshLayout = null;
      target.courtList = null;

      this.target = null;
    }
  }
}
