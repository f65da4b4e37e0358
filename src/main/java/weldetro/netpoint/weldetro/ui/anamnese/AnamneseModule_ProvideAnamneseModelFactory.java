/*
 * Builds an AnamneseModel on every get by pulling an API client from its provider and passing it
 * to the module's provide method, rejecting a null result. It keeps nothing between calls; the
 * component wraps it in a scoped provider to reuse one model.
 */
package weldetro.netpoint.weldetro.ui.anamnese;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.AnamneseModel;

import javax.inject.Provider;

public final class AnamneseModule_ProvideAnamneseModelFactory implements Factory<AnamneseModel> {
  private final AnamneseModule module;
  private final Provider<WeldeTroApi> weldeTroApiProvider;

  public AnamneseModule_ProvideAnamneseModelFactory(AnamneseModule module, Provider<WeldeTroApi> weldeTroApiProvider) {  
    assert module != null;
    this.module = module;
    assert weldeTroApiProvider != null;
    this.weldeTroApiProvider = weldeTroApiProvider;
  }

  @Override
  public AnamneseModel get() {  
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideAnamneseModel(weldeTroApiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnamneseModel> create(AnamneseModule module, Provider<WeldeTroApi> weldeTroApiProvider) {  
    return new AnamneseModule_ProvideAnamneseModelFactory(module, weldeTroApiProvider);
  }
}
