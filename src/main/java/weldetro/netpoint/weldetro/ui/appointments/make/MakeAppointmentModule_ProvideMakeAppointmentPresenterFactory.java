/*
 * Builds a MakeAppointmentPresenter on each get() call from the current session handler and model.
 * The component wraps it in ScopedProvider. Because the model provider it receives is itself
 * scoped, every presenter made in one component shares one model.
 */
package weldetro.netpoint.weldetro.ui.appointments.make;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.mvpmodel.appointments.MakeAppointmentModel;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class MakeAppointmentModule_ProvideMakeAppointmentPresenterFactory
        implements Factory<MakeAppointmentPresenter> {
    private final MakeAppointmentModule module;
    private final Provider<PatientSessionHandler> patientSessionHandlerProvider;
    private final Provider<MakeAppointmentModel> makeAppointmentModelProvider;

    public MakeAppointmentModule_ProvideMakeAppointmentPresenterFactory(
            MakeAppointmentModule module,
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<MakeAppointmentModel> makeAppointmentModelProvider) {
        // Assertion checks only run with assertions enabled. Without them a null provider fails
        // later, inside get().
        assert module != null;
        this.module = module;
        assert patientSessionHandlerProvider != null;
        this.patientSessionHandlerProvider = patientSessionHandlerProvider;
        assert makeAppointmentModelProvider != null;
        this.makeAppointmentModelProvider = makeAppointmentModelProvider;
    }

    @Override
    public MakeAppointmentPresenter get() {
        // Requests the session handler first, then the model, and turns a null result from the
        // module into a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideMakeAppointmentPresenter(
                        patientSessionHandlerProvider.get(), makeAppointmentModelProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The static create method only forwards to the constructor.
     */
    public static Factory<MakeAppointmentPresenter> create(
            MakeAppointmentModule module,
            Provider<PatientSessionHandler> patientSessionHandlerProvider,
            Provider<MakeAppointmentModel> makeAppointmentModelProvider) {
        return new MakeAppointmentModule_ProvideMakeAppointmentPresenterFactory(
                module, patientSessionHandlerProvider, makeAppointmentModelProvider);
    }
}
