/*
 * Binds NomatterRegionFragment's historyLv to the ListView with id history_lv while the holder is
 * built. bind returns the holder as the Unbinder, and unbind later clears that field and drops its
 * own target.
 */
package com.caldatra.app.fragment;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class NomatterRegionFragment$$ViewBinder<T extends NomatterRegionFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new NomatterRegionViewBinderHolder<>(target, finder, source);
  }

  protected static class NomatterRegionViewBinderHolder<T extends NomatterRegionFragment> implements Unbinder {
    protected T target;

    protected NomatterRegionViewBinderHolder(T target, Finder finder, Object source) {
      this.target = target;

      target.historyLv = finder.findRequiredViewAsType(source, R.id.history_lv, "field 'historyLv'", ListView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // unbind nulls target, so a second call throws here instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.historyLv = null;

      this.target = null;
    }
  }
}
