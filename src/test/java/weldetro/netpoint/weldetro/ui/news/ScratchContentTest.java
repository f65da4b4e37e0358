package weldetro.netpoint.weldetro.ui.news;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.AccountTestSupport;
import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.TestSupport;
import weldetro.netpoint.weldetro.WeldeTroApplication;

@RunWith(RobolectricTestRunner.class)
public class ScratchContentTest {

    @Before
    public void setUp() {
        WeldeTroServer.reset();
    }

    DrawerActivity open(int id) {
        ApplicationComponent c = ((WeldeTroApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        weldetro.netpoint.weldetro.model.OrthoData o = c.weldeTroApi().getOrthoDataRx("OrthodontistData?562350").toBlocking().first();
        for (int k = 0; k < o.modules.size(); k++) if (o.modules.get(k).id == id) o.modules.add(0, o.modules.remove(k));
        c.orthoSessionHandler().storeOrthoData(o);
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        TestSupport.waitUntil(() -> true);
        return drawer;
    }

    @Test
    public void news() throws Exception {
        DrawerActivity d = open(1);
        Thread.sleep(1500);
        TestSupport.waitUntil(() -> true);
        System.out.println("NEWS " + AccountTestSupport.texts(d));
        AccountTestSupport.click(d, "Tips voor het poetsen met een beugel");
        Intent i = shadowOf(d).getNextStartedActivity();
        System.out.println("INTENT " + i);
        weldetro.netpoint.weldetro.ui.news.detail.NewsDetailActivity a = Robolectric.buildActivity(weldetro.netpoint.weldetro.ui.news.detail.NewsDetailActivity.class, i).setup().get();
        TestSupport.waitUntil(() -> true);
        System.out.println("DETAIL " + AccountTestSupport.texts(a));
    }

    @Test
    public void general() throws Exception {
        DrawerActivity d = open(2);
        Thread.sleep(1500);
        TestSupport.waitUntil(() -> true);
        System.out.println("GENERAL " + AccountTestSupport.texts(d).toString().replace("\n", "|"));
        while (shadowOf(d).getNextStartedActivity() != null) { }
        for (String b : new String[]{"Route", "Kaart", "Bellen", "Mailen", "Delen"}) {
            AccountTestSupport.click(d, b);
            TestSupport.waitUntil(() -> true);
            Intent i = shadowOf(d).getNextStartedActivity();
            System.out.println("BTN " + b + " " + i + " " + (i == null ? "" : i.getExtras()));
        }
    }

    void login() throws Exception { TestSupport.logIn("Sanne Jansen", "3511AB", "14052006", "72931"); }

    @Test
    public void photos() throws Exception {
        login();
        DrawerActivity d = open(6);
        Thread.sleep(1500);
        TestSupport.waitUntil(() -> true);
        System.out.println("PHOTOS " + AccountTestSupport.texts(d));
        while (shadowOf(d).getNextStartedActivity() != null) { }
        AccountTestSupport.click(d, "Begin behandeling");
        Intent i = shadowOf(d).getNextStartedActivity();
        System.out.println("GALLERY INTENT " + i);
        weldetro.netpoint.weldetro.ui.photos.detailed.PhotoGalleryActivity g = Robolectric.buildActivity(weldetro.netpoint.weldetro.ui.photos.detailed.PhotoGalleryActivity.class, i).setup().get();
        TestSupport.waitUntil(() -> true);
        android.support.v7.widget.RecyclerView rv = g.findViewById(weldetro.netpoint.weldetro.R.id.recyclerview);
        System.out.println("GALLERY count " + rv.getAdapter().getItemCount() + " children " + rv.getChildCount());
        rv.getChildAt(1).findViewById(weldetro.netpoint.weldetro.R.id.itemcontainer).performClick();
        Intent f = shadowOf(g).getNextStartedActivity();
        System.out.println("FULL INTENT " + f);
        weldetro.netpoint.weldetro.ui.photos.detailed.FullscreenViewActivity fa = Robolectric.buildActivity(weldetro.netpoint.weldetro.ui.photos.detailed.FullscreenViewActivity.class, f).setup().get();
        android.support.v4.view.ViewPager pager = fa.findViewById(weldetro.netpoint.weldetro.R.id.pager);
        System.out.println("PAGER " + pager.getCurrentItem() + " of " + pager.getAdapter().getCount());
        org.robolectric.shadows.ShadowContentResolver cr = shadowOf(fa.getContentResolver());
        
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        cr.registerOutputStream(android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), out);
        for (int k = 0; k < pager.getChildCount(); k++) System.out.println("PAGE " + ((android.widget.ImageView) pager.getChildAt(k)).getDrawable());
        java.util.ArrayList<weldetro.netpoint.weldetro.mvpmodel.entity.Photo> ph = f.getParcelableArrayListExtra("photos");
        com.squareup.picasso.Picasso.with(fa).invalidate(ph.get(1).getLargeImageUrl());
        fa.findViewById(weldetro.netpoint.weldetro.R.id.btnSaveImage).performClick();
        System.out.println("AFTER CLICK toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        for (int k = 0; k < 100; k++) { Thread.sleep(50); TestSupport.waitUntil(() -> true); }
        System.out.println("INSERTS " + cr.getInsertStatements().size() + " " + (cr.getInsertStatements().isEmpty() ? "" : cr.getInsertStatements().get(0).getUri() + " " + cr.getInsertStatements().get(0).getContentValues()) + " bytes " + out.size() + " upd " + cr.getUpdateStatements().size() + " del " + cr.getDeletedUris());
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        for (int k = 0; k < pager.getChildCount(); k++) System.out.println("PAGE2 " + ((android.widget.ImageView) pager.getChildAt(k)).getDrawable());
        android.database.Cursor cur = fa.getContentResolver().query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        System.out.println("MEDIA " + (cur == null ? "null" : cur.getCount()));
    }

    @Test
    public void invoices() throws Exception {
        login();
        DrawerActivity d = open(7);
        Thread.sleep(1500);
        TestSupport.waitUntil(() -> true);
        System.out.println("INVOICES " + AccountTestSupport.texts(d));
        while (shadowOf(d).getNextStartedActivity() != null) { }
        android.support.v7.widget.RecyclerView rv = d.findViewById(weldetro.netpoint.weldetro.R.id.recyclerview);
        rv.getChildAt(0).performClick();
        Intent i = shadowOf(d).getNextStartedActivity();
        System.out.println("INV INTENT " + i);
        android.app.Activity a = Robolectric.buildActivity(weldetro.netpoint.weldetro.ui.financial.detail.InvoiceDetailActivity.class, i).setup().get();
        TestSupport.waitUntil(() -> true);
        System.out.println("INV DETAIL " + AccountTestSupport.texts(a));
    }

    @Test
    public void personal() throws Exception {
        login();
        org.robolectric.android.controller.ActivityController<DrawerActivity> ctl = null;
        DrawerActivity d = open(8);
        Thread.sleep(1500);
        TestSupport.waitUntil(() -> true);
        System.out.println("PERSONAL " + AccountTestSupport.texts(d).toString().replace("\n", "|"));
        while (shadowOf(d).getNextStartedActivity() != null) { }
        AccountTestSupport.click(d, "Wijzigen");
        TestSupport.waitUntil(() -> true);
        Intent i = shadowOf(d).getNextStartedActivity();
        System.out.println("EDIT INTENT " + i);
        android.app.Activity a = Robolectric.buildActivity(weldetro.netpoint.weldetro.ui.personalinfo.edit.PersonalInfoEditActivity.class, i).setup().get();
        TestSupport.waitUntil(() -> true);
        System.out.println("EDIT " + AccountTestSupport.texts(a));
        ((android.widget.EditText) a.findViewById(weldetro.netpoint.weldetro.R.id.edt_city)).setText("Amersfoort");
        AccountTestSupport.click(a, "Opslaan");
        TestSupport.waitUntil(() -> a.isFinishing());
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        org.robolectric.Robolectric.buildActivity(DrawerActivity.class); 
        for (int k = 0; k < 20; k++) { Thread.sleep(50); TestSupport.waitUntil(() -> true); }
        System.out.println("PERSONAL2 " + AccountTestSupport.texts(d).toString().replace("\n", "|"));
    }

    @Test
    public void parents() throws Exception {
        login();
        DrawerActivity d = open(13);
        Thread.sleep(1500);
        TestSupport.waitUntil(() -> true);
        System.out.println("PARENTS " + AccountTestSupport.texts(d));
    }

    @Test
    public void recipes() throws Exception {
        login();
        DrawerActivity d = open(9);
        Thread.sleep(1500);
        TestSupport.waitUntil(() -> true);
        System.out.println("RECIPES " + AccountTestSupport.texts(d));
        AccountTestSupport.click(d, "Mondspoeling chloorhexidine 0,12%");
        android.app.Dialog dlg = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("DLG " + dlg);
        ((android.support.v7.app.AlertDialog) dlg).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        for (int k = 0; k < 60; k++) { Thread.sleep(50); TestSupport.waitUntil(() -> true); }
        System.out.println("DLG2 " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        for (int k = 0; k < 20; k++) { Thread.sleep(50); TestSupport.waitUntil(() -> true); }
        System.out.println("RECIPES2 " + AccountTestSupport.texts(d));
    }

    @Test
    public void notLoggedIn() throws Exception {
        for (int id : new int[]{6, 7, 8, 9, 13}) {
            DrawerActivity d = open(id);
            Thread.sleep(300);
            TestSupport.waitUntil(() -> true);
            System.out.println("NOLOGIN " + id + " " + AccountTestSupport.texts(d));
        }
    }

    @Test
    public void vision() throws Exception {
        DrawerActivity d = open(3);
        Thread.sleep(1500);
        TestSupport.waitUntil(() -> true);
        System.out.println("VISION " + AccountTestSupport.texts(d));
        d.findViewById(weldetro.netpoint.weldetro.R.id.image_videoview).performClick();
        System.out.println("VIDEO " + shadowOf(d).getNextStartedActivity());
    }
}
