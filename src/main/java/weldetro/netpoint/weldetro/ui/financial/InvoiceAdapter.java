/*
 * Shows invoices in a RecyclerView, one row per invoice with its issue date and a euro amount. A
 * click on a row's container passes the invoice at that row's current position to the registered
 * listener. setData only swaps the list reference and does not notify the RecyclerView, so rows
 * refresh only when a notify call follows.
 */
package weldetro.netpoint.weldetro.ui.financial;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.mvpmodel.entity.Invoice;
import weldetro.netpoint.weldetro.utility.DateUtility;

import java.util.ArrayList;
import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder> {

    /*
        Observables
    */

    private OnInvoiceClickListener onInvoiceClickListener;

    /*
        Members
    */

    private List<Invoice> invoices = new ArrayList<>();

    /*
        RecyclerView.Adapter
     */

    @Override
    public InvoiceViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        final InvoiceViewHolder invoiceViewHolder = new InvoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_financial, parent, false));

        invoiceViewHolder.container.setOnClickListener(view -> {
            // The position is read at click time, so the one listener per holder stays correct
            // after recycling; NO_POSITION (row removed or layout pending) is skipped.
            if (onInvoiceClickListener != null && invoiceViewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                onInvoiceClickListener.onInvoiceClick(invoices.get(invoiceViewHolder.getAdapterPosition()));
            }
        });

        return invoiceViewHolder;
    }

    @Override
    public void onBindViewHolder(InvoiceViewHolder holder, int position) {

        final Invoice invoice = invoices.get(position);

        holder.date.setText(DateUtility.financialFormat(invoice.getDateOfIssue()));
        // The amount is printed via Double's string form with the dot swapped for a comma: 12.5
        // gives "€ 12,5", and 10 gives "€ 10,0".
        holder.price.setText("\u20ac " + String.valueOf(Double.valueOf(invoice.getAmount())).replace('.', ','));

    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }

    /*
        Public Method(s)
     */

    public void setData(List<Invoice> invoices) {
        // The given list is kept by reference, so later changes to it show up in the adapter and
        // in getItemCount.
        this.invoices = invoices;
    }

    public void setOnInvoiceClickListener(OnInvoiceClickListener onInvoiceClickListener) {
        // Passing null is allowed; clicks are then ignored.
        this.onInvoiceClickListener = onInvoiceClickListener;
    }

    /**
     * A {@link RecyclerView.ViewHolder} used to inflate the cell UI (as fast as possible).
     */
    class InvoiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        View container;
        @BindView(R.id.txt_date)
        TextView date;
        @BindView(R.id.txt_price)
        TextView price;

        public InvoiceViewHolder(View itemView) {
            super(itemView);

            // Fills the three annotated fields from itemView; a missing id throws here.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnInvoiceClickListener {
        void onInvoiceClick(Invoice invoice);
    }
}
