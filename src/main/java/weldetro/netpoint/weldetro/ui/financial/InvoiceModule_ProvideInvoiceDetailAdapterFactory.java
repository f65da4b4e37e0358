/*
 * Supplies the invoice detail adapter by calling the module's provide method on every get, and
 * that method creates a new adapter each time. A null return becomes a NullPointerException with
 * the given message. This class does no caching of its own.
 */
package weldetro.netpoint.weldetro.ui.financial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.ui.financial.detail.InvoiceDetailAdapter;

public final class InvoiceModule_ProvideInvoiceDetailAdapterFactory
    implements Factory<InvoiceDetailAdapter> {
  private final InvoiceModule module;

  public InvoiceModule_ProvideInvoiceDetailAdapterFactory(InvoiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InvoiceDetailAdapter get() {
    return Preconditions.checkNotNull(
        module.provideInvoiceDetailAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvoiceDetailAdapter> create(InvoiceModule module) {
    return new InvoiceModule_ProvideInvoiceDetailAdapterFactory(module);
  }
}
