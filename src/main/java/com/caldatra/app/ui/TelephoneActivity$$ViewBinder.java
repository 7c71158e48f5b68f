/*
 * Binds TelephoneActivity's view fields to views in its layout and clears them again. bind returns
 * a TelephoneActivityBinding whose constructor looks up each required view by id in source, checks
 * its type and assigns it to the matching field. unbind nulls the same eleven fields and then the
 * stored target.
 */
package com.caldatra.app.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.widget.EditTextWithDelete;
import com.caldatra.app.widget.FlowTagView;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;

public class TelephoneActivity$$ViewBinder<T extends TelephoneActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new TelephoneActivityBinding<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; a non-null target means the bindings are live.
   */
  protected static class TelephoneActivityBinding<T extends TelephoneActivity> implements Unbinder {
    protected T target;

    protected TelephoneActivityBinding(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent or the view has another type; the
      // quoted field name is only used in that error message.
      target.tagGroup = finder.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", FlowTagView.class);
      target.searchLv = finder.findRequiredViewAsType(source, R.id.search_lv, "field 'searchLv'", ListView.class);
      target.topLl = finder.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
      target.recentlySearchLl = finder.findRequiredViewAsType(source, R.id.recently_search_ll, "field 'recentlySearchLl'", LinearLayout.class);
      target.cleanIv = finder.findRequiredViewAsType(source, R.id.clean_iv, "field 'cleanIv'", ImageView.class);
      target.edtSearch = finder.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditTextWithDelete.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
      target.zhuanliSearchList = finder.findRequiredViewAsType(source, R.id.zhuanli_search_list, "field 'zhuanliSearchList'", PullableListView.class);
      target.progressLl = finder.findRequiredViewAsType(source, R.id.progress_wheel_ll, "field 'progressLl'", LinearLayout.class);
      target.courtNumber = finder.findRequiredViewAsType(source, R.id.court_number, "field 'courtNumber'", TextView.class);
      // The view with id title goes into the titleLl field.
      target.titleLl = finder.findRequiredViewAsType(source, R.id.title, "field 'titleLl'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind on the same binding ends here, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tagGroup = null;
      target.searchLv = null;
      target.topLl = null;
      target.recentlySearchLl = null;
      target.cleanIv = null;
      target.edtSearch = null;
      target.refreshLayout = null;
      target.zhuanliSearchList = null;
      target.progressLl = null;
      target.courtNumber = null;
      target.titleLl = null;

      // Dropping the target makes this binding single-use and lets the activity be released.
      this.target = null;
    }
  }
}
