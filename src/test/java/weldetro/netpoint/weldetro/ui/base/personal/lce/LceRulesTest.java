/*
 * Each test runs against a freshly reset server, and WeldeTroServer.setFailing switches its errors
 * on and off partway through. The first test opens the news twice, so the second drawer starts
 * from what the first one cached. The second test starts with nothing cached and uses the retry
 * button on the message view. The third logs in, changes the personal data through the API behind
 * the screen's back, and pulls to refresh.
 */
package weldetro.netpoint.weldetro.ui.base.personal.lce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static weldetro.netpoint.weldetro.ui.base.personal.ContentTestSupport.snackbar;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import rx.Observable;

import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.AccountTestSupport;
import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.TestSupport;
import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.entity.NAWData;
import weldetro.netpoint.weldetro.ui.base.personal.ContentTestSupport;
import weldetro.netpoint.weldetro.ui.news.NewsFragment;

/**
 * The load, content and error rules of the LCE screens: the cached data first, then the server's;
 * a pull reloads from the server; an error replaces the screen only while no data is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class LceRulesTest {

    @Before
    public void setUp() {
        WeldeTroServer.reset();
    }

    private static RecyclerView news(DrawerActivity drawer) {
        // The news list; its child count is the number of rows laid out.
        return drawer.findViewById(R.id.recyclerview);
    }

    @Test
    public void aLaterVisitShowsTheCachedNews_andAnErrorThenGivesOnlyTheSnackbar() {
        DrawerActivity first = ContentTestSupport.open("Nieuws").get();
        // This first visit loads the three articles and leaves them cached for the next drawer.
        TestSupport.waitUntil(() -> news(first).getChildCount() == 3);

        WeldeTroServer.setFailing(true);
        // A new drawer with the server failing can show only what was cached.
        DrawerActivity second = ContentTestSupport.open("Nieuws").get();
        TestSupport.waitUntil(() -> snackbar(second) != null);
        assertEquals(second.getString(R.string.text_error_loading_general), snackbar(second));
        assertEquals(3, news(second).getChildCount());
        assertEquals(View.VISIBLE, second.findViewById(R.id.swipe_to_refresh).getVisibility());
        // The three cached rows stay on screen and the error only gives a snackbar; the
        // full-screen message view stays hidden.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.layout_message).getVisibility());

        // A normal load that fails before anything arrives puts the content back too.
        for (Fragment fragment : second.getSupportFragmentManager().getFragments()) {
            // Drives the presenter directly with a load that errors at once; the loop fires only
            // for the NewsFragment among the drawer's fragments.
            if (fragment instanceof NewsFragment) {
                ((NewsFragment) fragment).getPresenter().subscribe(Observable.error(new IOException()), false);
            }
        }
        // Once the progress indicator is gone, the content must be visible again rather than
        // replaced by the error.
        TestSupport.waitUntil(() -> second.findViewById(R.id.progress).getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, second.findViewById(R.id.swipe_to_refresh).getVisibility());
    }

    @Test
    public void withNothingShownAnErrorFillsTheScreen_andRetryLoads() {
        // Stored before the server starts failing; otherwise open would try to fetch the practice
        // data itself from the failing server.
        ContentTestSupport.storePractice();
        WeldeTroServer.setFailing(true);
        DrawerActivity drawer = ContentTestSupport.open("Nieuws").get();
        View message = drawer.findViewById(R.id.layout_message);
        String error = drawer.getString(R.string.text_error_loading_general);
        // With nothing cached, the error text fills the message view in place of the list.
        TestSupport.waitUntil(() -> error.equals(AccountTestSupport.text(drawer, R.id.text_message)));
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(View.INVISIBLE, drawer.findViewById(R.id.swipe_to_refresh).getVisibility());

        WeldeTroServer.setFailing(false);
        // The message view's button retries the load, now against a working server.
        ContentTestSupport.tap(drawer.findViewById(R.id.button_message));
        TestSupport.waitUntil(() -> news(drawer).getChildCount() == 3);
        assertEquals(View.INVISIBLE, message.getVisibility());
    }

    @Test
    public void aPullReloadsFromTheServer_andAFailedPullKeepsTheDataWithTheShortSnackbar() throws Exception {
        // Personal data needs a logged-in patient.
        ContentTestSupport.logIn();
        DrawerActivity drawer = ContentTestSupport.open("Gegevens").get();
        TestSupport.waitUntil(() -> AccountTestSupport.texts(drawer).contains("Lange Nieuwstraat 21 A\nUtrecht\n3511AB"));

        // Changed elsewhere (the practice or another device).
        WeldeTroApi api = ContentTestSupport.component().weldeTroApi();
        // The user code is read from the session and passed both to the fetch and into the changed
        // record.
        String userCode = Long.toString(ContentTestSupport.component().patientSessionHandler().getUserCode());
        NAWData data = api.getNawData(userCode).toBlocking().first();
        data.setUserCode(userCode);
        data.setCity("Zeist");
        api.changeNAWData(data).toBlocking().first();
        // Calls the layout's refresh listener directly, as a finger pull would.
        ContentTestSupport.pullToRefresh(drawer);
        // The new city can come only from the server, which shows the pull skipped the cache.
        TestSupport.waitUntil(() -> AccountTestSupport.texts(drawer).contains("Lange Nieuwstraat 21 A\nZeist\n3511AB"));

        WeldeTroServer.setFailing(true);
        ContentTestSupport.pullToRefresh(drawer);
        TestSupport.waitUntil(() -> snackbar(drawer) != null);
        // A failed pull gives the short error text, and the data already shown stays.
        assertEquals(drawer.getString(R.string.text_error_loading_general_short), snackbar(drawer));
        assertTrue(AccountTestSupport.texts(drawer).contains("Lange Nieuwstraat 21 A\nZeist\n3511AB"));
    }
}
