package weldetro.netpoint.weldetro.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.AccountTestSupport;
import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmPatient;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

@RunWith(RobolectricTestRunner.class)
public class SetupAccountTest {

    private PatientSessionHandler session;

    @Before
    public void setUp() {
        WeldeTroServer.reset();
        AccountTestSupport.storePractice();
        session = ((WeldeTroApplication) RuntimeEnvironment.getApplication()).getApplicationComponent().patientSessionHandler();
    }

    @Test
    public void logInFromTheDrawerHeaderStoresThePatientAndShowsTheProfile() {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        AccountTestSupport.openDrawer(drawer);
        AccountTestSupport.toggleProfiles(drawer);
        AccountTestSupport.click(drawer, "Log in");

        Intent started = AccountTestSupport.nextStarted(drawer);
        assertEquals(SetupAccountActivity.class.getName(), started.getComponent().getClassName());
        SetupAccountActivity setup = Robolectric.buildActivity(SetupAccountActivity.class, started).setup().get();
        fillIn(setup, "Sanne Jansen", "3511AB", 2006, 4, 14, "72931");
        setup.findViewById(R.id.login).performClick();

        AccountTestSupport.waitUntil(() -> shadowOf(setup).peekNextStartedActivity() != null);
        Intent next = shadowOf(setup).getNextStartedActivity();
        System.out.println("NEXT " + next + " " + next.getExtras() + " " + AccountTestSupport.texts(setup));
        assertEquals(DrawerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(session.hasUserCode());
        assertEquals("72931", session.getOnlineCode());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals("3511AB", realm.where(RealmPatient.class).findFirst().getZipcode());
        }

        DrawerActivity again = Robolectric.buildActivity(DrawerActivity.class, next).setup().get();
        AccountTestSupport.openDrawer(again);
        assertTrue(AccountTestSupport.texts(again).contains("Sanne Jansen"));
    }

    static void fillIn(Activity setup, String name, String zipcode, int year, int month, int day, String onlineCode) {
        ((EditText) setup.findViewById(R.id.name)).setText(name);
        ((EditText) setup.findViewById(R.id.zipcode)).setText(zipcode);
        setup.findViewById(R.id.date_of_birth).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((EditText) setup.findViewById(R.id.online_code)).setText(onlineCode);
    }

    static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
