/*
 * Serves a single vision record, optionally emitting the copy stored in Realm before the one
 * fetched from the API. Every remote result replaces the stored record, so Realm holds at most one
 * vision. The request is keyed by the current ortho id.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import io.realm.Realm;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.entity.Vision;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmVision;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class VisionModelRealmCache implements VisionModel {

    private WeldeTroApi weldeTroApi;
    private OrthoSessionHandler orthoSessionHandler;

    public VisionModelRealmCache(WeldeTroApi weldeTroApi,
                                 OrthoSessionHandler orthoSessionHandler) {
        this.weldeTroApi = weldeTroApi;
        this.orthoSessionHandler = orthoSessionHandler;
    }

    @Override
    public Observable<Vision> getVision(boolean useCache) {
        // Cached mode emits the stored vision first and then the remote one, and distinct()
        // suppresses a remote value equal to the cached one. Only this mode observes on the main
        // thread.
        return useCache ? Observable.concat(getLocalObservable().observeOn(AndroidSchedulers.mainThread()),
                getRemoteObservable().observeOn(AndroidSchedulers.mainThread())).distinct() : getRemoteObservable();
    }

    private Observable<Vision> getLocalObservable() {
        return Observable.defer(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmVision realmVision = realm.where(RealmVision.class).findFirst();
                // When nothing is stored yet, a null item is emitted instead of an empty stream,
                // so subscribers must handle null.
                if (realmVision == null) {
                    return Observable.just(null);
                }
                Vision vision = realmVision.toEntity();
                return Observable.just(vision);
            }
        });
    }

    private Observable<Vision> getRemoteObservable() {
        // An ortho id of 7 produces the path "VisionApproach?7".
        return weldeTroApi.getVision("VisionApproach?" + Integer.toString(orthoSessionHandler.getOrthoId())).doOnNext(vision -> {
            Timber.d("Storing remote data");
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(r -> {
                    // All stored visions are cleared before the copy, which keeps findFirst in the
                    // local read returning the latest fetched record.
                    r.where(RealmVision.class).findAll().deleteAllFromRealm();
                    r.copyToRealm(new RealmVision(vision));
                });
            }
        });
    }
}
