/*
 * Wires the anamnese fragment's dependencies. The builder collects the application component and
 * module, initialize links the providers, and inject fills a fragment's fields. The API client and
 * session handler are fetched from the application component on every request. The model and
 * presenter are wrapped in scoped providers, so one component instance hands out a single model
 * and a single presenter, and every fragment it injects gets that same presenter.
 */
package weldetro.netpoint.weldetro.ui.anamnese;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.AnamneseModel;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class DaggerAnamneseComponent implements AnamneseComponent {
  private Provider<WeldeTroApi> weldeTroApiProvider;
  private Provider<AnamneseModel> provideAnamneseModelProvider;
  private Provider<PatientSessionHandler> patientSessionHandlerProvider;
  private Provider<AnamnesePresenter> provideAnamnesePresenterProvider;
  private MembersInjector<AnamneseFragment> anamneseFragmentMembersInjector;

  private DaggerAnamneseComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider is built from ones created above it, so moving a line up would
   * pass a still-null field into a factory.
   */
  private void initialize(final Builder builder) {  
    this.weldeTroApiProvider = new Factory<WeldeTroApi>() {
      // The application component is copied when initialize runs, so later changes to the builder
      // do not reach this component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public WeldeTroApi get() {  
        return Preconditions.checkNotNull(
        applicationComponent.weldeTroApi(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // ScopedProvider keeps the first model it creates and returns that model on every later get.
    this.provideAnamneseModelProvider = ScopedProvider.create(AnamneseModule_ProvideAnamneseModelFactory.create(builder.anamneseModule, weldeTroApiProvider));
    this.patientSessionHandlerProvider = new Factory<PatientSessionHandler>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public PatientSessionHandler get() {  
        return Preconditions.checkNotNull(
        applicationComponent.patientSessionHandler(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.provideAnamnesePresenterProvider = ScopedProvider.create(AnamneseModule_ProvideAnamnesePresenterFactory.create(builder.anamneseModule, provideAnamneseModelProvider, patientSessionHandlerProvider));
    // The injector receives the scoped presenter provider but the unscoped session-handler
    // provider, so the session handler is fetched from the application component again at each
    // injection.
    this.anamneseFragmentMembersInjector = AnamneseFragment_MembersInjector.create(provideAnamnesePresenterProvider, patientSessionHandlerProvider);
  }

  @Override
  public void inject(AnamneseFragment anamneseFragment) {  
    anamneseFragmentMembersInjector.injectMembers(anamneseFragment);
  }

  public static final class Builder {
    private AnamneseModule anamneseModule;
    private ApplicationComponent applicationComponent;

    private Builder() {  
    }

    public AnamneseComponent build() {  
      // The module is optional and gets a default instance; the application component is required.
      if (anamneseModule == null) {
        this.anamneseModule = new AnamneseModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAnamneseComponent(this);
    }

    public Builder anamneseModule(AnamneseModule anamneseModule) {  
      this.anamneseModule = Preconditions.checkNotNull(anamneseModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {  
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
