/*
 * Sets the two @Inject fields of AppointmentFragment from providers. The constructor keeps one
 * provider for the presenter and one for the adapter, and injectMembers pulls a value from each,
 * presenter first, into the fragment; the static helpers set just one field each.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointmentFragment_MembersInjector implements MembersInjector<AppointmentFragment> {
  private final Provider<AppointmentPresenter> appointmentPresenterProvider;
  private final Provider<AppointmentAdapter> appointmentAdapterProvider;

  public AppointmentFragment_MembersInjector(Provider<AppointmentPresenter> appointmentPresenterProvider, Provider<AppointmentAdapter> appointmentAdapterProvider) {  
    // These asserts fire only when Java assertions are enabled; otherwise a null provider fails
    // only when get is called on it.
    assert appointmentPresenterProvider != null;
    this.appointmentPresenterProvider = appointmentPresenterProvider;  
    assert appointmentAdapterProvider != null;
    this.appointmentAdapterProvider = appointmentAdapterProvider;
  }

  public static MembersInjector<AppointmentFragment> create(Provider<AppointmentPresenter> appointmentPresenterProvider, Provider<AppointmentAdapter> appointmentAdapterProvider) {  
      return new AppointmentFragment_MembersInjector(appointmentPresenterProvider, appointmentAdapterProvider);
  }

  @Override
  public void injectMembers(AppointmentFragment instance) {  
    // A null fragment is refused with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appointmentPresenter = appointmentPresenterProvider.get();
    instance.appointmentAdapter = appointmentAdapterProvider.get();
  }

  /**
   * Sets only the presenter, from a fresh get on the given provider.
   */
  public static void injectAppointmentPresenter(AppointmentFragment instance, Provider<AppointmentPresenter> appointmentPresenterProvider) {  
    instance.appointmentPresenter = appointmentPresenterProvider.get();
  }

  public static void injectAppointmentAdapter(AppointmentFragment instance, Provider<AppointmentAdapter> appointmentAdapterProvider) {  
    instance.appointmentAdapter = appointmentAdapterProvider.get();
  }
}
