/*
 * Tests the personal data module for a logged-in patient end to end. The screen shows the server's
 * data, and the edit screen comes prefilled. Saving closes the edit screen with a toast, caches
 * the change in Realm, updates the server, and the restarted drawer shows the new values.
 */
package weldetro.netpoint.weldetro.ui.personalinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static weldetro.netpoint.weldetro.ui.base.personal.ContentTestSupport.text;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.AccountTestSupport;
import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.TestSupport;
import weldetro.netpoint.weldetro.mvpmodel.entity.Country;
import weldetro.netpoint.weldetro.mvpmodel.entity.NAWData;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmNAWData;
import weldetro.netpoint.weldetro.ui.base.personal.ContentTestSupport;
import weldetro.netpoint.weldetro.ui.personalinfo.edit.PersonalInfoEditActivity;

@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    @Test
    public void personalDataFromTheServer_anEditIsSavedCachedAndShown() throws Exception {
        WeldeTroServer.reset();
        ContentTestSupport.logIn();
        ActivityController<DrawerActivity> controller = ContentTestSupport.open("Gegevens");
        DrawerActivity drawer = controller.get();
        // The address is shown as street with house number and suffix, city and postcode on
        // separate lines.
        TestSupport.waitUntil(() -> AccountTestSupport.texts(drawer).contains("Lange Nieuwstraat 21 A\nUtrecht\n3511AB"));
        assertTrue(AccountTestSupport.texts(drawer).containsAll(
                Arrays.asList("030-2223344", "06-12345678", "sanne.jansen@example.com", "Nederland")));

        ContentTestSupport.tap(drawer, "Wijzigen");
        Intent intent = AccountTestSupport.awaitStart(drawer, PersonalInfoEditActivity.class);
        // The drawer is paused and stopped as if covered by the edit screen, so restart can bring
        // it back later.
        controller.pause().stop();
        PersonalInfoEditActivity edit = Robolectric.buildActivity(PersonalInfoEditActivity.class, intent).setup().get();
        View form = edit.findViewById(R.id.contentcontainer);
        assertEquals(View.VISIBLE, form.getVisibility());
        assertEquals("Lange Nieuwstraat", text(form, R.id.edt_address));
        // The edit form splits the shown address, giving the street and the suffix their own
        // fields.
        assertEquals("A", text(form, R.id.edt_house_number_suffix));
        assertEquals("030-2223344", text(form, R.id.edt_phone_number));
        assertEquals("sanne.jansen@example.com", text(form, R.id.edt_email));
        Spinner country = edit.findViewById(R.id.spn_country);
        assertEquals("Nederland", country.getSelectedItem());

        ((EditText) edit.findViewById(R.id.edt_city)).setText("Amersfoort");
        // Index 1 is the country that later shows as "België" and has code BE on the server.
        country.setSelection(1);
        ContentTestSupport.tap(edit.findViewById(R.id.btn_save));
        // The edit screen closes only after the save has gone through.
        TestSupport.waitUntil(edit::isFinishing);
        assertEquals("Uw gegevens zijn opgeslagen", ShadowToast.getTextOfLatestToast());
        try (Realm realm = Realm.getDefaultInstance()) {
            // The saved city is already in the local Realm cache.
            assertEquals("Amersfoort", realm.where(RealmNAWData.class).findFirst().getCity());
        }

        // Bringing the drawer back to the front must show the edited city and country.
        controller.restart().resume();
        TestSupport.waitUntil(() -> AccountTestSupport.texts(drawer).containsAll(
                Arrays.asList("Lange Nieuwstraat 21 A\nAmersfoort\n3511AB", "Belgi\u00eb")));
        String userCode = Long.toString(ContentTestSupport.component().patientSessionHandler().getUserCode());
        NAWData onServer = ContentTestSupport.component().weldeTroApi().getNawData(userCode).toBlocking().first();
        assertEquals("Amersfoort", onServer.getCity());
        for (Country c : onServer.getCountries()) {
            // On the server, only the country with code BE is marked current with "1"; all others
            // hold "0".
            assertEquals(c.getCountry(), c.getCode().equals("BE") ? "1" : "0", c.getCurrent());
        }
    }
}
