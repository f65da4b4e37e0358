/*
 * Fills the four injectable fields of a SetupAccountFragment (the API client, the two session
 * handlers and the notification handler) from Providers that are held from construction on.
 * injectMembers sets all four fields in one call and calls get() on each provider at every
 * injection. Each static inject method sets a single field from a Provider passed in, and none of
 * them has the null check.
 */
package weldetro.netpoint.weldetro.ui.settings;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.utility.NotificationHandler;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class SetupAccountFragment_MembersInjector
    implements MembersInjector<SetupAccountFragment> {
  /**
   * These providers are only stored here, and get() is called on them at injection time, so
   * whether a later injection receives the same object depends on the provider.
   */
  private final Provider<WeldeTroApi> weldeTroApiProvider;
  private final Provider<OrthoSessionHandler> orthoSessionHandlerProvider;
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;
  private final Provider<NotificationHandler> notificationHandlerProvider;

  public SetupAccountFragment_MembersInjector(
      Provider<WeldeTroApi> weldeTroApiProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<NotificationHandler> notificationHandlerProvider) {
    // The asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later with a NullPointerException at its first get().
    assert weldeTroApiProvider != null;
    this.weldeTroApiProvider = weldeTroApiProvider;
    assert orthoSessionHandlerProvider != null;
    this.orthoSessionHandlerProvider = orthoSessionHandlerProvider;
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    assert notificationHandlerProvider != null;
    this.notificationHandlerProvider = notificationHandlerProvider;
  }

  /**
   * This static factory does the same as the constructor and takes the providers in the order of
   * the fields they fill.
   */
  public static MembersInjector<SetupAccountFragment> create(
      Provider<WeldeTroApi> weldeTroApiProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<NotificationHandler> notificationHandlerProvider) {
    return new SetupAccountFragment_MembersInjector(
        weldeTroApiProvider,
        orthoSessionHandlerProvider,
        patientSessionHandlerProvider,
        notificationHandlerProvider);
  }

  @Override
  public void injectMembers(SetupAccountFragment instance) {
    // The explicit check makes a null fragment fail before any provider is called, so no provider
    // work is done for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order. If one get() throws, the fields before it stay set
    // and the fields after it keep their previous values.
    instance.weldeTroApi = weldeTroApiProvider.get();
    instance.orthoSessionHandler = orthoSessionHandlerProvider.get();
    instance.patientSessionHandler = patientSessionHandlerProvider.get();
    instance.notificationHandler = notificationHandlerProvider.get();
  }

  /**
   * Sets only weldeTroApi and has no null check. For a null instance, Java evaluates the
   * provider's get() first and then throws a NullPointerException on the assignment.
   */
  public static void injectWeldeTroApi(
      SetupAccountFragment instance, Provider<WeldeTroApi> weldeTroApiProvider) {
    instance.weldeTroApi = weldeTroApiProvider.get();
  }

  public static void injectOrthoSessionHandler(
      SetupAccountFragment instance,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider) {
    instance.orthoSessionHandler = orthoSessionHandlerProvider.get();
  }

  public static void injectPatientSessionHandler(
      SetupAccountFragment instance,
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    instance.patientSessionHandler = patientSessionHandlerProvider.get();
  }

  public static void injectNotificationHandler(
      SetupAccountFragment instance,
      Provider<NotificationHandler> notificationHandlerProvider) {
    instance.notificationHandler = notificationHandlerProvider.get();
  }
}
