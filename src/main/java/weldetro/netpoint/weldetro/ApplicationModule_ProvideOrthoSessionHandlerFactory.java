/*
 * Supplies OrthoSessionHandler by pulling a Context and the SharedPreferences from their providers
 * and passing both, in that order, to ApplicationModule.provideOrthoSessionHandler. Nothing is
 * cached here: each get() constructs a new handler unless the wrapping provider keeps the first
 * one.
 */
package weldetro.netpoint.weldetro;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;

import javax.inject.Provider;

public final class ApplicationModule_ProvideOrthoSessionHandlerFactory implements Factory<OrthoSessionHandler> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvideOrthoSessionHandlerFactory(
      ApplicationModule module, 
      Provider<Context> contextProvider, 
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    // These asserts check nothing unless Java assertions are enabled, so a null provider would
    // surface only as an exception on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public OrthoSessionHandler get() {  
    // A null handler from the module ends here in an exception with this message.
    return Preconditions.checkNotNull(
        module.provideOrthoSessionHandler(contextProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrthoSessionHandler> create(
      ApplicationModule module, 
      Provider<Context> contextProvider, 
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new ApplicationModule_ProvideOrthoSessionHandlerFactory(module, contextProvider, sharedPreferencesProvider);
  }
}
