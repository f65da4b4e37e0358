/*
 * Tells Dagger how to build the screen's presenter and model, each scoped to one fragment
 * component. The presenter is built from the session handler and the model. The model is built
 * from the API and session handler.
 */
package weldetro.netpoint.weldetro.ui.appointments.make;

import dagger.Module;
import dagger.Provides;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.appointments.MakeAppointModelNoCache;
import weldetro.netpoint.weldetro.mvpmodel.appointments.MakeAppointmentModel;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.PerFragment;

@Module
public class MakeAppointmentModule {

    @Provides
    @PerFragment
    public MakeAppointmentPresenter provideMakeAppointmentPresenter(
            PatientSessionHandler patientSessionHandler,
            MakeAppointmentModel makeAppointmentModel) {
        return new MakeAppointmentPresenter(
                patientSessionHandler,
                makeAppointmentModel);
    }

    @Provides
    @PerFragment
    public MakeAppointmentModel provideMakeAppointmentModel(
            WeldeTroApi weldeTroApi,
            PatientSessionHandler patientSessionHandler) {
        // The trailing braces create an anonymous subclass of MakeAppointModelNoCache, and that
        // subclass instance is returned as the MakeAppointmentModel.
        return new MakeAppointModelNoCache(weldeTroApi, patientSessionHandler) {
        };
    }
}
