/*
 * Builds the invoice model on each get by taking the API and the session handler from their
 * providers and passing them to the module. The providers are read in the order API, then session
 * handler, which matches the module method's parameter order. A null model from the module throws
 * an exception instead of being returned.
 */
package weldetro.netpoint.weldetro.ui.financial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.InvoiceModel;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class InvoiceModule_ProvideInvoiceModelFactory
    implements Factory<InvoiceModel> {
  private final InvoiceModule module;

  private final Provider<WeldeTroApi> weldeTroApiProvider;

  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  public InvoiceModule_ProvideInvoiceModelFactory(
      InvoiceModule module,
      Provider<WeldeTroApi> weldeTroApiProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    assert module != null;
    this.module = module;
    assert weldeTroApiProvider != null;
    this.weldeTroApiProvider = weldeTroApiProvider;
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
  }

  @Override
  public InvoiceModel get() {
    // Both providers are asked again on every get, so any provider that does not cache hands a new
    // object to each model that is built.
    return Preconditions.checkNotNull(
        module.provideInvoiceModel(
            weldeTroApiProvider.get(), patientSessionHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvoiceModel> create(
      InvoiceModule module,
      Provider<WeldeTroApi> weldeTroApiProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    return new InvoiceModule_ProvideInvoiceModelFactory(
        module, weldeTroApiProvider, patientSessionHandlerProvider);
  }
}
