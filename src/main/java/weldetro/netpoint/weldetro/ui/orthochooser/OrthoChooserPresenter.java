package weldetro.netpoint.weldetro.ui.orthochooser;

import weldetro.netpoint.weldetro.model.Orthodontist;
import weldetro.netpoint.weldetro.mvpmodel.OrthoModel;
import weldetro.netpoint.weldetro.ui.base.BasePresenter;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the orthodontist list and moves the view through the loading, error, empty and data
 * states.
 */
public class OrthoChooserPresenter extends BasePresenter<OrthoChooserView> {

    private OrthoModel orthoModel;

    private OrthoSessionHandler orthoSessionHandler;

    private Subscription subscription;

    public OrthoChooserPresenter(OrthoModel orthoModel, OrthoSessionHandler orthoSessionHandler) {
        this.orthoModel = orthoModel;
        this.orthoSessionHandler = orthoSessionHandler;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unsubscribing on detach keeps a pending load from calling back into a view that is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void loadOrthos(final boolean pullToRefresh) {

        // Must run after a view is attached, since the view is used immediately below.
        checkViewAttached();
        getMvpView().showLoading(pullToRefresh);

        // Fetching runs on the IO scheduler and results arrive on the main thread, so the view
        // calls below run on the UI thread. Each call cancels the load still pending before it
        // stores its own, so detach cancels the only load that can still call back.
        if (subscription != null) subscription.unsubscribe();
        subscription = orthoModel.getOrthodontists()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<List<Orthodontist>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // pullToRefresh is passed back so the view can tell a failed refresh from
                        // a failed first load.
                        getMvpView().showError(pullToRefresh);

                    }

                    @Override
                    public void onNext(List<Orthodontist> orthodontists) {

                        // A null list and an empty list both lead to the empty state.
                        if (orthodontists != null && !orthodontists.isEmpty()) {
                            getMvpView().showData(orthodontists);
                        } else {
                            getMvpView().showEmpty();
                        }

                    }
                });

    }

    public void loadOrtho(int orthoId) {
    }
}
