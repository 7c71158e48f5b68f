/*
 * Binds the two TextViews of a JudgeDetailActivity, court_name and doc_court, and clears them on
 * unbind. A lookup throws if its id is missing or the view is not a TextView. Calling unbind twice
 * throws IllegalStateException.
 */
package com.caldatra.app.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class JudgeDetailActivity$$ViewBinder<T extends JudgeDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends JudgeDetailActivity> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      target.courtName = finder.findRequiredViewAsType(source, R.id.court_name, "field 'courtName'", TextView.class);
      target.docCourt = finder.findRequiredViewAsType(source, R.id.doc_court, "field 'docCourt'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.courtName = null;
      target.docCourt = null;

      this.target = null;
    }
  }
}
