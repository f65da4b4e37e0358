/*
 * Fills the two injected fields of an OrthoChooserFragment, the presenter and the adapter, by
 * asking each stored Provider for a value at injection time. A component supplies the providers
 * once, through create or the constructor, and then calls injectMembers for each fragment it
 * injects. The two static methods each set one field for callers that hold their own provider.
 */
package weldetro.netpoint.weldetro.ui.orthochooser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrthoChooserFragment_MembersInjector
    implements MembersInjector<OrthoChooserFragment> {
  private final Provider<OrthoChooserPresenter> orthoChooserPresenterProvider;

  private final Provider<OrthoChooserAdapter> orthoChooserAdapterProvider;

  public OrthoChooserFragment_MembersInjector(
      Provider<OrthoChooserPresenter> orthoChooserPresenterProvider,
      Provider<OrthoChooserAdapter> orthoChooserAdapterProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored here and fails later, on get().
    assert orthoChooserPresenterProvider != null;
    this.orthoChooserPresenterProvider = orthoChooserPresenterProvider;
    assert orthoChooserAdapterProvider != null;
    this.orthoChooserAdapterProvider = orthoChooserAdapterProvider;
  }

  public static MembersInjector<OrthoChooserFragment> create(
      Provider<OrthoChooserPresenter> orthoChooserPresenterProvider,
      Provider<OrthoChooserAdapter> orthoChooserAdapterProvider) {
    return new OrthoChooserFragment_MembersInjector(
        orthoChooserPresenterProvider, orthoChooserAdapterProvider);
  }

  @Override
  public void injectMembers(OrthoChooserFragment instance) {
    // Rejects null with an explicit message. The static inject methods below lack this check and
    // fail on the field write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.orthoChooserPresenter = orthoChooserPresenterProvider.get();
    instance.orthoChooserAdapter = orthoChooserAdapterProvider.get();
  }

  public static void injectOrthoChooserPresenter(
      OrthoChooserFragment instance, Provider<OrthoChooserPresenter> orthoChooserPresenterProvider) {
    instance.orthoChooserPresenter = orthoChooserPresenterProvider.get();
  }

  public static void injectOrthoChooserAdapter(
      OrthoChooserFragment instance, Provider<OrthoChooserAdapter> orthoChooserAdapterProvider) {
    instance.orthoChooserAdapter = orthoChooserAdapterProvider.get();
  }
}
