/*
 * Shows a list of invoices. When the view is created, it sets the screen title, adds a click
 * handler that opens the detail screen for the tapped invoice, attaches the injected adapter to
 * the list, and starts the presenter. The presenter fetches invoices on loadData and hands the
 * list back through showData, which refills the adapter. Both injected fields stay null until
 * injectDependencies has run.
 */
package weldetro.netpoint.weldetro.ui.financial;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.mvpmodel.entity.Invoice;
import weldetro.netpoint.weldetro.ui.base.personal.lce.StrLcePersonalFragment;
import weldetro.netpoint.weldetro.ui.financial.detail.InvoiceDetailActivity;
import weldetro.netpoint.weldetro.utility.ActivityMonitor;

import java.util.List;

import javax.inject.Inject;

public class InvoiceFragment extends StrLcePersonalFragment<List<Invoice>, InvoiceView, InvoicePresenter> implements InvoiceView {

    @Inject
    InvoiceAdapter invoiceAdapter;
    @Inject
    InvoicePresenter invoicePresenter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActivity().setTitle("Financieel overzicht");

        invoiceAdapter.setOnInvoiceClickListener(invoice -> {
            Intent intent = InvoiceDetailActivity.createIntent(getContext(), invoice);
            ActivityMonitor.getInstance().setFromActivity(true);
            startActivity(intent);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that content changes do not alter its own size, so it can skip
        // re-measuring.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(invoiceAdapter);

        invoicePresenter.start();
    }

    @Override
    public InvoicePresenter getPresenter() {
        return invoicePresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mvp_recyclerview_refresh_personal;
    }

    @Override
    protected void injectDependencies() {
        DaggerInvoiceComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public void showData(List<Invoice> data) {
        super.showData(data);
        // The whole list is replaced and every row is redrawn on each call, with no per-item
        // change tracking.
        invoiceAdapter.setData(data);
        invoiceAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The flag goes to the presenter unchanged; the presenter reverses it before calling the
        // model.
        invoicePresenter.loadInvoices(pullToRefresh);
    }
}
