/*
 * Binds NoticeDetailActivity's five detail text views for type, date, parties, content and court
 * to their fields, and nulls all five on unbind.
 */
package com.caldatra.app.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class NoticeDetailActivity$$ViewBinder<T extends NoticeDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new NoticeDetailViewBinding<>(target, finder, source);
  }

  protected static class NoticeDetailViewBinding<T extends NoticeDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required and typed as TextView, so a missing id or a view of another class
     * stops binding, with the quoted field name in the error.
     */
    protected NoticeDetailViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
      target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
      target.tvParties = finder.findRequiredViewAsType(source, R.id.tv_parties, "field 'tvParties'", TextView.class);
      target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
      target.tvNoticeCourt = finder.findRequiredViewAsType(source, R.id.tv_notice_court, "field 'tvNoticeCourt'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A binding can be cleared once; a repeat call sees the null target and throws
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvType = null;
      target.tvDate = null;
      target.tvParties = null;
      target.tvContent = null;
      target.tvNoticeCourt = null;

      this.target = null;
    }
  }
}
