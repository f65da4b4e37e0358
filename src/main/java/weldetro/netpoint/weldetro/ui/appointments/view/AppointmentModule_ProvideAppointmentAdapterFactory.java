/*
 * Factory that gets an AppointmentAdapter from the module on each get call and fails with a
 * NullPointerException if the module returns null.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentModule_ProvideAppointmentAdapterFactory implements Factory<AppointmentAdapter> {
  private final AppointmentModule module;

  public AppointmentModule_ProvideAppointmentAdapterFactory(AppointmentModule module) {  
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override 
  public AppointmentAdapter get() {  
    return Preconditions.checkNotNull(module.provideAppointmentAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppointmentAdapter> create(AppointmentModule module) {  
    return new AppointmentModule_ProvideAppointmentAdapterFactory(module);
  }
}
