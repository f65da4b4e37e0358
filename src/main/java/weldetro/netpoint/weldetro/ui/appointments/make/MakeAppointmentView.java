package weldetro.netpoint.weldetro.ui.appointments.make;

import weldetro.netpoint.weldetro.ui.base.personal.PersonalView;

/**
 * MVP View for making an appointment
 */

public interface MakeAppointmentView extends PersonalView {
    /**
     * Shows the loading view.
     */
    void showLoading(boolean pullToRefresh);

    /**
     * Shows the empty view.
     */
    void showEmpty();

    /**
     * Shows error.
     */
    void showError(boolean pullToRefresh);

    /**
     * Shows the data.
     */
    void showData(Object content);
}
