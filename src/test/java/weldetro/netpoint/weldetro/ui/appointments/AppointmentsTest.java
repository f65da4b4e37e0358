package weldetro.netpoint.weldetro.ui.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.AccountTestSupport;
import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.TestSupport;
import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.model.ModuleData;
import weldetro.netpoint.weldetro.model.OrthoData;
import weldetro.netpoint.weldetro.ui.appointments.view.detail.AppointmentDetailActivity;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.UnscrollableViewPager;

@RunWith(RobolectricTestRunner.class)
public class AppointmentsTest {

    @Before
    public void setUp() {
        WeldeTroServer.reset();
        OrthoData orthoData = new OrthoData();
        orthoData.orthoCode = 562350;
        orthoData.modules = new ArrayList<>();
        for (int id : new int[] {4, 5, 0}) {
            ModuleData module = new ModuleData();
            module.id = id;
            orthoData.modules.add(module);
        }
        ((WeldeTroApplication) RuntimeEnvironment.getApplication()).getApplicationComponent()
                .orthoSessionHandler().storeOrthoData(orthoData);
    }

    @Test
    public void viewListsAppointmentsAndOpensTheDetail() throws Exception {
        TestSupport.logIn("Sanne Jansen", "3511AB", "14052006", "72931");
        DrawerActivity drawer = open("Afspraken bekijken");
        ListView list = drawer.findViewById(R.id.listview);
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        System.out.println("TEXTS " + AccountTestSupport.texts(drawer));
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        Intent intent = shadowOf(drawer).getNextStartedActivity();
        assertEquals(AppointmentDetailActivity.class.getName(), intent.getComponent().getClassName());
        AppointmentDetailActivity detail = Robolectric.buildActivity(AppointmentDetailActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> true);
        System.out.println("DETAIL " + AccountTestSupport.texts(detail));
    }

    @Test
    public void makeTwice() throws Exception {
        TestSupport.logIn("Sanne Jansen", "3511AB", "14052006", "72931");
        DrawerActivity drawer = open("Afspraken maken");
        for (String type : new String[] {"Beugel plaatsen", "Controle"}) {
            UnscrollableViewPager pager = drawer.findViewById(R.id.viewpager);
            TestSupport.waitUntil(() -> listOf(drawer) != null && listOf(drawer).getAdapter() != null && listOf(drawer).getAdapter().getCount() == 3);
            System.out.println("TYPES " + AccountTestSupport.texts(drawer));
            pick(listOf(drawer), type);
            page(drawer).findViewById(R.id.btn_next).performClick();
            TestSupport.waitUntil(() -> page(drawer).findViewById(R.id.lv_days) != null
                    && ((ListView) page(drawer).findViewById(R.id.lv_days)).getAdapter() != null);
            System.out.println("PREFS " + AccountTestSupport.texts(drawer) + " page " + pager.getCurrentItem());
            page(drawer).findViewById(R.id.btn_next).performClick();
            TestSupport.waitUntil(() -> true); Thread.sleep(1000); TestSupport.waitUntil(() -> true);
            dump(drawer);
            TestSupport.waitUntil(() -> listOf(drawer) != null && listOf(drawer).getAdapter() != null && listOf(drawer).getAdapter().getCount() > 0);
            System.out.println("SLOTS " + AccountTestSupport.texts(drawer) + " page " + pager.getCurrentItem());
            ListView slots = listOf(drawer);
            slots.performItemClick(null, 0, 0);
            page(drawer).findViewById(R.id.btn_next).performClick();
            Dialog confirm = latestDialog();
            System.out.println("CONFIRM " + message(confirm));
            ((android.app.AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            TestSupport.waitUntil(() -> "De afspraak is gemaakt!".equals(ShadowToast.getTextOfLatestToast()) || errorShown());
            System.out.println("AFTER " + ShadowToast.getTextOfLatestToast() + " page " + pager.getCurrentItem() + " " + AccountTestSupport.texts(drawer));
            ShadowToast.reset();
        }
    }

    static void dump(DrawerActivity drawer) {
        UnscrollableViewPager pager = drawer.findViewById(R.id.viewpager);
        System.out.println("PAGER current " + pager.getCurrentItem() + " count " + pager.getAdapter().getCount() + " children " + pager.getChildCount());
        for (Fragment f : drawer.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                System.out.println("  child " + child + " visible " + child.getUserVisibleHint() + " view " + (child.getView() != null) + " added " + child.isAdded());
            }
            for (Fragment child : ((weldetro.netpoint.weldetro.ui.appointmentschangemodify.FragmentAdapter) pager.getAdapter()).selectViews) {
                System.out.println("  list " + child + " view " + (child.getView() != null));
            }
        }
        Dialog d = latestDialog();
        if (d != null) System.out.println("  dialog " + message(d));
    }

    static boolean errorShown() {
        Dialog d = latestDialog();
        return d != null && d.isShowing() && message(d) != null && message(d).contains("fout");
    }

    DrawerActivity open(String item) {
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        TestSupport.waitUntil(() -> true);
        AccountTestSupport.openDrawer(drawer);
        try { java.lang.reflect.Field f = DrawerActivity.class.getDeclaredField("first"); f.setAccessible(true); f.set(drawer, true); } catch (Exception e) { throw new RuntimeException(e); } // TEMP
        AccountTestSupport.click(drawer, item);
        TestSupport.waitUntil(() -> true);
        return drawer;
    }

    static View page(DrawerActivity drawer) {
        for (Fragment f : drawer.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child.getUserVisibleHint() && child.getView() != null) {
                    return child.getView();
                }
            }
        }
        return null;
    }

    static ListView listOf(DrawerActivity drawer) {
        View page = page(drawer);
        return page == null ? null : (ListView) page.findViewById(R.id.listview);
    }

    static void pick(ListView list, String text) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (text.contentEquals(((TextView) row.findViewById(android.R.id.text1)).getText())) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    static Dialog latestDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (!(dialogs.get(i) instanceof ProgressDialog) && dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    static String message(Dialog dialog) {
        TextView view = dialog.findViewById(android.R.id.message);
        return view == null ? null : view.getText().toString();
    }
}
