/*
 * What the presenter can do to the preference screen: attach itself, and show the allowed
 * preferences.
 */
package weldetro.netpoint.weldetro.ui.appointmentschangemodify.appointmentpreference;

import weldetro.netpoint.weldetro.model.appointment.AppointmentPreference;

public interface IPreferenceView {

    void setPresenter(IPreferencePresenter selectPreferencePresenter);

    void showContent(AppointmentPreference ap);

}
