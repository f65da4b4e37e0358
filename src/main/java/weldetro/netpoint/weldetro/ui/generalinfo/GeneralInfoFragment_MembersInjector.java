/*
 * Sets the fragment's injected presenter field from a Provider. injectMembers rejects a null
 * fragment and assigns the field; the static injectGeneralInfoPresenter performs the same single
 * assignment given a fragment and a provider.
 */
package weldetro.netpoint.weldetro.ui.generalinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneralInfoFragment_MembersInjector
    implements MembersInjector<GeneralInfoFragment> {
  private final Provider<GeneralInfoPresenter> generalInfoPresenterProvider;

  public GeneralInfoFragment_MembersInjector(
      Provider<GeneralInfoPresenter> generalInfoPresenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails later, at injection time.
    assert generalInfoPresenterProvider != null;
    this.generalInfoPresenterProvider = generalInfoPresenterProvider;
  }

  public static MembersInjector<GeneralInfoFragment> create(
      Provider<GeneralInfoPresenter> generalInfoPresenterProvider) {
    return new GeneralInfoFragment_MembersInjector(generalInfoPresenterProvider);
  }

  @Override
  public void injectMembers(GeneralInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share one presenter depends on that
    // provider's scoping.
    instance.generalInfoPresenter = generalInfoPresenterProvider.get();
  }

  public static void injectGeneralInfoPresenter(
      GeneralInfoFragment instance, Provider<GeneralInfoPresenter> generalInfoPresenterProvider) {
    instance.generalInfoPresenter = generalInfoPresenterProvider.get();
  }
}
