/*
 * Binds the three title-bar views of FindFragment by id through Butter Knife's Finder and releases
 * them on unbind.
 */
package com.caldatra.app.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    return new Binder<>(target, finder, source);
  }

  /**
   * The constructor assigns title_ll, topLeftIcon and titleTV as soon as binding starts. unbind
   * sets them back to null and drops the fragment reference.
   */
  protected static class Binder<T extends FindFragment> implements Unbinder {
    protected T target;

    protected Binder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed, so a missing id or a mismatched view class fails during
      // binding.
      target.title_ll = finder.findRequiredViewAsType(source, R.id.title_ll, "field 'title_ll'", RelativeLayout.class);
      target.topLeftIcon = finder.findRequiredViewAsType(source, R.id.top_left_icon, "field 'topLeftIcon'", ImageView.class);
      target.titleTV = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, because the first call left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title_ll = null;
      target.topLeftIcon = null;
      target.titleTV = null;

      this.target = null;
    }
  }
}
