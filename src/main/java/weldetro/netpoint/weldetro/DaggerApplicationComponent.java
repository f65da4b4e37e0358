/*
 * Builds the application's object graph from ApplicationModule and ApiModule and hands its objects
 * to activities, fragments, services and the token interceptor. initialize wraps each module
 * factory in a ScopedProvider, so each binding is built on its first get() and the same instance
 * is returned for the life of this component. It also creates one member injector per injectable
 * type, and these read from those providers only when an inject method runs. The API stack runs
 * from the serializers to Gson, from the token interceptor to OkHttpClient and OkClient, and from
 * the endpoint, converter and request interceptor to RestAdapter and then WeldeTroApi. Callers
 * must go through Builder, supplying an ApplicationModule, before any inject or accessor method
 * can be used.
 */
package weldetro.netpoint.weldetro;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import weldetro.netpoint.weldetro.api.AnamneseDeserializer;
import weldetro.netpoint.weldetro.api.ApiModule;
import weldetro.netpoint.weldetro.api.ApiModule_ProvideAnamneseDeserializerFactory;
import weldetro.netpoint.weldetro.api.ApiModule_ProvideBooleanSerializerFactory;
import weldetro.netpoint.weldetro.api.ApiModule_ProvideCaseHistoryDeserializerFactory;
import weldetro.netpoint.weldetro.api.ApiModule_ProvideDateDeserializerFactory;
import weldetro.netpoint.weldetro.api.ApiModule_ProvideEndpointFactory;
import weldetro.netpoint.weldetro.api.ApiModule_ProvideGsonConverterFactory;
import weldetro.netpoint.weldetro.api.ApiModule_ProvideGsonFactory;
import weldetro.netpoint.weldetro.api.ApiModule_ProvideWeldeTroApiFactory;
import weldetro.netpoint.weldetro.api.ApiModule_ProvideOkClientFactory;
import weldetro.netpoint.weldetro.api.ApiModule_ProvideOkHttpClientFactory;
import weldetro.netpoint.weldetro.api.ApiModule_ProvideRequestInterceptorFactory;
import weldetro.netpoint.weldetro.api.ApiModule_ProvideRestAdapterFactory;
import weldetro.netpoint.weldetro.api.ApiModule_ProvideTokenInterceptorFactory;
import weldetro.netpoint.weldetro.api.BooleanSerializer;
import weldetro.netpoint.weldetro.api.CaseHistoryDeserializer;
import weldetro.netpoint.weldetro.api.DateDeserializer;
import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.api.TokenInterceptor;
import weldetro.netpoint.weldetro.api.TokenInterceptor_MembersInjector;
import weldetro.netpoint.weldetro.mvpmodel.OrthoModel;
import weldetro.netpoint.weldetro.notification.RegistrationIntentService;
import weldetro.netpoint.weldetro.notification.RegistrationIntentService_MembersInjector;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.ChangeAppointmentFragment;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.ChangeAppointmentFragment_MembersInjector;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.CreateAppointmentFragment;
import weldetro.netpoint.weldetro.ui.appointmentschangemodify.CreateAppointmentFragment_MembersInjector;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment;
import weldetro.netpoint.weldetro.ui.base.LoginCheckFragment_MembersInjector;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalActivity;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalActivity_MembersInjector;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragmentOffline;
import weldetro.netpoint.weldetro.ui.base.personal.PersonalFragmentOffline_MembersInjector;
import weldetro.netpoint.weldetro.ui.financial.detail.InvoiceDetailActivity;
import weldetro.netpoint.weldetro.ui.financial.detail.InvoiceDetailActivity_MembersInjector;
import weldetro.netpoint.weldetro.ui.introduction.IntroductionFragment;
import weldetro.netpoint.weldetro.ui.introduction.IntroductionFragment_MembersInjector;
import weldetro.netpoint.weldetro.ui.personalinfo.edit.PersonalInfoEditActivity;
import weldetro.netpoint.weldetro.ui.personalinfo.edit.PersonalInfoEditActivity_MembersInjector;
import weldetro.netpoint.weldetro.ui.photos.detailed.FullscreenViewActivity;
import weldetro.netpoint.weldetro.ui.photos.detailed.FullscreenViewActivity_MembersInjector;
import weldetro.netpoint.weldetro.ui.photos.detailed.PhotoGalleryActivity;
import weldetro.netpoint.weldetro.ui.photos.detailed.PhotoGalleryActivity_MembersInjector;
import weldetro.netpoint.weldetro.ui.settings.SetupAccountFragment;
import weldetro.netpoint.weldetro.ui.settings.SetupAccountFragment_MembersInjector;
import weldetro.netpoint.weldetro.utility.ImageLoader;
import weldetro.netpoint.weldetro.utility.NotificationHandler;
import weldetro.netpoint.weldetro.utility.NumberFormatter;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandlerImpl;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

