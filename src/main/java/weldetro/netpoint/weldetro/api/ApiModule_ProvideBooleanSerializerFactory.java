/*
 * Supplies the BooleanSerializer through ApiModule.provideBooleanSerializer on every get, with a
 * NullPointerException if the module returns null. This class holds no instance of its own; create
 * builds one for a given module.
 */
package weldetro.netpoint.weldetro.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideBooleanSerializerFactory implements Factory<BooleanSerializer> {
  private final ApiModule module;

  public ApiModule_ProvideBooleanSerializerFactory(ApiModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BooleanSerializer get() {  
    return Preconditions.checkNotNull(
        module.provideBooleanSerializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BooleanSerializer> create(ApiModule module) {  
    return new ApiModule_ProvideBooleanSerializerFactory(module);
  }
}
