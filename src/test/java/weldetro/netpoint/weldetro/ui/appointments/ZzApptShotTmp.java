package weldetro.netpoint.weldetro.ui.appointments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import weldetro.netpoint.weldetro.AccountTestSupport;
import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.TestSupport;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ZzApptShotTmp {
    @Test
    public void shots() throws Exception {
        new AppointmentsTest().setUp();
        TestSupport.logIn("Sanne Jansen", "3511AB", "14052006", "72931");
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        TestSupport.waitUntil(() -> AccountTestSupport.texts(drawer).contains("Consult"));
        shot(drawer, "view");
        AccountTestSupport.openDrawer(drawer); AccountTestSupport.click(drawer, "Afspraken maken");
        TestSupport.waitUntil(() -> AccountTestSupport.texts(drawer).contains("Beugel plaatsen"));
        AccountTestSupport.click(drawer, "Beugel plaatsen");
        shot(drawer, "types");
        AccountTestSupport.click(drawer, "Volgende");
        TestSupport.waitUntil(() -> AccountTestSupport.texts(drawer).contains("Ochtend"));
        shot(drawer, "prefs");
        AccountTestSupport.openDrawer(drawer); AccountTestSupport.click(drawer, "Afspraken wijzigen");
        TestSupport.waitUntil(() -> AccountTestSupport.texts(drawer).contains("Volgende"));
        shot(drawer, "change");
    }

    static void shot(DrawerActivity a, String name) throws Exception {
        TestSupport.waitUntil(() -> true);
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap b = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/wt/appt-" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
}
