/*
 * Adapts PersonalInfoModule.providePersonalInfoPresenter to the Factory interface, pulling the
 * session handler and the model from their providers on each get. The component wraps this factory
 * in a ScopedProvider, and the fragment's members injector reads the presenter from that wrapper.
 */
package weldetro.netpoint.weldetro.ui.personalinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.mvpmodel.PersonalInfoModel;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class PersonalInfoModule_ProvidePersonalInfoPresenterFactory implements Factory<PersonalInfoPresenter> {
  private final PersonalInfoModule module;
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;
  private final Provider<PersonalInfoModel> personalInfoModelProvider;

  public PersonalInfoModule_ProvidePersonalInfoPresenterFactory(PersonalInfoModule module, Provider<PatientSessionHandler> patientSessionHandlerProvider, Provider<PersonalInfoModel> personalInfoModelProvider) {  
    assert module != null;
    this.module = module;
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    assert personalInfoModelProvider != null;
    this.personalInfoModelProvider = personalInfoModelProvider;
  }

  @Override
  public PersonalInfoPresenter get() {  
    // Preconditions.checkNotNull turns a null from the module into an immediate failure, so the
    // fragment never receives a null presenter.
    return Preconditions.checkNotNull(
        module.providePersonalInfoPresenter(patientSessionHandlerProvider.get(), personalInfoModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation method; the constructor asserts that none of the arguments is null.
   */
  public static Factory<PersonalInfoPresenter> create(PersonalInfoModule module, Provider<PatientSessionHandler> patientSessionHandlerProvider, Provider<PersonalInfoModel> personalInfoModelProvider) {  
    return new PersonalInfoModule_ProvidePersonalInfoPresenterFactory(module, patientSessionHandlerProvider, personalInfoModelProvider);
  }
}
