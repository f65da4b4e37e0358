/*
 * Builds a PhotoPresenter on each get() from a session handler and a PhotoModel drawn from their
 * providers, passing both to PhotoModule's providesPhotoPresenter. With the component's scoped
 * model provider, presenters built here share that component's one model, while the factory itself
 * caches nothing.
 */
package weldetro.netpoint.weldetro.ui.photos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.mvpmodel.PhotoModel;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class PhotoModule_ProvidesPhotoPresenterFactory implements Factory<PhotoPresenter> {
  private final PhotoModule module;

  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<PhotoModel> photoModelProvider;

  public PhotoModule_ProvidesPhotoPresenterFactory(
      PhotoModule module,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<PhotoModel> photoModelProvider) {
    assert module != null;
    this.module = module;
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    assert photoModelProvider != null;
    this.photoModelProvider = photoModelProvider;
  }

  @Override
  public PhotoPresenter get() {
    // The session handler is fetched before the model; a provider that throws stops the build
    // before the module method runs.
    return Preconditions.checkNotNull(
        module.providesPhotoPresenter(
            patientSessionHandlerProvider.get(), photoModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Lets the component build the factory without calling the constructor directly.
   */
  public static Factory<PhotoPresenter> create(
      PhotoModule module,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<PhotoModel> photoModelProvider) {
    return new PhotoModule_ProvidesPhotoPresenterFactory(
        module, patientSessionHandlerProvider, photoModelProvider);
  }
}
