/*
 * Supplies the DateDeserializer by calling ApiModule.provideDateDeserializer on every get, with a
 * null result rejected by a NullPointerException. No value is cached in this class.
 */
package weldetro.netpoint.weldetro.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideDateDeserializerFactory implements Factory<DateDeserializer> {
  private final ApiModule module;

  public ApiModule_ProvideDateDeserializerFactory(ApiModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DateDeserializer get() {  
    return Preconditions.checkNotNull(
        module.provideDateDeserializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateDeserializer> create(ApiModule module) {  
    return new ApiModule_ProvideDateDeserializerFactory(module);
  }
}
