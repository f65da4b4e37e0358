/*
 * Supplies PatientSessionHandler by reading a Context and SharedPreferences from their providers
 * and passing them to ApplicationModule.providePatientSessionHandler. The result is checked for
 * null and returned without being stored, so repeated get() calls build separate handlers unless a
 * wrapping provider caches one.
 */
package weldetro.netpoint.weldetro;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePatientSessionHandlerFactory implements Factory<PatientSessionHandler> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvidePatientSessionHandlerFactory(
      ApplicationModule module, 
      Provider<Context> contextProvider, 
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    // With Java assertions disabled these checks are skipped, and a null provider fails only when
    // get() dereferences it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PatientSessionHandler get() {  
    // Both values are fetched at call time, so a scoped SharedPreferences provider yields the same
    // preferences object across calls while this method still builds a new handler each time.
    return Preconditions.checkNotNull(
        module.providePatientSessionHandler(contextProvider.get(), sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PatientSessionHandler> create(
      ApplicationModule module, 
      Provider<Context> contextProvider, 
      Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new ApplicationModule_ProvidePatientSessionHandlerFactory(module, contextProvider, sharedPreferencesProvider);
  }
}
