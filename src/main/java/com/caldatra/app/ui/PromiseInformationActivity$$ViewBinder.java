/*
 * Connects the twelve text views of PromiseInformationActivity's layout to its fields and
 * disconnects them again: bind returns a binder whose constructor looks each view up in source,
 * and unbind nulls the fields and the stored target.
 */
package com.caldatra.app.ui;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.caldatra.app.R;

public class PromiseInformationActivity$$ViewBinder<T extends PromiseInformationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The binder keeps target so that unbind can reach the same activity later.
    return new PromiseInformationBinder<>(target, finder, source);
  }

  protected static class PromiseInformationBinder<T extends PromiseInformationActivity> implements Unbinder {
    protected T target;

    protected PromiseInformationBinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with an error that names the quoted field when the id is absent or the
      // view is not a TextView; field names keep their spelling from the activity, e.g. tvProvice,
      // and must match it exactly.
      target.tvPromationCompany = finder.findRequiredViewAsType(source, R.id.tv_promation_company, "field 'tvPromationCompany'", TextView.class);
      target.tvLegalPerson = finder.findRequiredViewAsType(source, R.id.tv_legal_person, "field 'tvLegalPerson'", TextView.class);
      target.tvOrganizationNumber = finder.findRequiredViewAsType(source, R.id.tv_organization_number, "field 'tvOrganizationNumber'", TextView.class);
      target.tvProvice = finder.findRequiredViewAsType(source, R.id.tv_provice, "field 'tvProvice'", TextView.class);
      target.tvExcuteNumber = finder.findRequiredViewAsType(source, R.id.tv_excute_number, "field 'tvExcuteNumber'", TextView.class);
      target.tvExcuteCourt = finder.findRequiredViewAsType(source, R.id.tv_excute_court, "field 'tvExcuteCourt'", TextView.class);
      target.tvFileNumber = finder.findRequiredViewAsType(source, R.id.tv_file_number, "field 'tvFileNumber'", TextView.class);
      target.tvRecordTime = finder.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
      target.tvExcutedCompany = finder.findRequiredViewAsType(source, R.id.tv_excuted_company, "field 'tvExcutedCompany'", TextView.class);
      target.tvExcutedSituation = finder.findRequiredViewAsType(source, R.id.tv_excuted_situation, "field 'tvExcutedSituation'", TextView.class);
      target.tvLawsDuty = finder.findRequiredViewAsType(source, R.id.tv_laws_duty, "field 'tvLawsDuty'", TextView.class);
      target.tvLosedSituation = finder.findRequiredViewAsType(source, R.id.tv_losed_situation, "field 'tvLosedSituation'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws, because the target is cleared below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields means the activity holds no view references after unbind; any later
      // setText on them would throw a NullPointerException.
      target.tvPromationCompany = null;
      target.tvLegalPerson = null;
      target.tvOrganizationNumber = null;
      target.tvProvice = null;
      target.tvExcuteNumber = null;
      target.tvExcuteCourt = null;
      target.tvFileNumber = null;
      target.tvRecordTime = null;
      target.tvExcutedCompany = null;
      target.tvExcutedSituation = null;
      target.tvLawsDuty = null;
      target.tvLosedSituation = null;

      // Also drops the activity reference from this binder.
      this.target = null;
    }
  }
}
