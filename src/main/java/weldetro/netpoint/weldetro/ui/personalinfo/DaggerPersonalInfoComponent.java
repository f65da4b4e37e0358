/*
 * Wires the personal-info object graph from an ApplicationComponent and a PersonalInfoModule, then
 * injects PersonalInfoFragment and PersonalInfoEditFragment. Builder checks its inputs and calls
 * the private constructor, which runs initialize once to link the providers. Session handler and
 * API come from the application component. The model is built from both of them, and both
 * presenters share that one model provider.
 */
package weldetro.netpoint.weldetro.ui.personalinfo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.PersonalInfoModel;
import weldetro.netpoint.weldetro.ui.personalinfo.edit.PersonalInfoEditFragment;
import weldetro.netpoint.weldetro.ui.personalinfo.edit.PersonalInfoEditFragment_MembersInjector;
import weldetro.netpoint.weldetro.ui.personalinfo.edit.PersonalInfoEditPresenter;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class DaggerPersonalInfoComponent implements PersonalInfoComponent {
  /**
   * Unscoped: each get asks the application component again and rejects a null result.
   */
  private Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private Provider<WeldeTroApi> weldeTroApiProvider;

  private Provider<PersonalInfoModel> providePersonalInfoModelProvider;

  private Provider<PersonalInfoPresenter> providePersonalInfoPresenterProvider;

  private MembersInjector<PersonalInfoFragment> personalInfoFragmentMembersInjector;

  private Provider<PersonalInfoEditPresenter> providePersonalInfoEditPresenterProvider;

  private MembersInjector<PersonalInfoEditFragment> personalInfoEditFragmentMembersInjector;

  /**
   * Only Builder.build reaches this constructor, so a module and an application component are
   * always present here.
   */
  private DaggerPersonalInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Declaration order matters: each provider is created before any provider or injector that takes
   * it as an argument.
   */
  private void initialize(final Builder builder) {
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

    // ScopedProvider keeps the first model it creates for this component instance. Because both
    // presenter providers receive this same provider, the view presenter and the edit presenter of
    // one component share one model object.
    this.providePersonalInfoModelProvider =
        ScopedProvider.create(
            PersonalInfoModule_ProvidePersonalInfoModelFactory.create(
                builder.personalInfoModule, weldeTroApiProvider, patientSessionHandlerProvider));

    // Scoped as well, so repeated injections through this component reuse the same
    // PersonalInfoPresenter.
    this.providePersonalInfoPresenterProvider =
        ScopedProvider.create(
            PersonalInfoModule_ProvidePersonalInfoPresenterFactory.create(
                builder.personalInfoModule,
                patientSessionHandlerProvider,
                providePersonalInfoModelProvider));

    this.personalInfoFragmentMembersInjector =
        PersonalInfoFragment_MembersInjector.create(providePersonalInfoPresenterProvider);

    // This is a separate scoped provider from the view presenter's. The edit screen therefore gets
    // its own presenter, but it is built on the shared model.
    this.providePersonalInfoEditPresenterProvider =
        ScopedProvider.create(
            PersonalInfoModule_ProvidePersonalInfoEditPresenterFactory.create(
                builder.personalInfoModule,
                patientSessionHandlerProvider,
                providePersonalInfoModelProvider));

    // The edit fragment receives both its presenter and the session handler.
    this.personalInfoEditFragmentMembersInjector =
        PersonalInfoEditFragment_MembersInjector.create(
            providePersonalInfoEditPresenterProvider, patientSessionHandlerProvider);
  }

  /**
   * This method and the next one only delegate to the injectors built in initialize, so they are
   * valid only after construction.
   */
  @Override
  public void inject(PersonalInfoFragment personalInfoFragment) {
    personalInfoFragmentMembersInjector.injectMembers(personalInfoFragment);
  }

  @Override
  public void inject(PersonalInfoEditFragment personalInfoEditFragment) {
    personalInfoEditFragmentMembersInjector.injectMembers(personalInfoEditFragment);
  }

  public static final class Builder {
    private PersonalInfoModule personalInfoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing module is replaced by a default PersonalInfoModule. A missing application
     * component cannot be replaced, so build fails with IllegalStateException instead.
     */
    public PersonalInfoComponent build() {
      if (personalInfoModule == null) {
        this.personalInfoModule = new PersonalInfoModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalInfoComponent(this);
    }

    public Builder personalInfoModule(PersonalInfoModule personalInfoModule) {
      // Null is rejected immediately, so a later build cannot see a module that was explicitly set
      // to null.
      this.personalInfoModule = Preconditions.checkNotNull(personalInfoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
