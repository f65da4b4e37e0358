/*
 * Opens a screen for one invoice. createIntent stores the invoice in the intent extras under
 * FINANCIAL_ITEM_KEY, and getFragment reads it back to build the InvoiceDetailFragment that the
 * activity shows.
 */
package weldetro.netpoint.weldetro.ui.financial.detail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import weldetro.netpoint.weldetro.mvpmodel.entity.Invoice;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalActivity;

public class InvoiceDetailActivity extends PersonalActivity {

    public static final String FINANCIAL_ITEM_KEY = "financial_item";

    public static Intent createIntent(Context context, Invoice invoice) {
        Intent intent = new Intent(context, InvoiceDetailActivity.class);
        intent.putExtra(FINANCIAL_ITEM_KEY, invoice);
        return intent;
    }

    @Override protected Fragment getFragment() {
        // A missing extra gives null here, and the fragment's setUpViews then shows no rows.
        return InvoiceDetailFragment.newInstance((Invoice) getIntent().getParcelableExtra(FINANCIAL_ITEM_KEY));
    }
}
