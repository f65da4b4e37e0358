/*
 * Saves a patient's edited NAWData through PersonalInfoModel and reports the progress to the
 * attached view. saveNAWData shows the saving state, runs the model's request on the io scheduler
 * and moves each result to the main thread, where a Response shows the saved state and an error
 * shows the save error. detachView cancels the running request so no callback reaches a view that
 * is gone.
 */
package weldetro.netpoint.weldetro.ui.personalinfo.edit;

import weldetro.netpoint.weldetro.mvpmodel.PersonalInfoModel;
import weldetro.netpoint.weldetro.mvpmodel.entity.NAWData;
import weldetro.netpoint.weldetro.mvpmodel.entity.Response;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalPresenter;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Sends the edited NAWData to the server; the model caches it once the server has answered.
 */
public class PersonalInfoEditPresenter extends PersonalPresenter<PersonalInfoEditView> {

    private PersonalInfoModel personalInfoModel;

    /**
     * Holds only the latest save; a new saveNAWData call replaces it.
     */
    private Subscription subscription;

    public PersonalInfoEditPresenter(PatientSessionHandler patientSessionHandler, PersonalInfoModel personalInfoModel) {
        super(patientSessionHandler);
        this.personalInfoModel = personalInfoModel;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Skips a save that never started or has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void saveNAWData(NAWData nawData) {
        // Precondition: a view must be attached, since the next line and every callback call
        // getMvpView.
        checkViewAttached();
        getMvpView().showSaving();
        subscription = personalInfoModel.changeNAWData(nawData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Saving NAWData failed");
                        getMvpView().showSaveError();
                    }

                    // Runs once per Response the model emits; onCompleted does nothing, so the
                    // view learns of success here.
                    @Override
                    public void onNext(Response response) {
                        getMvpView().showSaved();
                    }
                });
    }
}
