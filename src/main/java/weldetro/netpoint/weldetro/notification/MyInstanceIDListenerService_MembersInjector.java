/*
 * Copies the two injected fields of MyInstanceIDListenerService from Dagger providers. A component
 * obtains an instance through create and calls injectMembers once per service object, which reads
 * every provider at that moment. The static inject methods set just one field from a given
 * provider.
 */
package weldetro.netpoint.weldetro.notification;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class MyInstanceIDListenerService_MembersInjector implements MembersInjector<MyInstanceIDListenerService> {
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;
  private final Provider<WeldeTroApi> weldeTroApiProvider;

  public MyInstanceIDListenerService_MembersInjector(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<WeldeTroApi> weldeTroApiProvider) {
    // These asserts run only when the JVM has assertions enabled, so a null provider otherwise
    // shows up later as a NullPointerException inside injectMembers.
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    assert weldeTroApiProvider != null;
    this.weldeTroApiProvider = weldeTroApiProvider;
  }

  public static MembersInjector<MyInstanceIDListenerService> create(
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<WeldeTroApi> weldeTroApiProvider) {
      return new MyInstanceIDListenerService_MembersInjector(
        patientSessionHandlerProvider, weldeTroApiProvider);
  }

  @Override
  public void injectMembers(MyInstanceIDListenerService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written directly rather than through setters, so they must stay non-private in
    // the service; each get may return a new or a shared object depending on the provider's scope.
    instance.patientSessionHandler = patientSessionHandlerProvider.get();
    instance.weldeTroApi = weldeTroApiProvider.get();
  }

  public static void injectPatientSessionHandler(MyInstanceIDListenerService instance,
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    instance.patientSessionHandler = patientSessionHandlerProvider.get();
  }

  public static void injectWeldeTroApi(MyInstanceIDListenerService instance,
      Provider<WeldeTroApi> weldeTroApiProvider) {
    instance.weldeTroApi = weldeTroApiProvider.get();
  }
}
