/*
 * Serves parent information from a Realm cache and from the API. With caching, a subscriber first
 * gets the stored record, or null when none is stored, and then the server's copy. Each server
 * reply replaces the stored record in one transaction, so the next cached read sees it. The
 * session handler's user code identifies whose data is requested.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import io.realm.Realm;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.entity.ParentInfo;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmParentInfo;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class ParentInfoRealmCache implements ParentInfoModel {

    private WeldeTroApi weldeTroApi;

    private PatientSessionHandler patientSessionHandler;

    public ParentInfoRealmCache(WeldeTroApi weldeTroApi, PatientSessionHandler patientSessionHandler) {
        this.weldeTroApi = weldeTroApi;
        this.patientSessionHandler = patientSessionHandler;
    }

    @Override
    public Observable<ParentInfo> getParentInformation(boolean withCache) {
        if (withCache) {

            // concat subscribes to the remote call only after the local read completes, so cached
            // data arrives first. distinct then drops a server value equal to the cached one,
            // judged by the entity's equals. Only this path moves delivery to the main thread.
            return Observable.concat(
                    getLocalObservable().observeOn(AndroidSchedulers.mainThread()),
                    getRemoteObservable().observeOn(AndroidSchedulers.mainThread())
            )
                    .distinct();
        }
        return getRemoteObservable();
    }

    private Observable<ParentInfo> getLocalObservable() {
        // defer runs the Realm query at subscription time on the subscribing thread, not when the
        // Observable is built.
        return Observable.defer(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmParentInfo realmParentInfo = realm.where(RealmParentInfo.class).findFirst();
                if (realmParentInfo == null) {
                    return Observable.just(null);
                }

                // The record is converted while the Realm is still open, before the try block
                // closes the instance.
                ParentInfo parentInfo = realmParentInfo.toEntity();
                return Observable.just(parentInfo);
            }
        });
    }

    private Observable<ParentInfo> getRemoteObservable() {
        // The user code is sent as its decimal string, e.g. 1234 becomes "1234".
        return weldeTroApi.getParentInformation(Long.toString(patientSessionHandler.getUserCode()))
                .doOnNext(parentInfo -> {
                    Timber.d( "Storing remote data");
                    try (Realm realm = Realm.getDefaultInstance()) {
                        realm.executeTransaction(r -> {
                            // Deleting every row and then copying, inside one transaction, leaves
                            // a single stored record for findFirst to read.
                            r.where(RealmParentInfo.class).findAll().deleteAllFromRealm();
                            r.copyToRealm(new RealmParentInfo(parentInfo));
                        });
                    }
                });
    }
}
