/*
 * Connects ZhuanliActivity's view fields to the views in its layout and later detaches them. bind
 * hands the target and a Finder to a new ZhuanliUnbinder, whose constructor looks up each view by
 * resource ID and stores it in the matching field. unbind sets those same sixteen fields back to
 * null. The unbinder holds the target between the two calls, so unbind succeeds only once per
 * bind.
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

public class ZhuanliActivity$$ViewBinder<T extends ZhuanliActivity> implements ViewBinder<T> {
   public Unbinder bind(Finder finder, T target, Object source) {
      // Lookups happen eagerly inside the constructor, so every bound field is set by the time
      // bind returns.
      return new ZhuanliUnbinder<>(target, finder, source);
   }

   protected static class ZhuanliUnbinder<T extends ZhuanliActivity> implements Unbinder {
      protected T target;

      /**
       * Each required lookup throws if the ID is not found in source, and each typed lookup also
       * throws if the view is not the requested class. The quoted field string is the description
       * used in that error.
       */
      protected ZhuanliUnbinder(T target, Finder finder, Object source) {
         this.target = target;
         target.recentlyRb = finder.findRequiredViewAsType(source, R.id.recently_rb, "field 'recentlyRb'", RadioButton.class);
         target.historyRb = finder.findRequiredViewAsType(source, R.id.history_rb, "field 'historyRb'", RadioButton.class);
         target.tagGroup = finder.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", FlowTagView.class);
         // searchLine and historyLine are declared as plain View, so the untyped lookup is used
         // and no class check is made.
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
         target.zhuanliSearchList = finder.findRequiredViewAsType(source, R.id.zhuanli_search_list, "field 'zhuanliSearchList'", PullableListView.class);
         target.progressWheel = finder.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
      }

      /**
       * Must mirror the constructor: a field added there needs a matching null here, or the
       * activity keeps a reference to that view after unbinding.
       */
      public void unbind() {
         T target = this.target;
         // target doubles as the bound/unbound flag, so a second unbind throws instead of silently
         // doing nothing.
         if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
         } else {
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
            target.zhuanliSearchList = null;
            target.progressWheel = null;
            // Clearing the held target last is what makes the guard above trip on any later call.
            this.target = null;
         }
      }
   }
}
