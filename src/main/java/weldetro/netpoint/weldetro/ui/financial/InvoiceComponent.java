/*
 * Declares the fragment-scoped injector for the invoice list and detail fragments, drawing on
 * InvoiceModule and on objects exposed by ApplicationComponent.
 */
package weldetro.netpoint.weldetro.ui.financial;

import dagger.Component;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.ui.financial.detail.InvoiceDetailFragment;
import weldetro.netpoint.weldetro.utility.PerFragment;

@PerFragment
@Component(modules = {InvoiceModule.class}, dependencies = {ApplicationComponent.class})
public interface InvoiceComponent {

    void inject(InvoiceFragment invoiceFragment);

    void inject(InvoiceDetailFragment invoiceDetailFragment);

}
