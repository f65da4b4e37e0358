/*
 * Creates the TokenInterceptor from a Gson and the Android Application, both fetched from
 * providers on every get() and passed to ApiModule.provideTokenInterceptor. A null return throws
 * NullPointerException. Nothing is cached, so repeated get() calls yield whatever the module
 * builds each time unless an outer provider scopes it.
 */
package weldetro.netpoint.weldetro.api;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideTokenInterceptorFactory implements Factory<TokenInterceptor> {
  private final ApiModule module;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public ApiModule_ProvideTokenInterceptorFactory(
      ApiModule module,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {  
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override public TokenInterceptor get() {  
    // The Gson provider is queried before the Application provider.
    return Preconditions.checkNotNull(
        module.provideTokenInterceptor(gsonProvider.get(), applicationProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenInterceptor> create(
      ApiModule module,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {  
    return new ApiModule_ProvideTokenInterceptorFactory(module, gsonProvider, applicationProvider);
  }
}
