/*
 * Fills the two injected fields of a PersonalInfoEditFragment, its presenter and its patient
 * session handler, from Dagger providers. create or the constructor keeps both providers.
 * injectMembers then asks each provider for one value and writes it into the fragment, while the
 * two static methods set a single field from a provider passed in.
 */
package weldetro.netpoint.weldetro.ui.personalinfo.edit;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class PersonalInfoEditFragment_MembersInjector implements MembersInjector<PersonalInfoEditFragment> {
  private final Provider<PersonalInfoEditPresenter> personalInfoEditPresenterProvider;

  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  public PersonalInfoEditFragment_MembersInjector(
      Provider<PersonalInfoEditPresenter> personalInfoEditPresenterProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    // The asserts run only when assertions are enabled; otherwise a null provider is kept and
    // fails later at get().
    assert personalInfoEditPresenterProvider != null;
    this.personalInfoEditPresenterProvider = personalInfoEditPresenterProvider;
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
  }

  public static MembersInjector<PersonalInfoEditFragment> create(
      Provider<PersonalInfoEditPresenter> personalInfoEditPresenterProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    return new PersonalInfoEditFragment_MembersInjector(
        personalInfoEditPresenterProvider, patientSessionHandlerProvider);
  }

  @Override
  public void injectMembers(PersonalInfoEditFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider anew, so whether fragments share a presenter follows that
    // provider's scope.
    instance.personalInfoEditPresenter = personalInfoEditPresenterProvider.get();
    instance.patientSessionHandler = patientSessionHandlerProvider.get();
  }

  /**
   * Sets only the presenter field; a null instance here throws NullPointerException from the field
   * write, not the message above.
   */
  public static void injectPersonalInfoEditPresenter(
      PersonalInfoEditFragment instance,
      Provider<PersonalInfoEditPresenter> personalInfoEditPresenterProvider) {
    instance.personalInfoEditPresenter = personalInfoEditPresenterProvider.get();
  }

  public static void injectPatientSessionHandler(
      PersonalInfoEditFragment instance, Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    instance.patientSessionHandler = patientSessionHandlerProvider.get();
  }
}
