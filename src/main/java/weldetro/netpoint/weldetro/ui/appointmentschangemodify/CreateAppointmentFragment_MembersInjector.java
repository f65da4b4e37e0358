/*
 * Dagger member injector for the create-appointment fragment. It holds one provider per
 * dependency. injectMembers first lets the base fragment's injector fill its field, then sets the
 * API and session handler fields from the providers. Each static inject method sets one field.
 */
package weldetro.netpoint.weldetro.ui.appointmentschangemodify;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class CreateAppointmentFragment_MembersInjector implements MembersInjector<CreateAppointmentFragment> {
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<WeldeTroApi> mWeldeTroApiProvider;

  /**
   * The asserts run only when Java assertions are enabled. Otherwise null providers are stored and
   * fail later, on get().
   */
  public CreateAppointmentFragment_MembersInjector(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<WeldeTroApi> mWeldeTroApiProvider) {  
	  assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    assert mWeldeTroApiProvider != null;
    this.mWeldeTroApiProvider = mWeldeTroApiProvider;
  }

  public static MembersInjector<CreateAppointmentFragment> create(Provider<PatientSessionHandler> patientSessionHandlerProvider, Provider<WeldeTroApi> mWeldeTroApiProvider) {
      return new CreateAppointmentFragment_MembersInjector(patientSessionHandlerProvider, mWeldeTroApiProvider);
  }

  @Override
  public void injectMembers(CreateAppointmentFragment instance) {
    // A null fragment fails at once instead of deep inside a provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() here is a separate provider call, so whether the base class and this class share
    // one handler depends on the provider's scope.
    LoginCheckFragment_MembersInjector.injectPatientSessionHandler(instance, patientSessionHandlerProvider);
    instance.mWeldeTroApi = mWeldeTroApiProvider.get();
    instance.patientSessionHandler = patientSessionHandlerProvider.get();
  }

  public static void injectMWeldeTroApi(CreateAppointmentFragment instance, Provider<WeldeTroApi> mWeldeTroApiProvider) {
    instance.mWeldeTroApi = mWeldeTroApiProvider.get();
  }

  public static void injectPatientSessionHandler(CreateAppointmentFragment instance, Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    instance.patientSessionHandler = patientSessionHandlerProvider.get();
  }
}
