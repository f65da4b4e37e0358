/*
 * Produces the NewsModel by fetching an API service and an ortho session handler from their
 * providers and handing both to NewsModule.provideNewsModel on every get call. create is a static
 * shortcut for the constructor with the same three arguments.
 */
package weldetro.netpoint.weldetro.ui.news;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.NewsModel;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;

import javax.inject.Provider;

public final class NewsModule_ProvideNewsModelFactory implements Factory<NewsModel> {
  private final NewsModule module;

  private final Provider<WeldeTroApi> weldeTroApiProvider;

  private final Provider<OrthoSessionHandler> orthoSessionHandlerProvider;

  public NewsModule_ProvideNewsModelFactory(
      NewsModule module,
      Provider<WeldeTroApi> weldeTroApiProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider) {
    // Only checked with assertions enabled; otherwise a null module or provider is stored and
    // fails on the first get.
    assert module != null;
    this.module = module;
    assert weldeTroApiProvider != null;
    this.weldeTroApiProvider = weldeTroApiProvider;
    assert orthoSessionHandlerProvider != null;
    this.orthoSessionHandlerProvider = orthoSessionHandlerProvider;
  }

  @Override
  public NewsModel get() {
    // The providers are asked in argument order, API service first; a null result from the module
    // becomes a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideNewsModel(weldeTroApiProvider.get(), orthoSessionHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsModel> create(
      NewsModule module,
      Provider<WeldeTroApi> weldeTroApiProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider) {
    return new NewsModule_ProvideNewsModelFactory(
        module, weldeTroApiProvider, orthoSessionHandlerProvider);
  }
}
