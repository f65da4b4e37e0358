/*
 * Serves general info from a Realm cache and the remote API. In cache mode the stored copy is
 * emitted first and the remote result second, both delivered on the main thread. The remote step
 * replaces the stored record in a transaction before the value reaches subscribers, so the next
 * cached read returns the latest remote data. Without the cache only the remote call runs.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import io.realm.Realm;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.entity.GeneralInfo;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmGeneralInfo;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class GeneralInfoModelRealmCache implements GeneralInfoModel {

    private WeldeTroApi weldeTroApi;
    private OrthoSessionHandler orthoSessionHandler;

    public GeneralInfoModelRealmCache(WeldeTroApi weldeTroApi, OrthoSessionHandler orthoSessionHandler) {
        this.weldeTroApi = weldeTroApi;
        this.orthoSessionHandler = orthoSessionHandler;
    }

    @Override
    public Observable<GeneralInfo> getGeneralInfo(boolean withCache) {

        if (withCache) {
            // concat subscribes to the remote call only after the local read completes; distinct
            // drops a remote value equal to the cached one under GeneralInfo's equals.
            return Observable.concat(
                    getLocalObservable().observeOn(AndroidSchedulers.mainThread()),
                    getRemoteObservable().observeOn(AndroidSchedulers.mainThread()))
                    .distinct();
        } else {
            // No observeOn here, so items arrive on whatever thread the API observable emits on.
            return getRemoteObservable();
        }
    }

    private Observable<GeneralInfo> getLocalObservable() {
        // defer postpones the Realm query until subscription, so each subscriber reads the cache
        // as it is at that moment.
        return Observable.defer(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmGeneralInfo cachedGeneralInfo = realm.where(RealmGeneralInfo.class).findFirst();
                if (cachedGeneralInfo == null) {
                    // With an empty cache a null item is emitted, so subscribers in cache mode
                    // must accept null.
                    return Observable.just(null);
                } else {
                    // The entity is built before try-with-resources closes the Realm, so it stays
                    // usable after the instance is gone.
                    GeneralInfo generalInfo = cachedGeneralInfo.toEntity();
                    return Observable.just(generalInfo);
                }
            }
        });
    }

    private Observable<GeneralInfo> getRemoteObservable() {
        // The path is the endpoint name, a question mark and the orthodontist id, e.g. id 12 gives
        // Algemeen?12.
        return weldeTroApi.getGeneralInfo("Algemeen?" + Integer.toString(orthoSessionHandler.getOrthoId()))
                .doOnNext(generalInfo -> {
            Timber.d("Storing remote data");
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(transactionRealm -> {
                    // Clearing then copying in one transaction leaves exactly one stored record,
                    // which is the one findFirst reads back.
                    transactionRealm.where(RealmGeneralInfo.class).findAll().deleteAllFromRealm();
                    transactionRealm.copyToRealm(new RealmGeneralInfo(generalInfo));
                });
            }
        });

    }
}
