/*
 * Checks that the drawer's privacy policy item, with a practice stored, starts the policy
 * activity, and that the screen built from that intent shows text beginning with the policy
 * heading.
 */
package weldetro.netpoint.weldetro.ui.privacypolicy;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import weldetro.netpoint.weldetro.AccountTestSupport;
import weldetro.netpoint.weldetro.DrawerActivity;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    @Test
    public void drawerItemOpensThePolicyText() {
        AccountTestSupport.storePractice();
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();

        AccountTestSupport.openDrawer(drawer);
        AccountTestSupport.click(drawer, "Privacy policy");

        Intent started = AccountTestSupport.awaitStart(drawer, PrivacyPolicyActivity.class);
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
        // Any shown text may match, so where the heading sits in the layout does not matter.
        assertTrue(AccountTestSupport.texts(policy).stream().anyMatch(t -> t.startsWith("Privacyverklaring")));
    }
}
