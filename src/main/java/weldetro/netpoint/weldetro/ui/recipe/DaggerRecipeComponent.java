/*
 * Builds and wires the objects a RecipeFragment needs for injection. The ApplicationComponent
 * supplies the API, the patient session handler and a PrettyTime, and each is wrapped in a
 * provider. Those providers feed RecipeModule factories that create the model, the presenter and
 * the adapter. initialize assigns the providers in dependency order, so each one exists before
 * anything that uses it, and it builds the fragment's members injector last. The Builder must be
 * given an ApplicationComponent, while the RecipeModule defaults to a fresh instance.
 */
package weldetro.netpoint.weldetro.ui.recipe;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.RecipeModel;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

import org.ocpsoft.prettytime.PrettyTime;

public final class DaggerRecipeComponent implements RecipeComponent {
  private Provider<WeldeTroApi> weldeTroApiProvider;

  private Provider<RecipeModel> provideRecipeModelProvider;

  private Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private Provider<RecipePresenter> provideRecipePresenterProvider;

  private Provider<PrettyTime> prettyTimeProvider;

  private Provider<RecipeAdapter> provideRecipeAdapterProvider;

  private MembersInjector<RecipeFragment> recipeFragmentMembersInjector;

  private DaggerRecipeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each anonymous factory captures builder.applicationComponent once and asks it again on every
    // get; a null answer throws NullPointerException with the given message instead of being
    // passed on.
    this.weldeTroApiProvider =
        new Factory<WeldeTroApi>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public WeldeTroApi get() {
            return Preconditions.checkNotNull(
                applicationComponent.weldeTroApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // ScopedProvider keeps the first RecipeModel it creates and returns it on every later get from
    // this component. weldeTroApiProvider must already be assigned here, or the factory would hold
    // null.
    this.provideRecipeModelProvider =
        ScopedProvider.create(
            RecipeModule_ProvideRecipeModelFactory.create(
                builder.recipeModule, weldeTroApiProvider));
    this.patientSessionHandlerProvider =
        new Factory<PatientSessionHandler>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public PatientSessionHandler get() {
            return Preconditions.checkNotNull(
                applicationComponent.patientSessionHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The presenter is also kept once per component, and it is built from the kept model and a
    // session handler fetched through the application component.
    this.provideRecipePresenterProvider =
        ScopedProvider.create(
            RecipeModule_ProvideRecipePresenterFactory.create(
                builder.recipeModule,
                provideRecipeModelProvider,
                patientSessionHandlerProvider));
    this.prettyTimeProvider =
        new Factory<PrettyTime>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public PrettyTime get() {
            return Preconditions.checkNotNull(
                applicationComponent.prettyTime(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.provideRecipeAdapterProvider =
        ScopedProvider.create(
            RecipeModule_ProvideRecipeAdapterFactory.create(
                builder.recipeModule, prettyTimeProvider));
    // The injector receives the scoped presenter and adapter providers, so repeated inject calls
    // on one component hand out the same presenter and adapter instances.
    this.recipeFragmentMembersInjector =
        RecipeFragment_MembersInjector.create(
            provideRecipePresenterProvider, provideRecipeAdapterProvider);
  }

  @Override
  public void inject(RecipeFragment fragment) {
    recipeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private RecipeModule recipeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing RecipeModule is replaced by a default one, but a missing ApplicationComponent
     * fails with IllegalStateException naming that class.
     */
    public RecipeComponent build() {
      if (recipeModule == null) {
        this.recipeModule = new RecipeModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecipeComponent(this);
    }

    /**
     * Both setters reject null at once, so build only ever sees either null (never set) or a real
     * value.
     */
    public Builder recipeModule(RecipeModule recipeModule) {
      this.recipeModule = Preconditions.checkNotNull(recipeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
