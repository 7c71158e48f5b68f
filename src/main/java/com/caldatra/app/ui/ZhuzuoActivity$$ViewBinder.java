/*
 * Generated ButterKnife binder for ZhuzuoActivity. bind() returns a BindingHolder whose
 * constructor looks up eleven views in source by resource id and stores each in the matching
 * package-visible field of the activity. Its unbind() sets those same fields back to null. The
 * holder keeps the activity reference only between those two calls, so unbind() can succeed once
 * per bind.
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

public class ZhuzuoActivity$$ViewBinder<T extends ZhuzuoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned holder is what later undoes these bindings, so the caller must keep it in order
    // to call unbind().
    return new ZhuzuoActivity$$ViewBinder.BindingHolder(target, finder, source);
  }

  protected static class BindingHolder<T extends ZhuzuoActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is a required one: a layout lacking one of these ids, or holding a view of
     * another type there, makes the lookup fail instead of leaving the field null. The quoted
     * field names are used in that failure's message.
     */
    protected BindingHolder(T target, Finder finder, Object source) {
      this.target = target;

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
      // A second unbind() throws, because target is cleared at the end of the first one.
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

      this.target = null;
    }
  }
}
