/*
 * Fills PhotoFragment's presenter and adapter fields from the providers given at construction.
 * injectMembers sets both fields and rejects a null fragment, while each static method sets one
 * field from a provider passed per call.
 */
package weldetro.netpoint.weldetro.ui.photos;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoFragment_MembersInjector implements MembersInjector<PhotoFragment> {
  private final Provider<PhotoPresenter> photoPresenterProvider;

  private final Provider<PhotoCategoryAdapter> photoCategoryAdapterProvider;

  public PhotoFragment_MembersInjector(
      Provider<PhotoPresenter> photoPresenterProvider,
      Provider<PhotoCategoryAdapter> photoCategoryAdapterProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider shows up later as a
    // NullPointerException in injectMembers.
    assert photoPresenterProvider != null;
    this.photoPresenterProvider = photoPresenterProvider;
    assert photoCategoryAdapterProvider != null;
    this.photoCategoryAdapterProvider = photoCategoryAdapterProvider;
  }

  public static MembersInjector<PhotoFragment> create(
      Provider<PhotoPresenter> photoPresenterProvider,
      Provider<PhotoCategoryAdapter> photoCategoryAdapterProvider) {
    return new PhotoFragment_MembersInjector(photoPresenterProvider, photoCategoryAdapterProvider);
  }

  @Override
  public void injectMembers(PhotoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again; scoped providers yield the same instances, plain ones
    // would yield new objects.
    instance.photoPresenter = photoPresenterProvider.get();
    instance.photoCategoryAdapter = photoCategoryAdapterProvider.get();
  }

  public static void injectPhotoPresenter(
      PhotoFragment instance, Provider<PhotoPresenter> photoPresenterProvider) {
    instance.photoPresenter = photoPresenterProvider.get();
  }

  public static void injectPhotoCategoryAdapter(
      PhotoFragment instance, Provider<PhotoCategoryAdapter> photoCategoryAdapterProvider) {
    instance.photoCategoryAdapter = photoCategoryAdapterProvider.get();
  }
}
