/*
 * Exercises the drawer's three appointment jobs (view, make and change) through their screens
 * against a reset server. setUp stores ortho session data and builds the DrawerActivity that every
 * test shares through the drawer field. A test logs in, opens a drawer item, and then steps
 * through the wizard: page waits for a given page type to show its list, pick taps a row, next
 * presses that page's next button, and bookFirstSlot books and confirms. Dialogs are read through
 * Robolectric's shadow lists. The tests also check that the wizard pager returns to its first page
 * after a booking.
 */
package weldetro.netpoint.weldetro.ui.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.AccountTestSupport;
import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.DrawerActivity;
import weldetro.netpoint.weldetro.R;
import weldetro.netpoint.weldetro.TestSupport;
import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.model.ChangeAppointment;
import weldetro.netpoint.weldetro.model.MakeAppointment;
import weldetro.netpoint.weldetro.model.ModuleData;
import weldetro.netpoint.weldetro.model.OrthoData;
import weldetro.netpoint.weldetro.model.appointment.AppointmentAvailability;
import weldetro.netpoint.weldetro.model.appointment.AppointmentPossibility;
import weldetro.netpoint.weldetro.model.appointment.AppointmentPossibilityWrapper;
import weldetro.netpoint.weldetro.ui.appointments.make.MakeAppointmentFragment;
import weldetro.netpoint.weldetro.ui.appointments.view.detail.AppointmentDetailActivity;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentmodifyable.AppointmentModifyFragment;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentpreference.AppointmentPreferenceFragment;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentselect.AppointmentChooseFragment;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmenttype.AppointmentTypeFragment;
import weldetro.netpoint.weldetro.utility.DateUtility;

