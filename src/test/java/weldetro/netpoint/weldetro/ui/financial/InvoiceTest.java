/*
 * Tests the financial overview for a logged-in patient: the invoice rows with date and price, one
 * invoice's operations on its detail screen, and the server's list replacing the cached invoices
 * in Realm. The date helper formats expected dates with the app's own DateUtility.financialFormat.
 * Prices are compared as shown text, with a comma decimal separator and no trailing zero.
 */
package weldetro.netpoint.weldetro.ui.financial;

import static org.junit.Assert.assertEquals;
import static weldetro.netpoint.weldetro.ui.base.personal.ContentTestSupport.text;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.AccountTestSupport;
import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.TestSupport;
import weldetro.netpoint.weldetro.mvpmodel.entity.Invoice;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmInvoice;
import weldetro.netpoint.weldetro.ui.base.personal.ContentTestSupport;
import weldetro.netpoint.weldetro.ui.financial.detail.InvoiceDetailActivity;
import weldetro.netpoint.weldetro.utility.DateUtility;

@RunWith(RobolectricTestRunner.class)
public class InvoiceTest {

    @Before
    public void setUp() throws Exception {
        WeldeTroServer.reset();
        ContentTestSupport.logIn();
    }

    private static String date(int year, int month, int day) {
        // Calendar months start at 0, so the month is lowered by one. For example, date(2025, 2,
        // 3) builds 3 February 2025.
        return DateUtility.financialFormat(new GregorianCalendar(year, month - 1, day).getTime());
    }

    private static void assertRow(View row, String date, String price) {
        // A row is checked by its date and price views only.
        assertEquals(date, text(row, R.id.txt_date));
        assertEquals(price, text(row, R.id.txt_price));
    }

    @Test
    public void invoicesWithDateAndAmount_oneOpensItsOperations() {
        DrawerActivity drawer = ContentTestSupport.open("Financieel overzicht").get();
        RecyclerView invoices = drawer.findViewById(R.id.recyclerview);
        TestSupport.waitUntil(() -> invoices.getChildCount() == 2);
        // The 268,8 total equals the sum of the two operations checked below, 52,5 plus 216,3.
        assertRow(invoices.getChildAt(0), date(2025, 2, 3), "\u20ac 268,8");
        assertRow(invoices.getChildAt(1), date(2025, 5, 5), "\u20ac 37,95");

        // Tapping the first invoice starts InvoiceDetailActivity, which is built from the started
        // intent.
        ContentTestSupport.tap(invoices.getChildAt(0));
        Intent intent = AccountTestSupport.awaitStart(drawer, InvoiceDetailActivity.class);
        InvoiceDetailActivity detail = Robolectric.buildActivity(InvoiceDetailActivity.class, intent).setup().get();
        RecyclerView operations = detail.findViewById(R.id.recyclerview);
        TestSupport.waitUntil(() -> operations.getChildCount() == 2);
        assertRow(operations.getChildAt(0), date(2025, 1, 14), "\u20ac 52,5");
        assertEquals("Consult en behandelplan", text(operations.getChildAt(0), R.id.txt_description));
        assertRow(operations.getChildAt(1), date(2025, 1, 28), "\u20ac 216,3");
        assertEquals("Plaatsen vaste beugel bovenkaak", text(operations.getChildAt(1), R.id.txt_description));
    }

    @Test
    public void theServersListReplacesTheCachedOne() {
        // An invoice the server does not know, id 999, is put into the Realm cache before the
        // screen opens.
        Invoice stale = new Invoice();
        stale.setId(999);
        stale.setDateOfIssue(new Date());
        stale.setAmount("12.50");
        stale.setInvoiceOperation(new ArrayList<>());
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.copyToRealm(new RealmInvoice(stale)));
        }

        DrawerActivity drawer = ContentTestSupport.open("Financieel overzicht").get();
        RecyclerView invoices = drawer.findViewById(R.id.recyclerview);
        // Two rows mean the cached invoice is not shown next to the server's two.
        TestSupport.waitUntil(() -> invoices.getChildCount() == 2);
        assertEquals("\u20ac 37,95", text(invoices.getChildAt(1), R.id.txt_price));
        List<Integer> stored = new ArrayList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            for (RealmInvoice invoice : realm.where(RealmInvoice.class).findAll()) {
                stored.add(invoice.getId());
            }
        }
        // After the load, Realm holds only the server's ids 501 and 502; the stale 999 is gone.
        assertEquals(java.util.Arrays.asList(501, 502), stored);
    }
}
