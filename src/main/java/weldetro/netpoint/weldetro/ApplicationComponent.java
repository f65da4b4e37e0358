/*
 * Declares the singleton-scoped object graph built from ApplicationModule and ApiModule. Objects
 * marked @Singleton in those modules are created once per component instance and shared by
 * everything it serves. The no-argument methods hand a ready object to callers. Each inject method
 * fills the @Inject members of an object that something else already constructed, such as an
 * activity, fragment, service or helper. A component instance, built with an ApplicationModule
 * holding the Application, must exist before any of these methods can be called.
 */
package weldetro.netpoint.weldetro;

import dagger.Component;

import weldetro.netpoint.weldetro.api.ApiModule;
import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.api.TokenInterceptor;
import weldetro.netpoint.weldetro.mvpmodel.OrthoModel;
import weldetro.netpoint.weldetro.notification.RegistrationIntentService;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.ChangeAppointmentFragment;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.CreateAppointmentFragment;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalActivity;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragmentOffline;
import weldetro.netpoint.weldetro.ui.financial.detail.InvoiceDetailActivity;
import weldetro.netpoint.weldetro.ui.introduction.IntroductionFragment;
import weldetro.netpoint.weldetro.ui.personalinfo.edit.PersonalInfoEditActivity;
import weldetro.netpoint.weldetro.ui.photos.detailed.FullscreenViewActivity;
import weldetro.netpoint.weldetro.ui.photos.detailed.PhotoGalleryActivity;
import weldetro.netpoint.weldetro.ui.settings.SetupAccountFragment;
import weldetro.netpoint.weldetro.utility.ImageLoader;
import weldetro.netpoint.weldetro.utility.NumberFormatter;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandlerImpl;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Singleton;

import org.ocpsoft.prettytime.PrettyTime;

@Singleton
@Component(modules = {ApplicationModule.class, ApiModule.class})
public interface ApplicationComponent {
    // These accessors let code that has no inject() entry read objects straight from the graph;
    // WeldeTroApi is bound in ApiModule.
    WeldeTroApi weldeTroApi();

    ImageLoader imageLoader();

    PrettyTime prettyTime();

    NumberFormatter numberFormatter();

    OrthoSessionHandler orthoSessionHandler();

    PatientSessionHandler patientSessionHandler();

    OrthoModel orthoModel();

    // Members injection follows the declared parameter type, so an object passed through a
    // supertype overload only gets the fields that type and its superclasses declare; a new screen
    // needs its own overload here.
    void inject(DrawerActivity activity);

    void inject(ChangeAppointmentFragment fragment);

    void inject(CreateAppointmentFragment fragment);

    void inject(SplashActivity activity);

    void inject(InvoiceDetailActivity invoiceDetailActivity);

    void inject(SetupAccountFragment fragment);

    void inject(PersonalActivity activity);

    void inject(PersonalFragmentOffline fragment);

    void inject(OrthoFragment fragment);

    // ApplicationModule builds OrthoSessionHandlerImpl with new, which fills no @Inject fields, so
    // any it declares get values only through this call.
    void inject(OrthoSessionHandlerImpl orthoSessionHandler);

    void inject(RegistrationIntentService registrationIntentService);

    void inject(PhotoGalleryActivity photoGalleryActivity);

    void inject(FullscreenViewActivity fullscreenViewActivity);

    void inject(LoginCheckFragment loginCheckFragment);

    void inject(TokenInterceptor tokenInterceptor);

    void inject(PersonalInfoEditActivity personalInfoEditActivity);

    void inject(IntroductionFragment introductionFragment);

}
