package weldetro.netpoint.weldetro.ui.base.personal.lce;

import weldetro.netpoint.weldetro.ui.base.personal.PersonalPresenter;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * An implementing presenter, used to call the view {@code <V>} for rendering the data.
 *
 * @param <V> The view, must implement the {@link LcePersonalView}
 * @param <M> The model data as return type for the view
 */
public abstract class LcePersonalPresenter<V extends LcePersonalView, M> extends PersonalPresenter<V> {

    /**
     * At most one subscription is active. It is replaced on each subscribe and cleared on
     * completion, error or detach.
     */
    protected Subscriber<M> subscriber;

    /*
        Constructor
     */

    public LcePersonalPresenter(PatientSessionHandler patientSessionHandler) {
        super(patientSessionHandler);
    }

    /*
        Public Method(s)
    */

    public void subscribe(final Observable<M> observable, final boolean pullToRefresh) {

        // 0. Call view for loading
        if (isViewAttached())
            getMvpView().showLoading(pullToRefresh);

        // 1. Unsubscribe active subscription
        unsubscribe();

        // 2. Subscribe to the observable
        subscriber = new Subscriber<M>() {
            @Override
            public void onCompleted() {
                LcePersonalPresenter.this.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                // pullToRefresh is captured per call, so an error is reported in the mode of the
                // load that failed.
                LcePersonalPresenter.this.onError(e, pullToRefresh);
            }

            @Override
            public void onNext(M m) {
                LcePersonalPresenter.this.onNext(m);
            }
        };

        // The work runs on the io scheduler, and callbacks arrive on the main thread so the view
        // methods can touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }

    /**
     * Unsubscribe the current subscriber if it is not unsubscribed yet
     */
    protected void unsubscribe() {
        // The guard avoids a second unsubscribe. Nulling drops the subscriber, which references
        // this presenter.
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
        // Make sure subscriber can be 'GC'd
        subscriber = null;
    }

    /*
        Protected Method(s)
     */

    protected abstract boolean isEmpty(M data);

    protected void onCompleted() {
        unsubscribe();
    }

    protected void onError(Throwable e, boolean pullToRefresh) {

        if (isViewAttached())
            getMvpView().showError(e, pullToRefresh);

        // The view is told about the error before the subscription is released.
        unsubscribe();
    }

    protected void onNext(M data) {
        // Results that arrive while no view is attached are dropped.
        if (isViewAttached()) {

            if (!isEmpty(data)) {
                // showData runs before showContent so the view has the data, and dataVisible is
                // set, before the content becomes visible.
                getMvpView().showData(data);
                getMvpView().showContent();
            } else {
                getMvpView().showEmpty();
            }

        }
    }

    /*
        Override: PersonalPresenter
     */

    @Override
    public void detachView() {
        super.detachView();
        // Stops the running load so no callbacks arrive for a detached view.
        unsubscribe();
    }
}
