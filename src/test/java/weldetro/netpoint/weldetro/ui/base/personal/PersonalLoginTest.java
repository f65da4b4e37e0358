/*
 * Tests that, with no patient logged in, each of the five patient modules picked from the drawer
 * shows the login prompt and the view_need_login view in place of its data.
 */
package weldetro.netpoint.weldetro.ui.base.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.AccountTestSupport;
import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class PersonalLoginTest {

    @Test
    public void notLoggedInEachPatientModuleShowsTheLoginPromptInsteadOfData() {
        // The reset comes with no logIn call, so no patient is logged in for this test.
        WeldeTroServer.reset();
        // Starts the drawer on a module outside the loop; the loop then picks each patient module
        // in turn from that same drawer.
        DrawerActivity drawer = ContentTestSupport.open("Algemeen").get();
        String prompt = drawer.getString(R.string.content_login_required);
        for (String module : new String[] {"Foto's", "Financieel overzicht", "Gegevens", "Recept aanvragen", "Info voor ouders"}) {
            ContentTestSupport.pick(drawer, module);
            TestSupport.waitUntil(() -> true);
            // The module name is the assertion message, so a failure names the module that broke
            // the rule.
            assertTrue(module, AccountTestSupport.texts(drawer).contains(prompt));
            assertEquals(module, View.VISIBLE, drawer.findViewById(R.id.view_need_login).getVisibility());
            // The content is hidden as INVISIBLE, not GONE.
            assertEquals(module, View.INVISIBLE, drawer.findViewById(R.id.swipe_to_refresh).getVisibility());
        }
    }
}
