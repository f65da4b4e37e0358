/*
 * Wires the parent-info screen's dependency graph. The builder collects an ApplicationComponent,
 * which is required, and a ParentInfoModule, which is created if absent; initialize turns them
 * into a chain of providers, and inject hands a fragment to the members injector at the end of
 * that chain. The session handler and API come from the application component on every get(). The
 * model and presenter are wrapped in ScopedProvider, so one component yields a single model and a
 * single presenter. The presenter's factory is fed the scoped model provider, so the injected
 * presenter holds that same model.
 */
package weldetro.netpoint.weldetro.ui.parentinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.ParentInfoModel;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class DaggerParentInfoComponent implements ParentInfoComponent {
  private Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private Provider<WeldeTroApi> weldeTroApiProvider;

  private Provider<ParentInfoModel> provideParentInfoModelProvider;

  private Provider<ParentInfoPresenter> provideParentInfoPresenterProvider;

  private MembersInjector<ParentInfoFragment> parentInfoFragmentMembersInjector;

  private DaggerParentInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory stores the provider references it is given, so a provider
   * must be assigned before any factory that uses it is created; moving a block further down would
   * leave an earlier factory holding null.
   */
  private void initialize(final Builder builder) {

    // The anonymous factory copies builder.applicationComponent once, when it is created. Each
    // get() then calls the component method again and throws a NullPointerException if that
    // returns null.
    this.patientSessionHandlerProvider =
        new Factory<PatientSessionHandler>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public PatientSessionHandler get() {
            return Preconditions.checkNotNull(
                applicationComponent.patientSessionHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.weldeTroApiProvider =
        new Factory<WeldeTroApi>() {
          private final ApplicationComponent applicationComponent;

          {
            this.applicationComponent = builder.applicationComponent;
          }

          @Override
          public WeldeTroApi get() {
            return Preconditions.checkNotNull(
                applicationComponent.weldeTroApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // ScopedProvider keeps the first value the wrapped factory returns, so every get() on this
    // component returns the same model instance.
    this.provideParentInfoModelProvider =
        ScopedProvider.create(
            ParentInfoModule_ProvideParentInfoModelFactory.create(
                builder.parentInfoModule, weldeTroApiProvider, patientSessionHandlerProvider));

    this.provideParentInfoPresenterProvider =
        ScopedProvider.create(
            ParentInfoModule_ProvideParentInfoPresenterFactory.create(
                builder.parentInfoModule,
                patientSessionHandlerProvider,
                provideParentInfoModelProvider));

    this.parentInfoFragmentMembersInjector =
        ParentInfoFragment_MembersInjector.create(provideParentInfoPresenterProvider);
  }

  @Override
  public void inject(ParentInfoFragment parentInfoFragment) {
    parentInfoFragmentMembersInjector.injectMembers(parentInfoFragment);
  }

  public static final class Builder {
    private ParentInfoModule parentInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * The module is optional and is created on demand. The application component is not optional:
     * if it is missing, build throws an IllegalStateException naming that class.
     */
    public ParentInfoComponent build() {
      if (parentInfoModule == null) {
        this.parentInfoModule = new ParentInfoModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName()
                + " must be set");
      }
      return new DaggerParentInfoComponent(this);
    }

    public Builder parentInfoModule(ParentInfoModule parentInfoModule) {
      this.parentInfoModule = Preconditions.checkNotNull(parentInfoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
