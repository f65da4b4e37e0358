/*
 * Provider for ParentInfoPresenter. Each get() gathers the session handler and the model from
 * their providers, passes them to provideParentInfoPresenter and throws if the module returned
 * null. In DaggerParentInfoComponent, the model provider passed in is the scoped one, so the
 * presenter receives that component's single model; this factory is also wrapped in ScopedProvider
 * there.
 */
package weldetro.netpoint.weldetro.ui.parentinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.mvpmodel.ParentInfoModel;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class ParentInfoModule_ProvideParentInfoPresenterFactory
    implements Factory<ParentInfoPresenter> {
  private final ParentInfoModule module;

  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<ParentInfoModel> parentInfoModelProvider;

  public ParentInfoModule_ProvideParentInfoPresenterFactory(
      ParentInfoModule module,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<ParentInfoModel> parentInfoModelProvider) {
    assert module != null;
    this.module = module;
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    assert parentInfoModelProvider != null;
    this.parentInfoModelProvider = parentInfoModelProvider;
  }

  @Override
  public ParentInfoPresenter get() {
    // Getting the model here can trigger building it on first use, which in turn pulls the API and
    // session handler from the application component.
    return Preconditions.checkNotNull(
        module.provideParentInfoPresenter(
            patientSessionHandlerProvider.get(), parentInfoModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParentInfoPresenter> create(
      ParentInfoModule module,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<ParentInfoModel> parentInfoModelProvider) {
    return new ParentInfoModule_ProvideParentInfoPresenterFactory(
        module, patientSessionHandlerProvider, parentInfoModelProvider);
  }
}
