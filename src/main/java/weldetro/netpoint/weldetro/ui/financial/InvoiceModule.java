/*
 * Declares how the invoice screen's objects are built. The presenter takes the session handler and
 * an invoice model. The model is an InvoiceModelRealmCache built from the API and the session
 * handler. Both adapters are created empty, with no arguments. Every binding carries the
 * PerFragment annotation.
 */
package weldetro.netpoint.weldetro.ui.financial;

import dagger.Provides;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.InvoiceModel;
import weldetro.netpoint.weldetro.mvpmodel.InvoiceModelRealmCache;
import weldetro.netpoint.weldetro.ui.financial.detail.InvoiceDetailAdapter;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.PerFragment;

@dagger.Module
public class InvoiceModule {

    @Provides @PerFragment
    public InvoicePresenter provideInvoicePresenter(PatientSessionHandler patientSessionHandler,
                                                    InvoiceModel invoiceModel) {
        return new InvoicePresenter(patientSessionHandler, invoiceModel);
    }

    @Provides @PerFragment
    public InvoiceModel provideInvoiceModel(WeldeTroApi weldeTroApi, PatientSessionHandler patientSessionHandler) {
        // Anyone asking for InvoiceModel gets this concrete class, so changing it here also
        // changes what the presenter receives.
        return new InvoiceModelRealmCache(weldeTroApi, patientSessionHandler);
    }

    @Provides @PerFragment
    public InvoiceAdapter provideInvoiceAdapter() {
        return new InvoiceAdapter();
    }

    @Provides @PerFragment
    public InvoiceDetailAdapter provideInvoiceDetailAdapter() {
        return new InvoiceDetailAdapter();
    }
}
