/*
 * ButterKnife binding for BrandDetailActivity. The unbinder's constructor resolves a ListView, an
 * ImageView and thirteen TextViews by id from source into the activity's fields. unbind sets all
 * fifteen back to null before releasing the activity.
 */
package com.caldatra.app.ui;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

/**
 * bind does no lookups of its own; the views are resolved in the unbinder's constructor, so they
 * are all set before bind returns.
 */
public class BrandDetailActivity$$ViewBinder<T extends BrandDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewUnbinder<>(target, finder, source);
  }

  protected static class ViewUnbinder<T extends BrandDetailActivity> implements Unbinder {
    protected T target;

    protected ViewUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required: a missing id or a view of another type fails the bind, and the
      // quoted field name appears in the error. Each target field must be reachable from this
      // package, so the activity's fields cannot be private.
      target.appFlowLv = finder.findRequiredViewAsType(source, R.id.app_flow_lv, "field 'appFlowLv'", ListView.class);
      target.titleIv = finder.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
      target.brandNameTv = finder.findRequiredViewAsType(source, R.id.brand_name_tv, "field 'brandNameTv'", TextView.class);
      target.applyPersonTv = finder.findRequiredViewAsType(source, R.id.apply_person_tv, "field 'applyPersonTv'", TextView.class);
      target.registerTv = finder.findRequiredViewAsType(source, R.id.register_tv, "field 'registerTv'", TextView.class);
      target.stateTv = finder.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
      target.applyTimeTv = finder.findRequiredViewAsType(source, R.id.apply_time_tv, "field 'applyTimeTv'", TextView.class);
      target.useDateTv = finder.findRequiredViewAsType(source, R.id.use_date_tv, "field 'useDateTv'", TextView.class);
      // The field is spelled applyAddressTV with a capital V. Renaming it in the activity requires
      // the same change here and in unbind.
      target.applyAddressTV = finder.findRequiredViewAsType(source, R.id.apply_address_tv, "field 'applyAddressTV'", TextView.class);
      target.agencyTv = finder.findRequiredViewAsType(source, R.id.agency_tv, "field 'agencyTv'", TextView.class);
      target.goodsListTv = finder.findRequiredViewAsType(source, R.id.goods_list_tv, "field 'goodsListTv'", TextView.class);
      target.noticeNumberTv = finder.findRequiredViewAsType(source, R.id.notice_number_tv, "field 'noticeNumberTv'", TextView.class);
      target.noticeDateTv = finder.findRequiredViewAsType(source, R.id.notice_date_tv, "field 'noticeDateTv'", TextView.class);
      target.registerNumberTv = finder.findRequiredViewAsType(source, R.id.register_number_tv, "field 'registerNumberTv'", TextView.class);
      target.registerDateTv = finder.findRequiredViewAsType(source, R.id.register_date_tv, "field 'registerDateTv'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because target is nulled on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Every field assigned in the constructor is cleared here. A field left out would keep its
      // view after unbind.
      target.appFlowLv = null;
      target.titleIv = null;
      target.brandNameTv = null;
      target.applyPersonTv = null;
      target.registerTv = null;
      target.stateTv = null;
      target.applyTimeTv = null;
      target.useDateTv = null;
      target.applyAddressTV = null;
      target.agencyTv = null;
      target.goodsListTv = null;
      target.noticeNumberTv = null;
      target.noticeDateTv = null;
      target.registerNumberTv = null;
      target.registerDateTv = null;

      // Releasing the reference means a retained unbinder no longer holds on to the activity.
      this.target = null;
    }
  }
}
