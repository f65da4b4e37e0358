/*
 * Tests that a logged-in patient's parent information screen shows the practice's text once it
 * loads.
 */
package weldetro.netpoint.weldetro.ui.parentinfo;

import static weldetro.netpoint.weldetro.ui.base.personal.ContentTestSupport.text;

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
public class ParentInfoTest {

    @Test
    public void infoForParentsShowsThePracticesText() throws Exception {
        WeldeTroServer.reset();
        // Logged in first, because this module otherwise shows the login prompt.
        ContentTestSupport.logIn();
        DrawerActivity drawer = ContentTestSupport.open("Info voor ouders").get();
        View screen = drawer.findViewById(R.id.container);
        TestSupport.waitUntil(() -> text(screen, R.id.txt_information_for_parents)
                .startsWith("Ouders zijn altijd welkom bij de behandeling van hun kind."));
    }
}
