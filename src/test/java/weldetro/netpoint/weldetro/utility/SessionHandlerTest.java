/*
 * Checks stored state in the "weldetro" preferences through PatientSessionHandler and
 * OrthoSessionHandler, both taken from the application component. One test stores a full login and
 * clears it, and one shows that an empty code lock counts as off. The third stores practice data
 * with three modules and reads back the drawer items built from it. Each test starts from an empty
 * state, as its first assertions show.
 */
package weldetro.netpoint.weldetro.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.model.ModuleData;
import weldetro.netpoint.weldetro.model.OrthoData;
import weldetro.netpoint.weldetro.model.TempDrawerItem;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment;

/** The stored state other code reads: the login, the code lock, the log out and the practice. */
@RunWith(RobolectricTestRunner.class)
public class SessionHandlerTest {

    private final ApplicationComponent component = ((WeldeTroApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    private final PatientSessionHandler session = component.patientSessionHandler();
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("weldetro", 0);

    @Test
    public void loginIsKeptUntilLogOutWhichLeavesTheCodeLock() {
        assertFalse(session.hasUserCode());
        assertEquals("", session.getOnlineCode());

        // The user code needs a long, since this value is beyond the int range.
        session.setUserCode(123456789012345678L);
        session.setOnlineCode("72931");
        session.setDateOfBirth("14 May, 2006");
        session.setUserReceivesNotifications(true);
        session.setUserAuthenticated(true);
        // The code lock is written straight to the preferences under the key LoginCheckFragment
        // uses, so hasPincode reads that same entry.
        prefs.edit().putString(LoginCheckFragment.AUTHENTICATION_KEY_PREFERENCE, "1234").commit();
        assertTrue(session.hasUserCode());
        assertEquals(123456789012345678L, session.getUserCode());
        // The notification flag is checked in the raw preferences under its own key.
        assertTrue(prefs.getBoolean("user_receives_notifications", false));
        assertTrue(session.hasPincode());
        assertEquals("1234", session.getPincode());

        // clearSession resets the user code, authentication, online code and date of birth, but
        // leaves the code lock in place.
        session.clearSession();
        assertFalse(session.hasUserCode());
        assertFalse(session.isUserAuthenticated());
        assertEquals("", session.getOnlineCode());
        assertEquals("", session.getDateOfBirth());
        assertTrue(session.hasPincode());
    }

    @Test
    public void codeLockIsOffWhenTheStoredCodeIsEmpty() {
        assertFalse(session.hasPincode());
        // An empty stored code counts as no lock, the same as a missing key.
        prefs.edit().putString(LoginCheckFragment.AUTHENTICATION_KEY_PREFERENCE, "").commit();
        assertFalse(session.hasPincode());
    }

    @Test
    public void practiceDataGivesTheDrawerItsModulesInOrder() {
        OrthoSessionHandler ortho = component.orthoSessionHandler();
        // 0 is read back before any practice is stored, and again after clearing.
        assertEquals(0, ortho.getOrthoId());
        OrthoData data = new OrthoData();
        data.orthoCode = 562350;
        data.modules = new ArrayList<>();
        for (int id : new int[] {8, 1, 13}) {
            ModuleData module = new ModuleData();
            module.id = id;
            data.modules.add(module);
        }
        ortho.storeOrthoData(data);

        assertEquals(562350, ortho.getOrthoId());
        StringBuilder titles = new StringBuilder();
        for (TempDrawerItem item : ortho.getNewModuleList()) {
            titles.append(item.title).append(';');
        }
        // The titles and their order are fixed by this assertion; a semicolon follows each title,
        // including the last.
        assertEquals("Gegevens;Nieuws;Info voor ouders;", titles.toString());

        ortho.clearOrthoData();
        assertEquals(0, ortho.getOrthoId());
        // Clearing resets the id to 0 and leaves no drawer items.
        assertTrue(ortho.getNewModuleList().isEmpty());
    }
}
