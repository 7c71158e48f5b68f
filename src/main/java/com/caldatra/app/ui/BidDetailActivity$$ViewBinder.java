/*
 * ButterKnife binding for BidDetailActivity. The unbinder's constructor resolves six TextViews and
 * a WebView by id from source and assigns them to the activity's fields. unbind sets all seven
 * back to null and drops its reference to the activity.
 */
package com.caldatra.app.ui;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class BidDetailActivity$$ViewBinder<T extends BidDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewUnbinder<>(target, finder, source);
  }

  protected static class ViewUnbinder<T extends BidDetailActivity> implements Unbinder {
    protected T target;

    protected ViewUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required. A layout that lacks one of these ids, or gives it a different
      // view type, makes the binding fail and names the field in the error.
      target.bidNotice = finder.findRequiredViewAsType(source, R.id.tv_bid_notice, "field 'bidNotice'", TextView.class);
      target.noticeTime = finder.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'noticeTime'", TextView.class);
      target.xunbiao = finder.findRequiredViewAsType(source, R.id.tv_xunbiao, "field 'xunbiao'", TextView.class);
      target.noticeType = finder.findRequiredViewAsType(source, R.id.tv_notice_type, "field 'noticeType'", TextView.class);
      target.payPerson = finder.findRequiredViewAsType(source, R.id.tv_pay_person, "field 'payPerson'", TextView.class);
      target.agency = finder.findRequiredViewAsType(source, R.id.tv_dai_agency, "field 'agency'", TextView.class);
      target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is nulled on the first call, so a second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.bidNotice = null;
      target.noticeTime = null;
      target.xunbiao = null;
      target.noticeType = null;
      target.payPerson = null;
      target.agency = null;
      target.webview = null;

      // Releasing the reference means a retained unbinder no longer holds on to the activity.
      this.target = null;
    }
  }
}
