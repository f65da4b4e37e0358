/*
 * Sets the fragment's imageLoader field from a provider. injectMembers rejects a null fragment,
 * while the static injectImageLoader sets the field with no such check. Each call asks the
 * provider again, so whether instances are shared depends on that provider.
 */
package weldetro.netpoint.weldetro.ui.news.detail;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.utility.ImageLoader;

import javax.inject.Provider;

public final class NewsDetailFragment_MembersInjector implements MembersInjector<NewsDetailFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public NewsDetailFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    // Only checked when Java assertions are enabled.
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<NewsDetailFragment> create(Provider<ImageLoader> imageLoaderProvider) {
    return new NewsDetailFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(NewsDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static void injectImageLoader(NewsDetailFragment instance, Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider.get();
  }
}
