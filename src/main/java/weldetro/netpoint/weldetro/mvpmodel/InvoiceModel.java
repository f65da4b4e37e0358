/*
 * Contract for loading a patient's invoice list, optionally cache-first, and one invoice by id.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import weldetro.netpoint.weldetro.mvpmodel.entity.Invoice;

import java.util.List;

import rx.Observable;

public interface InvoiceModel {


    Observable<List<Invoice>> getInvoices(boolean withCache);

    Observable<Invoice> getInvoice(int invoiceId);

}
