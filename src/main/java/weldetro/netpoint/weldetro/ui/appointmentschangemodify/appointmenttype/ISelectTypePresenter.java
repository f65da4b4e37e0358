package weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmenttype;

import weldetro.netpoint.weldetro.model.appointment.AppointmentMakeType;

/**
 * appointmentTypeNext receives null when Next is pressed with no type selected.
 */
public interface ISelectTypePresenter {
    /**
     * Requests a list of appointment type options from the presenter/model.
     */
    void appointmentTypeRequestData();

    /**
     * Requests the app to go to the next step in the workflow from the presenter.
     */
    void appointmentTypeNext(AppointmentMakeType appointmentType);
}
