/*
 * Binds the six TextViews of the detail screen into ExcuteDetailActivity's fields and nulls them
 * on unbind; bind only creates ExcuteDetailUnbinder, which holds the target between the two calls.
 */
package com.caldatra.app.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class ExcuteDetailActivity$$ViewBinder<T extends ExcuteDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ExcuteDetailUnbinder<>(target, finder, source);
    }

    protected static class ExcuteDetailUnbinder<T extends ExcuteDetailActivity> implements Unbinder {
        protected T target;

        protected ExcuteDetailUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup is required and type-checked, so a missing id or a view that is not a
            // TextView fails binding with the quoted field name; ids are paired with fields one to
            // one by this list.
            target.excutePerson = finder.findRequiredViewAsType(source, R.id.tv_excuted_person, "field 'excutePerson'", TextView.class);
            target.idNumber = finder.findRequiredViewAsType(source, R.id.tv_id_number, "field 'idNumber'", TextView.class);
            target.excuteCourt = finder.findRequiredViewAsType(source, R.id.tv_excute_court, "field 'excuteCourt'", TextView.class);
            target.excuteBiaodi = finder.findRequiredViewAsType(source, R.id.tv_excute_biaodi, "field 'excuteBiaodi'", TextView.class);
            target.recordTime = finder.findRequiredViewAsType(source, R.id.tv_record_time, "field 'recordTime'", TextView.class);
            target.fileNumber = finder.findRequiredViewAsType(source, R.id.tv_file_number, "field 'fileNumber'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // target doubles as the bound flag: a second unbind finds it null and throws, and
            // setting it null last drops this object's reference to the activity.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.excutePerson = null;
            target.idNumber = null;
            target.excuteCourt = null;
            target.excuteBiaodi = null;
            target.recordTime = null;
            target.fileNumber = null;

            this.target = null;
        }
    }
}
