/*
 * Follows the app's start against WeldeTroServer. The first test checks that a fresh install goes
 * from SplashActivity through the introduction to a drawer with all 13 modules, and that a second
 * splash then goes straight to the drawer. The second test leaves the introduction after Next,
 * once before and once while its load runs, and checks that nothing is started. Both tests move
 * the main looper's clock by hand, because Robolectric keeps it paused.
 */
package weldetro.netpoint.weldetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static weldetro.netpoint.weldetro.TestSupport.waitUntil;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.ui.introduction.IntroductionActivity;
import weldetro.netpoint.weldetro.ui.news.NewsFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        WeldeTroServer.start();
    }

    @Test
    public void freshInstallGoesThroughIntroductionToDrawer_secondStartOpensDrawer() {
        // With nothing stored yet, the splash starts the introduction.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Intent intent = AccountTestSupport.nextStarted(splash);
        assertEquals(IntroductionActivity.class.getName(), intent.getComponent().getClassName());

        IntroductionActivity introduction = Robolectric.buildActivity(IntroductionActivity.class, intent).setup().get();
        introduction.findViewById(R.id.btn_next).performClick();
        // Moves the clock on 1500 ms so that the work Next posts with a delay can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The start of the drawer waits on work done off the main thread, so this polls the queue
        // instead of checking once.
        waitUntil(() -> DrawerTestSupport.startedActivity(introduction));
        intent = AccountTestSupport.nextStarted(introduction);
        assertEquals(DrawerActivity.class.getName(), intent.getComponent().getClassName());
        // The introduction finishes itself once it has started the drawer.
        assertTrue(introduction.isFinishing());

        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class, intent).setup().get();
        // The data stored by the introduction lists all 13 modules, in the order given here.
        assertEquals(Arrays.asList("Nieuws", "Algemeen", "Visie & Werkwijze", "Afspraken bekijken",
                "Afspraken maken", "Afspraken wijzigen", "Foto's", "Financieel overzicht", "Gegevens",
                "Recept aanvragen", "Info voor ouders", "Gezondheidsvragenlijst", "Beugel passen"),
                DrawerTestSupport.moduleTitles(drawer));
        // The first item, Nieuws with id 1, is selected, and its screen is the one shown.
        assertEquals(1, DrawerTestSupport.drawer(drawer).getCurrentSelection());
        assertTrue(DrawerTestSupport.screen(drawer) instanceof NewsFragment);

        // This time the stored data makes the splash start the drawer directly, skipping the
        // introduction.
        splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(DrawerActivity.class.getName(),
                AccountTestSupport.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void leavingTheIntroductionAfterNext_beforeOrWhileItLoads_startsNothing() throws Exception {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // This activity is destroyed straight after Next, before any of the 1500 ms have passed.
        ActivityController<IntroductionActivity> left = Robolectric.buildActivity(IntroductionActivity.class).setup();
        left.get().findViewById(R.id.btn_next).performClick();
        left.pause().stop().destroy();
        main.idleFor(Duration.ofMillis(1500));
        // Even after the delay has passed, nothing may have been started for the destroyed
        // activity.
        assertFalse(DrawerTestSupport.startedActivity(left.get()));

        ActivityController<IntroductionActivity> loading = Robolectric.buildActivity(IntroductionActivity.class).setup();
        loading.get().findViewById(R.id.btn_next).performClick();
        // The destroy is posted at 1500 ms, so it runs within the idleFor call below.
        new Handler(Looper.getMainLooper()).postDelayed(() -> loading.pause().stop().destroy(), 1500); // just after the load starts
        main.idleFor(Duration.ofMillis(1500));
        // While the looper has nothing queued, this sleeps up to 50×20 ms, one second in all, so
        // that an answer from another thread can reach the main looper. It stops as soon as
        // something is queued.
        for (int i = 0; i < 50 && main.isIdle(); i++) {
            Thread.sleep(20); // for an answer not yet waiting on the main thread
        }
        // Runs whatever answer arrived; it must not start an activity for the destroyed screen.
        main.idle();
        assertFalse(DrawerTestSupport.startedActivity(loading.get()));
    }
}
