/*
 * Supplies the Retrofit Endpoint by calling ApiModule.provideEndpoint on each get, throwing a
 * NullPointerException if the module returns null. create is the static way to build one.
 */
package weldetro.netpoint.weldetro.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit.Endpoint;

public final class ApiModule_ProvideEndpointFactory implements Factory<Endpoint> {
  private final ApiModule module;

  public ApiModule_ProvideEndpointFactory(ApiModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Endpoint get() {  
    return Preconditions.checkNotNull(
        module.provideEndpoint(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Endpoint> create(ApiModule module) {  
    return new ApiModule_ProvideEndpointFactory(module);
  }
}
