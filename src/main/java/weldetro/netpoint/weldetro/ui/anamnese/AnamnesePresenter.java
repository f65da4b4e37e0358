/*
 * Drives the anamnese screen: it loads the case history for the current user code and submits
 * filled-in answers, reporting progress and results to the attached view. Both requests run the
 * model's observable on an io thread and deliver results on the Android main thread. Each
 * subscription is added to one composite, so detaching the view cancels any request still in
 * flight. The view must be attached before either call.
 */
package weldetro.netpoint.weldetro.ui.anamnese;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import weldetro.netpoint.weldetro.mvpmodel.AnamneseModel;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.Anamnese;
import weldetro.netpoint.weldetro.mvpmodel.entity.anamnese.SubmitCaseHistory;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalPresenter;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class AnamnesePresenter extends PersonalPresenter<AnamneseView> {
    /**
     * In RxJava 1, once a CompositeSubscription is unsubscribed, any subscription added later is
     * unsubscribed at once, so a load or upload started after detachView on the same presenter
     * delivers nothing.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private AnamneseModel anamneseModel;
    private PatientSessionHandler patientSessionHandler;


    public AnamnesePresenter(AnamneseModel anamneseModel,
                             PatientSessionHandler patientSessionHandler) {
        super(patientSessionHandler);
        this.anamneseModel = anamneseModel;
        this.patientSessionHandler = patientSessionHandler;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling here stops callbacks that would otherwise call getMvpView() after the view
        // has gone.
        if (subscriptions != null) subscriptions.unsubscribe();
    }

    public void loadData() {
        checkViewAttached();
        getMvpView().showLoading();

        // The case history is requested for the user code held by the session handler.
        subscriptions.add(anamneseModel.getCaseHistory(patientSessionHandler.getUserCode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Anamnese>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "onError " + e.getLocalizedMessage(), e);
                        getMvpView().showError();
                    }

                    @Override
                    public void onNext(Anamnese anamnese) {
                        // There are three outcomes: a null response shows the generic error, a
                        // response without an error object shows its case history, and one with an
                        // error object shows that error's message.
                        if (anamnese == null) {
                            getMvpView().showError();
                        } else {
                            if (anamnese.getError() == null) {
                                getMvpView().showData(anamnese.getCaseHistory());
                            } else {
                                Timber.d("Error string " + anamnese.getError().getMessage() + " " + anamnese.getError().getCode());
                                getMvpView().showError(anamnese.getError().getMessage());
                            }
                        }
                    }
                }));

    }

    public void uploadData(SubmitCaseHistory submitCaseHistory) {
        checkViewAttached();
        getMvpView().showUploading();

        subscriptions.add(anamneseModel.submitCaseHistory(submitCaseHistory)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<JsonElement>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "onError " + e.getLocalizedMessage(), e);

                        getMvpView().showUploadingFailed();
                    }

                    @Override
                    public void onNext(JsonElement jsonElement) {
                        // getAsJsonObject throws if the response is not a JSON object; RxJava's
                        // subscriber wrapper routes an exception thrown in onNext to onError,
                        // which reports the upload as failed.
                        Timber.d("onNext: " + jsonElement.toString());
                        JsonObject jsonObject = jsonElement.getAsJsonObject();

                        // Success depends only on the absence of an "error" key, and the key's
                        // value is not read: a body of {"error":null} still counts as a failure.
                        if (jsonObject.has("error")) {
                            getMvpView().showUploadingFailed();
                        } else {
                            getMvpView().showUploadingSucceeded();
                        }
                    }
                }));
    }
}
