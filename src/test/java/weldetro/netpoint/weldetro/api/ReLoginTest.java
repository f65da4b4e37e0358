/*
 * Checks that the data screen still shows the patient's data when the server no longer knows the
 * user code the app holds, and that a new code is stored by then. The server is reset right after
 * login, so the code returned by logIn has expired before the drawer is even built.
 */
package weldetro.netpoint.weldetro.api;

import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.AccountTestSupport;
import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.TestSupport;
import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

@RunWith(RobolectricTestRunner.class)
public class ReLoginTest {

    @Test
    public void expiredUserCodeLogsInAgainAndTheScreenShowsItsData() throws Exception {
        WeldeTroServer.reset();
        AccountTestSupport.storePractice();
        long oldCode = TestSupport.logIn("Sanne Jansen", "3511AB", "14052006", "72931");
        // Taken from the application component before the screen opens, so the assertion at the
        // end reads whatever code the new login left in the session.
        PatientSessionHandler session = ((WeldeTroApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().patientSessionHandler();
        // Must come after logIn: resetting here makes the server forget the code just handed out.
        WeldeTroServer.reset();

        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        AccountTestSupport.openDrawer(drawer);
        AccountTestSupport.click(drawer, "Gegevens");

        // Polls until some text on the screen holds the street from the server's data, which can
        // only arrive after the new login succeeded.
        TestSupport.waitUntil(() -> AccountTestSupport.texts(drawer).stream().anyMatch(t -> t.contains("Lange Nieuwstraat")));
        assertNotEquals(oldCode, session.getUserCode());
    }
}
