/*
 * Factory that produces GeneralInfoModel for the Dagger component. Each get call pulls the API and
 * the session handler from their providers and passes them to the module's
 * provideGeneralInfoModel, which constructs a new model every time. Reuse under @PerFragment
 * therefore has to come from whatever wraps this factory, not from the factory itself.
 */
package weldetro.netpoint.weldetro.ui.generalinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.GeneralInfoModel;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;

import javax.inject.Provider;

public final class GeneralInfoModule_ProvideGeneralInfoModelFactory
    implements Factory<GeneralInfoModel> {
  private final GeneralInfoModule module;

  private final Provider<WeldeTroApi> weldeTroApiProvider;

  private final Provider<OrthoSessionHandler> orthoSessionHandlerProvider;

  public GeneralInfoModule_ProvideGeneralInfoModelFactory(
      GeneralInfoModule module,
      Provider<WeldeTroApi> weldeTroApiProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider) {
    // These asserts only run with assertions enabled, so with them off a null argument is stored
    // and surfaces later, at get time.
    assert module != null;
    this.module = module;
    assert weldeTroApiProvider != null;
    this.weldeTroApiProvider = weldeTroApiProvider;
    assert orthoSessionHandlerProvider != null;
    this.orthoSessionHandlerProvider = orthoSessionHandlerProvider;
  }

  @Override
  public GeneralInfoModel get() {
    // If the module method returned null, checkNotNull would throw NullPointerException with this
    // message instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideGeneralInfoModel(weldeTroApiProvider.get(), orthoSessionHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralInfoModel> create(
      GeneralInfoModule module,
      Provider<WeldeTroApi> weldeTroApiProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider) {
    return new GeneralInfoModule_ProvideGeneralInfoModelFactory(
        module, weldeTroApiProvider, orthoSessionHandlerProvider);
  }
}
