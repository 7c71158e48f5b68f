/*
 * Binds RecentlySearchFragment's searchGv and searchLv to the GridView and ListView with ids
 * search_gv and search_lv while the holder is constructed. bind returns that holder as the
 * Unbinder, and its unbind clears both fields before dropping its own target reference.
 */
package com.caldatra.app.fragment;

import android.widget.GridView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class RecentlySearchFragment$$ViewBinder<T extends RecentlySearchFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new RecentlySearchViewBinderHolder<>(target, finder, source);
  }

  protected static class RecentlySearchViewBinderHolder<T extends RecentlySearchFragment> implements Unbinder {
    protected T target;

    protected RecentlySearchViewBinderHolder(T target, Finder finder, Object source) {
      this.target = target;

      target.searchGv = finder.findRequiredViewAsType(source, R.id.search_gv, "field 'searchGv'", GridView.class);
      target.searchLv = finder.findRequiredViewAsType(source, R.id.search_lv, "field 'searchLv'", ListView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Because target is nulled at the end, a repeated unbind fails here rather than clearing the
      // fragment's fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.searchGv = null;
      target.searchLv = null;

      this.target = null;
    }
  }
}
