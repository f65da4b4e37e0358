/*
 * Loads the invoice list through the invoice model and leaves it to the parent presenter to drive
 * the view's loading, content and empty states.
 */
package weldetro.netpoint.weldetro.ui.financial;

import weldetro.netpoint.weldetro.mvpmodel.InvoiceModel;
import weldetro.netpoint.weldetro.mvpmodel.entity.Invoice;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalPresenter;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import java.util.List;

public class InvoicePresenter extends LcePersonalPresenter<InvoiceView, List<Invoice>> {

    private InvoiceModel invoiceModel;

    public InvoicePresenter(PatientSessionHandler patientSessionHandler,
                            InvoiceModel invoiceModel) {
        super(patientSessionHandler);
        this.invoiceModel = invoiceModel;
    }

    public void loadInvoices(boolean pullToRefresh) {
        // A pull-to-refresh asks the model with false, and a normal load asks with true.
        subscribe(invoiceModel.getInvoices(!pullToRefresh), pullToRefresh);
    }

    @Override
    protected boolean isEmpty(List<Invoice> data) {
        // A null list and an empty list both count as empty.
        return data == null || data.isEmpty();
    }
}
