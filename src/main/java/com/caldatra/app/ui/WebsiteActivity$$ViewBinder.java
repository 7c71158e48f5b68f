/*
 * Binds the view fields of WebsiteActivity to views found by id and clears them again. bind
 * returns an ActivityUnbinder whose constructor looks up eleven ids through the Finder and casts
 * each view to its field's type. unbind sets the same eleven fields back to null and drops its
 * reference to the activity, so a second unbind throws.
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

public class WebsiteActivity$$ViewBinder<T extends WebsiteActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The caller keeps the returned unbinder and calls unbind once, when the views should be
    // released.
    return new ActivityUnbinder<>(target, finder, source);
  }

  protected static class ActivityUnbinder<T extends WebsiteActivity> implements Unbinder {
    protected T target;

    protected ActivityUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so an id missing from source makes the bind fail; the quoted
      // field name goes into that error message.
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
      // The field titleLl is bound to R.id.title, an id that does not match its name.
      target.titleLl = finder.findRequiredViewAsType(source, R.id.title, "field 'titleLl'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target also serves as the bound flag: null means unbind already ran.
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
      // Clearing target last makes any repeat call hit the check above.
      this.target = null;
    }
  }
}
