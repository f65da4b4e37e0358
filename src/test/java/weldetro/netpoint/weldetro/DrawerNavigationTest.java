/*
 * Drives DrawerActivity under Robolectric against WeldeTroServer, which the class starts once
 * before its tests. Each test stores practice data through the session handler before the activity
 * is built, because the drawer builds its items from that stored data. The second test picks every
 * module in turn and then presses back once per pick. It checks the selection and the fragment in
 * the container after each step, and finally checks that the walk back started no activity.
 */
package weldetro.netpoint.weldetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mikepenz.materialdrawer.Drawer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.beugelpassen.BeugelPassenPhotoFragment;
import weldetro.netpoint.weldetro.model.ModuleData;
import weldetro.netpoint.weldetro.model.OrthoData;
import weldetro.netpoint.weldetro.ui.anamnese.AnamneseActivity;
import weldetro.netpoint.weldetro.ui.appointments.view.AppointmentFragment;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.ChangeAppointmentFragment;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.CreateAppointmentFragment;
import weldetro.netpoint.weldetro.ui.financial.InvoiceFragment;
import weldetro.netpoint.weldetro.ui.generalinfo.GeneralInfoFragment;
import weldetro.netpoint.weldetro.ui.news.NewsFragment;
import weldetro.netpoint.weldetro.ui.parentinfo.ParentInfoFragment;
import weldetro.netpoint.weldetro.ui.personalinfo.PersonalInfoFragment;
import weldetro.netpoint.weldetro.ui.photos.PhotoFragment;
import weldetro.netpoint.weldetro.ui.recipe.RecipeFragment;
import weldetro.netpoint.weldetro.ui.vision.VisionFragment;

@RunWith(RobolectricTestRunner.class)
public class DrawerNavigationTest {

    @BeforeClass
    public static void startServer() {
        WeldeTroServer.start();
    }

    private static ApplicationComponent component() {
        return ((WeldeTroApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    @Test
    public void drawerListsTheStoredModulesInOrderWithout11_andShowsTheFirst() {
        OrthoData orthoData = new OrthoData();
        orthoData.orthoCode = 562350;
        orthoData.modules = new ArrayList<>();
        for (int id : new int[] {13, 11, 2}) {
            ModuleData module = new ModuleData();
            module.id = id;
            orthoData.modules.add(module);
        }
        component().orthoSessionHandler().storeOrthoData(orthoData);

        DrawerActivity activity = Robolectric.setupActivity(DrawerActivity.class);
        // Only PrimaryDrawerItem titles are read: 13 gives "Info voor ouders", 2 gives "Algemeen",
        // and no title appears for 11.
        assertEquals(Arrays.asList("Info voor ouders", "Algemeen"), DrawerTestSupport.moduleTitles(activity));
        assertEquals(13, DrawerTestSupport.drawer(activity).getCurrentSelection());
        assertTrue(DrawerTestSupport.screen(activity) instanceof ParentInfoFragment);
    }

    @Test
    public void eachModuleShowsItsScreen_backWalksThePicksBack() {
        // Fetches the full data of practice 562350 from the server, blocking on the first
        // emission, so the drawer lists every module of that practice.
        OrthoData orthoData = component().weldeTroApi().getOrthoDataRx("OrthodontistData?562350").toBlocking().first();
        component().orthoSessionHandler().storeOrthoData(orthoData);
        DrawerActivity activity = Robolectric.setupActivity(DrawerActivity.class);
        Drawer drawer = DrawerTestSupport.drawer(activity);

        // Back while the drawer is open only closes the drawer. The news screen shown at start
        // stays in the container.
        drawer.openDrawer();
        activity.onBackPressed();
        assertFalse(drawer.isDrawerOpen());
        assertTrue(DrawerTestSupport.screen(activity) instanceof NewsFragment);

        // A LinkedHashMap keeps the insertion order, which is both the order of the picks and,
        // reversed, the order the back walk expects.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(2, GeneralInfoFragment.class);
        screens.put(3, VisionFragment.class);
        screens.put(4, AppointmentFragment.class);
        screens.put(5, CreateAppointmentFragment.class);
        // The selection key 0 is expected to show ChangeAppointmentFragment.
        screens.put(0, ChangeAppointmentFragment.class);
        screens.put(6, PhotoFragment.class);
        screens.put(7, InvoiceFragment.class);
        screens.put(8, PersonalInfoFragment.class);
        screens.put(9, RecipeFragment.class);
        screens.put(13, ParentInfoFragment.class);
        // Key 12 is expected to show the placeholder fragment nested in ChangeAppointmentFragment.
        screens.put(12, ChangeAppointmentFragment.PlaceholderFragment.class);
        screens.put(10, BeugelPassenPhotoFragment.class);
        List<Integer> picked = new ArrayList<>();
        // Id 1 stands for the news screen shown at start, so the back walk ends there. It has no
        // entry in screens.
        picked.add(1);
        for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
            drawer.setSelection(screen.getKey(), true);
            ShadowLooper.idleMainLooper();
            assertEquals(screen.getValue(), DrawerTestSupport.screen(activity).getClass());
            picked.add(screen.getKey());
        }
        // The picks also started AnamneseActivity. Reading it here removes it from the queue, so
        // the final check only sees starts caused by the back presses.
        assertEquals(AnamneseActivity.class.getName(),
                AccountTestSupport.nextStarted(activity).getComponent().getClassName());

        // The last entry of picked is the screen now shown, so the walk starts one before it.
        // Twelve picks plus the seed give 13 entries, so 12 presses go from index 11 down to 0.
        for (int i = picked.size() - 2; i >= 0; i--) {
            activity.onBackPressed();
            ShadowLooper.idleMainLooper();
            int id = picked.get(i);
            assertEquals(id, drawer.getCurrentSelection());
            // The seed id 1 is not in screens, so it is mapped to NewsFragment here.
            Class<?> expected = id == 1 ? NewsFragment.class : screens.get(id);
            assertEquals(expected, DrawerTestSupport.screen(activity).getClass());
        }
        // Back on the first screen, no intent with a component may be queued.
        assertFalse(DrawerTestSupport.startedActivity(activity));
    }
}
