/*
 * Tests choosing a practice. pick opens OrthoActivity with the server's practice list, taps a
 * practice by its shown name, and returns the intent of the DrawerActivity it starts. The first
 * test checks that each pick stores the practice id, changes the login form's zipcode hint, and
 * gives a drawer with that practice's modules. The second test drives OrthoChooserPresenter
 * directly with a model that never answers, and checks that detaching the view leaves no
 * subscription behind.
 */
package weldetro.netpoint.weldetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static weldetro.netpoint.weldetro.TestSupport.waitUntil;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.model.OrthoData;
import weldetro.netpoint.weldetro.model.Orthodontist;
import weldetro.netpoint.weldetro.mvpmodel.OrthoModel;
import weldetro.netpoint.weldetro.ui.news.NewsFragment;
import weldetro.netpoint.weldetro.ui.orthochooser.OrthoChooserPresenter;
import weldetro.netpoint.weldetro.ui.orthochooser.OrthoChooserView;
import weldetro.netpoint.weldetro.ui.settings.SetupAccountActivity;

@RunWith(RobolectricTestRunner.class)
public class OrthoChoiceTest {

    @BeforeClass
    public static void startServer() {
        WeldeTroServer.start();
    }

    @Test
    public void pickedPracticeIsStoredAndOpensDrawerWithItsModules() {
        ApplicationComponent component = ((WeldeTroApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        // Antwerpen-Zuid stores id 562352, and the zipcode hint of a freshly built login form
        // becomes "1234".
        pick("Orthodontiepraktijk Antwerpen-Zuid");
        assertEquals(562352, component.orthoSessionHandler().getOrthoId());
        assertEquals("1234", loginZipHint());

        // A second pick replaces the stored practice: the id becomes 562351 and the hint becomes
        // "1234AB".
        Intent intent = pick("Orthodontie Oost");
        assertEquals(562351, component.orthoSessionHandler().getOrthoId());
        assertEquals("1234AB", loginZipHint());

        // Only the intent of the second pick is used, so the drawer must list the modules of
        // Orthodontie Oost and open on the news screen.
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class, intent).setup().get();
        assertEquals(Arrays.asList("Nieuws", "Algemeen", "Afspraken bekijken", "Gegevens"),
                DrawerTestSupport.moduleTitles(drawer));
        assertTrue(DrawerTestSupport.screen(drawer) instanceof NewsFragment);
    }

    @Test
    public void aRefreshDuringALoadLeavesNoLoadRunningOnceTheViewIsDetached() {
        // The subject never emits, so every load stays pending. hasObservers then tells whether
        // any load is still subscribed.
        PublishSubject<List<Orthodontist>> answers = PublishSubject.create();
        // The io scheduler is swapped for the immediate one, so the presenter subscribes on this
        // thread before the assertion runs.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        try {
            OrthoChooserPresenter presenter = new OrthoChooserPresenter(new OrthoModel() {
                public Observable<List<Orthodontist>> getOrthodontists() { return answers; }
                public Observable<OrthoData> getOrthodontistData(int orthoId) { return Observable.never(); }
            }, null);
            // A dynamic proxy answers every call on the view with null, so the presenter can be
            // attached without a real screen.
            presenter.attachView((OrthoChooserView) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[] {OrthoChooserView.class}, (proxy, method, args) -> null));
            // A plain load followed by a refresh while the first is pending, then a detach. No
            // subscription to answers may be left afterwards.
            presenter.loadOrthos(false);
            presenter.loadOrthos(true);
            presenter.detachView();
            assertFalse(answers.hasObservers());
        } finally {
            // The reset in finally restores the default schedulers even when the assertion fails,
            // so later tests are unaffected.
            RxJavaHooks.reset();
        }
    }

    /** Picks the named practice from the server's list in OrthoActivity; the drawer it starts. */
    private static Intent pick(String practice) {
        ApplicationComponent component = ((WeldeTroApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        // Fetches the practice list from the server, blocking on the first emission, and passes a
        // copy of it in the "orthos" extra.
        List<Orthodontist> orthos = component.weldeTroApi().getOrthodontistsRx().toBlocking().first();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrthoActivity.class)
                .putExtra("orthos", new ArrayList<>(orthos));
        // visible() attaches the window so that the RecyclerView lays out its rows, and the loop
        // below reads those rows.
        OrthoActivity activity = Robolectric.buildActivity(OrthoActivity.class, intent).setup().visible().get();

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview);
        List<String> names = new ArrayList<>();
        View picked = null;
        // Only laid-out children are read. With three practices, all of them fit and are counted.
        for (int i = 0; i < list.getChildCount(); i++) {
            String name = ((TextView) list.getChildAt(i).findViewById(R.id.txt_title)).getText().toString();
            names.add(name);
            if (name.equals(practice)) picked = list.getChildAt(i);
        }
        assertEquals(3, names.size());
        assertTrue(names.contains("Orthodontiepraktijk Het Centrum"));

        // If no row showed the name, picked is still null at this point.
        picked.performClick();
        // The drawer start can follow work on other threads, so this polls for up to 10 s while
        // advancing the main looper.
        waitUntil(() -> DrawerTestSupport.startedActivity(activity));
        // Takes the first queued intent that has a component, passing over those without one.
        intent = AccountTestSupport.nextStarted(activity);
        assertEquals(DrawerActivity.class.getName(), intent.getComponent().getClassName());
        // The chooser finishes itself once it has started the drawer.
        assertTrue(activity.isFinishing());
        return intent;
    }

    private static String loginZipHint() {
        // Builds a new login activity each time, so its hint reflects the practice stored at that
        // moment.
        SetupAccountActivity login = Robolectric.buildActivity(SetupAccountActivity.class).setup().get();
        return ((EditText) login.findViewById(R.id.zipcode)).getHint().toString();
    }
}
