/*
 * Sets the presenter field of a VisionFragment from a Provider. DaggerVisionComponent passes its
 * scoped presenter provider here, so repeated injections from one component receive the same
 * presenter.
 */
package weldetro.netpoint.weldetro.ui.vision;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisionFragment_MembersInjector implements MembersInjector<VisionFragment> {
  private final Provider<VisionPresenter> visionPresenterProvider;

  public VisionFragment_MembersInjector(Provider<VisionPresenter> visionPresenterProvider) {
    assert visionPresenterProvider != null;
    this.visionPresenterProvider = visionPresenterProvider;
  }

  public static MembersInjector<VisionFragment> create(
      Provider<VisionPresenter> visionPresenterProvider) {
    return new VisionFragment_MembersInjector(visionPresenterProvider);
  }

  @Override
  public void injectMembers(VisionFragment instance) {
    // A null fragment throws before the provider is called. The static injectVisionPresenter below
    // has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.visionPresenter = visionPresenterProvider.get();
  }

  public static void injectVisionPresenter(
      VisionFragment instance, Provider<VisionPresenter> visionPresenterProvider) {
    instance.visionPresenter = visionPresenterProvider.get();
  }
}
