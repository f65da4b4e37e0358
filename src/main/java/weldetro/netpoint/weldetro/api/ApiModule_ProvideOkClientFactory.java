/*
 * Wraps the OkHttpClient from its provider in a Retrofit OkClient by calling
 * ApiModule.provideOkClient on every get(), so each call asks the provider for a client again. A
 * null result from the module throws NullPointerException with the fixed message.
 */
package weldetro.netpoint.weldetro.api;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.client.OkClient;

public final class ApiModule_ProvideOkClientFactory implements Factory<OkClient> {
  private final ApiModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideOkClientFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {  
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override public OkClient get() {  
    return Preconditions.checkNotNull(
        module.provideOkClient(okHttpClientProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equal to the constructor, including its assert-only null checks.
   */
  public static Factory<OkClient> create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {  
    return new ApiModule_ProvideOkClientFactory(module, okHttpClientProvider);
  }
}
