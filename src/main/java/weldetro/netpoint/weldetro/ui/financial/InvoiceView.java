/*
 * View contract for the invoice screen, with a list of invoices as its content.
 */
package weldetro.netpoint.weldetro.ui.financial;

import weldetro.netpoint.weldetro.mvpmodel.entity.Invoice;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalView;

import java.util.List;

public interface InvoiceView extends LcePersonalView<List<Invoice>> {}