import org.ocpsoft.prettytime.PrettyTime;

import retrofit.Endpoint;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Injectors hold provider references, not objects, so creating them in initialize builds
   * nothing; values are fetched on each injectMembers call.
   */
  private MembersInjector<DrawerActivity> drawerActivityMembersInjector;
  private MembersInjector<SplashActivity> splashActivityMembersInjector;
  private MembersInjector<OrthoFragment> orthoFragmentMembersInjector;
  private MembersInjector<TokenInterceptor> tokenInterceptorMembersInjector;
  private MembersInjector<IntroductionFragment> introductionFragmentMembersInjector;
  private MembersInjector<SetupAccountFragment> setupAccountFragmentMembersInjector;
  private MembersInjector<LoginCheckFragment> loginCheckFragmentMembersInjector;
  private MembersInjector<ChangeAppointmentFragment> changeAppointmentFragmentMembersInjector;
  private MembersInjector<CreateAppointmentFragment> createAppointmentFragmentMembersInjector;
  private MembersInjector<PersonalInfoEditActivity> personalInfoEditActivityMembersInjector;
  private MembersInjector<InvoiceDetailActivity> invoiceDetailActivityMembersInjector;
  private MembersInjector<FullscreenViewActivity> fullscreenViewActivityMembersInjector;
  private MembersInjector<PhotoGalleryActivity> photoGalleryActivityMembersInjector;
  private MembersInjector<RegistrationIntentService> registrationIntentServiceMembersInjector;
  private MembersInjector<PersonalFragmentOffline> personalFragmentOfflineMembersInjector;
  private MembersInjector<PersonalActivity> personalActivityMembersInjector;
  /**
   * Every provider field below is a ScopedProvider wrapper, so each acts as a per-component
   * singleton: the first get() runs the module factory and later calls return that cached
   * instance.
   */
  private Provider<Context> provideContextProvider;
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  private Provider<PatientSessionHandler> providePatientSessionHandlerProvider;
  private Provider<OrthoSessionHandler> provideOrthoSessionHandlerProvider;
  private Provider<Application> provideApplicationProvider;
  private Provider<NotificationHandler> provideNotificationHandlerProvider;
  private Provider<Endpoint> provideEndpointProvider;
  private Provider<OrthoModel> provideOrthoModelProvider;
  private Provider<RequestInterceptor> provideRequestInterceptorProvider;
  private Provider<DateDeserializer> provideDateDeserializerProvider;
  private Provider<BooleanSerializer> provideBooleanSerializerProvider;
  private Provider<CaseHistoryDeserializer> provideCaseHistoryDeserializerProvider;
  private Provider<AnamneseDeserializer> provideAnamneseDeserializerProvider;
  private Provider<Gson> provideGsonProvider;
  private Provider<TokenInterceptor> provideTokenInterceptorProvider;
  private Provider<OkHttpClient> provideOkHttpClientProvider;
  private Provider<OkClient> provideOkClientProvider;
  private Provider<GsonConverter> provideGsonConverterProvider;
  private Provider<RestAdapter> provideRestAdapterProvider;
  private Provider<WeldeTroApi> provideWeldeTroApiProvider;
  private Provider<ImageLoader> provideImageLoaderProvider;
  private Provider<NumberFormatter> provideNumberFormatterProvider;
  private Provider<PrettyTime> providePrettyTimeProvider;

  /**
   * Only Builder.build calls this, after it has checked applicationModule and defaulted apiModule,
   * so initialize can read both modules without null checks; the assert is evaluated only when
   * assertions are enabled.
   */
  private DaggerApplicationComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }
  
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * A factory captures the value of each provider field at the moment it is created, so every
   * provider must be assigned before any factory or injector that takes it, or a null would be
   * captured. Nothing is built here; the object graph is only instantiated lazily through get().
   */
  private void initialize(final Builder builder) {  
    // Context comes first because SharedPreferences, both session handlers, ImageLoader and
    // OrthoModel all take this provider.
    this.provideContextProvider = ScopedProvider.create(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
    this.provideSharedPreferencesProvider = ScopedProvider.create(ApplicationModule_ProvideSharedPreferencesFactory.create(builder.applicationModule, provideContextProvider));
    // The patient session handler is set up before the API chain because the appointment fragment
    // injectors further down need it as well as WeldeTroApi.
    this.providePatientSessionHandlerProvider = ScopedProvider.create(ApplicationModule_ProvidePatientSessionHandlerFactory.create(builder.applicationModule, provideContextProvider, provideSharedPreferencesProvider));
    // The API chain starts here with the leaf bindings, which take only the module. Gson, the
    // interceptor, the HTTP clients, the adapter and WeldeTroApi are then assigned in dependency
    // order.
    this.provideEndpointProvider = ScopedProvider.create(ApiModule_ProvideEndpointFactory.create(builder.apiModule));
    // This RequestInterceptor goes only into the RestAdapter, while the TokenInterceptor below
    // goes into the OkHttpClient, so requests pass through two separate interception points.
    this.provideRequestInterceptorProvider = ScopedProvider.create(ApiModule_ProvideRequestInterceptorFactory.create(builder.apiModule));
    this.provideDateDeserializerProvider = ScopedProvider.create(ApiModule_ProvideDateDeserializerFactory.create(builder.apiModule));
    this.provideBooleanSerializerProvider = ScopedProvider.create(ApiModule_ProvideBooleanSerializerFactory.create(builder.apiModule));
    this.provideCaseHistoryDeserializerProvider = ScopedProvider.create(ApiModule_ProvideCaseHistoryDeserializerFactory.create(builder.apiModule));
    this.provideAnamneseDeserializerProvider = ScopedProvider.create(ApiModule_ProvideAnamneseDeserializerFactory.create(builder.apiModule));
    // Because the four adapter providers are scoped, Gson is configured with the same adapter
    // instances that any other consumer of those bindings would receive.
    this.provideGsonProvider = ScopedProvider.create(ApiModule_ProvideGsonFactory.create(builder.apiModule, provideDateDeserializerProvider, provideBooleanSerializerProvider, provideCaseHistoryDeserializerProvider, provideAnamneseDeserializerProvider));
    this.provideApplicationProvider = ScopedProvider.create(ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));
    // The interceptor binding is built from Gson and Application only. WeldeTroApi is built on top
    // of the HTTP client that uses this interceptor, so the interceptor cannot take the API at
    // construction. The API and session handlers reach it later, through inject(TokenInterceptor).
    this.provideTokenInterceptorProvider = ScopedProvider.create(ApiModule_ProvideTokenInterceptorFactory.create(builder.apiModule, provideGsonProvider, provideApplicationProvider));
    // The OkHttpClient takes the scoped TokenInterceptor, so the interceptor instance inside the
    // HTTP client is the same object that inject(TokenInterceptor) later fills.
    this.provideOkHttpClientProvider = ScopedProvider.create(ApiModule_ProvideOkHttpClientFactory.create(builder.apiModule, provideTokenInterceptorProvider));
    this.provideOkClientProvider = ScopedProvider.create(ApiModule_ProvideOkClientFactory.create(builder.apiModule, provideOkHttpClientProvider));
    // The converter shares the single Gson instance with the token interceptor, so request bodies,
    // responses and the interceptor's own parsing use the same serializers.
    this.provideGsonConverterProvider = ScopedProvider.create(ApiModule_ProvideGsonConverterFactory.create(builder.apiModule, provideGsonProvider));
    this.provideRestAdapterProvider = ScopedProvider.create(ApiModule_ProvideRestAdapterFactory.create(builder.apiModule, provideEndpointProvider, provideRequestInterceptorProvider, provideOkClientProvider, provideGsonConverterProvider));
    this.provideWeldeTroApiProvider = ScopedProvider.create(ApiModule_ProvideWeldeTroApiFactory.create(builder.apiModule, provideRestAdapterProvider));
    // These two injectors are placed only after WeldeTroApi exists, because they capture that
    // provider.
    this.changeAppointmentFragmentMembersInjector = ChangeAppointmentFragment_MembersInjector.create(providePatientSessionHandlerProvider, provideWeldeTroApiProvider);
    this.createAppointmentFragmentMembersInjector = CreateAppointmentFragment_MembersInjector.create(providePatientSessionHandlerProvider, provideWeldeTroApiProvider);
    // Both session handlers read the same scoped SharedPreferences instance, so they share one
    // preference store.
    this.provideOrthoSessionHandlerProvider = ScopedProvider.create(ApplicationModule_ProvideOrthoSessionHandlerFactory.create(builder.applicationModule, provideContextProvider, provideSharedPreferencesProvider));
    this.provideNotificationHandlerProvider = ScopedProvider.create(ApplicationModule_ProvideNotificationHandlerFactory.create(builder.applicationModule, provideSharedPreferencesProvider));
    this.drawerActivityMembersInjector = DrawerActivity_MembersInjector.create(provideWeldeTroApiProvider, provideOrthoSessionHandlerProvider, providePatientSessionHandlerProvider, provideNotificationHandlerProvider);
    this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(provideOrthoSessionHandlerProvider);
    this.orthoFragmentMembersInjector = OrthoFragment_MembersInjector.create(provideWeldeTroApiProvider, provideOrthoSessionHandlerProvider);
    // Unlike the other injectors, this one fills an object that is itself part of the WeldeTroApi
    // chain; its get() calls run only when inject(TokenInterceptor) is invoked, by which time
    // every provider here is assigned.
    this.tokenInterceptorMembersInjector = TokenInterceptor_MembersInjector.create(provideWeldeTroApiProvider, provideOrthoSessionHandlerProvider, providePatientSessionHandlerProvider, provideContextProvider);
    this.introductionFragmentMembersInjector = IntroductionFragment_MembersInjector.create(provideWeldeTroApiProvider, provideOrthoSessionHandlerProvider);
    this.setupAccountFragmentMembersInjector = SetupAccountFragment_MembersInjector.create(provideWeldeTroApiProvider, provideOrthoSessionHandlerProvider, providePatientSessionHandlerProvider, provideNotificationHandlerProvider);
    this.loginCheckFragmentMembersInjector = LoginCheckFragment_MembersInjector.create(providePatientSessionHandlerProvider);
    this.personalInfoEditActivityMembersInjector = PersonalInfoEditActivity_MembersInjector.create(providePatientSessionHandlerProvider);
    this.invoiceDetailActivityMembersInjector = InvoiceDetailActivity_MembersInjector.create(providePatientSessionHandlerProvider);
    this.fullscreenViewActivityMembersInjector = FullscreenViewActivity_MembersInjector.create(providePatientSessionHandlerProvider);
    this.photoGalleryActivityMembersInjector = PhotoGalleryActivity_MembersInjector.create(providePatientSessionHandlerProvider);
    this.registrationIntentServiceMembersInjector = RegistrationIntentService_MembersInjector.create(providePatientSessionHandlerProvider, provideNotificationHandlerProvider, provideWeldeTroApiProvider);
    this.personalFragmentOfflineMembersInjector = PersonalFragmentOffline_MembersInjector.create(providePatientSessionHandlerProvider);
    this.personalActivityMembersInjector = PersonalActivity_MembersInjector.create(providePatientSessionHandlerProvider);
    // The model takes context and WeldeTroApi, so it must come after both.
    this.provideOrthoModelProvider = ScopedProvider.create(ApplicationModule_ProvideOrthoModelFactory.create(builder.applicationModule, provideContextProvider, provideWeldeTroApiProvider));
    // These last three bindings depend on nothing else in the API chain, so they could sit
    // anywhere after the context provider.
    this.provideImageLoaderProvider = ScopedProvider.create(ApplicationModule_ProvideImageLoaderFactory.create(builder.applicationModule, provideContextProvider));
    this.provideNumberFormatterProvider = ScopedProvider.create(ApplicationModule_ProvideNumberFormatterFactory.create(builder.applicationModule));
    this.providePrettyTimeProvider = ScopedProvider.create(ApplicationModule_ProvidePrettyTimeFactory.create(builder.applicationModule));
  }

  @Override
  public void inject(ChangeAppointmentFragment changeAppointmentFragment) {  
    changeAppointmentFragmentMembersInjector.injectMembers(changeAppointmentFragment);
  }

  @Override
  public void inject(CreateAppointmentFragment createAppointmentFragment) {  
    createAppointmentFragmentMembersInjector.injectMembers(createAppointmentFragment);
  }

  @Override
  public void inject(DrawerActivity drawerActivity) {  
    drawerActivityMembersInjector.injectMembers(drawerActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {  
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(OrthoFragment orthoFragment) {  
    orthoFragmentMembersInjector.injectMembers(orthoFragment);
  }

  @Override
  public void inject(TokenInterceptor tokenInterceptor) {  
    tokenInterceptorMembersInjector.injectMembers(tokenInterceptor);
  }

  @Override
  public void inject(IntroductionFragment introductionFragment) {  
    introductionFragmentMembersInjector.injectMembers(introductionFragment);
  }

  @Override
  public void inject(SetupAccountFragment setupAccountFragment) {  
    setupAccountFragmentMembersInjector.injectMembers(setupAccountFragment);
  }

  @Override
  public void inject(OrthoSessionHandlerImpl orthoSessionHandler) {  
    MembersInjectors.<OrthoSessionHandlerImpl>noOp().injectMembers(orthoSessionHandler);
  }

  @Override
  public void inject(LoginCheckFragment loginCheckFragment) {  
    loginCheckFragmentMembersInjector.injectMembers(loginCheckFragment);
  }

  @Override
  public void inject(PersonalInfoEditActivity personalInfoEditActivity) {  
    personalInfoEditActivityMembersInjector.injectMembers(personalInfoEditActivity);
  }

  @Override
  public void inject(InvoiceDetailActivity invoiceDetailActivity) {  
    invoiceDetailActivityMembersInjector.injectMembers(invoiceDetailActivity);
  }

  @Override
  public void inject(FullscreenViewActivity fullscreenViewActivity) {  
    fullscreenViewActivityMembersInjector.injectMembers(fullscreenViewActivity);
  }

  @Override
  public void inject(PhotoGalleryActivity photoGalleryActivity) {  
    photoGalleryActivityMembersInjector.injectMembers(photoGalleryActivity);
  }

  @Override
  public void inject(RegistrationIntentService registrationIntentService) {  
    registrationIntentServiceMembersInjector.injectMembers(registrationIntentService);
  }

  @Override
  public void inject(PersonalFragmentOffline personalFragmentOffline) {  
    personalFragmentOfflineMembersInjector.injectMembers(personalFragmentOffline);
  }

  @Override
  public void inject(PersonalActivity personalActivity) {  
    personalActivityMembersInjector.injectMembers(personalActivity);
  }

  @Override
  public OrthoSessionHandler orthoSessionHandler() {  
    return provideOrthoSessionHandlerProvider.get();
  }

  @Override
  public PatientSessionHandler patientSessionHandler() {  
    return providePatientSessionHandlerProvider.get();
  }

  @Override
  public OrthoModel orthoModel() {  
    return provideOrthoModelProvider.get();
  }

  @Override
  public ImageLoader imageLoader() {  
    return provideImageLoaderProvider.get();
  }

  @Override
  public NumberFormatter numberFormatter() {  
    return provideNumberFormatterProvider.get();
  }

  @Override
  public WeldeTroApi weldeTroApi() {  
    return provideWeldeTroApiProvider.get();
  }

  @Override
  public PrettyTime prettyTime() {  
    return providePrettyTimeProvider.get();
  }

  /**
   * Holds the two modules until build; the setters can be called in any order and a repeated call
   * simply replaces the earlier module.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;
    private ApiModule apiModule;
  
    private Builder() {  
    }
    
    /**
     * The module check is what makes applicationModule mandatory: for example, builder().build()
     * throws IllegalStateException, while builder().applicationModule(m).build() succeeds with a
     * fresh ApiModule.
     */
    public ApplicationComponent build() {  
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Since apiModule is optional, the API bindings come from a default ApiModule unless the
      // caller supplies one.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerApplicationComponent(this);
    }
  
    public Builder applicationModule(ApplicationModule applicationModule) {  
      // checkNotNull throws NullPointerException at once, so a null module fails here rather than
      // later in build or initialize.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  
    public Builder apiModule(ApiModule apiModule) {  
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
