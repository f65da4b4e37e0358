package weldetro.netpoint.weldetro.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.RestAdapter;

/**
 * Builds WeldeTroApi from the RestAdapter on every get(). A fresh adapter is requested each time
 * unless its provider is scoped.
 */
public final class ApiModule_ProvideWeldeTroApiFactory implements Factory<WeldeTroApi> {
  private final ApiModule module;
  private final Provider<RestAdapter> restAdapterProvider;

  public ApiModule_ProvideWeldeTroApiFactory(
      ApiModule module, Provider<RestAdapter> restAdapterProvider) {  
    assert module != null;
    this.module = module;
    assert restAdapterProvider != null;
    this.restAdapterProvider = restAdapterProvider;
  }

  @Override public WeldeTroApi get() {  
    // A null from provideWeldeTroApi becomes a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideWeldeTroApi(restAdapterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeldeTroApi> create(
      ApiModule module, Provider<RestAdapter> restAdapterProvider) {  
    return new ApiModule_ProvideWeldeTroApiFactory(module, restAdapterProvider);
  }
}
