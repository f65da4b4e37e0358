/*
 * Copies the three injected fields of RegistrationIntentService (session handler, notification
 * handler, API client) from Dagger providers. The component builds it through create with all
 * three providers and then calls injectMembers for each service instance, which pulls a value from
 * every provider at once. The static inject methods assign a single field from a supplied provider
 * and do not check the instance for null, unlike injectMembers. The order of assignment does not
 * matter, because none of the providers is read more than once per call.
 */
package weldetro.netpoint.weldetro.notification;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.utility.NotificationHandler;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class RegistrationIntentService_MembersInjector implements MembersInjector<RegistrationIntentService> {
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;
  private final Provider<NotificationHandler> notificationHandlerProvider;
  private final Provider<WeldeTroApi> weldeTroApiProvider;

  public RegistrationIntentService_MembersInjector(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<WeldeTroApi> weldeTroApiProvider) {
    // Assertions are active only when the JVM enables them; without them a null provider is
    // accepted here and fails only when injectMembers first calls get on it.
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    assert notificationHandlerProvider != null;
    this.notificationHandlerProvider = notificationHandlerProvider;
    assert weldeTroApiProvider != null;
    this.weldeTroApiProvider = weldeTroApiProvider;
  }

  public static MembersInjector<RegistrationIntentService> create(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<NotificationHandler> notificationHandlerProvider,
      Provider<WeldeTroApi> weldeTroApiProvider) {
      return new RegistrationIntentService_MembersInjector(
        patientSessionHandlerProvider, notificationHandlerProvider, weldeTroApiProvider);
  }

  @Override
  public void injectMembers(RegistrationIntentService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The service reads these fields directly, so they must stay non-private and keep these exact
    // names. Whether each get returns a fresh or a shared object depends on the scope of the
    // binding behind the provider.
    instance.patientSessionHandler = patientSessionHandlerProvider.get();
    instance.notificationHandler = notificationHandlerProvider.get();
    instance.weldeTroApi = weldeTroApiProvider.get();
  }

  /**
   * Replaces only this one field and leaves the other two as they are, for example when a single
   * dependency needs swapping.
   */
  public static void injectPatientSessionHandler(RegistrationIntentService instance,
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    instance.patientSessionHandler = patientSessionHandlerProvider.get();
  }

  public static void injectNotificationHandler(RegistrationIntentService instance,
      Provider<NotificationHandler> notificationHandlerProvider) {
    instance.notificationHandler = notificationHandlerProvider.get();
  }

  public static void injectWeldeTroApi(RegistrationIntentService instance,
      Provider<WeldeTroApi> weldeTroApiProvider) {
    instance.weldeTroApi = weldeTroApiProvider.get();
  }
}
