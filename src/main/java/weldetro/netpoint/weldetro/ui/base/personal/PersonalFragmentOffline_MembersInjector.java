/*
 * Dagger members injector that sets PersonalFragmentOffline.patientSessionHandler from a Provider.
 * The fragment triggers this injection through its component inside getPresenter, just before that
 * handler is passed to the new presenter.
 */
package weldetro.netpoint.weldetro.ui.base.personal;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class PersonalFragmentOffline_MembersInjector
    implements MembersInjector<PersonalFragmentOffline> {
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  public PersonalFragmentOffline_MembersInjector(
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    // This check only runs when Java assertions are enabled.
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
  }

  public static MembersInjector<PersonalFragmentOffline> create(
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    return new PersonalFragmentOffline_MembersInjector(patientSessionHandlerProvider);
  }

  @Override
  public void injectMembers(PersonalFragmentOffline instance) {
    // A null target is rejected with a descriptive NullPointerException before any field is
    // written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.patientSessionHandler = patientSessionHandlerProvider.get();
  }

  /**
   * Static single-field variant, without the null-target check that injectMembers does.
   */
  public static void injectPatientSessionHandler(
      PersonalFragmentOffline instance,
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    instance.patientSessionHandler = patientSessionHandlerProvider.get();
  }
}
