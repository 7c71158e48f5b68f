/*
 * Fills the view fields of a SearchActivity and clears them again. bind hands the target, finder
 * and source to a new SearchActivityUnbinder, whose constructor looks up each view by its resource
 * id and assigns it to the matching field, checked against the field's class where one is given.
 * unbind sets the same fields back to null and drops its reference to the target, so a second
 * unbind throws IllegalStateException. The fields must be bound before SearchActivity's initViews
 * and initEvents read them.
 */
package com.caldatra.app.ui;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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

// Generated code from Butter Knife. Do not modify!
public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  /**
   * All binding happens in the unbinder's constructor, so the returned object is both the result
   * of binding and the only handle that can later clear the fields.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new SearchActivityUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound target so unbind can null its fields; a null target marks the bindings as
   * already cleared.
   */
  protected static class SearchActivityUnbinder<T extends SearchActivity> implements Unbinder {
    protected T target;

    protected SearchActivityUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup gets the field name as its description for error messages, and the AsType form
      // also names the class the view must have; a required lookup that finds no view throws
      // instead of leaving the field null, so every id here must exist in the bound hierarchy.
      target.radioGroup = finder.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
      target.recentlyRb = finder.findRequiredViewAsType(source, R.id.recently_rb, "field 'recentlyRb'", RadioButton.class);
      target.historyRb = finder.findRequiredViewAsType(source, R.id.history_rb, "field 'historyRb'", RadioButton.class);
      target.tagGroup = finder.findRequiredViewAsType(source, R.id.tag_group, "field 'tagGroup'", FlowTagView.class);
      // searchLine and historyLine are bound as plain View with no class check; SearchActivity
      // only toggles their visibility.
      target.searchLine = finder.findRequiredView(source, R.id.search_line, "field 'searchLine'");
      target.historyLine = finder.findRequiredView(source, R.id.history_line, "field 'historyLine'");
      target.searchLv = finder.findRequiredViewAsType(source, R.id.search_lv, "field 'searchLv'", ListView.class);
      target.browseHistoryLl = finder.findRequiredViewAsType(source, R.id.browse_history_ll, "field 'browseHistoryLl'", RelativeLayout.class);
      target.browseHistoryLv = finder.findRequiredViewAsType(source, R.id.browse_history_lv, "field 'browseHistoryLv'", ListView.class);
      target.browseHistoryClean = finder.findRequiredViewAsType(source, R.id.browse_history_clean, "field 'browseHistoryClean'", TextView.class);
      target.topLl = finder.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
      target.recentlySearchLl = finder.findRequiredViewAsType(source, R.id.recently_search_ll, "field 'recentlySearchLl'", LinearLayout.class);
      target.cleanIv = finder.findRequiredViewAsType(source, R.id.clean_iv, "field 'cleanIv'", ImageView.class);
      target.edtSearch = finder.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditTextWithDelete.class);
      target.topRadioGroup = finder.findRequiredViewAsType(source, R.id.top_radiogroup, "field 'topRadioGroup'", RadioGroup.class);
      // The R.id.region CheckBox is bound to regionCheckBox. Its clicks go to
      // SearchActivity.onClick, which opens the province popup.
      target.regionCheckBox = finder.findRequiredViewAsType(source, R.id.region, "field 'regionCheckBox'", CheckBox.class);
      // The gengduo CheckBox goes to the same SearchActivity.onClick as the region box, which
      // opens the filter popup for it.
      target.moreCheckBox = finder.findRequiredViewAsType(source, R.id.gengduo, "field 'moreCheckBox'", CheckBox.class);
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", PullToRefreshLayout.class);
      target.searchList = finder.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", PullableListView.class);
      target.searchCourtLl = finder.findRequiredViewAsType(source, R.id.search_court_ll, "field 'searchCourtLl'", LinearLayout.class);
      target.courtNumber = finder.findRequiredViewAsType(source, R.id.court_number, "field 'courtNumber'", TextView.class);
      target.progressWheel = finder.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Checking the target first makes a second unbind fail loudly instead of quietly nulling
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.radioGroup = null;
      target.recentlyRb = null;
      target.historyRb = null;
      target.tagGroup = null;
      target.searchLine = null;
      target.historyLine = null;
      target.searchLv = null;
      target.browseHistoryLl = null;
      target.browseHistoryLv = null;
      target.browseHistoryClean = null;
      target.topLl = null;
      target.recentlySearchLl = null;
      target.cleanIv = null;
      target.edtSearch = null;
      target.topRadioGroup = null;
      target.regionCheckBox = null;
      target.moreCheckBox = null;
      target.refreshLayout = null;
      target.searchList = null;
      target.searchCourtLl = null;
      target.courtNumber = null;
      target.progressWheel = null;
      // Clearing the target last is what makes the check above trip on any later call.
      this.target = null;
    }
  }
}
