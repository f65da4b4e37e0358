/*
 * Produces a VisionModel by calling the module's provideVisionModel with values fetched from its
 * two providers. This factory has no cache of its own, so each get() builds a new model.
 * DaggerVisionComponent wraps it in a ScopedProvider, so inside that component only the first
 * get() reaches this code.
 */
package weldetro.netpoint.weldetro.ui.vision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.VisionModel;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;

import javax.inject.Provider;

public final class VisionModule_ProvideVisionModelFactory implements Factory<VisionModel> {
  private final VisionModule module;
  private final Provider<WeldeTroApi> weldeTroApiProvider;
  private final Provider<OrthoSessionHandler> orthoSessionHandlerProvider;

  public VisionModule_ProvideVisionModelFactory(
      VisionModule module,
      Provider<WeldeTroApi> weldeTroApiProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider) {
    // The asserts are checked only when assertions are enabled, so a null argument may otherwise
    // be stored and fail at the first get().
    assert module != null;
    this.module = module;
    assert weldeTroApiProvider != null;
    this.weldeTroApiProvider = weldeTroApiProvider;
    assert orthoSessionHandlerProvider != null;
    this.orthoSessionHandlerProvider = orthoSessionHandlerProvider;
  }

  @Override
  public VisionModel get() {
    // The providers are read before the module method runs. A null return from the module becomes
    // a NullPointerException with this message, so callers never receive a null model.
    return Preconditions.checkNotNull(
        module.provideVisionModel(weldeTroApiProvider.get(), orthoSessionHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VisionModel> create(
      VisionModule module,
      Provider<WeldeTroApi> weldeTroApiProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider) {
    return new VisionModule_ProvideVisionModelFactory(
        module, weldeTroApiProvider, orthoSessionHandlerProvider);
  }
}
