/*
 * Factory for AppointmentPresenter: each get asks the session handler provider and then the model
 * provider, and passes both to provideAppointmentPresenter in the module. Whatever the model
 * provider returns is what the presenter is built around.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.mvpmodel.appointments.AppointmentModel;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class AppointmentModule_ProvideAppointmentPresenterFactory implements Factory<AppointmentPresenter> {
  private final AppointmentModule module;
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;
  private final Provider<AppointmentModel> appointmentModelProvider;

  public AppointmentModule_ProvideAppointmentPresenterFactory(AppointmentModule module, Provider<PatientSessionHandler> patientSessionHandlerProvider, Provider<AppointmentModel> appointmentModelProvider) {  
    // Effective only with Java assertions enabled; without them a null argument shows up later as
    // a NullPointerException inside get.
    assert module != null;
    this.module = module;
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    assert appointmentModelProvider != null;
    this.appointmentModelProvider = appointmentModelProvider;
  }

  @Override 
  public AppointmentPresenter get() {  
    // checkNotNull turns a null from the module into a NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(module.provideAppointmentPresenter(patientSessionHandlerProvider.get(), appointmentModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppointmentPresenter> create(AppointmentModule module, Provider<PatientSessionHandler> patientSessionHandlerProvider, Provider<AppointmentModel> appointmentModelProvider) {  
    return new AppointmentModule_ProvideAppointmentPresenterFactory(module, patientSessionHandlerProvider, appointmentModelProvider);
  }
}
