package weldetro.netpoint.weldetro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IntentService;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import weldetro.netpoint.weldetro.model.ModuleData;
import weldetro.netpoint.weldetro.model.OrthoData;

/**
 * Helpers of the account tests: the stored practice, and finding and tapping views by their text.
 */
public final class AccountTestSupport {

    private AccountTestSupport() {
    }

    /** Stores practice 562350 with the news and personal data modules, as the introduction does. */
    public static void storePractice() {
        OrthoData orthoData = new OrthoData();
        orthoData.orthoCode = BuildConfig.ORTHO_CODE;
        orthoData.modules = new ArrayList<>();
        for (int id : new int[] {1, 8}) {
            ModuleData module = new ModuleData();
            module.id = id;
            orthoData.modules.add(module);
        }
        ((WeldeTroApplication) RuntimeEnvironment.getApplication()).getApplicationComponent()
                .orthoSessionHandler().storeOrthoData(orthoData);
    }

    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        for (View view : views(activity.getWindow().getDecorView())) {
            if (view instanceof TextView && view.isShown()) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** Opens the navigation drawer as a swipe or the toolbar's menu button does. */
    public static void openDrawer(Activity activity) {
        for (View view : views(activity.getWindow().getDecorView())) {
            if (view instanceof DrawerLayout) {
                ((DrawerLayout) view).openDrawer(GravityCompat.START, false);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no drawer");
    }

    /** Taps the drawer header, which shows or hides the list of profiles and account items. */
    public static void toggleProfiles(Activity activity) {
        ((View) activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_account_header).getParent()).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next activity the app started, passing over the permission requests. */
    public static Intent nextStarted(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Waits for the app to start this activity, and returns the intent it was started with. */
    public static Intent awaitStart(Activity activity, Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        TestSupport.waitUntil(() -> {
            for (Intent intent = nextStarted(activity); intent != null && found[0] == null; intent = nextStarted(activity)) {
                if (intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Runs the service the activity started, as the system would, on this thread. */
    public static <T extends IntentService> T runStartedService(Activity activity, Class<T> type) {
        Intent intent = shadowOf(activity).getNextStartedService();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + ", but " + intent);
        }
        return Robolectric.buildIntentService(type, intent).create().handleIntent().get();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the shown view that has this text, or its nearest clickable parent. */
    public static void click(Activity activity, String text) {
        for (View view : views(activity.getWindow().getDecorView())) {
            if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
                while (!view.isClickable()) {
                    view = (View) view.getParent();
                }
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows \"" + text + "\"; shown: " + texts(activity));
    }

    public static List<View> views(View root) {
        List<View> views = new ArrayList<>(Arrays.asList(root));
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) views.get(i);
                for (int c = 0; c < group.getChildCount(); c++) {
                    views.add(group.getChildAt(c));
                }
            }
        }
        return views;
    }
}
