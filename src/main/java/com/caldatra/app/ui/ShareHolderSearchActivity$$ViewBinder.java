/*
 * Fills the view fields of a ShareHolderSearchActivity from a source through a ButterKnife Finder,
 * and returns an Unbinder that later sets those same fields back to null. Binding happens while
 * the unbinder is constructed, so the returned object and the filled fields come from one call;
 * unbinding is meant to happen once after that.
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

public class ShareHolderSearchActivity$$ViewBinder<T extends ShareHolderSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Each call makes a new unbinder, so every bound target gets its own object holding that
    // target.
    return new ActivityUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity until unbind clears it; a null activity marks the bindings as already
   * released.
   */
  protected static class ActivityUnbinder<T extends ShareHolderSearchActivity> implements Unbinder {
    protected T activity;

    /**
     * Each lookup is a required one, so a missing view or one of another type makes binding fail,
     * with the quoted field name in the message.
     */
    protected ActivityUnbinder(T activity, Finder finder, Object source) {
      this.activity = activity;

      activity.tagGroup = finder.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", FlowTagView.class);
      activity.searchLv = finder.findRequiredViewAsType(source, R.id.search_lv, "field 'searchLv'", ListView.class);
      activity.topLl = finder.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
      activity.recentlySearchLl = finder.findRequiredViewAsType(source, R.id.recently_search_ll, "field 'recentlySearchLl'", LinearLayout.class);
      activity.cleanIv = finder.findRequiredViewAsType(source, R.id.clean_iv, "field 'cleanIv'", ImageView.class);
      activity.edtSearch = finder.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditTextWithDelete.class);
      activity.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
      activity.zhuanliSearchList = finder.findRequiredViewAsType(source, R.id.zhuanli_search_list, "field 'zhuanliSearchList'", PullableListView.class);
      activity.progressLl = finder.findRequiredViewAsType(source, R.id.progress_wheel_ll, "field 'progressLl'", LinearLayout.class);
      activity.courtNumber = finder.findRequiredViewAsType(source, R.id.court_number, "field 'courtNumber'", TextView.class);
      activity.titleLl = finder.findRequiredViewAsType(source, R.id.title, "field 'titleLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T activity = this.activity;
      // A second unbind on the same object throws here instead of silently doing nothing.
      if (activity == null) throw new IllegalStateException("Bindings already cleared.");

      activity.tagGroup = null;
      activity.searchLv = null;
      activity.topLl = null;
      activity.recentlySearchLl = null;
      activity.cleanIv = null;
      activity.edtSearch = null;
      activity.refreshLayout = null;
      activity.zhuanliSearchList = null;
      activity.progressLl = null;
      activity.courtNumber = null;
      activity.titleLl = null;

      // Dropping the reference last lets the null check above catch any later call.
      this.activity = null;
    }
  }
}
