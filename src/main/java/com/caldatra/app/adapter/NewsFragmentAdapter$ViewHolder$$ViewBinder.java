/*
 * Holds the view bindings for NewsFragmentAdapter.ViewHolder. bind builds a NewsHolderBinding
 * whose constructor finds four views by id in the source and assigns them to the holder. unbind
 * sets those fields and the binding's target back to null.
 */
package com.caldatra.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class NewsFragmentAdapter$ViewHolder$$ViewBinder<T extends NewsFragmentAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new NewsHolderBinding<>(target, finder, source);
  }

  protected static class NewsHolderBinding<T extends NewsFragmentAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected NewsHolderBinding(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent or the view is not of the given class,
      // citing the quoted field name.
      target.newsImg = finder.findRequiredViewAsType(source, R.id.news_img, "field 'newsImg'", ImageView.class);
      target.newsTitle = finder.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
      target.newsFrom = finder.findRequiredViewAsType(source, R.id.news_from, "field 'newsFrom'", TextView.class);
      target.newsTime = finder.findRequiredViewAsType(source, R.id.news_time, "field 'newsTime'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws instead of clearing it again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.newsImg = null;
      target.newsTitle = null;
      target.newsFrom = null;
      target.newsTime = null;

      this.target = null;
    }
  }
}
