/*
 * Test helpers that look into a DrawerActivity: reflection fetches its private Drawer, whose
 * primary items give the module titles, and the fragment manager gives the screen in
 * R.id.container. startedActivity inspects the activity's queue of started intents without taking
 * the first real start out of it.
 */
package weldetro.netpoint.weldetro;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * Reads the drawer of a DrawerActivity: its module items and the screen in its container.
 */
final class DrawerTestSupport {

    private DrawerTestSupport() {
    }

    /**
     * Drops queued intents that have no component and stops at the first one that has one, leaving
     * it queued. This lets a later nextStarted call still return it. Returns whether such an
     * intent is waiting.
     */
    static boolean startedActivity(Activity activity) {
        ShadowActivity shadow = Shadows.shadowOf(activity);
        Intent intent;
        while ((intent = shadow.peekNextStartedActivity()) != null && intent.getComponent() == null) {
            shadow.getNextStartedActivity();
        }
        return intent != null;
    }

    static Drawer drawer(DrawerActivity activity) {
        try {
            // Reads the private field mDrawer by name. If the field is renamed, the lookup fails
            // and is rethrown as an AssertionError.
            Field field = DrawerActivity.class.getDeclaredField("mDrawer");
            field.setAccessible(true);
            return (Drawer) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static List<String> moduleTitles(DrawerActivity activity) {
        List<String> titles = new ArrayList<>();
        for (IDrawerItem item : drawer(activity).getDrawerItems()) {
            // Only PrimaryDrawerItem entries count, so items of any other type are not listed.
            if (item instanceof PrimaryDrawerItem) {
                titles.add(((PrimaryDrawerItem) item).getName().getText().toString());
            }
        }
        return titles;
    }

    static Fragment screen(DrawerActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
