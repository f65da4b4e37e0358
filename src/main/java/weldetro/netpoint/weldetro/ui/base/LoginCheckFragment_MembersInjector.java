/*
 * Dagger member injector that fills LoginCheckFragment's patientSessionHandler field from a
 * provider.
 */
package weldetro.netpoint.weldetro.ui.base;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class LoginCheckFragment_MembersInjector implements MembersInjector<LoginCheckFragment> {
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  public LoginCheckFragment_MembersInjector(Provider<PatientSessionHandler> patientSessionHandlerProvider) {  
      assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
  }

  public static MembersInjector<LoginCheckFragment> create(Provider<PatientSessionHandler> patientSessionHandlerProvider) {  
      return new LoginCheckFragment_MembersInjector(patientSessionHandlerProvider);
  }

  @Override
  public void injectMembers(LoginCheckFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether instances share one handler depends on the
    // provider's scope.
    instance.patientSessionHandler = patientSessionHandlerProvider.get();
  }

  public static void injectPatientSessionHandler(LoginCheckFragment instance, Provider<PatientSessionHandler> patientSessionHandlerProvider) {  
    // Static variant for injecting this single field; unlike injectMembers it does not check
    // instance for null, so a null instance fails on the field write.
    instance.patientSessionHandler = patientSessionHandlerProvider.get();
  }
}
