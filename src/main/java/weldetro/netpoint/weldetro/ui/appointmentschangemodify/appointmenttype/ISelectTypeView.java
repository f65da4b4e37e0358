package weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmenttype;

import weldetro.netpoint.weldetro.model.appointment.AppointmentMakeType;

import java.util.List;

/**
 * setPresenter must be called before the view is created, because AppointmentTypeFragment requests
 * its data as soon as its view exists.
 */
public interface ISelectTypeView {

    /**
     * Provides the view with a reference to the presenter through which the view can
     * communicate back to the presenter.
     *
     * @param selectTypePresenter
     */
    void setPresenter(ISelectTypePresenter selectTypePresenter);

    /**
     * Show the UI for appointment type selection.
     *
     * @param appointmentMakeTypes
     */
    void showContent(List<AppointmentMakeType> appointmentMakeTypes);
}
