/*
 * Serves the orthodontist's news list from a Realm cache and the remote API. Cache-first mode
 * emits the stored list and then the remote list, both on the main thread. Each remote result
 * clears the stored news and writes the new items in one transaction before subscribers receive
 * it.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import io.realm.Realm;
import io.realm.RealmResults;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.entity.News;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmNews;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class NewsModelRealmCache implements NewsModel {

    private WeldeTroApi weldeTroApi;
    private OrthoSessionHandler orthoSessionHandler;

    public NewsModelRealmCache(WeldeTroApi weldeTroApi, OrthoSessionHandler orthoSessionHandler) {
        this.weldeTroApi = weldeTroApi;
        this.orthoSessionHandler = orthoSessionHandler;
    }

    @Override
    public Observable<List<News>> getNews(boolean withCache) {

        // distinct drops the remote list if it equals the cached one, compared item by item under
        // News's equals.
        if (withCache) {
            return Observable.concat(
                    getLocalObservable().observeOn(AndroidSchedulers.mainThread()),
                    getRemoteObservable().observeOn(AndroidSchedulers.mainThread()))
                    .distinct();
        } else {
            // Without observeOn, items arrive on the API observable's thread.
            return getRemoteObservable();
        }
    }
    

    private Observable<List<News>> getLocalObservable() {
        // The cache is read at subscription; an empty store gives an empty list, never null.
        return Observable.defer(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmResults<RealmNews> realmNews = realm.where(RealmNews.class).findAll();
                List<News> newsList = new ArrayList<>();
                for (RealmNews news : realmNews) {
                    newsList.add(news.toEntity());
                }
                return Observable.just(newsList);

            }
        });

    }

    private Observable<List<News>> getRemoteObservable() {
        // The path is News?, then the orthodontist id, e.g. id 7 gives News?7.
        return weldeTroApi.getNews("News?" + Integer.toString(orthoSessionHandler.getOrthoId())).doOnNext(news -> {
            Timber.d("Storing remote data");
            // Store results in the DB
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(transactionRealm -> {
                    RealmResults<RealmNews> realmNews = transactionRealm.where(RealmNews.class).findAll();
                    // Delete all then insert all
                    realmNews.deleteAllFromRealm();
                    // A null response still clears the stored news, and doOnNext passes that null
                    // on to subscribers unchanged.
                    if (news != null) {
                        for (News newsItem : news) {
                            transactionRealm.copyToRealm(new RealmNews(newsItem));
                        }
                    }
                });
            }
        });
    }
}
