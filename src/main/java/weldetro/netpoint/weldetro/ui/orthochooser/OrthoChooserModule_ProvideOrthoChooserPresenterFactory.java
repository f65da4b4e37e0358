/*
 * Dagger factory behind the module's presenter method. Each get() asks the ortho-model and
 * session-handler providers for values, in that order, passes them to provideOrthoChooserPresenter
 * and returns the result after a null check. Nothing is cached here, so every call yields a newly
 * built presenter.
 */
package weldetro.netpoint.weldetro.ui.orthochooser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.mvpmodel.OrthoModel;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;

import javax.inject.Provider;

public final class OrthoChooserModule_ProvideOrthoChooserPresenterFactory
    implements Factory<OrthoChooserPresenter> {
  private final OrthoChooserModule module;

  private final Provider<OrthoModel> orthoModelProvider;

  private final Provider<OrthoSessionHandler> orthoSessionHandlerProvider;

  public OrthoChooserModule_ProvideOrthoChooserPresenterFactory(
      OrthoChooserModule module,
      Provider<OrthoModel> orthoModelProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider) {
    assert module != null;
    this.module = module;
    assert orthoModelProvider != null;
    this.orthoModelProvider = orthoModelProvider;
    assert orthoSessionHandlerProvider != null;
    this.orthoSessionHandlerProvider = orthoSessionHandlerProvider;
  }

  @Override
  public OrthoChooserPresenter get() {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so callers never receive null from this provider.
    return Preconditions.checkNotNull(
        module.provideOrthoChooserPresenter(
            orthoModelProvider.get(), orthoSessionHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shorthand for the constructor, with the same argument order.
   */
  public static Factory<OrthoChooserPresenter> create(
      OrthoChooserModule module,
      Provider<OrthoModel> orthoModelProvider,
      Provider<OrthoSessionHandler> orthoSessionHandlerProvider) {
    return new OrthoChooserModule_ProvideOrthoChooserPresenterFactory(
        module, orthoModelProvider, orthoSessionHandlerProvider);
  }
}
