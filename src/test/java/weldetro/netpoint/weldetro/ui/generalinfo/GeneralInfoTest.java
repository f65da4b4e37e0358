/*
 * Tests the general practice screen, which needs no login. It checks the practice's contact texts
 * and the intent each button starts: route, map, call, mail and share.
 */
package weldetro.netpoint.weldetro.ui.generalinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static weldetro.netpoint.weldetro.ui.base.personal.ContentTestSupport.text;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.TestSupport;
import weldetro.netpoint.weldetro.ui.base.personal.ContentTestSupport;

@RunWith(RobolectricTestRunner.class)
public class GeneralInfoTest {

    @Test
    public void practiceInfoAndItsButtonsStartTheMatchingIntents() {
        WeldeTroServer.reset();
        DrawerActivity drawer = ContentTestSupport.open("Algemeen").get();
        View screen = drawer.findViewById(R.id.container);
        // The phone text appearing marks that the practice data has reached the screen.
        TestSupport.waitUntil(() -> "030-1234567".equals(text(screen, R.id.txt_phone)));
        assertEquals("https://www.praktijk-centrum.example", text(screen, R.id.txt_website));
        assertEquals("info@praktijk-centrum.example", text(screen, R.id.txt_email));
        assertEquals("Maandag t/m vrijdag 08:30 - 17:00\nDinsdag en donderdag tot 20:00", text(screen, R.id.txt_opening_hours));
        assertEquals("Domplein 12\n3512 JE Utrecht", text(screen, R.id.txt_address));
        // getNextStartedActivity takes intents off the queue one by one, so emptying it here
        // leaves each button's intent to be the next one started.
        while (shadowOf(drawer).getNextStartedActivity() != null) {
            // the drawer's permission request
        }

        Intent route = started(drawer, R.id.btn_gmaps_route);
        assertEquals(Intent.ACTION_VIEW, route.getAction());
        assertEquals("google.navigation", route.getData().getScheme());
        // The route query is the address text as shown, newline included.
        assertEquals("q=Domplein 12\n3512 JE Utrecht", route.getData().getSchemeSpecificPart());
        Intent map = started(drawer, R.id.btn_gmaps);
        assertEquals("geo:52.0907,5.1214?q=52.0907,5.1214", map.getData().toString());
        Intent call = started(drawer, R.id.btn_contact_call);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:030-1234567", call.getData().toString());
        // The mail button starts a wrapper intent that holds the real mail intent in EXTRA_INTENT,
        // as a chooser does.
        Intent mail = started(drawer, R.id.btn_contact_mail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:info@praktijk-centrum.example", mail.getData().toString());
        Intent share = started(drawer, R.id.btn_share_other);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text includes the app's own name from resources.
        assertEquals("Bekijk de app " + drawer.getString(R.string.app_name) + " van onze praktijk op vendor.example",
                share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
    }

    private static Intent started(DrawerActivity drawer, int button) {
        // Taps the button and returns the activity it started, or null if it started none.
        ContentTestSupport.tap(drawer.findViewById(button));
        return shadowOf(drawer).getNextStartedActivity();
    }
}
