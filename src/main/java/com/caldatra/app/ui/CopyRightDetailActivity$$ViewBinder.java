package com.caldatra.app.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class CopyRightDetailActivity$$ViewBinder<T extends CopyRightDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new CopyRightDetailActivityBinding<>(target, finder, source);
  }

  protected static class CopyRightDetailActivityBinding<T extends CopyRightDetailActivity> implements Unbinder {
    protected T target;

    protected CopyRightDetailActivityBinding(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required, so the layout must contain all nine ids, each as a TextView, or
      // binding fails with an exception that names the field.
      target.copyRightType = finder.findRequiredViewAsType(source, R.id.copy_right_type, "field 'copyRightType'", TextView.class);
      target.workNameTitle = finder.findRequiredViewAsType(source, R.id.work_name_title, "field 'workNameTitle'", TextView.class);
      target.workName = finder.findRequiredViewAsType(source, R.id.tv_work_name, "field 'workName'", TextView.class);
      target.workCopyPersonTitle = finder.findRequiredViewAsType(source, R.id.work_copy_person_title, "field 'workCopyPersonTitle'", TextView.class);
      target.workCopyPerson = finder.findRequiredViewAsType(source, R.id.work_copy_person, "field 'workCopyPerson'", TextView.class);
      // Here and below, the field name and the id differ: loginDate uses tv_login_data and
      // firstData uses first_publish_data. The description string carries the field name for error
      // messages.
      target.loginNumber = finder.findRequiredViewAsType(source, R.id.tv_login_number, "field 'loginNumber'", TextView.class);
      target.loginDate = finder.findRequiredViewAsType(source, R.id.tv_login_data, "field 'loginDate'", TextView.class);
      target.firstData = finder.findRequiredViewAsType(source, R.id.first_publish_data, "field 'firstData'", TextView.class);
      target.completeData = finder.findRequiredViewAsType(source, R.id.complete_data, "field 'completeData'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Unbind may run only once; a second call finds target null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.copyRightType = null;
      target.workNameTitle = null;
      target.workName = null;
      target.workCopyPersonTitle = null;
      target.workCopyPerson = null;
      target.loginNumber = null;
      target.loginDate = null;
      target.firstData = null;
      target.completeData = null;

      this.target = null;
    }
  }
}
