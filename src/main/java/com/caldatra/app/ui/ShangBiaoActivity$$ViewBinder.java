/*
 * Binds the views of ShangBiaoActivity for the Butter Knife binding library. bind creates a
 * ShangBiaoActivityBinding, whose constructor looks up sixteen views by resource id in source and
 * assigns each to the matching field of the activity. unbind sets those same sixteen fields to
 * null and then drops its reference to the activity. unbind can be called once per binding.
 */
package com.caldatra.app.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.util.ProgressWheel;
import com.caldatra.app.widget.EditTextWithDelete;
import com.caldatra.app.widget.FlowTagView;
import com.caldatra.app.widget.pullrefreshview.PullToRefreshLayout;
import com.caldatra.app.widget.pullrefreshview.PullableListView;

public class ShangBiaoActivity$$ViewBinder<T extends com.caldatra.app.ui.ShangBiaoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A new binding is created on each call, so each bind has its own unbind.
    return new ShangBiaoActivityBinding<>(target, finder, source);
  }

  /**
   * Keeps the bound activity so that unbind can later clear the same fields; a null target marks a
   * binding that has already been cleared.
   */
  protected static class ShangBiaoActivityBinding<T extends com.caldatra.app.ui.ShangBiaoActivity> implements Unbinder {
    protected T target;

    protected ShangBiaoActivityBinding(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is missing from source or the view is not of the
      // given class; the quoted field name is used in that error message.
      target.recentlyRb = finder.findRequiredViewAsType(source, R.id.recently_rb, "field 'recentlyRb'", RadioButton.class);
      target.historyRb = finder.findRequiredViewAsType(source, R.id.history_rb, "field 'historyRb'", RadioButton.class);
      target.tagGroup = finder.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", FlowTagView.class);
      // searchLine and historyLine are plain View fields, so the untyped findRequiredView is
      // enough for them.
      target.searchLine = finder.findRequiredView(source, R.id.search_line, "field 'searchLine'");
      target.historyLine = finder.findRequiredView(source, R.id.history_line, "field 'historyLine'");
      target.searchLv = finder.findRequiredViewAsType(source, R.id.search_lv, "field 'searchLv'", ListView.class);
      target.browseHistoryLv = finder.findRequiredViewAsType(source, R.id.browse_history_lv, "field 'browseHistoryLv'", ListView.class);
      target.topLl = finder.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
      target.recentlySearchLl = finder.findRequiredViewAsType(source, R.id.recently_search_ll, "field 'recentlySearchLl'", LinearLayout.class);
      target.cleanIv = finder.findRequiredViewAsType(source, R.id.clean_iv, "field 'cleanIv'", ImageView.class);
      target.edtSearch = finder.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditTextWithDelete.class);
      target.search_court = finder.findRequiredViewAsType(source, R.id.search_court_ll, "field 'search_court'", LinearLayout.class);
      target.courtTv = finder.findRequiredViewAsType(source, R.id.court_number, "field 'courtTv'", TextView.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
      target.shangbiaoSearchList = finder.findRequiredViewAsType(source, R.id.shangbiao_search_list, "field 'shangbiaoSearchList'", PullableListView.class);
      target.progressWheel = finder.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.recentlyRb = null;
      target.historyRb = null;
      target.tagGroup = null;
      target.searchLine = null;
      target.historyLine = null;
      target.searchLv = null;
      target.browseHistoryLv = null;
      target.topLl = null;
      target.recentlySearchLl = null;
      target.cleanIv = null;
      target.edtSearch = null;
      target.search_court = null;
      target.courtTv = null;
      target.refreshLayout = null;
      target.shangbiaoSearchList = null;
      target.progressWheel = null;

      // Clearing target last is what makes the check at the top of unbind reject a repeated call.
      this.target = null;
    }
  }
}
