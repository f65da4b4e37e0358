/*
 * Supplies the ImageLoader by asking contextProvider for a Context and passing it to
 * ApplicationModule.provideImageLoader. A null result throws a NullPointerException. This class
 * caches nothing, so each get builds through the module again.
 */
package weldetro.netpoint.weldetro;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.utility.ImageLoader;

import javax.inject.Provider;

public final class ApplicationModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Both asserts run only when assertions are enabled, so a null here may otherwise surface only
   * when get is called.
   */
  public ApplicationModule_ProvideImageLoaderFactory(ApplicationModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {  
    // The Context is fetched at get time rather than at construction, so the provider is not used
    // until an ImageLoader is actually asked for.
    return Preconditions.checkNotNull(
        module.provideImageLoader(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageLoader> create(ApplicationModule module, Provider<Context> contextProvider) {  
    return new ApplicationModule_ProvideImageLoaderFactory(module, contextProvider);
  }
}
