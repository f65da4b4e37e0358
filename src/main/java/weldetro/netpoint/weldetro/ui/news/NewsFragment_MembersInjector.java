/*
 * Fills the fragment's two injected fields, newsPresenter and newsAdapter, by pulling one value
 * from each provider. injectMembers sets both at once, while the static inject methods set one
 * field each from a provider passed in per call.
 */
package weldetro.netpoint.weldetro.ui.news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
  private final Provider<NewsPresenter> newsPresenterProvider;

  private final Provider<NewsAdapter> newsAdapterProvider;

  public NewsFragment_MembersInjector(
      Provider<NewsPresenter> newsPresenterProvider, Provider<NewsAdapter> newsAdapterProvider) {
    // assert only checks when Java assertions are enabled; otherwise a null provider is stored and
    // fails later on get.
    assert newsPresenterProvider != null;
    this.newsPresenterProvider = newsPresenterProvider;
    assert newsAdapterProvider != null;
    this.newsAdapterProvider = newsAdapterProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<NewsPresenter> newsPresenterProvider, Provider<NewsAdapter> newsAdapterProvider) {
    return new NewsFragment_MembersInjector(newsPresenterProvider, newsAdapterProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    // A null fragment is rejected explicitly here; the static methods below have no such check and
    // fail on the field access instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call invokes get again, so repeated injection may hand out new objects, depending on
    // the provider.
    instance.newsPresenter = newsPresenterProvider.get();
    instance.newsAdapter = newsAdapterProvider.get();
  }

  public static void injectNewsPresenter(NewsFragment instance, Provider<NewsPresenter> newsPresenterProvider) {
    instance.newsPresenter = newsPresenterProvider.get();
  }

  public static void injectNewsAdapter(NewsFragment instance, Provider<NewsAdapter> newsAdapterProvider) {
    instance.newsAdapter = newsAdapterProvider.get();
  }
}
