/*
 * Fills the injected fields of an InvoiceDetailActivity. create or the constructor keeps a
 * PatientSessionHandler provider, and injectMembers passes that provider to the PersonalActivity
 * injector, which sets the field the activity inherits. The activity declares no injected fields
 * of its own, so that call is all injectMembers does after its null check.
 */
package weldetro.netpoint.weldetro.ui.financial.detail;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.ui.base.personal.PersonalActivity_MembersInjector;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class InvoiceDetailActivity_MembersInjector implements MembersInjector<InvoiceDetailActivity> {
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  public InvoiceDetailActivity_MembersInjector(Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    // The assert acts only when assertions are enabled; otherwise a null provider is stored as is.
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
  }

  public static MembersInjector<InvoiceDetailActivity> create(Provider<PatientSessionHandler> patientSessionHandlerProvider) {
      return new InvoiceDetailActivity_MembersInjector(patientSessionHandlerProvider);
  }

  @Override
  public void injectMembers(InvoiceDetailActivity instance) {
    // A null activity is rejected up front with a NullPointerException that says why.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PersonalActivity_MembersInjector.injectPatientSessionHandler(instance, patientSessionHandlerProvider);
  }
}
