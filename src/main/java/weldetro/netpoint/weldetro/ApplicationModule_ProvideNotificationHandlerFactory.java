/*
 * Supplies NotificationHandler on request: get() reads SharedPreferences from its provider, passes
 * it to ApplicationModule.provideNotificationHandler and rejects a null result. No instance is
 * cached here, so each get() builds a new handler; sharing one depends on the provider that wraps
 * this factory.
 */
package weldetro.netpoint.weldetro;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.utility.NotificationHandler;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNotificationHandlerFactory implements Factory<NotificationHandler> {
  private final ApplicationModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ApplicationModule_ProvideNotificationHandlerFactory(
      ApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {  
    // Java asserts run only when assertions are enabled; otherwise a null argument is stored
    // silently.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public NotificationHandler get() {  
    return Preconditions.checkNotNull(
        module.provideNotificationHandler(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationHandler> create(
      ApplicationModule module, Provider<SharedPreferences> sharedPreferencesProvider) {  
    return new ApplicationModule_ProvideNotificationHandlerFactory(module, sharedPreferencesProvider);
  }
}
