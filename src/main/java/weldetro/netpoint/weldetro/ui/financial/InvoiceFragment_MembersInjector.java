/*
 * Fills the fragment's presenter and adapter fields from two providers. injectMembers sets both
 * fields in one call and rejects a null fragment. The static helpers set one field each and use
 * the provider passed to them instead of a stored one. Each get may return a new object or a
 * shared one, depending on how the provider behaves.
 */
package weldetro.netpoint.weldetro.ui.financial;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvoiceFragment_MembersInjector
    implements MembersInjector<InvoiceFragment> {
  private final Provider<InvoicePresenter> invoicePresenterProvider;

  private final Provider<InvoiceAdapter> invoiceAdapterProvider;

  public InvoiceFragment_MembersInjector(
      Provider<InvoicePresenter> invoicePresenterProvider,
      Provider<InvoiceAdapter> invoiceAdapterProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // and fails later, at get.
    assert invoicePresenterProvider != null;
    this.invoicePresenterProvider = invoicePresenterProvider;
    assert invoiceAdapterProvider != null;
    this.invoiceAdapterProvider = invoiceAdapterProvider;
  }

  public static MembersInjector<InvoiceFragment> create(
      Provider<InvoicePresenter> invoicePresenterProvider,
      Provider<InvoiceAdapter> invoiceAdapterProvider) {
    return new InvoiceFragment_MembersInjector(
        invoicePresenterProvider, invoiceAdapterProvider);
  }

  @Override
  public void injectMembers(InvoiceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.invoicePresenter = invoicePresenterProvider.get();
    instance.invoiceAdapter = invoiceAdapterProvider.get();
  }

  public static void injectInvoicePresenter(
      InvoiceFragment instance, Provider<InvoicePresenter> invoicePresenterProvider) {
    instance.invoicePresenter = invoicePresenterProvider.get();
  }

  public static void injectInvoiceAdapter(
      InvoiceFragment instance, Provider<InvoiceAdapter> invoiceAdapterProvider) {
    instance.invoiceAdapter = invoiceAdapterProvider.get();
  }
}
