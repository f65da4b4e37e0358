/*
 * Supplies the AnamneseDeserializer by calling ApiModule.provideAnamneseDeserializer on each get,
 * throwing a NullPointerException on a null result. Nothing is cached here, so any single instance
 * comes from how the component wraps this factory.
 */
package weldetro.netpoint.weldetro.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideAnamneseDeserializerFactory implements Factory<AnamneseDeserializer> {
  private final ApiModule module;

  public ApiModule_ProvideAnamneseDeserializerFactory(ApiModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public AnamneseDeserializer get() {  
    return Preconditions.checkNotNull(
        module.provideAnamneseDeserializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnamneseDeserializer> create(ApiModule module) {  
    return new ApiModule_ProvideAnamneseDeserializerFactory(module);
  }
}
