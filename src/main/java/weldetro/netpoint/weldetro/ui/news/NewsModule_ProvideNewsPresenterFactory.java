/*
 * Builds a NewsPresenter on each get call from a patient session handler and a NewsModel, each
 * taken from its own provider, through NewsModule.provideNewsPresenter. The model argument comes
 * from whichever NewsModel provider was passed in, so presenter and model are tied together only
 * by how the factory is wired. create is a static shortcut for the constructor.
 */
package weldetro.netpoint.weldetro.ui.news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.mvpmodel.NewsModel;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class NewsModule_ProvideNewsPresenterFactory implements Factory<NewsPresenter> {
  private final NewsModule module;

  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<NewsModel> newsModelProvider;

  public NewsModule_ProvideNewsPresenterFactory(
      NewsModule module,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<NewsModel> newsModelProvider) {
    // Only checked with assertions enabled; otherwise a null module or provider is stored and
    // fails on the first get.
    assert module != null;
    this.module = module;
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    assert newsModelProvider != null;
    this.newsModelProvider = newsModelProvider;
  }

  @Override
  public NewsPresenter get() {
    // The session handler is fetched before the model; a null presenter from the module throws a
    // NullPointerException with this message instead of reaching the fragment.
    return Preconditions.checkNotNull(
        module.provideNewsPresenter(
            patientSessionHandlerProvider.get(), newsModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsPresenter> create(
      NewsModule module,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<NewsModel> newsModelProvider) {
    return new NewsModule_ProvideNewsPresenterFactory(
        module, patientSessionHandlerProvider, newsModelProvider);
  }
}
