/*
 * Binds the nine views that UserActivity reads to their layout ids with Butter Knife: the avatar
 * image, the four editable rows, the logout button, the back icon, and the name and email labels.
 * bind returns a ViewUnbinder that performs every lookup in its constructor. Its unbind method
 * later sets the same nine fields back to null and forgets the target, and it may run only once.
 */
package com.caldatra.app.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;
import com.caldatra.app.util.CircleImageView;

public class UserActivity$$ViewBinder<T extends UserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new ViewUnbinder<>(target, finder, source);
  }

  protected static class ViewUnbinder<T extends UserActivity> implements Unbinder {
    protected T target;

    protected ViewUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // header_iv is looked up as the app's CircleImageView, so the layout view with this id must
      // be of that type or binding fails.
      target.header_iv = finder.findRequiredViewAsType(source, R.id.iv_user_header, "field 'header_iv'", CircleImageView.class);
      target.rl_NickName = finder.findRequiredViewAsType(source, R.id.rl_modify_nickname, "field 'rl_NickName'", RelativeLayout.class);
      target.rl_Phone = finder.findRequiredViewAsType(source, R.id.rl_modify_phone, "field 'rl_Phone'", RelativeLayout.class);
      target.rl_email = finder.findRequiredViewAsType(source, R.id.rl_modify_email, "field 'rl_email'", RelativeLayout.class);
      target.rl_password = finder.findRequiredViewAsType(source, R.id.rl_modify_password, "field 'rl_password'", RelativeLayout.class);
      target.logoutBtn = finder.findRequiredViewAsType(source, R.id.logout_btn, "field 'logoutBtn'", TextView.class);
      target.topLeftIcon = finder.findRequiredViewAsType(source, R.id.top_left_icon, "field 'topLeftIcon'", ImageView.class);
      target.userNameTV = finder.findRequiredViewAsType(source, R.id.username_tv, "field 'userNameTV'", TextView.class);
      target.userEmailTV = finder.findRequiredViewAsType(source, R.id.useremail_tv, "field 'userEmailTV'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Null here means an earlier unbind already cleared the fields, so repeating the call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.header_iv = null;
      target.rl_NickName = null;
      target.rl_Phone = null;
      target.rl_email = null;
      target.rl_password = null;
      target.logoutBtn = null;
      target.topLeftIcon = null;
      target.userNameTV = null;
      target.userEmailTV = null;

      // Dropping the target means the unbinder no longer holds the activity once its views are
      // cleared.
      this.target = null;
    }
  }
}
