/*
 * Fills the fragment's seven view fields by looking each one up by resource id in the source, and
 * clears them again on unbind. bind returns a FragmentBinder, which does every lookup in its
 * constructor. findRequiredViewAsType fails when a view is missing or has another type, and its
 * message names the field. unbind sets the fields and the binder's own target to null, so a second
 * unbind throws.
 */
package com.caldatra.app.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.widget.swipemenulistview.SwipeMenuListView;

public class AttentionFragment$$ViewBinder<T extends AttentionFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new AttentionFragment$$ViewBinder.FragmentBinder(target, finder, source);
  }

  protected static class FragmentBinder<T extends AttentionFragment> implements Unbinder {
    protected T target;

    /**
     * All lookups run during construction, so the fields are already set when bind returns.
     */
    protected FragmentBinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.topLeftIcon = finder.findRequiredViewAsType(source, R.id.top_left_icon, "field 'topLeftIcon'", ImageView.class);
      target.unLoginLl = finder.findRequiredViewAsType(source, R.id.unlogin_ll, "field 'unLoginLl'", LinearLayout.class);
      target.attentionLogin = finder.findRequiredViewAsType(source, R.id.attention_login, "field 'attentionLogin'", TextView.class);
      target.title_ll = finder.findRequiredViewAsType(source, R.id.title_ll, "field 'title_ll'", RelativeLayout.class);
      target.titleTV = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTV'", TextView.class);
      target.swipeMenuListView = finder.findRequiredViewAsType(source, R.id.my_attention_list, "field 'swipeMenuListView'", SwipeMenuListView.class);
      target.noAttentionLl = finder.findRequiredViewAsType(source, R.id.noattention_ll, "field 'noAttentionLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.topLeftIcon = null;
      target.unLoginLl = null;
      target.attentionLogin = null;
      target.title_ll = null;
      target.titleTV = null;
      target.swipeMenuListView = null;
      target.noAttentionLl = null;

      // Dropping the reference releases the fragment and marks this binder as used up, which the
      // null check above relies on.
      this.target = null;
    }
  }
}
