/*
 * Lists the operations of one invoice. newInstance puts the invoice into the fragment arguments
 * under the activity's key, and injectDependencies builds the invoice component from the
 * application component to supply the adapter. showScreenContent runs the base behaviour and then
 * setUpViews. setUpViews reads the invoice back, attaches a linear layout manager and the adapter
 * to the bound RecyclerView, and loads the operations into the adapter.
 */
package weldetro.netpoint.weldetro.ui.financial.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.mvpmodel.entity.Invoice;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragmentOffline;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalView;
import weldetro.netpoint.weldetro.ui.financial.DaggerInvoiceComponent;

import javax.inject.Inject;

public class InvoiceDetailFragment extends PersonalFragmentOffline
        implements PersonalView {

    @BindView(R.id.recyclerview) RecyclerView recyclerView;

    @Inject InvoiceDetailAdapter invoiceDetailAdapter;

    public static InvoiceDetailFragment newInstance(Invoice invoice) {
        InvoiceDetailFragment fragment = new InvoiceDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(InvoiceDetailActivity.FINANCIAL_ITEM_KEY, invoice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_personal;
    }

    /**
     * This must have run before showScreenContent, because setUpViews hands invoiceDetailAdapter
     * to the RecyclerView and loads data into it.
     */
    @Override protected void injectDependencies() {
        DaggerInvoiceComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override public void showScreenContent() {
        super.showScreenContent();
        setUpViews();
    }

    @Override public void hideScreenContent() {

    }

    private void setUpViews() {
        Invoice invoice = getArguments().getParcelable(InvoiceDetailActivity.FINANCIAL_ITEM_KEY);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells the RecyclerView that changes to its content do not alter its own size, so it can
        // skip a relayout for them.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(invoiceDetailAdapter);
        // With no invoice, or an invoice without an operation list, the adapter keeps its empty
        // list and no rows appear.
        if (invoice != null && invoice.getInvoiceOperation() != null) {
            invoiceDetailAdapter.setData(invoice.getInvoiceOperation());
            invoiceDetailAdapter.notifyDataSetChanged();
        }
    }
}
