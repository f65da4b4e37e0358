/*
 * Supplies the RequestInterceptor by calling ApiModule.provideRequestInterceptor on each get,
 * throwing a NullPointerException if it returns null. The module returns the no-op
 * RequestInterceptor.NONE.
 */
package weldetro.netpoint.weldetro.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit.RequestInterceptor;

public final class ApiModule_ProvideRequestInterceptorFactory implements Factory<RequestInterceptor> {
  private final ApiModule module;

  public ApiModule_ProvideRequestInterceptorFactory(ApiModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RequestInterceptor get() {  
    return Preconditions.checkNotNull(
        module.provideRequestInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestInterceptor> create(ApiModule module) {  
    return new ApiModule_ProvideRequestInterceptorFactory(module);
  }
}
