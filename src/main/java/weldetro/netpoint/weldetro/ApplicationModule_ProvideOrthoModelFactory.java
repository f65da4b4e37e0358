/*
 * Supplies OrthoModel by fetching a Context and a WeldeTroApi from their providers and handing
 * both to ApplicationModule.provideOrthoModel. Each get() calls the module method again and this
 * class keeps no instance, so a single shared model depends on a wrapping provider.
 */
package weldetro.netpoint.weldetro;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.OrthoModel;

import javax.inject.Provider;

public final class ApplicationModule_ProvideOrthoModelFactory implements Factory<OrthoModel> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WeldeTroApi> weldeTroApiProvider;

  public ApplicationModule_ProvideOrthoModelFactory(
      ApplicationModule module, 
      Provider<Context> contextProvider, 
      Provider<WeldeTroApi> weldeTroApiProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert weldeTroApiProvider != null;
    this.weldeTroApiProvider = weldeTroApiProvider;
  }

  @Override
  public OrthoModel get() {  
    // The Context provider is asked first, then the API provider; an exception from either stops
    // the call before the module method runs.
    return Preconditions.checkNotNull(
        module.provideOrthoModel(contextProvider.get(), weldeTroApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrthoModel> create(
      ApplicationModule module, 
      Provider<Context> contextProvider, 
      Provider<WeldeTroApi> weldeTroApiProvider) {  
    return new ApplicationModule_ProvideOrthoModelFactory(module, contextProvider, weldeTroApiProvider);
  }
}
