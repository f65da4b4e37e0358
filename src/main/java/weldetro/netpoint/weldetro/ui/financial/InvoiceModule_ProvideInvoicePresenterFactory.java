/*
 * Builds the presenter on each get by taking a session handler and an invoice model from the
 * stored providers and passing them to the module's provide method. Nothing is cached here, so
 * each get calls the module again. A null presenter throws a NullPointerException with the stated
 * message.
 */
package weldetro.netpoint.weldetro.ui.financial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.mvpmodel.InvoiceModel;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class InvoiceModule_ProvideInvoicePresenterFactory
    implements Factory<InvoicePresenter> {
  private final InvoiceModule module;

  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<InvoiceModel> invoiceModelProvider;

  public InvoiceModule_ProvideInvoicePresenterFactory(
      InvoiceModule module,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<InvoiceModel> invoiceModelProvider) {
    // These asserts check their arguments only when assertions are enabled. Without them, create
    // can store a null provider that then fails on the first get.
    assert module != null;
    this.module = module;
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    assert invoiceModelProvider != null;
    this.invoiceModelProvider = invoiceModelProvider;
  }

  @Override
  public InvoicePresenter get() {
    return Preconditions.checkNotNull(
        module.provideInvoicePresenter(
            patientSessionHandlerProvider.get(), invoiceModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvoicePresenter> create(
      InvoiceModule module,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<InvoiceModel> invoiceModelProvider) {
    return new InvoiceModule_ProvideInvoicePresenterFactory(
        module, patientSessionHandlerProvider, invoiceModelProvider);
  }
}
