/*
 * Drives the make-appointment screen: each public method puts the view into its loading state,
 * asks MakeAppointmentModel for a stream of MakeAppointment, and routes the result to showData,
 * showEmpty or showError. All three methods run the same pipeline, subscribing on the io scheduler
 * and observing on the Android main thread, so the view calls in the callbacks happen on the UI
 * thread. The session handler goes only to the PersonalPresenter base. Each method calls
 * getMvpView at once and again in every callback, so it expects a view to be attached.
 */
package weldetro.netpoint.weldetro.ui.appointments.make;

import weldetro.netpoint.weldetro.mvpmodel.appointments.MakeAppointmentModel;
import weldetro.netpoint.weldetro.mvpmodel.entity.appointments.MakeAppointment;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalPresenter;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Make appointment presenter
 */

public class MakeAppointmentPresenter extends PersonalPresenter<MakeAppointmentView> {

    /**
     * Model that supplies the MakeAppointment stream; set once by the constructor and shared by
     * the three load methods.
     */
    MakeAppointmentModel makeAppointmentModel;

    public MakeAppointmentPresenter(PatientSessionHandler patientSessionHandler,
            MakeAppointmentModel makeAppointmentModel) {
        super(patientSessionHandler);
        this.makeAppointmentModel = makeAppointmentModel;
    }

    /**
     * Loads the appointment options. pullToRefresh goes unchanged to showLoading and showError,
     * while the model gets its inverse, so a pull-to-refresh passes false and a first load passes
     * true.
     */
    public void loadAppointments(final boolean pullToRefresh) {
        getMvpView().showLoading(pullToRefresh);
        makeAppointmentModel.getMakeAppointments(!pullToRefresh)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MakeAppointment>() {
            @Override
            public void onCompleted() {
                // Nothing to do here.
            }

            @Override
            public void onError(Throwable e) {
                // Logs the failure, then shows the error view with the same pullToRefresh flag
                // that chose the loading style.
                Timber.e(e, "onError " + e.getLocalizedMessage(), e);
                getMvpView().showError(pullToRefresh);
            }

            @Override
            public void onNext(MakeAppointment makeAppointment) {
                // Data is shown only for a non-null entity whose appointment list has at least one
                // entry; a null entity or an empty list, for example zero appointments, leads to
                // the empty view.
                if (makeAppointment != null && !makeAppointment.getAppointments().isEmpty()) {
                    Timber.d("onNext " + makeAppointment.toString());
                    getMvpView().showData(makeAppointment);
                } else {
                    getMvpView().showEmpty();
                }
            }
        });
    }

    /**
     * Runs the same request and callbacks as loadAppointments, including the inverted flag passed
     * to the model.
     */
    public void sendPreferences(final boolean pullToRefresh) {
        getMvpView().showLoading(pullToRefresh);
        makeAppointmentModel.getMakeAppointments(!pullToRefresh)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MakeAppointment>() {
                    @Override
                    public void onCompleted() {
                        // Nothing to do here.
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "onError " + e.getLocalizedMessage(), e);
                        getMvpView().showError(pullToRefresh);
                    }

                    @Override
                    public void onNext(MakeAppointment makeAppointment) {
                        if (makeAppointment != null && !makeAppointment.getAppointments().isEmpty()) {
                            Timber.d("onNext " + makeAppointment.toString());
                            getMvpView().showData(makeAppointment);
                        } else {
                            getMvpView().showEmpty();
                        }
                    }
                });
    }

    /**
     * Same pipeline again: the loading view first, then data, empty or error from the model's
     * MakeAppointment stream.
     */
    public void loadPossibleAppointments(final boolean pullToRefresh) {
        getMvpView().showLoading(pullToRefresh);
        makeAppointmentModel.getMakeAppointments(!pullToRefresh)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<MakeAppointment>() {
                    @Override
                    public void onCompleted() {
                        // Nothing to do here.
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "onError " + e.getLocalizedMessage(), e);
                        getMvpView().showError(pullToRefresh);
                    }

                    @Override
                    public void onNext(MakeAppointment makeAppointment) {
                        if (makeAppointment != null && !makeAppointment.getAppointments().isEmpty()) {
                            Timber.d("onNext " + makeAppointment.toString());
                            getMvpView().showData(makeAppointment);
                        } else {
                            getMvpView().showEmpty();
                        }
                    }
                });
    }
}
