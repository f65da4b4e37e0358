package weldetro.netpoint.weldetro.ui.base.personal;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mikepenz.materialdrawer.Drawer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import weldetro.netpoint.weldetro.AccountTestSupport;
import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.TestSupport;
import weldetro.netpoint.weldetro.WeldeTroApplication;

/**
 * Helpers of the content screens' tests: the drawer with the practice's data stored as the
 * introduction stores it, a seed patient's login, and the text of a view.
 */
public final class ContentTestSupport {

    private ContentTestSupport() {
    }

    public static ApplicationComponent component() {
        return ((WeldeTroApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    public static void logIn() throws Exception {
        TestSupport.logIn("Sanne Jansen", "3511AB", "14052006", "72931");
    }

    /** Stores the practice's data as the introduction does. */
    public static void storePractice() {
        component().orthoSessionHandler().storeOrthoData(
                component().weldeTroApi().getOrthoDataRx("OrthodontistData?562350").toBlocking().first());
    }

    /** Starts the drawer (storing the practice's data first if it isn't) and picks this module. */
    public static ActivityController<DrawerActivity> open(String module) {
        if (component().orthoSessionHandler().getNewModuleList().isEmpty()) {
            storePractice();
        }
        ActivityController<DrawerActivity> controller = Robolectric.buildActivity(DrawerActivity.class).setup();
        TestSupport.waitUntil(() -> true);
        pick(controller.get(), module);
        return controller;
    }

    /** Opens the drawer and taps the item with this title in its list. */
    public static void pick(DrawerActivity drawer, String module) {
        AccountTestSupport.openDrawer(drawer);
        RecyclerView items = ((Drawer) field(drawer, "mDrawer")).getRecyclerView();
        for (int position = 0; position < items.getAdapter().getItemCount(); position++) {
            items.scrollToPosition(position);
            TestSupport.waitUntil(() -> true);
            RecyclerView.ViewHolder item = items.findViewHolderForAdapterPosition(position);
            TextView name = item == null ? null : item.itemView.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_name);
            if (name != null && module.contentEquals(name.getText())) {
                tap(item.itemView);
                return;
            }
        }
        throw new AssertionError("no drawer item " + module);
    }

    /** A pull on the list, as the finger gives it. */
    public static void pullToRefresh(Activity activity) {
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_to_refresh);
        ((SwipeRefreshLayout.OnRefreshListener) field(swipe, "mListener")).onRefresh();
    }

    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The text of the Snackbar on screen, or null. */
    public static String snackbar(Activity activity) {
        TextView text = activity.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Taps the view and lets the tap finish (ButterKnife's one-tap guard is released on the looper). */
    public static void tap(View view) {
        view.performClick();
        TestSupport.waitUntil(() -> true);
    }

    public static void tap(Activity activity, String text) {
        AccountTestSupport.click(activity, text);
        TestSupport.waitUntil(() -> true);
    }

    /**
     * Like TestSupport.waitUntil, but lets the clock run as well: Picasso hands its results over
     * after a delay. Collects garbage on the way, as a device does at any time.
     */
    public static void waitWithClock(BooleanSupplier condition) {
        TestSupport.waitUntil(() -> {
            System.gc();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
