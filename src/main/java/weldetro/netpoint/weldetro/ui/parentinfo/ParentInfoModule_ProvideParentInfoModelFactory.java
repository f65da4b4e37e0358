/*
 * Provider for ParentInfoModel that calls the module's provideParentInfoModel with fresh values
 * from the API and session-handler providers on every get(), and rejects a null result. It caches
 * nothing itself; DaggerParentInfoComponent wraps it in ScopedProvider, so only the first call
 * actually builds a ParentInfoRealmCache.
 */
package weldetro.netpoint.weldetro.ui.parentinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.ParentInfoModel;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class ParentInfoModule_ProvideParentInfoModelFactory
    implements Factory<ParentInfoModel> {
  private final ParentInfoModule module;

  private final Provider<WeldeTroApi> weldeTroApiProvider;

  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  public ParentInfoModule_ProvideParentInfoModelFactory(
      ParentInfoModule module,
      Provider<WeldeTroApi> weldeTroApiProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    assert module != null;
    this.module = module;
    assert weldeTroApiProvider != null;
    this.weldeTroApiProvider = weldeTroApiProvider;
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
  }

  @Override
  public ParentInfoModel get() {
    // The API provider is read before the session handler, matching the module method's parameter
    // order. In DaggerParentInfoComponent, both of these providers call into ApplicationComponent
    // each time.
    return Preconditions.checkNotNull(
        module.provideParentInfoModel(weldeTroApiProvider.get(), patientSessionHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ParentInfoModel> create(
      ParentInfoModule module,
      Provider<WeldeTroApi> weldeTroApiProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    return new ParentInfoModule_ProvideParentInfoModelFactory(
        module, weldeTroApiProvider, patientSessionHandlerProvider);
  }
}
