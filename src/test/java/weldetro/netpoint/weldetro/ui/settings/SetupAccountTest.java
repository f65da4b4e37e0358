/*
 * Tests logging in and managing accounts through SetupAccountActivity. Each test reaches the
 * screen from a freshly built drawer, with the test server reset and a practice stored. Logins are
 * made either through the form, filled by fillIn, or directly with TestSupport.logIn. Results are
 * read from PatientSessionHandler, the Realm patient rows and the latest dialog or toast. Tests
 * that make the server fail rely on the @After method to switch failures off again. Cases cover
 * wrong details, a duplicate account, push registration during login and in the settings, an
 * answer arriving after recreation, switching profiles and logging out.
 */
package weldetro.netpoint.weldetro.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.AccountTestSupport;
import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.TestSupport;
import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmPatient;
import weldetro.netpoint.weldetro.notification.RegistrationIntentService;
import weldetro.netpoint.weldetro.utility.NotificationHandler;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

@RunWith(RobolectricTestRunner.class)
public class SetupAccountTest {

    /**
     * The patient session whose stored state the assertions read.
     */
    private PatientSessionHandler session;

    @Before
    public void setUp() {
        WeldeTroServer.reset();
        AccountTestSupport.storePractice();
        session = ((WeldeTroApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().patientSessionHandler();
    }

    /**
     * Runs after every test, so a test that leaves the server failing cannot make the next one
     * fail.
     */
    @After
    public void serverWorksAgain() {
        WeldeTroServer.setFailing(false);
    }

    @Test
    public void logInFromTheDrawerHeaderStoresThePatientAndShowsTheProfile() {
        SetupAccountActivity setup = openAccountScreen("Log in");
        fillIn(setup, "Sanne Jansen", "3511AB", 2006, 4, 14, "72931");
        setup.findViewById(R.id.login).performClick();

        // A successful login starts the drawer again; its intent is later built into a new drawer
        // to check the profile name shown there.
        Intent next = AccountTestSupport.awaitStart(setup, DrawerActivity.class);
        assertTrue(session.hasUserCode());
        assertEquals("72931", session.getOnlineCode());
        // Exactly one stored patient row after one login.
        assertEquals(1, patientRows());

        DrawerActivity again = Robolectric.buildActivity(DrawerActivity.class, next).setup().get();
        AccountTestSupport.openDrawer(again);
        assertTrue(AccountTestSupport.texts(again).contains("Sanne Jansen"));
    }

    @Test
    public void wrongDetailsShowTheFailureAndTheSameAccountIsRefusedTwice() throws Exception {
        SetupAccountActivity setup = openAccountScreen("Log in");
        // Day 15 instead of 14 gives a date of birth that does not fit the account, so this login
        // is expected to fail.
        fillIn(setup, "Sanne Jansen", "3511AB", 2006, 4, 15, "72931");
        setup.findViewById(R.id.login).performClick();
        TestSupport.waitUntil(() -> alertMessage().startsWith("Kan niet inloggen."));
        assertFalse(session.hasUserCode());

        // The correct account is then logged in directly, so adding it again through the form must
        // be refused and the row count must stay at one.
        TestSupport.logIn("Sanne Jansen", "3511AB", "14052006", "72931");
        setup = openAccountScreen("Account toevoegen");
        fillIn(setup, "Sanne Jansen", "3511AB", 2006, 4, 14, "72931");
        setup.findViewById(R.id.login).performClick();
        // idleMainLooper runs the main thread's posted work once, with no wait, before the alert
        // is read.
        ShadowLooper.idleMainLooper();
        assertTrue(alertMessage().startsWith("Gebruiker is al ingelogd"));
        assertEquals(1, patientRows());
    }

    @Test
    public void loginWithNotificationsTickedSwitchesPushOnFirst() {
        SetupAccountActivity setup = openAccountScreen("Log in");
        fillIn(setup, "Daan Bakker", "3521CD", 2009, 10, 2, "48150");
        // Ticking the box before login makes push registration part of the login; idling the
        // looper lets the click's posted work run first.
        setup.findViewById(R.id.receive_notifications).performClick();
        ShadowLooper.idleMainLooper();
        setup.findViewById(R.id.login).performClick();

        AccountTestSupport.awaitStart(setup, DrawerActivity.class);
        assertTrue(session.userReceivesNotifications());
    }

    @Test
    public void aFailedPushRegistrationForgetsThePatientSoTheLoginCanBeRetried() {
        SetupAccountActivity setup = openAccountScreen("Log in");
        fillIn(setup, "Daan Bakker", "3521CD", 2009, 10, 2, "48150");
        setup.findViewById(R.id.receive_notifications).performClick();
        ShadowLooper.idleMainLooper();
        // Uses the same "weldetro" preferences file the app reads; the current token is kept so it
        // can be restored for the retry.
        NotificationHandler tokens = new NotificationHandler(setup.getSharedPreferences("weldetro", 0));
        String token = tokens.getFcmRegistrationToken();
        // With an empty token the login is expected to report a failed notification registration
        // and to keep neither a user code nor a patient row.
        tokens.setFcmRegistrationToken("");
        setup.findViewById(R.id.login).performClick();
        TestSupport.waitUntil(() -> alertMessage().contains("registratie voor notificaties mislukt"));
        assertFalse(session.hasUserCode());
        assertEquals(0, patientRows());

        // With the token back, the same filled-in form logs in, which shows that nothing left from
        // the failed attempt blocks a retry.
        tokens.setFcmRegistrationToken(token);
        setup.findViewById(R.id.login).performClick();
        AccountTestSupport.awaitStart(setup, DrawerActivity.class);
    }

    @Test
    public void anAnswerArrivingAfterTheScreenIsRotatedIsDropped() {
        SetupAccountActivity setup = openAccountScreen("Log in");
        fillIn(setup, "Sanne Jansen", "3511AB", 2006, 4, 14, "72931");
        setup.findViewById(R.id.login).performClick();
        // recreate replaces the activity while the login request is still pending.
        setup.recreate();
        // A fixed one-second wall-clock wait, as there is no visible event to wait for; the
        // assertion then checks that the late answer stored nothing.
        long end = System.currentTimeMillis() + 1000;
        TestSupport.waitUntil(() -> System.currentTimeMillis() > end);
        assertFalse(session.hasUserCode());
    }

    @Test
    public void pushSwitchInTheSettingsFollowsTheServersAnswer() throws Exception {
        TestSupport.logIn("Sanne Jansen", "3511AB", "14052006", "72931");
        SetupAccountActivity setup = openAccountScreen("Account toevoegen");
        CheckBox box = setup.findViewById(R.id.receive_notifications);

        // Each click flips the box and is answered by a toast, with the session following: on,
        // then off. With the server failing, the box goes back to unchecked, an alert is shown and
        // notifications stay off.
        box.performClick();
        TestSupport.waitUntil(() -> "Notificaties ingeschakeld".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(session.userReceivesNotifications());

        box.performClick();
        TestSupport.waitUntil(() -> "Notificaties uitgeschakeld".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(session.userReceivesNotifications());

        WeldeTroServer.setFailing(true);
        box.performClick();
        TestSupport.waitUntil(() -> !box.isChecked());
        assertTrue(alertMessage().contains("inschakelen van notificaties"));
        assertFalse(session.userReceivesNotifications());
    }

    @Test
    public void pickingTheOtherProfileSwitchesThePatient() throws Exception {
        // Two accounts are logged in, the second one last; its personal data shows first, and
        // after the switch the first account's data must show.
        long sanne = TestSupport.logIn("Sanne Jansen", "3511AB", "14052006", "72931");
        TestSupport.logIn("Daan Bakker", "3521CD", "02112009", "48150");
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        showPersonalData(drawer, "Croeselaan");

        AccountTestSupport.openDrawer(drawer);
        AccountTestSupport.toggleProfiles(drawer);
        AccountTestSupport.click(drawer, "Sanne Jansen");
        Intent next = AccountTestSupport.awaitStart(drawer, DrawerActivity.class);
        // Picking the other profile starts the drawer again and makes that profile's user code
        // current.
        assertEquals(sanne, session.getUserCode());

        showPersonalData(Robolectric.buildActivity(DrawerActivity.class, next).setup().get(), "Lange Nieuwstraat");
    }

    @Test
    public void logOutAsksTheServerToStopPushThenForgetsEveryPatient() throws Exception {
        TestSupport.logIn("Sanne Jansen", "3511AB", "14052006", "72931");
        // Push is marked on, so the log out first has to ask the server to stop it.
        session.setUserReceivesNotifications(true);
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // Runs the registration service the drawer started, before any log out is tried.
        AccountTestSupport.runStartedService(drawer, RegistrationIntentService.class);

        WeldeTroServer.setFailing(true);
        AccountTestSupport.openDrawer(drawer);
        AccountTestSupport.toggleProfiles(drawer);
        AccountTestSupport.click(drawer, "Log uit");
        TestSupport.waitUntil(() -> alertMessage().contains("uitloggen"));
        // With the server failing, log out ends at the error alert and the patient stays logged
        // in.
        assertTrue(session.hasUserCode());

        WeldeTroServer.setFailing(false);
        AccountTestSupport.openDrawer(drawer);
        AccountTestSupport.toggleProfiles(drawer);
        AccountTestSupport.click(drawer, "Log uit");
        TestSupport.waitUntil(() -> !session.hasUserCode());
        // A successful log out removes every patient row and turns notifications off.
        assertEquals(0, patientRows());
        assertFalse(session.userReceivesNotifications());
        // endUserSession recreates the drawer
        DrawerActivity recreated = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        // A drawer built after the log out offers the login item again.
        AccountTestSupport.openDrawer(recreated);
        assertTrue(AccountTestSupport.texts(recreated).contains("Log in"));
    }

    /**
     * Builds a drawer, runs its registration service, opens the profile list and clicks the given
     * drawer text, then builds the account screen from the intent that click started.
     */
    private SetupAccountActivity openAccountScreen(String item) {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        AccountTestSupport.runStartedService(drawer, RegistrationIntentService.class);
        AccountTestSupport.openDrawer(drawer);
        AccountTestSupport.toggleProfiles(drawer);
        AccountTestSupport.click(drawer, item);
        Intent started = AccountTestSupport.awaitStart(drawer, SetupAccountActivity.class);
        return Robolectric.buildActivity(SetupAccountActivity.class, started).setup().get();
    }

    /**
     * Opens the personal-data item and waits until any shown text contains the expected part,
     * which identifies the current patient.
     */
    private static void showPersonalData(DrawerActivity drawer, String expected) {
        AccountTestSupport.openDrawer(drawer);
        AccountTestSupport.click(drawer, "Gegevens");
        TestSupport.waitUntil(() -> AccountTestSupport.texts(drawer).stream().anyMatch(t -> t.contains(expected)));
    }

    /**
     * Counts stored patients; try-with-resources closes the Realm instance so none stays open
     * between tests.
     */
    private static long patientRows() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(RealmPatient.class).findAll().size();
        }
    }

    /**
     * month is zero-based, as DatePickerDialog takes it, so 2006, 4, 14 sets 14 May 2006, the date
     * TestSupport.logIn gets as 14052006. The date goes in through the picker's positive button,
     * and the looper is idled so it reaches the form before the online code is typed.
     */
    static void fillIn(Activity setup, String name, String zipcode, int year, int month, int day, String onlineCode) {
        ((EditText) setup.findViewById(R.id.name)).setText(name);
        ((EditText) setup.findViewById(R.id.zipcode)).setText(zipcode);
        setup.findViewById(R.id.date_of_birth).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) setup.findViewById(R.id.online_code)).setText(onlineCode);
    }

    /**
     * Returns an empty string when no dialog has been shown or the dialog has no message view, so
     * wait conditions can call startsWith or contains on it without a null check.
     */
    static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }
}
