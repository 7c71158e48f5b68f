/*
 * Binds the judgment ListView into CourtJudgementActivity.courtJudgmentLv through a binding
 * object. Its unbind clears that field once; a second unbind throws IllegalStateException.
 */
package com.caldatra.app.ui;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class CourtJudgementActivity$$ViewBinder<T extends CourtJudgementActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new CourtJudgementActivityBinding<>(target, finder, source);
  }

  protected static class CourtJudgementActivityBinding<T extends CourtJudgementActivity> implements Unbinder {
    protected T target;

    protected CourtJudgementActivityBinding(T target, Finder finder, Object source) {
      this.target = target;

      // The lookup is required, so a layout without court_judgment_lv, or with a non-ListView
      // under that id, makes binding fail.
      target.courtJudgmentLv = finder.findRequiredViewAsType(source, R.id.court_judgment_lv, "field 'courtJudgmentLv'", ListView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.courtJudgmentLv = null;

      this.target = null;
    }
  }
}
