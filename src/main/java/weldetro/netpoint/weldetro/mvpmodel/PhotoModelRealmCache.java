/*
 * Serves the list of photo categories, optionally showing the copy stored in Realm before the one
 * fetched from the API. Each network result overwrites the stored categories, so the local copy is
 * always the most recently fetched list. The API request is keyed by the current patient's user
 * code.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import io.realm.Realm;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.entity.PhotoCategory;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmPhotoCategory;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class PhotoModelRealmCache implements PhotoModel{

    private WeldeTroApi weldeTroApi;
    private PatientSessionHandler patientSessionHandler;

    public PhotoModelRealmCache(WeldeTroApi weldeTroApi,
                                PatientSessionHandler patientSessionHandler) {
        this.weldeTroApi = weldeTroApi;
        this.patientSessionHandler = patientSessionHandler;
    }

    @Override
    public Observable<List<PhotoCategory>> getPhotoCategories(boolean useCache) {
        // With the cache, the stored list is emitted first and the remote list follows once the
        // local read completes; distinct() drops the remote list when it equals the cached one.
        // Only this branch switches delivery to the main thread.
        return useCache ? Observable.concat(getLocalObservable().observeOn(AndroidSchedulers.mainThread()),
                getRemoteObservable().observeOn(AndroidSchedulers.mainThread())).distinct() : getRemoteObservable();
    }

    private Observable<List<PhotoCategory>> getLocalObservable(){
        // defer runs the Realm query at subscription time rather than when the observable is
        // built. The entities are copied out before the Realm instance closes at the end of the
        // try block.
        return Observable.defer(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                List<PhotoCategory> photoCategoryList = new ArrayList<>();
                for (RealmPhotoCategory realmPhotoCategory : realm.where(RealmPhotoCategory.class).findAll()) {
                    photoCategoryList.add(realmPhotoCategory.toEntity());
                }
                return Observable.just(photoCategoryList);
            }
        });
    }

    private Observable<List<PhotoCategory>> getRemoteObservable(){
        // A user code of 42 is sent as the string "42".
        return weldeTroApi.photos(Long.toString(patientSessionHandler.getUserCode())).doOnNext(photoCategories -> {
            Timber.d("Storing remote data");
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(r -> {
                    // Deleting and inserting in one transaction replaces the whole stored list.
                    // Categories left out of the new response therefore do not linger in the
                    // cache.
                    r.where(RealmPhotoCategory.class).findAll().deleteAllFromRealm();
                    for (PhotoCategory photoCategory : photoCategories) {
                        r.copyToRealm(new RealmPhotoCategory(photoCategory));
                    }
                });
            }
        });
    }

}
