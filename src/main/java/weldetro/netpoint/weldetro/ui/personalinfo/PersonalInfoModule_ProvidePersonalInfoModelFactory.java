/*
 * Adapts PersonalInfoModule.providePersonalInfoModel to the Factory interface. Each get reads the
 * API and the session handler from their providers, builds the model through the module, and fails
 * on a null result. The component wraps this factory in a ScopedProvider, so one model serves both
 * presenters of a component.
 */
package weldetro.netpoint.weldetro.ui.personalinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.PersonalInfoModel;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class PersonalInfoModule_ProvidePersonalInfoModelFactory implements Factory<PersonalInfoModel> {
  private final PersonalInfoModule module;
  private final Provider<WeldeTroApi> weldeTroApiProvider;
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  public PersonalInfoModule_ProvidePersonalInfoModelFactory(PersonalInfoModule module, Provider<WeldeTroApi> weldeTroApiProvider, Provider<PatientSessionHandler> patientSessionHandlerProvider) {  
    assert module != null;
    this.module = module;
    assert weldeTroApiProvider != null;
    this.weldeTroApiProvider = weldeTroApiProvider;
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
  }

  @Override
  public PersonalInfoModel get() {  
    // Each call to get creates a new model through the module. Reuse of a single instance comes
    // only from the ScopedProvider wrapper.
    return Preconditions.checkNotNull(
        module.providePersonalInfoModel(weldeTroApiProvider.get(), patientSessionHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used by DaggerPersonalInfoComponent.initialize.
   */
  public static Factory<PersonalInfoModel> create(PersonalInfoModule module, Provider<WeldeTroApi> weldeTroApiProvider, Provider<PatientSessionHandler> patientSessionHandlerProvider) {  
    return new PersonalInfoModule_ProvidePersonalInfoModelFactory(module, weldeTroApiProvider, patientSessionHandlerProvider);
  }
}
