/*
 * Supplies the CaseHistoryDeserializer that Gson uses for List<Question>, calling
 * ApiModule.provideCaseHistoryDeserializer on each get. A null result throws a
 * NullPointerException with the message below.
 */
package weldetro.netpoint.weldetro.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideCaseHistoryDeserializerFactory implements Factory<CaseHistoryDeserializer> {
  private final ApiModule module;

  public ApiModule_ProvideCaseHistoryDeserializerFactory(ApiModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public CaseHistoryDeserializer get() {  
    return Preconditions.checkNotNull(
        module.provideCaseHistoryDeserializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CaseHistoryDeserializer> create(ApiModule module) {  
    return new ApiModule_ProvideCaseHistoryDeserializerFactory(module);
  }
}
