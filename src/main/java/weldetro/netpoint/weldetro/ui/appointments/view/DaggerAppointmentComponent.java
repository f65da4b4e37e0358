/*
 * Wires the appointment screen's dependencies. initialize builds the providers in dependency
 * order: the API and session handler come from the enclosing ApplicationComponent, and the model,
 * presenter and adapter come from AppointmentModule. The presenter and adapter providers are then
 * handed to the fragment's members injector. Callers go through builder(), which must receive an
 * ApplicationComponent before build(); inject then fills an AppointmentFragment's fields.
 */
package weldetro.netpoint.weldetro.ui.appointments.view;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.appointments.AppointmentModel;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class DaggerAppointmentComponent implements AppointmentComponent {
  private MembersInjector<AppointmentFragment> appointmentFragmentMembersInjector;
  private Provider<WeldeTroApi> weldeTroApiProvider;
  private Provider<PatientSessionHandler> patientSessionHandlerProvider;
  /**
   * These three are wrapped in ScopedProvider, so each object is created on the first get() and
   * reused for the life of this component instance.
   */
  private Provider<AppointmentModel> provideAppointmentModelProvider;
  private Provider<AppointmentPresenter> provideAppointmentPresenterProvider;
  private Provider<AppointmentAdapter> provideAppointmentAdapterProvider;

  private DaggerAppointmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // These two factories do not cache: each get() asks the application component again, and
    // throws NullPointerException with this message if it returns null.
    this.patientSessionHandlerProvider =
        new Factory<PatientSessionHandler>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PatientSessionHandler get() {
            return Preconditions.checkNotNull(
                applicationComponent.patientSessionHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.weldeTroApiProvider =
        new Factory<WeldeTroApi>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public WeldeTroApi get() {
            return Preconditions.checkNotNull(
                applicationComponent.weldeTroApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters here. The model factory captures the two application providers, and the
    // presenter factory captures this model provider, so each must be assigned before it is passed
    // on.
    this.provideAppointmentModelProvider =
        ScopedProvider.create(
            AppointmentModule_ProvideAppointmentModelFactory.create(
                builder.appointmentModule, weldeTroApiProvider, patientSessionHandlerProvider));

    this.provideAppointmentPresenterProvider =
        ScopedProvider.create(
            AppointmentModule_ProvideAppointmentPresenterFactory.create(
                builder.appointmentModule,
                patientSessionHandlerProvider,
                provideAppointmentModelProvider));

    this.provideAppointmentAdapterProvider =
        ScopedProvider.create(
            AppointmentModule_ProvideAppointmentAdapterFactory.create(builder.appointmentModule));

    this.appointmentFragmentMembersInjector =
        AppointmentFragment_MembersInjector.create(
            provideAppointmentPresenterProvider, provideAppointmentAdapterProvider);
  }

  @Override
  public void inject(AppointmentFragment appointmentFragment) {
    // Because both providers are scoped, every fragment injected through one component instance
    // receives the same presenter and adapter.
    appointmentFragmentMembersInjector.injectMembers(appointmentFragment);
  }

  public static final class Builder {
    private AppointmentModule appointmentModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is optional and defaults to a new AppointmentModule. The application component is
     * required, so build() throws IllegalStateException if it was never set.
     */
    public AppointmentComponent build() {
      if (appointmentModule == null) {
        this.appointmentModule = new AppointmentModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppointmentComponent(this);
    }

    public Builder appointmentModule(AppointmentModule appointmentModule) {
      // Passing null fails here immediately instead of at build().
      this.appointmentModule = Preconditions.checkNotNull(appointmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
