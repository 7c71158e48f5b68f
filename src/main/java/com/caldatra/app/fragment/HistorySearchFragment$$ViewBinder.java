/*
 * Binds HistorySearchFragment's historyLv by id through Butter Knife's Finder and clears it on
 * unbind.
 */
package com.caldatra.app.fragment;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class HistorySearchFragment$$ViewBinder<T extends HistorySearchFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    return new Binder<>(target, finder, source);
  }

  protected static class Binder<T extends HistorySearchFragment> implements Unbinder {
    protected T target;

    protected Binder(T target, Finder finder, Object source) {
      this.target = target;

      // This is a required, typed lookup, so a missing history_lv or a view that is not a ListView
      // fails during binding.
      target.historyLv = finder.findRequiredViewAsType(source, R.id.history_lv, "field 'historyLv'", ListView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // unbind works once. The first call nulls target, so a second call throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.historyLv = null;

      this.target = null;
    }
  }
}
