/*
 * Builds a PhotoModel on each get() by fetching the API and then the session handler from their
 * providers and passing them to PhotoModule's providesPhotoModel. The factory does no caching
 * itself, so every call produces a new model unless a ScopedProvider wraps it, as the photo
 * component does.
 */
package weldetro.netpoint.weldetro.ui.photos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.PhotoModel;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class PhotoModule_ProvidesPhotoModelFactory implements Factory<PhotoModel> {
  private final PhotoModule module;

  private final Provider<WeldeTroApi> weldeTroApiProvider;

  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  public PhotoModule_ProvidesPhotoModelFactory(
      PhotoModule module,
      Provider<WeldeTroApi> weldeTroApiProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    // Null arguments are caught here only when assertions are enabled; otherwise they surface as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert weldeTroApiProvider != null;
    this.weldeTroApiProvider = weldeTroApiProvider;
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
  }

  @Override
  public PhotoModel get() {
    // The module result is checked so that a null model fails here rather than inside the
    // presenter.
    return Preconditions.checkNotNull(
        module.providesPhotoModel(weldeTroApiProvider.get(), patientSessionHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoModel> create(
      PhotoModule module,
      Provider<WeldeTroApi> weldeTroApiProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {
    return new PhotoModule_ProvidesPhotoModelFactory(
        module, weldeTroApiProvider, patientSessionHandlerProvider);
  }
}
