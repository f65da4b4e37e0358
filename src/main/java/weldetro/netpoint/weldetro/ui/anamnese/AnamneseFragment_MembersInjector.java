/*
 * Fills the fragment's presenter and session-handler fields from two providers, either both at
 * once through injectMembers or one at a time through the static inject methods. Each injection
 * asks its provider again, so whether repeated injections share an instance depends on how the
 * provider was built, for example the scoped presenter provider in the component.
 */
package weldetro.netpoint.weldetro.ui.anamnese;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class AnamneseFragment_MembersInjector implements MembersInjector<AnamneseFragment> {
  private final Provider<AnamnesePresenter> anamnesePresenterProvider;
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  public AnamneseFragment_MembersInjector(
      Provider<AnamnesePresenter> anamnesePresenterProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {  
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert anamnesePresenterProvider != null;
    this.anamnesePresenterProvider = anamnesePresenterProvider;
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
  }

  public static MembersInjector<AnamneseFragment> create(
      Provider<AnamnesePresenter> anamnesePresenterProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {  
    return new AnamneseFragment_MembersInjector(anamnesePresenterProvider, patientSessionHandlerProvider);
  }

  @Override
  public void injectMembers(AnamneseFragment instance) {  
    // The null check runs before any provider is called, so no dependency is created for a null
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.anamnesePresenter = anamnesePresenterProvider.get();
    instance.patientSessionHandler = patientSessionHandlerProvider.get();
  }

  /**
   * The static helpers do not check the instance for null: the provider is still called before the
   * field write throws a NullPointerException.
   */
  public static void injectAnamnesePresenter(AnamneseFragment instance, Provider<AnamnesePresenter> anamnesePresenterProvider) {
    instance.anamnesePresenter = anamnesePresenterProvider.get();
  }

  public static void injectPatientSessionHandler(AnamneseFragment instance, Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    instance.patientSessionHandler = patientSessionHandlerProvider.get();
  }
}
