/*
 * Presenter for the appointment list, built on the LCE personal presenter. loadData hands the
 * model's observable to the inherited subscribe, and isEmpty tells the base that a null or empty
 * list counts as no data.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import weldetro.netpoint.weldetro.mvpmodel.appointments.AppointmentModel;
import weldetro.netpoint.weldetro.mvpmodel.entity.appointments.Appointment;
import weldetro.netpoint.weldetro.ui.base.personal.lce.LcePersonalPresenter;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import java.util.List;

import rx.Subscription;

public class AppointmentPresenter extends
        LcePersonalPresenter<AppointmentView, List<Appointment>> {

    private Subscription subscription;
    private AppointmentModel appointmentModel;

    public AppointmentPresenter(PatientSessionHandler patientSessionHandler,
            AppointmentModel appointmentModel) {
        super(patientSessionHandler);
        this.appointmentModel = appointmentModel;
    }

    public void loadData(final boolean pullToRefresh) {
        // The model receives the inverse of pullToRefresh, for example false for a pull-to-refresh
        // and true for a normal load.
        subscribe(appointmentModel.getAppointments(!pullToRefresh), pullToRefresh);
    }

    @Override
    protected boolean isEmpty(List<Appointment> data) {
        return data == null || data.isEmpty();
    }

    @Override
    public void detachView() {
        // The base detach runs first, then the subscription, if one is held, is cancelled.
        super.detachView();

        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
