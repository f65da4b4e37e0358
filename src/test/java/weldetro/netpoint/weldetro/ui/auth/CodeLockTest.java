/*
 * Robolectric tests of the code lock on the personal screens. A code is set by typing it twice on
 * the authentication screen, and the personal screens then ask for it. Three wrong codes lock the
 * user out. Turning the lock off needs the right code. Every test starts with a reset server,
 * stored practice data, a logged-in seed patient and a drawer that is already set up. openLockItem
 * reaches the lock items through the drawer's profile list and builds the AuthenticationActivity
 * from the intent the drawer started. setCode and storedCode write and read the code directly in
 * the "weldetro" preferences.
 */
package weldetro.netpoint.weldetro.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.AccountTestSupport;
import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.TestSupport;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalPresenter;

@RunWith(RobolectricTestRunner.class)
public class CodeLockTest {

    /**
     * Built in setUp; openLockItem pauses it before the authentication screen starts, so a test
     * that goes back to the drawer resumes it first.
     */
    private ActivityController<DrawerActivity> drawerController;

    @Before
    public void setUp() throws Exception {
        WeldeTroServer.reset();
        AccountTestSupport.storePractice();
        TestSupport.logIn("Sanne Jansen", "3511AB", "14052006", "72931");
        // Built only after the login and the practice data are in place, so the drawer starts with
        // both.
        drawerController = Robolectric.buildActivity(DrawerActivity.class).setup();
    }

    @After
    public void resetTries() throws Exception {
        // the personal screens count the tries in a static, which lives on from test to test
        Field tries = PersonalPresenter.class.getDeclaredField("loginTries");
        // The field is private and static, so it needs setAccessible, and setInt takes null in
        // place of an instance.
        tries.setAccessible(true);
        tries.setInt(null, 0);
    }

    @Test
    public void codeSetTwiceLocksThePersonalScreensUntilTheRightCode() {
        Activity auth = openLockItem("Stel codeslot in");
        type(auth, "1234");
        // The first entry is not yet a code; the header switches to asking for the same code
        // again.
        assertEquals("Vul de code nogmaals in:", AccountTestSupport.text(auth, R.id.txt_header));
        type(auth, "1234");
        // A second entry that matches the first stores the code and closes the screen.
        assertTrue(auth.isFinishing());

        // Resumed because openLockItem paused it when the authentication screen started.
        DrawerActivity drawer = drawerController.resume().get();
        AccountTestSupport.openDrawer(drawer);
        AccountTestSupport.click(drawer, "Gegevens");
        // The personal fragment appears only after the drawer item's work has run on the looper,
        // so the test waits for its lock view.
        TestSupport.waitUntil(() -> drawer.findViewById(R.id.view_need_auth) != null);
        assertTrue(drawer.findViewById(R.id.view_need_auth).isShown());
        type(drawer, "9999");
        // One wrong try gives the first failure message, not the second.
        assertEquals(drawer.getString(R.string.login_failed_1), ShadowToast.getTextOfLatestToast());
        type(drawer, "1234");
        assertFalse(drawer.findViewById(R.id.view_need_auth).isShown());
        // The right code hides the lock, and the patient's address from the server then shows.
        TestSupport.waitUntil(() -> AccountTestSupport.texts(drawer).stream().anyMatch(t -> t.contains("Lange Nieuwstraat")));
    }

    @Test
    public void threeWrongCodesLockThePersonalScreenOut() {
        // Writes the code straight into the preferences, skipping the twice-typed setup shown in
        // the first test.
        setCode("1234");
        DrawerActivity drawer = drawerController.get();
        AccountTestSupport.openDrawer(drawer);
        AccountTestSupport.click(drawer, "Gegevens");
        TestSupport.waitUntil(() -> drawer.findViewById(R.id.codeInputField) != null);
        type(drawer, "1111");
        type(drawer, "2222");
        // After two wrong codes the toast moves on to the second failure message.
        assertEquals(drawer.getString(R.string.login_failed_2), ShadowToast.getTextOfLatestToast());
        type(drawer, "3333");
        // The third wrong code disables the input and leaves the lock view on screen.
        assertFalse(drawer.findViewById(R.id.codeInputField).isEnabled());
        assertTrue(drawer.findViewById(R.id.view_need_auth).isShown());
    }

