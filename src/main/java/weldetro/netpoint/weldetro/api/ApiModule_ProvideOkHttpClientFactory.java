/*
 * Produces the OkHttpClient by handing a TokenInterceptor from its provider to
 * ApiModule.provideOkHttpClient. Each get() fetches an interceptor from the provider again and
 * builds anew, and a null result becomes a NullPointerException.
 */
package weldetro.netpoint.weldetro.api;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;
  private final Provider<TokenInterceptor> tokenInterceptorProvider;

  public ApiModule_ProvideOkHttpClientFactory(
      ApiModule module, Provider<TokenInterceptor> tokenInterceptorProvider) {  
    assert module != null;
    this.module = module;
    assert tokenInterceptorProvider != null;
    this.tokenInterceptorProvider = tokenInterceptorProvider;
  }

  @Override public OkHttpClient get() {  
    // The interceptor is obtained before provideOkHttpClient runs, so an exception thrown while
    // building it surfaces from this get().
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(tokenInterceptorProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      ApiModule module, Provider<TokenInterceptor> tokenInterceptorProvider) {  
    return new ApiModule_ProvideOkHttpClientFactory(module, tokenInterceptorProvider);
  }
}
