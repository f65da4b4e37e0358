/*
 * Builds the object graph for the vision screen. Three adapter providers forward to the
 * ApplicationComponent for the API client and the two session handlers. Those providers feed
 * scoped providers for VisionModel and VisionPresenter, which are built from a VisionModule.
 * initialize wires everything once at construction, in dependency order. inject then hands a
 * VisionFragment to its members injector, which sets the presenter. Within one component the model
 * and presenter are created once and then reused, while a newly built component creates new ones.
 */
package weldetro.netpoint.weldetro.ui.vision;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.VisionModel;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class DaggerVisionComponent implements VisionComponent {
  private Provider<WeldeTroApi> weldeTroApiProvider;

  private Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private Provider<OrthoSessionHandler> orthoSessionHandlerProvider;

  private Provider<VisionModel> provideVisionModelProvider;

  private Provider<VisionPresenter> provideVisionPresenterProvider;

  private MembersInjector<VisionFragment> visionFragmentMembersInjector;

  private DaggerVisionComponent(Builder builder) {
    assert builder != null;
    // All providers are created here in the constructor, so the builder's module and application
    // component are captured at build time and later changes to the builder do not affect this
    // component.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each adapter copies the application component from the builder once, when initialize runs,
    // and calls it again on every get(). A null return becomes a NullPointerException with this
    // message instead of a null dependency.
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

    this.orthoSessionHandlerProvider =
        new Factory<OrthoSessionHandler>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public OrthoSessionHandler get() {
            return Preconditions.checkNotNull(
                applicationComponent.orthoSessionHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // ScopedProvider keeps the first result, so the model is built once per component from the API
    // client and the ortho session handler. It has to exist before the presenter provider below,
    // which takes it as an argument.
    this.provideVisionModelProvider =
        ScopedProvider.create(
            VisionModule_ProvideVisionModelFactory.create(
                builder.visionModule, weldeTroApiProvider, orthoSessionHandlerProvider));

    this.provideVisionPresenterProvider =
        ScopedProvider.create(
            VisionModule_ProvideVisionPresenterFactory.create(
                builder.visionModule, patientSessionHandlerProvider, provideVisionModelProvider));

    // The fragment injector needs only the presenter provider, so the fragment reaches the model
    // only through its presenter.
    this.visionFragmentMembersInjector =
        VisionFragment_MembersInjector.create(provideVisionPresenterProvider);
  }

  @Override
  public void inject(VisionFragment visionFragment) {
    visionFragmentMembersInjector.injectMembers(visionFragment);
  }

  public static final class Builder {
    private VisionModule visionModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public VisionComponent build() {
      // A missing module is replaced by a default one. The application component has no default,
      // so build fails right away when it was not set.
      if (visionModule == null) {
        this.visionModule = new VisionModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVisionComponent(this);
    }

    public Builder visionModule(VisionModule visionModule) {
      // Passing null here throws immediately instead of being treated as a request for the default
      // module.
      this.visionModule = Preconditions.checkNotNull(visionModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