    @Test
    public void turningTheLockOffNeedsTheRightCodeAndLocksOutAfterThreeWrongOnes() {
        setCode("1234");
        // Each round opens a fresh screen and spends three wrong tries on it, six in all across
        // both rounds. The right code is still accepted afterwards, so wrong tries do not carry
        // over from one opened screen to the next.
        for (int round = 0; round < 2; round++) {
            Activity auth = openLockItem("Zet codeslot uit");
            type(auth, "4321");
            type(auth, "4321");
            // Two wrong tries leave the screen open; only the third closes it.
            assertFalse(auth.isFinishing());
            type(auth, "4321");
            assertTrue(auth.isFinishing());
            // A locked-out screen closes as cancelled, and the stored code is unchanged.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(auth).getResultCode());
            assertEquals("1234", storedCode(auth));
        }

        Activity auth = openLockItem("Zet codeslot uit");
        type(auth, "1234");
        assertTrue(auth.isFinishing());
        // The right code closes the screen as OK. storedCode then gives "", since it returns ""
        // both for a removed key and for an empty value.
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertEquals("", storedCode(auth));
    }

    @Test
    public void aScreenResumedTwiceStillCountsEachWrongCodeOnce() {
        setCode("1234");
        Activity auth = openLockItem("Zet codeslot uit");
        // A pause followed by a resume. If the resume attached the entry handling a second time,
        // each wrong code would count twice and the screen would close after the second try.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(auth);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(auth);
        // Lets the work queued by the resume run before typing.
        TestSupport.waitUntil(() -> true);
        type(auth, "4321");
        // The first wrong try gives this toast.
        assertEquals("De code klopt niet!", ShadowToast.getTextOfLatestToast());
        type(auth, "4321");
        assertFalse(auth.isFinishing());
        type(auth, "4321");
        assertTrue(auth.isFinishing());
    }

    /**
     * Opens the drawer, switches its list to the profile items where the lock entries are, and
     * clicks the entry with this text. It then waits for the AuthenticationActivity intent and
     * pauses the drawer, as happens when another activity covers it. Last, it builds and fully
     * sets up the authentication screen from that same intent.
     */
    private Activity openLockItem(String itemText) {
        DrawerActivity drawer = drawerController.get();
        AccountTestSupport.openDrawer(drawer);
        AccountTestSupport.toggleProfiles(drawer);
        AccountTestSupport.click(drawer, itemText);
        Intent started = AccountTestSupport.awaitStart(drawer, AuthenticationActivity.class);
        drawerController.pause();
        return Robolectric.buildActivity(AuthenticationActivity.class, started).setup().get();
    }

    private void setCode(String code) {
        // commit writes synchronously, so the code is stored before the next screen reads it.
        drawerController.get().getSharedPreferences("weldetro", 0).edit()
                .putString(LoginCheckFragment.AUTHENTICATION_KEY_PREFERENCE, code).commit();
    }

    private static String storedCode(Activity activity) {
        // Returns "" when no code is stored.
        return activity.getSharedPreferences("weldetro", 0).getString(LoginCheckFragment.AUTHENTICATION_KEY_PREFERENCE, "");
    }

    /**
     * Setting the text is the whole entry; no confirm button is pressed. The always-true wait lets
     * the work started by the change run before the caller checks the screen.
     */
    private static void type(Activity activity, String code) {
        ((EditText) activity.findViewById(R.id.codeInputField)).setText(code);
        TestSupport.waitUntil(() -> true);
    }
}
