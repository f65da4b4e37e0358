/*
 * Supplies the GsonConverter by fetching a Gson from gsonProvider and passing it to
 * ApiModule.provideGsonConverter. A null result throws a NullPointerException. Neither the Gson
 * nor the converter is kept here, so each get asks the provider again.
 */
package weldetro.netpoint.weldetro.api;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit.converter.GsonConverter;

public final class ApiModule_ProvideGsonConverterFactory implements Factory<GsonConverter> {
  private final ApiModule module;

  private final Provider<Gson> gsonProvider;

  public ApiModule_ProvideGsonConverterFactory(ApiModule module, Provider<Gson> gsonProvider) {  
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverter get() {  
    // The Gson is fetched only here, at get time, so the provider is not touched when this factory
    // is built.
    return Preconditions.checkNotNull(
        module.provideGsonConverter(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GsonConverter> create(ApiModule module, Provider<Gson> gsonProvider) {  
    return new ApiModule_ProvideGsonConverterFactory(module, gsonProvider);
  }
}
