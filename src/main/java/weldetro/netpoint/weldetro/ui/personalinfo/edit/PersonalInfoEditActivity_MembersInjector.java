/*
 * Injects the patient session handler into PersonalInfoEditActivity. The field is declared on
 * PersonalActivity, so injectMembers delegates to PersonalActivity_MembersInjector with the stored
 * provider. The activity adds no injected fields of its own.
 */
package weldetro.netpoint.weldetro.ui.personalinfo.edit;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.ui.base.personal.PersonalActivity_MembersInjector;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class PersonalInfoEditActivity_MembersInjector implements MembersInjector<PersonalInfoEditActivity> {
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  public PersonalInfoEditActivity_MembersInjector(Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    // Checked only when assertions are enabled.
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
  }

  public static MembersInjector<PersonalInfoEditActivity> create(Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    return new PersonalInfoEditActivity_MembersInjector(patientSessionHandlerProvider);
  }

  @Override
  public void injectMembers(PersonalInfoEditActivity instance) {
    // A null activity is rejected before the delegate is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PersonalActivity_MembersInjector.injectPatientSessionHandler(instance, patientSessionHandlerProvider);
  }
}
