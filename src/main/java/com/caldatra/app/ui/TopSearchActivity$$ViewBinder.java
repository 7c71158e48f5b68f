/*
 * Connects TopSearchActivity's view fields to its layout and disconnects them again. bind()
 * creates a Binding. Its constructor looks up each view by id in source and assigns it to the
 * matching field. The returned Unbinder's unbind() sets those same fields back to null and may
 * succeed only once.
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

public class TopSearchActivity$$ViewBinder<T extends TopSearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The Binding keeps the target so that unbind() can later reach the same fields it filled.
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends TopSearchActivity> implements Unbinder {
    protected T target;

    protected Binding(T target, Finder finder, Object source) {
      this.target = target;

      // Each view is required, so an absent or wrongly typed view is an error reported against the
      // named field. The ids and types here must match the activity's @BindView declarations.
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
      // titleLl is bound to R.id.title, not to an id named after the field.
      target.titleLl = finder.findRequiredViewAsType(source, R.id.title, "field 'titleLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind() finds target already null and throws, so each bind must be paired with
      // exactly one unbind.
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

      // Dropping the reference releases the activity and makes the null check above catch a
      // repeated unbind.
      this.target = null;
    }
  }
}
