/*
 * Loads the patient's appointments from the API and keeps a copy in the Realm default instance.
 * getAppointments either returns the network stream alone or puts a read of the stored copy in
 * front of it. Each network list is written over the stored rows as it passes through, so the next
 * cached read shows the latest response. Both paths open and close their own Realm instance, and
 * the patient is identified by the session handler's user code.
 */
package weldetro.netpoint.weldetro.mvpmodel.appointments;

import io.realm.Realm;
import io.realm.RealmResults;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.entity.appointments.Appointment;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmAppointment;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * Holds no appointment data in memory: the Realm store is the only copy this class keeps between
 * calls.
 */
public class AppointmentModelRealmCache implements AppointmentModel {

    private WeldeTroApi weldeTroApi;
    private PatientSessionHandler patientSessionHandler;

    public AppointmentModelRealmCache(WeldeTroApi weldeTroApi, PatientSessionHandler patientSessionHandler) {
        this.weldeTroApi = weldeTroApi;
        this.patientSessionHandler = patientSessionHandler;
    }

    @Override
    public Observable<List<Appointment>> getAppointments(boolean withCache) {

        // concat subscribes to the network stream only after the local stream completes, so the
        // request starts after the cache read. An empty store still emits an empty list first.
        if (withCache) {
            // Emits the cached list first, then the network list; distinct drops a remote list
            // equal to one already emitted.
            return Observable.concat(
                    getLocalObservable().observeOn(AndroidSchedulers.mainThread()),
                    getRemoteObservable().observeOn(AndroidSchedulers.mainThread()))
                    .distinct();
        } else {
            // No main-thread switch is applied on this path, so the caller gets items on whatever
            // scheduler the API uses. The stored copy is still refreshed through doOnNext.
            return getRemoteObservable();
        }
    }

    private Observable<List<Appointment>> getLocalObservable() {
        // defer runs the query when a subscriber subscribes, on that subscriber's thread, not when
        // getAppointments is called.
        return Observable.defer(() -> {
            // The instance closes as soon as the list is built, so each row is converted with
            // toEntity inside the block. Managed Realm results cannot be read after their instance
            // is closed.
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmResults<RealmAppointment> realmAppointments = realm.where(RealmAppointment.class).findAll();
                List<Appointment> appointments = new ArrayList<>();
                for (RealmAppointment realmAppointment : realmAppointments) {
                    appointments.add(realmAppointment.toEntity());
                }
                return Observable.just(appointments);
            }
        });
    }

    private Observable<List<Appointment>> getRemoteObservable() {
        // The numeric user code is sent as its decimal string, for example 4021 becomes "4021".
        return weldeTroApi.appointments(Long.toString(patientSessionHandler.getUserCode()))
                .doOnNext(appointments -> {
                    Timber.d("Storing remote data");
                    try (Realm realm = Realm.getDefaultInstance()) {
                        // The delete and all inserts commit together. If a copy throws,
                        // executeTransaction cancels the transaction and the old rows remain.
                        realm.executeTransaction(transactionRealm -> {
                            // The whole cached list is replaced, so appointments missing from the
                            // response are dropped.
                            transactionRealm.where(RealmAppointment.class).findAll().deleteAllFromRealm();
                            for (Appointment appointment : appointments) {
                                transactionRealm.copyToRealm(new RealmAppointment(appointment));
                            }
                        });
                    }
                });
    }
}