/**
 * The appointment jobs from the drawer (view, make, change) against the stand-in server, as the
 * seed patients Sanne (asked for preferences; types Controle, Beugel plaatsen, Consult) and Daan
 * (no preferences; type Controle).
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentsTest {

    /**
     * Built once per test in setUp. Every helper searches its fragments and views, including the
     * child fragments of each screen.
     */
    private DrawerActivity drawer;

    @Before
    public void setUp() {
        WeldeTroServer.reset();
        // The ortho session data is stored before the drawer activity is built, so the drawer
        // starts with it in place.
        OrthoData orthoData = new OrthoData();
        orthoData.orthoCode = 562350;
        orthoData.modules = new ArrayList<>();
        for (int id : new int[] {4, 5, 0}) {
            ModuleData module = new ModuleData();
            module.id = id;
            orthoData.modules.add(module);
        }
        component().orthoSessionHandler().storeOrthoData(orthoData);
        drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
    }

    @Test
    public void viewListsTheServersAppointmentsAndARowOpensItsTimeSpan() throws Exception {
        logInSanne();
        open("Afspraken bekijken");
        ListView list = drawer.findViewById(R.id.listview);
        // The seeded patient has four appointments, and the list loads asynchronously, so the test
        // waits for all four rows.
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        // Seed: Controle (15 minutes) on the first Wednesday after today plus one week, at 14:30.
        LocalDateTime start = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.WEDNESDAY)).plusWeeks(1).atTime(14, 30);
        // Rows use DateUtility.appointmentFormat, so the expected start is formatted the same way
        // and looked up by text.
        int row = rows(list).indexOf(DateUtility.appointmentFormat(date(start)));
        assertEquals(2, row);

        // The detail activity's intent is only recorded, so it is built here from that intent.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent intent = shadowOf(drawer).getNextStartedActivity();
        AppointmentDetailActivity detail = Robolectric.buildActivity(AppointmentDetailActivity.class, intent).setup().get();
        TestSupport.waitUntil(() -> true);
        // The detail shows the span from start to end: a 14:30 start plus the 15 minutes of this
        // Controle ends at 14:45.
        assertEquals(DateUtility.appointmentFormat(date(start), date(start.plusMinutes(15))),
                ((TextView) detail.findViewById(R.id.appointment_time)).getText().toString());
        assertEquals("Controle", ((TextView) detail.findViewById(R.id.appointment_description)).getText().toString());
    }

    @Test
    public void makeBooksTwiceInOneVisitOnThePreferredDaysAndViewShowsBoth() throws Exception {
        logInSanne();
        open("Afspraken maken");
        pick(page(AppointmentTypeFragment.class, R.id.listview), "Beugel plaatsen");
        next();
        // Beugel plaatsen: Tuesday and Thursday mornings only; the rest is greyed out.
        ListView days = page(AppointmentPreferenceFragment.class, R.id.lv_days);
        // The days run Monday to Sunday. Only Tuesday and Thursday are enabled for this type, and
        // of the day parts only the first (morning) is enabled.
        assertEquals(Arrays.asList(false, true, false, true, false, false, false), enabled(days));
        assertEquals(Arrays.asList(true, false, false), enabled(((View) days.getParent()).findViewById(R.id.lv_dayparts)));
        // Every allowed day starts selected, so tapping Tuesday clears it. Only Thursday is left,
        // which is why the first free slot starts with "donderdag".
        pick(days, "Dinsdag");
        next();
        String first = bookFirstSlot("De afspraak is gemaakt!");
        assertTrue(first, first.startsWith("donderdag"));
        // After a booking the wizard is back on its type page. A second booking in the same visit
        // must work from there with freshly loaded pages.
        pick(page(AppointmentTypeFragment.class, R.id.listview), "Controle");
        next();
        // The preference page is only waited for, so its defaults stay as they are.
        page(AppointmentPreferenceFragment.class, R.id.lv_days);
        next();
        String second = bookFirstSlot("De afspraak is gemaakt!");
        // Confirms the wizard has settled on its type page again before leaving for the view
        // screen.
        page(AppointmentTypeFragment.class, R.id.listview);

        open("Afspraken bekijken");
        ListView list = drawer.findViewById(R.id.listview);
        // 4 seeded appointments + 2 booked = 6 rows.
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6);
        assertTrue(rows(list).containsAll(Arrays.asList(first, second)));
    }

    @Test
    public void changeMovesTheAppointmentTwiceInOneVisitAndViewShowsTheNewTime() throws Exception {
        logInSanne();
        open("Afspraken wijzigen");
        // The first changeable appointment is the one moved, and its old text is kept to check
        // that it disappears from the view list.
        ListView appointments = page(AppointmentModifyFragment.class, R.id.listview);
        String old = rows(appointments).get(0);
        pick(appointments, old);
        next();
        // Sanne's reply asks for preferences, so the preference page comes before the free slots.
        page(AppointmentPreferenceFragment.class, R.id.lv_days);
        next();
        bookFirstSlot("De afspraak is gewijzigd!");
        // The wizard is back on its first page, which loads the changeable appointments again; a
        // second change there gets its later pages anew.
        appointments = page(AppointmentModifyFragment.class, R.id.listview);
        pick(appointments, rows(appointments).get(0));
        next();
        page(AppointmentPreferenceFragment.class, R.id.lv_days);
        next();
        String moved = bookFirstSlot("De afspraak is gewijzigd!");
        // On a device the reload's progress dialog blocks the drawer until the reload is back.
        TestSupport.waitUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));

        open("Afspraken bekijken");
        ListView list = drawer.findViewById(R.id.listview);
        // The list may still hold the old data, so the wait is for the moved slot's text, not just
        // for an adapter.
        TestSupport.waitUntil(() -> list.getAdapter() != null && rows(list).contains(moved));
        assertFalse(rows(list).contains(old));
    }

    @Test
    public void notLoggedInAllThreeShowTheLoginPrompt() {
        // Not logged in, each of the three items must show the need-login view with the
        // appointments login text.
        for (String item : new String[] {"Afspraken bekijken", "Afspraken maken", "Afspraken wijzigen"}) {
            open(item);
            assertTrue(item, drawer.findViewById(R.id.view_need_login).isShown());
            assertTrue(AccountTestSupport.texts(drawer).contains(drawer.getString(R.string.appointments_need_login)));
        }
    }

    @Test
    public void aTypeWithoutPreferencesGoesStraightToTheFreeSlots() throws Exception {
        TestSupport.logIn("Daan Bakker", "3521CD", "02112009", "48150");
        open("Afspraken maken");
        pick(page(AppointmentTypeFragment.class, R.id.listview), "Controle");
        next();
        ListView slots = page(AppointmentChooseFragment.class, R.id.listview);
        assertTrue(rows(slots).size() > 0);
        // Pager item 1 is the page right after the type page. For this patient the free slots take
        // that place, with no preference page between.
        assertEquals(1, ((android.support.v4.view.ViewPager) drawer.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void noFreeSlotForThePreferencesSaysSo() throws Exception {
        logInSanne();
        open("Afspraken maken");
        pick(page(AppointmentTypeFragment.class, R.id.listview), "Beugel plaatsen");
        next();
        ListView days = page(AppointmentPreferenceFragment.class, R.id.lv_days);
        // Both allowed days start selected, so tapping both leaves no day chosen. The server then
        // has no possibilities, which shows as a dialog.
        pick(days, "Dinsdag");
        pick(days, "Donderdag");
        next();
        TestSupport.waitUntil(() -> dialogMessage() != null);
        assertEquals("Er zijn geen mogelijkheden voor de gegeven voorkeuren", dialogMessage());
    }

    @Test
    public void aSaveTheServerRefusesOrFailsShowsAnErrorAndKeepsTheSlots() throws Exception {
        // The user code is needed to book the same slot directly through the API, outside the
        // screen.
        String userCode = Long.toString(logInSanne());
        open("Afspraken maken");
        pick(page(AppointmentTypeFragment.class, R.id.listview), "Controle");
        next();
        page(AppointmentPreferenceFragment.class, R.id.lv_days);
        next();
        ListView slots = page(AppointmentChooseFragment.class, R.id.listview);
        // The first slot is chosen on screen now. It is booked through the API below before this
        // screen saves it.
        slots.performItemClick(null, 0, 0);

        // Meanwhile the same first slot (the preference page's defaults: every allowed day and day
        // part) is booked elsewhere: the server answers status code 3.
        AppointmentAvailability availability = new AppointmentAvailability();
        availability.userCode = userCode;
        availability.appointmentCode = "1";
        availability.monday = availability.tuesday = availability.wednesday = availability.thursday = true;
        availability.friday = availability.morning = availability.afternoon = availability.evening = true;
        // call waits for the asynchronous callback. The API is asked with every day and day part
        // allowed, the same as the screen's defaults, so its first possibility is the screen's
        // first row.
        AppointmentPossibility taken = call((Callback<AppointmentPossibilityWrapper> cb) ->
                component().weldeTroApi().getAppointmentMakeResults(availability, cb)).possibilities.get(0);
        taken.userCode = userCode;
        taken.appointmentCode = 1;
        // Proves the directly booked slot is the very one chosen on screen, so the screen's save
        // below must be refused.
        assertEquals(rows(slots).get(0), DateUtility.appointmentFormat(taken.date));
        call((Callback<com.google.gson.JsonElement> cb) -> component().weldeTroApi().saveAppointmentMake(taken, cb));

        next();
        confirm();
        TestSupport.waitUntil(() -> dialogMessage() != null);
        assertEquals("Er is iets fout gegaan bij het maken van de afspraak. Probeer het later nogmaals.", dialogMessage());
        dismissDialogs();
        // After the refusal the wizard stays on pager item 2, the slots page, so another slot can
        // be chosen.
        assertEquals(2, ((android.support.v4.view.ViewPager) drawer.findViewById(R.id.viewpager)).getCurrentItem());

        WeldeTroServer.setFailing(true);
        // With the server failing, the next save fails outright. The error text differs from the
        // refusal's.
        slots.performItemClick(null, 1, 1);
        next();
        confirm();
        TestSupport.waitUntil(() -> dialogMessage() != null);
        assertTrue(dialogMessage(), dialogMessage().startsWith("Er is iets fout gegaan met het maken van de afspraak."));
        // No success toast may appear when a save fails.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyingTheTypeListTellsTheListView() throws Exception {
        logInSanne();
        open("Afspraken maken");
        ListView types = page(AppointmentTypeFragment.class, R.id.listview);
        for (Fragment screen : drawer.getSupportFragmentManager().getFragments()) {
            for (Fragment page : screen.getChildFragmentManager().getFragments()) {
                if (page instanceof AppointmentTypeFragment) {
                    ((AppointmentTypeFragment) page).showContent(null);
                }
            }
        }
        // The list view must learn at once that its rows are gone, or it asks for them by index.
        assertEquals(0, types.getCount());
    }

    @Test
    public void theMakeScreensPagesComeBackWithItsView() {
        MakeAppointmentFragment make = MakeAppointmentFragment.newInstance();
        android.support.v4.app.FragmentManager manager = drawer.getSupportFragmentManager();
        manager.beginTransaction().replace(R.id.container, make).commitNow();
        TestSupport.waitUntil(() -> true);
        manager.beginTransaction().detach(make).commitNow();
        manager.beginTransaction().attach(make).commitNow();
        TestSupport.waitUntil(() -> true);
        assertTrue(((ViewGroup) make.getView().findViewById(R.id.view_pager)).getChildCount() > 0);
    }

    @Test
    public void changeAndMakeBodiesKeepTheirAppointmentsList() {
        Gson gson = new Gson();
        String change = "{\"id\":1,\"choose-preference\":true,\"appointments\":[{\"id\":7,\"appointment_description\":\"Controle\"}]}";
        assertEquals(change, gson.toJson(gson.fromJson(change, ChangeAppointment.class)));
        String make = "{\"id\":1,\"choose-preference\":false,\"appointments\":[{\"id\":7,\"description\":\"Controle\"}]}";
        assertEquals(make, gson.toJson(gson.fromJson(make, MakeAppointment.class)));
    }

    // Helpers

    private long logInSanne() throws Exception {
        return TestSupport.logIn("Sanne Jansen", "3511AB", "14052006", "72931");
    }

    private static ApplicationComponent component() {
        // Gives direct access to the API and the session handler, so tests can use them outside
        // the screens.
        return ((WeldeTroApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    private void open(String item) {
        // The drawer is opened before its item is clicked, and waitUntil then lets the chosen
        // screen start.
        AccountTestSupport.openDrawer(drawer);
        AccountTestSupport.click(drawer, item);
        TestSupport.waitUntil(() -> true);
    }

    /** Waits until the wizard shows a page of this type with rows in the list, and returns the list. */
    private ListView page(Class<? extends Fragment> type, int listId) {
        // AtomicReference carries the found list out of the lambda, which cannot assign a local
        // variable.
        AtomicReference<ListView> list = new AtomicReference<>();
        TestSupport.waitUntil(() -> {
            for (Fragment screen : drawer.getSupportFragmentManager().getFragments()) {
                for (Fragment page : screen.getChildFragmentManager().getFragments()) {
                    // Wizard pages are child fragments of the drawer's screens. Only the pager's
                    // primary page has the user-visible hint set and a view.
                    if (type.isInstance(page) && page.getUserVisibleHint() && page.getView() != null) {
                        ListView view = page.getView().findViewById(listId);
                        // An empty or unset adapter means the page has not loaded yet, so the wait
                        // goes on until rows appear.
                        if (view.getAdapter() != null && view.getAdapter().getCount() > 0) {
                            list.set(view);
                            return true;
                        }
                    }
                }
            }
            return false;
        });
        return list.get();
    }

    private void next() {
        for (Fragment screen : drawer.getSupportFragmentManager().getFragments()) {
            for (Fragment page : screen.getChildFragmentManager().getFragments()) {
                // The first visible page with a view is taken as the current one, and its next
                // button is pressed.
                if (page.getUserVisibleHint() && page.getView() != null) {
                    page.getView().findViewById(R.id.btn_next).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no page");
    }

    /** Chooses the first free slot, confirms, waits for the toast and returns the slot's text. */
    private String bookFirstSlot(String toast) {
        ListView slots = page(AppointmentChooseFragment.class, R.id.listview);
        String slot = rows(slots).get(0);
        slots.performItemClick(null, 0, 0);
        next();
        confirm();
        TestSupport.waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // Resetting the toasts keeps a later bookFirstSlot from matching this booking's toast.
        ShadowToast.reset();
        // A successful booking sends the wizard back to pager item 0.
        assertEquals(0, ((android.support.v4.view.ViewPager) drawer.findViewById(R.id.viewpager)).getCurrentItem());
        return slot;
    }

    private void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The latest dialog must be the confirmation question, so the positive button confirms the
        // booking and does not close some other dialog.
        assertTrue(dialogMessage().startsWith("Weet u zeker dat u de afspraak op "));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The message of the alert on screen, not counting the progress dialog. */
    private static String dialogMessage() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Progress dialogs are skipped so that a still-running load cannot hide the alert's
            // message.
            if (!(dialog instanceof ProgressDialog) && dialog.isShowing()) {
                return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
            }
        }
        return null;
    }

    private static void dismissDialogs() {
        // Every shown dialog is dismissed, so later dialogMessage calls see only new alerts.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Builds a fresh view per position. A row is either a TextView itself or a layout
            // holding android.R.id.text1.
            View row = adapter.getView(i, null, list);
            rows.add(((TextView) (row instanceof TextView ? row : row.findViewById(android.R.id.text1))).getText().toString());
        }
        return rows;
    }

    private static List<Boolean> enabled(ListView list) {
        List<Boolean> enabled = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Reads the adapter's enabled flag per position, so greyed-out rows show as false.
            enabled.add(list.getAdapter().isEnabled(i));
        }
        return enabled;
    }

    private static void pick(ListView list, String row) {
        // The first row with exactly this text is used. The assertion message lists all rows when
        // none matches.
        int position = rows(list).indexOf(row);
        assertTrue(row + " in " + rows(list), position >= 0);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static Date date(LocalDateTime time) {
        // Converts in the system default time zone, so the expected text formats the same way as
        // the app's dates.
        return Date.from(time.atZone(ZoneId.systemDefault()).toInstant());
    }

    private static <T> T call(java.util.function.Consumer<Callback<T>> request) {
        AtomicReference<T> result = new AtomicReference<>();
        // Success stores the result, and failure ends the test with the RetrofitError as cause.
        // The wait then returns once a result is stored.
        request.accept(new Callback<T>() {
            @Override
            public void success(T t, Response response) {
                result.set(t);
            }

            @Override
            public void failure(RetrofitError error) {
                throw new AssertionError(error);
            }
        });
        TestSupport.waitUntil(() -> result.get() != null);
        return result.get();
    }
}
