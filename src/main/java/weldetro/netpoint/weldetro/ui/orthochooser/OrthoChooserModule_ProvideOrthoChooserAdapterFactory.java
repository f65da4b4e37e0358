/*
 * Dagger factory that exposes the module's adapter method as a Provider. On each get() it pulls a
 * fresh value from the image-loader and number-formatter providers, passes them to
 * provideOrthoChooserAdapter and checks that the result is not null. It caches no instance, so any
 * sharing of the adapter must come from a wrapper around this factory.
 */
package weldetro.netpoint.weldetro.ui.orthochooser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.utility.ImageLoader;
import weldetro.netpoint.weldetro.utility.NumberFormatter;

import javax.inject.Provider;

public final class OrthoChooserModule_ProvideOrthoChooserAdapterFactory
    implements Factory<OrthoChooserAdapter> {
  private final OrthoChooserModule module;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<NumberFormatter> numberFormatterProvider;

  public OrthoChooserModule_ProvideOrthoChooserAdapterFactory(
      OrthoChooserModule module,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<NumberFormatter> numberFormatterProvider) {
    // These asserts are checked only when assertions are enabled, so a null here may otherwise
    // surface later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert numberFormatterProvider != null;
    this.numberFormatterProvider = numberFormatterProvider;
  }

  @Override
  public OrthoChooserAdapter get() {
    return Preconditions.checkNotNull(
        module.provideOrthoChooserAdapter(imageLoaderProvider.get(), numberFormatterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrthoChooserAdapter> create(
      OrthoChooserModule module,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<NumberFormatter> numberFormatterProvider) {
    return new OrthoChooserModule_ProvideOrthoChooserAdapterFactory(
        module, imageLoaderProvider, numberFormatterProvider);
  }
}
