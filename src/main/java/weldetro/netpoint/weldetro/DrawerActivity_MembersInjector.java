/*
 * Fills the four injected fields of a DrawerActivity from providers. injectMembers reads each
 * provider on every call and assigns the result straight to the activity's fields, so those fields
 * must be visible within this package. The component creates one instance of this injector in
 * initialize and reuses it for every inject(DrawerActivity) call. Each static inject method sets a
 * single field for callers that already hold the matching provider.
 */
package weldetro.netpoint.weldetro;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.utility.NotificationHandler;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class DrawerActivity_MembersInjector implements MembersInjector<DrawerActivity> {
  private final Provider<WeldeTroApi> weldeTroApiProvider;
  private final Provider<OrthoSessionHandler> orthoSessionHandlerProvider;
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;
  private final Provider<NotificationHandler> notificationHandlerProvider;

  /**
   * The asserts run only with assertions enabled; otherwise a null provider is stored and fails
   * later with NullPointerException when injectMembers calls get().
   */
  public DrawerActivity_MembersInjector(Provider<WeldeTroApi> weldeTroApiProvider, Provider<OrthoSessionHandler> orthoSessionHandlerProvider, Provider<PatientSessionHandler> patientSessionHandlerProvider, Provider<NotificationHandler> notificationHandlerProvider) {  
    assert weldeTroApiProvider != null;
    this.weldeTroApiProvider = weldeTroApiProvider;
    assert orthoSessionHandlerProvider != null;
    this.orthoSessionHandlerProvider = orthoSessionHandlerProvider;
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    assert notificationHandlerProvider != null;
    this.notificationHandlerProvider = notificationHandlerProvider;
  }

  public static MembersInjector<DrawerActivity> create(Provider<WeldeTroApi> weldeTroApiProvider, Provider<OrthoSessionHandler> orthoSessionHandlerProvider, Provider<PatientSessionHandler> patientSessionHandlerProvider, Provider<NotificationHandler> notificationHandlerProvider) {  
      return new DrawerActivity_MembersInjector(weldeTroApiProvider, orthoSessionHandlerProvider, patientSessionHandlerProvider, notificationHandlerProvider);
  }

  @Override
  public void injectMembers(DrawerActivity instance) {  
    // The explicit check rejects a null activity before any provider is touched, so no get() is
    // performed for a bad call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // With the component's scoped providers, each get() returns the shared instance, so two
    // DrawerActivity instances receive the same API, session handlers and notification handler.
    instance.weldeTroApi = weldeTroApiProvider.get();
    instance.orthoSessionHandler = orthoSessionHandlerProvider.get();
    instance.patientSessionHandler = patientSessionHandlerProvider.get();
    instance.notificationHandler = notificationHandlerProvider.get();
  }

  /**
   * These static methods do not check the activity for null; passing null fails with
   * NullPointerException on the field assignment, after get() has already been called.
   */
  public static void injectWeldeTroApi(DrawerActivity instance, Provider<WeldeTroApi> weldeTroApiProvider) {  
    instance.weldeTroApi = weldeTroApiProvider.get();
  }

  public static void injectOrthoSessionHandler(DrawerActivity instance, Provider<OrthoSessionHandler> orthoSessionHandlerProvider) {  
    instance.orthoSessionHandler = orthoSessionHandlerProvider.get();
  }

  public static void injectPatientSessionHandler(DrawerActivity instance, Provider<PatientSessionHandler> patientSessionHandlerProvider) {  
    instance.patientSessionHandler = patientSessionHandlerProvider.get();
  }

  public static void injectNotificationHandler(DrawerActivity instance, Provider<NotificationHandler> notificationHandlerProvider) {  
    instance.notificationHandler = notificationHandlerProvider.get();
  }
}
