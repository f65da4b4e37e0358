/*
 * Checks the appointment model's cache-then-server behaviour against a Realm store and the test
 * server. A stored row is emitted first, then the server's list, which also overwrites the stored
 * rows; a second load with an unchanged server list emits it only once. A second test checks that
 * asking the invoice model for an invoice that is not stored ends in NoSuchElementException. load
 * subscribes to getAppointments(true) and waits until the stream completes or fails.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import io.realm.Realm;
import rx.observers.TestSubscriber;
import weldetro.netpoint.server.WeldeTroServer;
import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.TestSupport;
import weldetro.netpoint.weldetro.WeldeTroApplication;
import weldetro.netpoint.weldetro.mvpmodel.appointments.AppointmentModel;
import weldetro.netpoint.weldetro.mvpmodel.appointments.AppointmentModelRealmCache;
import weldetro.netpoint.weldetro.mvpmodel.entity.Invoice;
import weldetro.netpoint.weldetro.mvpmodel.entity.appointments.Appointment;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmAppointment;

/**
 * The models' cache rule: concat(local, remote).distinct() shows the cached list first, the server's
 * list replaces the stored rows, and a server list equal to the cached one is not shown twice.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelCacheTest {

    @Test
    public void cachedListFirstThenTheServersReplacesIt() {
        WeldeTroServer.reset();
        ApplicationComponent component = ((WeldeTroApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        // The model is given this session handler, so the login code is set on it first.
        component.patientSessionHandler().setUserCode(Long.parseLong(WeldeTroServer.login("3511AB", "14052006", "72931")));
        // A row the server does not have, holding only a description, so the cached list differs
        // from the server's and both are emitted.
        RealmAppointment stale = new RealmAppointment();
        stale.setDescription("Verouderd");
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.copyToRealm(stale));
        }
        AppointmentModel model = new AppointmentModelRealmCache(component.weldeTroApi(), component.patientSessionHandler());

        List<List<Appointment>> shown = load(model);
        // Exactly two emissions: the cached row, then the server's list.
        assertEquals(2, shown.size());
        assertEquals("Verouderd", shown.get(0).get(0).getDescription());
        List<Appointment> remote = shown.get(1);
        assertFalse(remote.isEmpty());
        List<Appointment> stored = new ArrayList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            for (RealmAppointment row : realm.where(RealmAppointment.class).findAll()) {
                stored.add(row.toEntity());
            }
        }
        // The stale row is gone: the stored rows now equal the server's list, in the same order,
        // by equals.
        assertEquals(remote, stored);

        List<List<Appointment>> again = load(model);
        // Cache and server now agree, so distinct drops the second equal list and only one
        // emission is seen.
        assertEquals(1, again.size());
        assertEquals(remote, again.get(0));
    }

    @Test
    public void anInvoiceMissingFromTheCacheIsAnError() {
        ApplicationComponent component = ((WeldeTroApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
        TestSubscriber<Invoice> subscriber = new TestSubscriber<>();
        // Invoice 501 was not stored by this test; the stream must end in NoSuchElementException
        // rather than complete empty.
        new InvoiceModelRealmCache(component.weldeTroApi(), component.patientSessionHandler()).getInvoice(501).subscribe(subscriber);
        subscriber.assertError(NoSuchElementException.class);
    }

    private static List<List<Appointment>> load(AppointmentModel model) {
        TestSubscriber<List<Appointment>> subscriber = new TestSubscriber<>();
        model.getAppointments(true).subscribe(subscriber);
        // Waits for completion or an error, so a failure is reported by assertNoErrors rather than
        // by the wait timing out.
        TestSupport.waitUntil(() -> subscriber.getCompletions() > 0 || !subscriber.getOnErrorEvents().isEmpty());
        subscriber.assertNoErrors();
        return subscriber.getOnNextEvents();
    }
}
