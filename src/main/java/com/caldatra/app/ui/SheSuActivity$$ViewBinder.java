/*
 * Connects each view field of SheSuActivity to a view looked up by id in the given source, and
 * later clears those same fields. bind returns a ViewBinding whose constructor does every lookup
 * at once through the Finder. The returned Unbinder's unbind then nulls the sixteen fields it set.
 * The generic bound limits the binder to SheSuActivity, whose fields have no access modifier and
 * so can be written from this package.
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

public class SheSuActivity$$ViewBinder<T extends com.caldatra.app.ui.SheSuActivity>
        implements ViewBinder<T> {
    /**
     * Each call builds a new binding and does all lookups immediately, so source must already
     * contain the inflated layout with every listed id.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        return new ViewBinding<>(target, finder, source);
    }

    protected static class ViewBinding<T extends com.caldatra.app.ui.SheSuActivity>
            implements Unbinder {
        /**
         * Holds the activity until unbind runs and null afterwards; that null is how a second
         * unbind is detected.
         */
        protected T target;

        protected ViewBinding(T target, Finder finder, Object source) {
            this.target = target;

            // Every lookup is required, and the quoted field description is passed along so a
            // failed lookup can name the field. The class argument must match the view in the
            // layout, for example R.id.tag_group must be a FlowTagView.
            target.recentlyRb = finder.findRequiredViewAsType(source, R.id.recently_rb, "field 'recentlyRb'", RadioButton.class);
            target.historyRb = finder.findRequiredViewAsType(source, R.id.history_rb, "field 'historyRb'", RadioButton.class);
            target.tagGroup = finder.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", FlowTagView.class);
            // searchLine and historyLine are plain View fields, so they are fetched without a type
            // argument.
            target.searchLine = finder.findRequiredView(source, R.id.search_line, "field 'searchLine'");
            target.historyLine = finder.findRequiredView(source, R.id.history_line, "field 'historyLine'");
            target.searchLv = finder.findRequiredViewAsType(source, R.id.search_lv, "field 'searchLv'", ListView.class);
            target.browseHistoryLv = finder.findRequiredViewAsType(source, R.id.browse_history_lv, "field 'browseHistoryLv'", ListView.class);
            target.topLl = finder.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
            target.recentlySearchLl = finder.findRequiredViewAsType(source, R.id.recently_search_ll, "field 'recentlySearchLl'", LinearLayout.class);
            target.cleanIv = finder.findRequiredViewAsType(source, R.id.clean_iv, "field 'cleanIv'", ImageView.class);
            target.edtSearch = finder.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditTextWithDelete.class);
            // The id and field names differ here: search_court_ll fills search_court, and
            // court_number fills courtTv.
            target.search_court = finder.findRequiredViewAsType(source, R.id.search_court_ll, "field 'search_court'", LinearLayout.class);
            target.courtTv = finder.findRequiredViewAsType(source, R.id.court_number, "field 'courtTv'", TextView.class);
            target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
            target.shesuSearchList = finder.findRequiredViewAsType(source, R.id.shesu_search_list, "field 'shesuSearchList'", PullableListView.class);
            target.progressWheel = finder.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
        }

        /**
         * Drops every reference the constructor stored, so the activity no longer points at its
         * views; a second call throws because target is set to null at the end.
         */
        @Override public void unbind() {
            T target = this.target;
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
            target.shesuSearchList = null;
            target.progressWheel = null;

            this.target = null;
        }
    }
}
