/*
 * Serves a patient's invoices from a Realm cache and the remote financial overview endpoint. The
 * list path emits the cached invoices first and the remote list second, on the main thread. Each
 * remote list replaces every stored invoice in one transaction before being emitted. A single
 * invoice is read only from the cache, so it can be found only after a list fetch has stored it.
 */
package weldetro.netpoint.weldetro.mvpmodel;

import io.realm.Realm;
import io.realm.RealmResults;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.entity.Invoice;
import weldetro.netpoint.weldetro.mvpmodel.entity.realm.RealmInvoice;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class InvoiceModelRealmCache implements InvoiceModel {

    private WeldeTroApi weldeTroApi;
    private PatientSessionHandler patientSessionHandler;

    public InvoiceModelRealmCache(WeldeTroApi weldeTroApi, PatientSessionHandler patientSessionHandler) {
        this.weldeTroApi = weldeTroApi;
        this.patientSessionHandler = patientSessionHandler;
    }

    @Override
    public Observable<List<Invoice>> getInvoices(boolean withCache) {

        // An empty cache yields an empty list first; distinct then drops a remote list equal to
        // the cached one, compared element by element under Invoice's equals.
        if (withCache) {
            return Observable.concat(
                    getLocalObservable().observeOn(AndroidSchedulers.mainThread()),
                    getRemoteObservable().observeOn(AndroidSchedulers.mainThread()))
                    .distinct();
        } else {
            // Without observeOn, results come on the API observable's thread.
            return getRemoteObservable();
        }
    }

    @Override
    public Observable<Invoice> getInvoice(int invoiceId) {

        // Unlike the list read, this query runs at call time on the calling thread, not on
        // subscription.
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmInvoice realmInvoice = realm.where(RealmInvoice.class)
                    .equalTo("id", invoiceId)
                    .findFirst();

            // Requires the invoice to be cached already; findFirst gives null for an unknown id,
            // which is emitted as an error.
            if (realmInvoice == null) {
                return Observable.error(new NoSuchElementException("Invoice " + invoiceId + " is not cached"));
            }
            // Converting before the Realm closes keeps the returned Invoice independent of the
            // closed instance.
            Invoice invoice = realmInvoice.toEntity();
            return Observable.just(invoice);
        }
    }


    private Observable<List<Invoice>> getLocalObservable() {
        // Runs at subscription and never emits null: no stored invoices gives an empty list.
        return Observable.defer(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmResults<RealmInvoice> realmInvoices = realm.where(RealmInvoice.class).findAll();
                List<Invoice> invoices = new ArrayList<>();
                for (RealmInvoice realmInvoice : realmInvoices) {
                    invoices.add(realmInvoice.toEntity());
                }
                return Observable.just(invoices);

            }
        });

    }

    private Observable<List<Invoice>> getRemoteObservable() {
        // The patient's user code is sent as a decimal string, e.g. 4521 becomes "4521".
        return weldeTroApi.financialOverviewRx(Long.toString(patientSessionHandler.getUserCode()))
                .doOnNext(invoices -> {
                    Timber.d("Storing remote data");
                    try (Realm realm = Realm.getDefaultInstance()) {

                        realm.executeTransaction(transactionRealm -> {

                            RealmResults<RealmInvoice> realmInvoices = transactionRealm.where(RealmInvoice.class).findAll();

                            // Deleting all stored invoices first keeps the cache equal to the
                            // latest remote list, dropping invoices the server no longer returns.
                            realmInvoices.deleteAllFromRealm();
                            for (Invoice invoice : invoices) {
                                transactionRealm.copyToRealm(new RealmInvoice(invoice));
                            }
                        });
                    }
                });
    }
}
