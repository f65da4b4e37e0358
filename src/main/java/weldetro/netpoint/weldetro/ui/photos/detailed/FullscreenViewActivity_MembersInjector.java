/*
 * Fills the injectable state of FullscreenViewActivity. It keeps a Provider of
 * PatientSessionHandler, and injectMembers hands that provider to the PersonalActivity injector,
 * which sets the session handler field declared in the base class. create and the constructor
 * build the same object.
 */
package weldetro.netpoint.weldetro.ui.photos.detailed;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.ui.base.personal.PersonalActivity_MembersInjector;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class FullscreenViewActivity_MembersInjector implements MembersInjector<FullscreenViewActivity> {
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  public FullscreenViewActivity_MembersInjector(
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    // This check runs only when Java assertions are enabled.
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
  }

  public static MembersInjector<FullscreenViewActivity> create(
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    return new FullscreenViewActivity_MembersInjector(patientSessionHandlerProvider);
  }

  @Override
  public void injectMembers(FullscreenViewActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the inherited field is injected, since FullscreenViewActivity declares no injected
    // fields of its own.
    PersonalActivity_MembersInjector.injectPatientSessionHandler(instance, patientSessionHandlerProvider);
  }
}
