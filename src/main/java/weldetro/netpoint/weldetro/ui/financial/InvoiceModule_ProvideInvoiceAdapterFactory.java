/*
 * Returns the adapter built by InvoiceModule on each get. A null result is rejected with a
 * NullPointerException, so the failure happens at the factory and not later in the fragment.
 */
package weldetro.netpoint.weldetro.ui.financial;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceModule_ProvideInvoiceAdapterFactory
    implements Factory<InvoiceAdapter> {
  private final InvoiceModule module;

  public InvoiceModule_ProvideInvoiceAdapterFactory(InvoiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InvoiceAdapter get() {
    return Preconditions.checkNotNull(
        module.provideInvoiceAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvoiceAdapter> create(InvoiceModule module) {
    return new InvoiceModule_ProvideInvoiceAdapterFactory(module);
  }
}
