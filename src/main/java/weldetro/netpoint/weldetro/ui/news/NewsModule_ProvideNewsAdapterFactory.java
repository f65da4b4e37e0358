/*
 * Produces a NewsAdapter on each get call by passing an ImageLoader taken from its provider to
 * NewsModule.provideNewsAdapter.
 */
package weldetro.netpoint.weldetro.ui.news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.utility.ImageLoader;

import javax.inject.Provider;

public final class NewsModule_ProvideNewsAdapterFactory implements Factory<NewsAdapter> {
  private final NewsModule module;

  private final Provider<ImageLoader> imageLoaderProvider;

  public NewsModule_ProvideNewsAdapterFactory(
      NewsModule module, Provider<ImageLoader> imageLoaderProvider) {
    // Java asserts only check when assertions are enabled, so null arguments can otherwise pass
    // through unnoticed.
    assert module != null;
    this.module = module;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public NewsAdapter get() {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(
        module.provideNewsAdapter(imageLoaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsAdapter> create(
      NewsModule module, Provider<ImageLoader> imageLoaderProvider) {
    return new NewsModule_ProvideNewsAdapterFactory(module, imageLoaderProvider);
  }
}
