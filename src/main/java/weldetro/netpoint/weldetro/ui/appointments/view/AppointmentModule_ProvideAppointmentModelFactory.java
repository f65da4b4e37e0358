/*
 * Factory for AppointmentModel: each get pulls an API and a session handler from their providers
 * and passes them to the module's provideAppointmentModel. A null result is rejected by
 * checkNotNull with a NullPointerException that carries the given message.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.appointments.AppointmentModel;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class AppointmentModule_ProvideAppointmentModelFactory implements Factory<AppointmentModel> {
  private final AppointmentModule module;
  private final Provider<WeldeTroApi> weldeTroApiProvider;
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  public AppointmentModule_ProvideAppointmentModelFactory(AppointmentModule module, Provider<WeldeTroApi> weldeTroApiProvider, Provider<PatientSessionHandler> patientSessionHandlerProvider) {  
    // These null checks run only with Java assertions enabled; otherwise a null module or provider
    // surfaces as a NullPointerException on get.
    assert module != null;
    this.module = module;
    assert weldeTroApiProvider != null;
    this.weldeTroApiProvider = weldeTroApiProvider;
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
  }

  @Override 
  public AppointmentModel get() {  
    // The providers are asked in argument order, API before session handler, on every call; any
    // caching is up to them.
    return Preconditions.checkNotNull(module.provideAppointmentModel(weldeTroApiProvider.get(), patientSessionHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppointmentModel> create(AppointmentModule module, Provider<WeldeTroApi> weldeTroApiProvider, Provider<PatientSessionHandler> patientSessionHandlerProvider) {  
    return new AppointmentModule_ProvideAppointmentModelFactory(module, weldeTroApiProvider, patientSessionHandlerProvider);
  }
}
