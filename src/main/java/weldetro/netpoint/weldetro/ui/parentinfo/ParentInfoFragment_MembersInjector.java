/*
 * Injects a ParentInfoFragment's presenter field from a single Provider, fetching the value anew
 * on each injectMembers call. With the component's scoped provider, this yields that component's
 * one presenter.
 */
package weldetro.netpoint.weldetro.ui.parentinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentInfoFragment_MembersInjector
    implements MembersInjector<ParentInfoFragment> {
  private final Provider<ParentInfoPresenter> parentInfoPresenterProvider;

  public ParentInfoFragment_MembersInjector(
      Provider<ParentInfoPresenter> parentInfoPresenterProvider) {
    // Checked only when assertions are enabled.
    assert parentInfoPresenterProvider != null;
    this.parentInfoPresenterProvider = parentInfoPresenterProvider;
  }

  public static MembersInjector<ParentInfoFragment> create(
      Provider<ParentInfoPresenter> parentInfoPresenterProvider) {
    return new ParentInfoFragment_MembersInjector(parentInfoPresenterProvider);
  }

  @Override
  public void injectMembers(ParentInfoFragment instance) {
    // A null fragment fails here with a clear message. The static injectParentInfoPresenter skips
    // this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.parentInfoPresenter = parentInfoPresenterProvider.get();
  }

  public static void injectParentInfoPresenter(
      ParentInfoFragment instance, Provider<ParentInfoPresenter> parentInfoPresenterProvider) {
    instance.parentInfoPresenter = parentInfoPresenterProvider.get();
  }
}
