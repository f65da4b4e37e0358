/*
 * Fills the injected fields of an InvoiceDetailFragment from the two providers kept at
 * construction. injectMembers first lets the PersonalFragmentOffline injector set the inherited
 * PatientSessionHandler. It then takes an InvoiceDetailAdapter from its provider and stores it in
 * the fragment's package-visible field. injectInvoiceDetailAdapter does only that second step.
 */
package weldetro.netpoint.weldetro.ui.financial.detail;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragmentOffline_MembersInjector;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class InvoiceDetailFragment_MembersInjector implements MembersInjector<InvoiceDetailFragment> {
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<InvoiceDetailAdapter> invoiceDetailAdapterProvider;

  public InvoiceDetailFragment_MembersInjector(Provider<PatientSessionHandler> patientSessionHandlerProvider, Provider<InvoiceDetailAdapter> invoiceDetailAdapterProvider) {
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    // Both asserts act only with assertions enabled. Otherwise a null adapter provider is stored
    // and fails with a NullPointerException at its first get call.
    assert invoiceDetailAdapterProvider != null;
    this.invoiceDetailAdapterProvider = invoiceDetailAdapterProvider;
  }

  public static MembersInjector<InvoiceDetailFragment> create(Provider<PatientSessionHandler> patientSessionHandlerProvider, Provider<InvoiceDetailAdapter> invoiceDetailAdapterProvider) { 
      return new InvoiceDetailFragment_MembersInjector(patientSessionHandlerProvider, invoiceDetailAdapterProvider);
  }

  @Override
  public void injectMembers(InvoiceDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PersonalFragmentOffline_MembersInjector.injectPatientSessionHandler(instance, patientSessionHandlerProvider);
    // get is called on every injection, so each fragment asks the provider afresh; whether that
    // yields a new adapter depends on how the provider is scoped.
    instance.invoiceDetailAdapter = invoiceDetailAdapterProvider.get();
  }

  public static void injectInvoiceDetailAdapter(InvoiceDetailFragment instance, Provider<InvoiceDetailAdapter> invoiceDetailAdapterProvider) {
    instance.invoiceDetailAdapter = invoiceDetailAdapterProvider.get();
  }
}
