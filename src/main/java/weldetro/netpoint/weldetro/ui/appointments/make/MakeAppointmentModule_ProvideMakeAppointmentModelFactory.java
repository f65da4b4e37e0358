/*
 * Builds a MakeAppointmentModel on each get() call by asking both providers for their current
 * values and passing them to the module. It does not cache. Within the component it is wrapped in
 * ScopedProvider, which turns it into one model per component.
 */
package weldetro.netpoint.weldetro.ui.appointments.make;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.appointments.MakeAppointmentModel;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class MakeAppointmentModule_ProvideMakeAppointmentModelFactory
        implements Factory<MakeAppointmentModel> {
    private final MakeAppointmentModule module;
    private final Provider<WeldeTroApi> weldeTroApiProvider;
    private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

    public MakeAppointmentModule_ProvideMakeAppointmentModelFactory(
            MakeAppointmentModule module,
            Provider<WeldeTroApi> weldeTroApiProvider,
            Provider<PatientSessionHandler> patientSessionHandlerProvider) {
        // These asserts only run when the JVM enables assertions. Otherwise null arguments pass
        // through and fail on the first get().
        assert module != null;
        this.module = module;
        assert weldeTroApiProvider != null;
        this.weldeTroApiProvider = weldeTroApiProvider;
        assert patientSessionHandlerProvider != null;
        this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    }

    @Override
    public MakeAppointmentModel get() {
        // A module method that returns null causes a NullPointerException with the message below
        // rather than handing null to consumers.
        return Preconditions.checkNotNull(
                module.provideMakeAppointmentModel(
                        weldeTroApiProvider.get(), patientSessionHandlerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The static create method only forwards to the constructor.
     */
    public static Factory<MakeAppointmentModel> create(
            MakeAppointmentModule module,
            Provider<WeldeTroApi> weldeTroApiProvider,
            Provider<PatientSessionHandler> patientSessionHandlerProvider) {
        return new MakeAppointmentModule_ProvideMakeAppointmentModelFactory(
                module, weldeTroApiProvider, patientSessionHandlerProvider);
    }
}
