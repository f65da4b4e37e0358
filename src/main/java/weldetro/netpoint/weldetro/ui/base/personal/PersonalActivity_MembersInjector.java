/*
 * Dagger members injector that sets PersonalActivity.patientSessionHandler from a Provider. Each
 * injection calls get() on the provider, so whether activities share one handler depends on how
 * that provider is scoped.
 */
package weldetro.netpoint.weldetro.ui.base.personal;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class PersonalActivity_MembersInjector implements MembersInjector<PersonalActivity> {
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  public PersonalActivity_MembersInjector(
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    // The assert only runs when Java assertions are enabled, so a null provider may otherwise pass
    // here unnoticed.
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
  }

  public static MembersInjector<PersonalActivity> create(
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    return new PersonalActivity_MembersInjector(patientSessionHandlerProvider);
  }

  @Override
  public void injectMembers(PersonalActivity instance) {
    // A null target fails at once with a descriptive NullPointerException instead of failing on
    // the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.patientSessionHandler = patientSessionHandlerProvider.get();
  }

  /**
   * Static variant for a single field, without the null-target check that injectMembers does.
   */
  public static void injectPatientSessionHandler(
      PersonalActivity instance, Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    instance.patientSessionHandler = patientSessionHandlerProvider.get();
  }
}
