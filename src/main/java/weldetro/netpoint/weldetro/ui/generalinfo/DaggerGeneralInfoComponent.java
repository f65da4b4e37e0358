/*
 * Builds the object graph for the general info screen on top of an ApplicationComponent. The
 * builder collects a GeneralInfoModule and the required ApplicationComponent, and build creates
 * the component. initialize then wires the providers: the session handlers and the API come from
 * the application component, the model is built from the API and OrthoSessionHandler, and the
 * presenter from PatientSessionHandler and the model. inject sets that presenter on a
 * GeneralInfoFragment.
 */
package weldetro.netpoint.weldetro.ui.generalinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.GeneralInfoModel;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class DaggerGeneralInfoComponent implements GeneralInfoComponent {
  private Provider<WeldeTroApi> weldeTroApiProvider;
  private Provider<GeneralInfoModel> provideGeneralInfoModelProvider;
  private Provider<GeneralInfoPresenter> provideGeneralInfoPresenterProvider;
  private MembersInjector<GeneralInfoFragment> generalInfoFragmentMembersInjector;

  private Provider<PatientSessionHandler> patientSessionHandlerProvider;
  private Provider<OrthoSessionHandler> orthoSessionHandlerProvider;

  private DaggerGeneralInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
private void initialize(final Builder builder) {
    // Each of these factories reads builder.applicationComponent once, when initialize runs, and
    // asks it for a value on every get. A null answer becomes a NullPointerException with the
    // message below.
    this.patientSessionHandlerProvider = new Factory<PatientSessionHandler>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public PatientSessionHandler get() {
        return Preconditions.checkNotNull(
            applicationComponent.patientSessionHandler(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.weldeTroApiProvider = new Factory<WeldeTroApi>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public WeldeTroApi get() {
        return Preconditions.checkNotNull(
            applicationComponent.weldeTroApi(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.orthoSessionHandlerProvider = new Factory<OrthoSessionHandler>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public OrthoSessionHandler get() {
        return Preconditions.checkNotNull(
            applicationComponent.orthoSessionHandler(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // ScopedProvider keeps the first model it builds and returns it afterwards, so one component
    // holds a single GeneralInfoModel. It must be created before the presenter provider below,
    // which takes it as an argument.
    this.provideGeneralInfoModelProvider = ScopedProvider.create(GeneralInfoModule_ProvideGeneralInfoModelFactory.create(builder.generalInfoModule, weldeTroApiProvider, orthoSessionHandlerProvider));
    // The presenter is likewise built once per component, so every fragment injected through this
    // component receives the same presenter.
    this.provideGeneralInfoPresenterProvider = ScopedProvider.create(GeneralInfoModule_ProvideGeneralInfoPresenterFactory.create(builder.generalInfoModule, patientSessionHandlerProvider, provideGeneralInfoModelProvider));
    // Created last, because it needs the finished presenter provider.
    this.generalInfoFragmentMembersInjector =
        GeneralInfoFragment_MembersInjector.create(provideGeneralInfoPresenterProvider);
  }

  @Override
  public void inject(GeneralInfoFragment generalInfoFragment) {
    generalInfoFragmentMembersInjector.injectMembers(generalInfoFragment);
  }

  public static final class Builder {
    private GeneralInfoModule generalInfoModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public GeneralInfoComponent build() {
      // A missing module is replaced by a default instance. A missing ApplicationComponent stops
      // the build with an IllegalStateException naming its class, because the three factories
      // above read from it.
      if (generalInfoModule == null) {
        this.generalInfoModule = new GeneralInfoModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGeneralInfoComponent(this);
    }

    public Builder generalInfoModule(GeneralInfoModule generalInfoModule) {
      // Null fails at once with a NullPointerException; it does not fall back to the default
      // module at build time.
      this.generalInfoModule = Preconditions.checkNotNull(generalInfoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected here as well, and this setter must be called before build, or build
      // throws.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
