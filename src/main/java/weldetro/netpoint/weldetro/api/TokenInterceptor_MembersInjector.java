/*
 * Fills the four injected fields of TokenInterceptor from Dagger providers. The constructor,
 * reached through create, stores one provider per field. injectMembers then calls get on each
 * provider and assigns the result straight into the matching field of the given instance. The
 * static inject methods set a single field from a provider passed in. Because the fields are
 * written directly, they must stay visible to this package.
 */
package weldetro.netpoint.weldetro.api;

import android.content.Context;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class TokenInterceptor_MembersInjector implements MembersInjector<TokenInterceptor> {
  private final Provider<WeldeTroApi> weldeTroApiProvider;
  private final Provider<OrthoSessionHandler> orthoSessionHandlerProvider;
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;
  private final Provider<Context> contextProvider;

  public TokenInterceptor_MembersInjector(
      Provider<WeldeTroApi> weldeTroApiProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<Context> contextProvider) {
    // Java assertions run only when they are enabled, so otherwise a null provider is stored here
    // and surfaces as an exception at the first get.
    assert weldeTroApiProvider != null;
    this.weldeTroApiProvider = weldeTroApiProvider;
    assert orthoSessionHandlerProvider != null;
    this.orthoSessionHandlerProvider = orthoSessionHandlerProvider;
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<TokenInterceptor> create(
      Provider<WeldeTroApi> weldeTroApiProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<Context> contextProvider) {
    return new TokenInterceptor_MembersInjector(
        weldeTroApiProvider,
        orthoSessionHandlerProvider,
        patientSessionHandlerProvider,
        contextProvider);
  }

  @Override
  public void injectMembers(TokenInterceptor instance) {
    // A null target is rejected before any provider is queried, so no get call runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so injecting the same instance again overwrites all four
    // fields with whatever the providers return at that moment.
    instance.weldeTroApi = weldeTroApiProvider.get();
    instance.orthoSessionHandler = orthoSessionHandlerProvider.get();
    instance.patientSessionHandler = patientSessionHandlerProvider.get();
    instance.context = contextProvider.get();
  }

  /**
   * Only this one field is set, and the provider passed in is not null-checked here.
   */
  public static void injectWeldeTroApi(TokenInterceptor instance, Provider<WeldeTroApi> weldeTroApiProvider) {
    instance.weldeTroApi = weldeTroApiProvider.get();
  }

  public static void injectOrthoSessionHandler(TokenInterceptor instance, Provider<OrthoSessionHandler> orthoSessionHandlerProvider) {
    instance.orthoSessionHandler = orthoSessionHandlerProvider.get();
  }

  public static void injectPatientSessionHandler(TokenInterceptor instance, Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    instance.patientSessionHandler = patientSessionHandlerProvider.get();
  }

  public static void injectContext(TokenInterceptor instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
