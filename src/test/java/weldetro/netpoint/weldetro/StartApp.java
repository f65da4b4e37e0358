/*
 * Walks the app's startup path the way a user would. Starting from the launch intent, each pass
 * builds the activity named by the intent's component, lets its clock and background work run, and
 * captures the screen. It then taps Next or opens the drawer where one exists, and takes the next
 * started activity as the following intent. The loop ends once an activity starts nothing further.
 * The shot counter, which runs across all captures, numbers the saved images in the order they
 * were taken.
 */
package weldetro.netpoint.weldetro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import weldetro.netpoint.server.WeldeTroServer;

/**
 * The start command: runs the stand-in server, launches the manifest's launcher activity on a fresh
 * install and follows the activities the app starts (pressing Next on the introduction), saving a
 * PNG of each screen under target/screens and printing each activity with the texts on its screen.
 * Run it with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    /**
     * Pre-incremented before each capture, so the first file is named "01-" followed by the
     * activity name, for example "01-SplashActivity.png".
     */
    private int shot;

    @Test
    public void start() throws IOException {
        WeldeTroServer.start();
        // Resolves the launcher activity from the manifest of the app's own package. A null result
        // would skip the loop entirely.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());

        while (intent != null) {
            // The class is loaded from the intent's component name, so any activity the app starts
            // can be followed without being named here.
            Activity activity = Robolectric.buildActivity(
                    classOf(intent.getComponent().getClassName()), intent).setup().visible().get();
            settle(2000);
            show(activity, "");

            // Next is pressed only on a screen that has R.id.btn_next and has not already started
            // an activity on its own.
            if (!DrawerTestSupport.startedActivity(activity) && activity.findViewById(R.id.btn_next) != null) {
                System.out.println("-> Next");
                activity.findViewById(R.id.btn_next).performClick();
                settle(1500);
                // Fails after 10 s if Next never leads to an activity start.
                TestSupport.waitUntil(() -> DrawerTestSupport.startedActivity(activity));
            }
            if (activity instanceof DrawerActivity) {
                // Opens the drawer and captures it a second time, with the "-drawer" suffix.
                DrawerTestSupport.drawer((DrawerActivity) activity).openDrawer();
                settle(1000);
                show(activity, "-drawer");
            }
            // Returns null when no intent with a component is queued, which ends the walk.
            intent = AccountTestSupport.nextStarted(activity);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the screen load and animate: runs the main looper's clock on while background work ends. */
    private static void settle(long millis) {
        // For example, 2000 ms gives 20 rounds. Each round moves the looper clock on 100 ms and
        // sleeps 50 ms of real time, so other threads get about one second to post their results.
        for (long done = 0; done < millis; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private void show(Activity activity, String suffix) throws IOException {
        String name = activity.getClass().getSimpleName() + suffix;
        View root = activity.getWindow().getDecorView();
        // 1080×1920 pixels matches the configured w360dp-h640dp screen at xxhdpi's factor of 3
        // (360×3, 640×3). The decor view is measured and laid out at that size before it is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The counter is zero-padded to two digits, so the files sort in the order they were shot.
        File file = new File("target/screens", String.format("%02d-%s.png", ++shot, name));
        // Creates target/screens if it does not exist yet.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println("== " + activity.getClass().getName() + suffix + "  (" + file + ")");
        System.out.println("   title: " + activity.getTitle());
        printTexts(root);
    }

    /**
     * Walks the view tree depth first and prints each non-empty text. A hidden or off-screen view
     * cuts off its whole subtree.
     */
    private static void printTexts(View view) {
        // Views hidden, or moved off the screen (the introduction's cards), show nothing.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
