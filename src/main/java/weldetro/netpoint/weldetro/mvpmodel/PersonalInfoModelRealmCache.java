/*
 * Keeps NAW data in a Realm cache alongside the API. Cached reads emit the stored record, or null
 * when none exists, and then the server's copy. Remote reads and emitted change responses both
 * overwrite the stored record, so later cached reads show the latest data the app has seen. The
 * session handler's user code identifies whose data is fetched.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import io.realm.Realm;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.entity.NAWData;
import weldetro.netpoint.weldetro.mvpmodel.entity.Response;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmNAWData;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class PersonalInfoModelRealmCache implements PersonalInfoModel {

    private WeldeTroApi weldeTroApi;

    private PatientSessionHandler patientSessionHandler;

    public PersonalInfoModelRealmCache(WeldeTroApi weldeTroApi, PatientSessionHandler patientSessionHandler) {
        this.weldeTroApi = weldeTroApi;
        this.patientSessionHandler = patientSessionHandler;
    }

    @Override
    public Observable<NAWData> getNAWData(boolean withCache) {
        if (withCache) {

            // As with parent info, the remote call starts only once the local read completes.
            // distinct then drops a server value equal to the cached one.
            return Observable.concat(
                    getLocalObservable().observeOn(AndroidSchedulers.mainThread()),
                    getRemoteObservable().observeOn(AndroidSchedulers.mainThread())
            )
                    .distinct();
        }
        return getRemoteObservable();
    }

    @Override
    public Observable<Response> changeNAWData(final NAWData nawData) {

        return weldeTroApi.changeNAWData(nawData)
                .doOnNext(response -> {
                    // The null check guards only the log line; the local write below runs for
                    // every emitted response.
                    if (response != null)
                    {
                        Timber.d("Storing locally changed data: " + response.toString());
                    }

                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(r -> {
                            r.where(RealmNAWData.class).findAll().deleteAllFromRealm();
                            // What gets cached is the data that was sent, not the server's
                            // response.
                            r.copyToRealm(new RealmNAWData(nawData));
                        });
                    }
                });


    }

    private Observable<NAWData> getLocalObservable() {
        // The query is deferred so it runs on subscription, and the record is converted before the
        // try block closes the Realm.
        return Observable.defer(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmNAWData nawData = realm.where(RealmNAWData.class).findFirst();
                if (nawData == null) {
                    return Observable.just(null);
                }

                return Observable.just(nawData.toEntity());
            }
        });
    }

    private Observable<NAWData> getRemoteObservable() {
        return weldeTroApi.getNawData(Long.toString(patientSessionHandler.getUserCode()))
                .doOnNext(nawData -> {
                    Timber.d( "Storing remote data");
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(r -> {
                            // Clearing and then copying in one transaction keeps a single row for
                            // findFirst.
                            r.where(RealmNAWData.class).findAll().deleteAllFromRealm();
                            r.copyToRealm(new RealmNAWData(nawData));
                        });
                    }
                });
    }
}
