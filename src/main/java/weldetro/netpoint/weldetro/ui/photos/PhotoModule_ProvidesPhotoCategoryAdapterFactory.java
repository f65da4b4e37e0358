/*
 * Builds a PhotoCategoryAdapter on each get() by pulling an ImageLoader from its provider and
 * calling PhotoModule's providesPhotoCategoryAdapter. Any caching comes from a ScopedProvider that
 * wraps this factory.
 */
package weldetro.netpoint.weldetro.ui.photos;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.utility.ImageLoader;

import javax.inject.Provider;

public final class PhotoModule_ProvidesPhotoCategoryAdapterFactory implements Factory<PhotoCategoryAdapter> {
  private final PhotoModule module;

  private final Provider<ImageLoader> imageLoaderProvider;

  public PhotoModule_ProvidesPhotoCategoryAdapterFactory(
      PhotoModule module, Provider<ImageLoader> imageLoaderProvider) {
    assert module != null;
    this.module = module;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public PhotoCategoryAdapter get() {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesPhotoCategoryAdapter(imageLoaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator the component uses; it does the same as the constructor.
   */
  public static Factory<PhotoCategoryAdapter> create(
      PhotoModule module, Provider<ImageLoader> imageLoaderProvider) {
    return new PhotoModule_ProvidesPhotoCategoryAdapterFactory(module, imageLoaderProvider);
  }
}
