/*
 * Checks that opening the drawer for a logged-in patient who receives notifications starts the
 * registration service, which stores a token and reaches the server. A second run, after the
 * server forgets all user codes, must end with a new user code in the session. That new code is
 * how the test sees that the registration request was sent.
 */
package weldetro.netpoint.weldetro.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.AccountTestSupport;
import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.TestSupport;
import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

@RunWith(RobolectricTestRunner.class)
public class RegistrationIntentServiceTest {

    @Test
    public void drawerStartsTheRegistrationWhichStoresTheTokenAndRegistersIt() throws Exception {
        WeldeTroServer.reset();
        AccountTestSupport.storePractice();
        long userCode = TestSupport.logIn("Sanne Jansen", "3511AB", "14052006", "72931");
        ApplicationComponent component = ((WeldeTroApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        PatientSessionHandler session = component.patientSessionHandler();
        // Switched on before the drawer is built, because the drawer is what starts the service.
        session.setUserReceivesNotifications(true);
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();

        RegistrationIntentService service = AccountTestSupport.runStartedService(drawer, RegistrationIntentService.class);

        assertTrue(service.notificationHandler.hasFcmRegistrationToken());
        // The first registration must leave the user code as logIn stored it.
        assertEquals(userCode, session.getUserCode());
        // the server forgets every user code: a registration now is answered with 999 and the
        // app logs in again, so a new code shows that the registration reached the server
        WeldeTroServer.reset();
        AccountTestSupport.runStartedService(Robolectric.buildActivity(DrawerActivity.class).setup().get(), RegistrationIntentService.class);
        // A changed code here shows that the second registration reached the server.
        assertNotEquals(userCode, session.getUserCode());
    }
}
