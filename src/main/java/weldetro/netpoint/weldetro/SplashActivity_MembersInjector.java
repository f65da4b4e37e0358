/*
 * Fills SplashActivity's single @Inject field, orthoSessionHandler, from a provider. injectMembers
 * throws on a null activity, while the static injectOrthoSessionHandler sets the field with no
 * check. Each injection calls the provider's get again, so sharing of the handler depends on the
 * provider supplied.
 */
package weldetro.netpoint.weldetro;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<OrthoSessionHandler> orthoSessionHandlerProvider;

  /**
   * Assert-only check: with assertions off, a null provider goes unnoticed until injectMembers
   * calls it.
   */
  public SplashActivity_MembersInjector(Provider<OrthoSessionHandler> orthoSessionHandlerProvider) {  
    assert orthoSessionHandlerProvider != null;
    this.orthoSessionHandlerProvider = orthoSessionHandlerProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<OrthoSessionHandler> orthoSessionHandlerProvider) {  
      return new SplashActivity_MembersInjector(orthoSessionHandlerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Package-private field access, which needs this class to be in SplashActivity's package.
    instance.orthoSessionHandler = orthoSessionHandlerProvider.get();
  }

  /**
   * No null check, unlike injectMembers, so a null instance fails on the field write.
   */
  public static void injectOrthoSessionHandler(SplashActivity instance, Provider<OrthoSessionHandler> orthoSessionHandlerProvider) {
    instance.orthoSessionHandler = orthoSessionHandlerProvider.get();
  }
}
