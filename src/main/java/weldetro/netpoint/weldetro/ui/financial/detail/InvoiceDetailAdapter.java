/*
 * Shows the operations of one invoice as rows, each with a formatted date, a euro amount and a
 * description. The fragment injects this adapter, hands it the list through setData and then calls
 * notifyDataSetChanged. onCreateViewHolder inflates a row, and the holder binds its views.
 * onBindViewHolder fills them from the operation at that position.
 */
package weldetro.netpoint.weldetro.ui.financial.detail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.mvpmodel.entity.InvoiceOperation;
import weldetro.netpoint.weldetro.utility.DateUtility;

import java.util.ArrayList;
import java.util.List;

public class InvoiceDetailAdapter extends RecyclerView.Adapter<InvoiceDetailAdapter.InvoiceDetailViewHolder> {

    /**
     * Starts as an empty list, so the RecyclerView shows no rows rather than failing until setData
     * is called.
     */
    private List<InvoiceOperation> operations = new ArrayList<>();

    @Override
    public InvoiceDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InvoiceDetailViewHolder(LayoutInflater.from(parent.getContext())
                                                   .inflate(R.layout.list_item_financial_detail, parent, false));
    }

    @Override public void onBindViewHolder(InvoiceDetailViewHolder holder, int position) {
        InvoiceOperation operation = operations.get(position);
        holder.date.setText(DateUtility.financialFormat(operation.getDateOfIssue()));
        // The amount passes through Double.valueOf and String.valueOf, and then its decimal point
        // becomes a comma. An amount of 12.5 shows as "€ 12,5", and a whole 20 shows as "€ 20,0",
        // because a double's text keeps a decimal digit.
        holder.price.setText("\u20ac " +
                             String.valueOf(Double.valueOf(operation.getAmount()))
                                   .replace('.', ','));
        holder.description.setText(operation.getDescription());
    }

    @Override
    public int getItemCount() {
        return operations.size();
    }

    public void setData(List<InvoiceOperation> operations) {
        // Only swaps the list reference. The caller must call notifyDataSetChanged afterwards for
        // the list to redraw, as the fragment does. The list is not copied, so later changes to it
        // show on the next rebind.
        this.operations = operations;
    }

    class InvoiceDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_date) TextView date;

        @BindView(R.id.txt_price) TextView price;

        @BindView(R.id.txt_description) TextView description;

        public InvoiceDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
