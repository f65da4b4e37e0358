/*
 * Supplies a Gson instance by passing four adapter objects, each taken fresh from its own
 * Provider, to ApiModule.provideGson. The module and the providers are fixed at construction.
 * Every get() repeats the whole call, so the result is a new Gson on each call unless the provider
 * that wraps this factory caches it. A null from the module becomes a NullPointerException rather
 * than being handed on.
 */
package weldetro.netpoint.weldetro.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideGsonFactory implements Factory<Gson> {
  private final ApiModule module;
  private final Provider<DateDeserializer> dateDeserializerProvider;
  private final Provider<BooleanSerializer> booleanSerializerProvider;
  private final Provider<CaseHistoryDeserializer> caseHistoryDeserializerProvider;
  private final Provider<AnamneseDeserializer> anamneseDeserializerProvider;

  public ApiModule_ProvideGsonFactory(
      ApiModule module,
      Provider<DateDeserializer> dateDeserializerProvider,
      Provider<BooleanSerializer> booleanSerializerProvider,
      Provider<CaseHistoryDeserializer> caseHistoryDeserializerProvider,
      Provider<AnamneseDeserializer> anamneseDeserializerProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later, on the first get().
    assert module != null;
    this.module = module;
    assert dateDeserializerProvider != null;
    this.dateDeserializerProvider = dateDeserializerProvider;
    assert booleanSerializerProvider != null;
    this.booleanSerializerProvider = booleanSerializerProvider;
    assert caseHistoryDeserializerProvider != null;
    this.caseHistoryDeserializerProvider = caseHistoryDeserializerProvider;
    assert anamneseDeserializerProvider != null;
    this.anamneseDeserializerProvider = anamneseDeserializerProvider;
  }

  @Override public Gson get() {  
    // Java evaluates arguments left to right, so the date, boolean, case-history and anamnese
    // providers are queried in that order.
    return Preconditions.checkNotNull(
        module.provideGson(
            dateDeserializerProvider.get(), booleanSerializerProvider.get(), caseHistoryDeserializerProvider.get(), anamneseDeserializerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(
      ApiModule module,
      Provider<DateDeserializer> dateDeserializerProvider,
      Provider<BooleanSerializer> booleanSerializerProvider,
      Provider<CaseHistoryDeserializer> caseHistoryDeserializerProvider,
      Provider<AnamneseDeserializer> anamneseDeserializerProvider) {  
    return new ApiModule_ProvideGsonFactory(module, dateDeserializerProvider, booleanSerializerProvider, caseHistoryDeserializerProvider, anamneseDeserializerProvider);
  }
}
