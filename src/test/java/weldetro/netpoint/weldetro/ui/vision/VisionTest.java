/*
 * Opens the vision and approach screen against the reset server, waits for the vision text to load
 * and checks how both texts begin. It then taps the video thumbnail and checks that this starts a
 * view intent for the practice video under the API endpoint.
 */
package weldetro.netpoint.weldetro.ui.vision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static weldetro.netpoint.weldetro.ui.base.personal.ContentTestSupport.text;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.BuildConfig;
import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.TestSupport;
import weldetro.netpoint.weldetro.ui.base.personal.ContentTestSupport;

@RunWith(RobolectricTestRunner.class)
public class VisionTest {

    @Test
    public void visionAndApproachTexts_theVideoThumbnailOpensTheVideo() {
        WeldeTroServer.reset();
        DrawerActivity drawer = ContentTestSupport.open("Visie & Werkwijze").get();
        View screen = drawer.findViewById(R.id.container);
        TestSupport.waitUntil(() -> !text(screen, R.id.txt_vision).isEmpty());
        assertTrue(text(screen, R.id.txt_vision).startsWith("Een mooie en gezonde glimlach voor iedereen"));
        assertTrue(text(screen, R.id.txt_approach).startsWith("Na een eerste consult maken wij een behandelplan."));
        // Drains every activity start queued so far, so the next started activity read after the
        // tap is the one the tap caused.
        while (shadowOf(drawer).getNextStartedActivity() != null) {
            // the drawer's permission request
        }

        ContentTestSupport.tap(drawer.findViewById(R.id.image_videoview));
        Intent video = shadowOf(drawer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        // The expected URL is built from BuildConfig.API_ENDPOINT, so the check holds for whatever
        // endpoint the build sets.
        assertEquals(BuildConfig.API_ENDPOINT + "/videos/praktijkfilm", video.getData().toString());
    }
}
