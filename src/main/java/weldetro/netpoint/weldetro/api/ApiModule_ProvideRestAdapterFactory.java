/*
 * Assembles the Retrofit RestAdapter by passing an Endpoint, a RequestInterceptor, an OkClient and
 * a GsonConverter, each taken from its own Provider, to ApiModule.provideRestAdapter. Nothing is
 * cached here: every get() pulls all four dependencies again and calls the module again, and a
 * null return is rejected with a NullPointerException. Because each dependency comes through a
 * Provider, whether the client or converter is shared between adapters depends on how those
 * providers are scoped.
 */
package weldetro.netpoint.weldetro.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.Endpoint;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

public final class ApiModule_ProvideRestAdapterFactory implements Factory<RestAdapter> {
  private final ApiModule module;
  private final Provider<Endpoint> endpointProvider;
  private final Provider<RequestInterceptor> requestInterceptorProvider;
  private final Provider<OkClient> okClientProvider;
  private final Provider<GsonConverter> gsonConverterProvider;

  public ApiModule_ProvideRestAdapterFactory(
      ApiModule module,
      Provider<Endpoint> endpointProvider,
      Provider<RequestInterceptor> requestInterceptorProvider,
      Provider<OkClient> okClientProvider,
      Provider<GsonConverter> gsonConverterProvider) {  
    // The non-null checks are asserts, so they are skipped unless assertions are enabled at
    // runtime.
    assert module != null;
    this.module = module;
    assert endpointProvider != null;
    this.endpointProvider = endpointProvider;
    assert requestInterceptorProvider != null;
    this.requestInterceptorProvider = requestInterceptorProvider;
    assert okClientProvider != null;
    this.okClientProvider = okClientProvider;
    assert gsonConverterProvider != null;
    this.gsonConverterProvider = gsonConverterProvider;
  }

  @Override public RestAdapter get() {  
    // The four providers are called in argument order, endpoint first, before the module sees any
    // of them.
    return Preconditions.checkNotNull(
        module.provideRestAdapter(
            endpointProvider.get(), requestInterceptorProvider.get(), okClientProvider.get(), gsonConverterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestAdapter> create(
      ApiModule module,
      Provider<Endpoint> endpointProvider,
      Provider<RequestInterceptor> requestInterceptorProvider,
      Provider<OkClient> okClientProvider,
      Provider<GsonConverter> gsonConverterProvider) {  
    return new ApiModule_ProvideRestAdapterFactory(module, endpointProvider, requestInterceptorProvider, okClientProvider, gsonConverterProvider);
  }
}
