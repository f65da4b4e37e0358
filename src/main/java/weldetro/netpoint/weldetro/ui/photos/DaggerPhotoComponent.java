/*
 * Wires the photo screen's object graph. initialize turns the builder's ApplicationComponent into
 * providers for the session handler, API and image loader, and feeds them to the module factories.
 * It wraps the model, presenter and adapter in ScopedProvider, so each is built at most once per
 * component. inject then hands the presenter and adapter to PhotoFragment through the members
 * injector. A component exists only through Builder.build, which requires an ApplicationComponent
 * and falls back to a new PhotoModule.
 */
package weldetro.netpoint.weldetro.ui.photos;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;

import weldetro.netpoint.weldetro.ApplicationComponent;
import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.PhotoModel;
import weldetro.netpoint.weldetro.utility.ImageLoader;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class DaggerPhotoComponent implements PhotoComponent {
  /**
   * Scoped providers: the first get() builds the object and later calls on the same component
   * return that instance, so the presenter and the adapter's graph share one PhotoModel.
   */
  private Provider<PhotoModel> providesPhotoModelProvider;
  private Provider<PhotoPresenter> providesPhotoPresenterProvider;
  private Provider<PhotoCategoryAdapter> providesPhotoCategoryAdapterProvider;
  private MembersInjector<PhotoFragment> photoFragmentMembersInjector;
  /**
   * Unscoped providers over the ApplicationComponent; every get() asks that component again rather
   * than caching the result.
   */
  private Provider<PatientSessionHandler> patientSessionHandlerProvider;
  private Provider<WeldeTroApi> weldeTroApiProvider;
  private Provider<ImageLoader> imageLoaderProvider;

  private DaggerPhotoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.patientSessionHandlerProvider =
        new Factory<PatientSessionHandler>() {
          // Read from the builder when the factory is created, so a later applicationComponent
          // call on the same builder does not change this provider.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public PatientSessionHandler get() {
            // A null from the component throws NullPointerException with this message instead of
            // reaching the model or presenter.
            return Preconditions.checkNotNull(
                applicationComponent.patientSessionHandler(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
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
    // Dependent factories take the provider fields' current values, so each dependency must be
    // assigned above its user; moving this before weldeTroApiProvider would hand it null.
    this.providesPhotoModelProvider =
        ScopedProvider.create(
            PhotoModule_ProvidesPhotoModelFactory.create(
                builder.photoModule, weldeTroApiProvider, patientSessionHandlerProvider));
    // Takes the scoped model provider, so the presenter receives this component's one cached
    // PhotoModel.
    this.providesPhotoPresenterProvider =
        ScopedProvider.create(
            PhotoModule_ProvidesPhotoPresenterFactory.create(
                builder.photoModule, patientSessionHandlerProvider, providesPhotoModelProvider));
    this.imageLoaderProvider =
        new Factory<ImageLoader>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ImageLoader get() {
            return Preconditions.checkNotNull(
                applicationComponent.imageLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.providesPhotoCategoryAdapterProvider =
        ScopedProvider.create(
            PhotoModule_ProvidesPhotoCategoryAdapterFactory.create(
                builder.photoModule, imageLoaderProvider));
    this.photoFragmentMembersInjector =
        PhotoFragment_MembersInjector.create(
            providesPhotoPresenterProvider, providesPhotoCategoryAdapterProvider);
  }

  @Override
  public void inject(PhotoFragment photoFragment) {
    photoFragmentMembersInjector.injectMembers(photoFragment);
  }

  public static final class Builder {
    private PhotoModule photoModule;
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public PhotoComponent build() {
      // An unset module falls back to a fresh PhotoModule, while a missing ApplicationComponent
      // fails here with IllegalStateException rather than on the first get().
      if (photoModule == null) {
        this.photoModule = new PhotoModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoComponent(this);
    }

    public Builder photoModule(PhotoModule photoModule) {
      this.photoModule = Preconditions.checkNotNull(photoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
