/*
 * Tells Dagger how to build the appointment list's presenter, adapter and model, each marked with
 * the PerFragment scope. The model is an AppointmentModelRealmCache made from the API and the
 * session handler, and the presenter receives that model together with a session handler.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import dagger.Module;
import dagger.Provides;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.appointments.AppointmentModel;
import weldetro.netpoint.weldetro.mvpmodel.appointments.AppointmentModelRealmCache;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.PerFragment;

@Module
public class AppointmentModule {
    @Provides
    @PerFragment
    public AppointmentPresenter provideAppointmentPresenter(PatientSessionHandler patientSessionHandler,
            AppointmentModel appointmentModel) {
        return new AppointmentPresenter(patientSessionHandler, appointmentModel);
    }

    @Provides
    @PerFragment
    public AppointmentAdapter provideAppointmentAdapter() {
        return new AppointmentAdapter();
    }

    @Provides @PerFragment public AppointmentModel provideAppointmentModel(WeldeTroApi weldeTroApi, PatientSessionHandler patientSessionHandler) {
        return new AppointmentModelRealmCache(weldeTroApi, patientSessionHandler);
    }
}
