/*
 * Connects the two views of PatentInformationActivity's layout to its fields and disconnects them
 * again: bind creates a binder whose constructor looks the views up in source, and that binder's
 * unbind nulls the fields.
 */
package com.caldatra.app.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;

public class PatentInformationActivity$$ViewBinder<T extends PatentInformationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new PatentInformationBinder<>(target, finder, source);
  }

  protected static class PatentInformationBinder<T extends PatentInformationActivity> implements Unbinder {
    protected T target;

    protected PatentInformationBinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is absent from source or the view has another type;
      // the quoted string names the field in that error.
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
      target.patentList = finder.findRequiredViewAsType(source, R.id.patent_list, "field 'patentList'", PullableListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because target is nulled at the end of this method.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.refreshLayout = null;
      target.patentList = null;

      this.target = null;
    }
  }
}
