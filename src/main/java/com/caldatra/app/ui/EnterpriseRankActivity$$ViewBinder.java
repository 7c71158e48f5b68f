/*
 * Binds the WebView with id webview into EnterpriseRankActivity.webView. unbind nulls that field
 * and the stored activity, and throws if it is called again.
 */
package com.caldatra.app.ui;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class EnterpriseRankActivity$$ViewBinder<T extends EnterpriseRankActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new EnterpriseRankActivityBinding<>(target, finder, source);
  }

  protected static class EnterpriseRankActivityBinding<T extends EnterpriseRankActivity> implements Unbinder {
    protected T target;

    protected EnterpriseRankActivityBinding(T target, Finder finder, Object source) {
      this.target = target;

      // The lookup is required and typed: a missing view, or one that is not a WebView, makes
      // binding fail with 'field webView' in the message.
      target.webView = finder.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.webView = null;

      this.target = null;
    }
  }
}
