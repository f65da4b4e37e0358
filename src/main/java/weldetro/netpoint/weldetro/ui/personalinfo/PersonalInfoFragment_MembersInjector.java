/*
 * Sets the presenter field of a PersonalInfoFragment from a provider. DaggerPersonalInfoComponent
 * builds one of these around its scoped presenter provider and calls injectMembers from inject.
 */
package weldetro.netpoint.weldetro.ui.personalinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoFragment_MembersInjector implements MembersInjector<PersonalInfoFragment> {
  private final Provider<PersonalInfoPresenter> personalInfoPresenterProvider;

  public PersonalInfoFragment_MembersInjector(Provider<PersonalInfoPresenter> personalInfoPresenterProvider) {  
    assert personalInfoPresenterProvider != null;
    this.personalInfoPresenterProvider = personalInfoPresenterProvider;
  }

  public static MembersInjector<PersonalInfoFragment> create(Provider<PersonalInfoPresenter> personalInfoPresenterProvider) {  
      return new PersonalInfoFragment_MembersInjector(personalInfoPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalInfoFragment instance) {  
    // A null fragment is rejected explicitly before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection. With the scoped provider used by the component, the same
    // presenter is returned each time.
    instance.personalInfoPresenter = personalInfoPresenterProvider.get();
  }

  /**
   * Static variant with no null check. It reads a new value from the given provider on each call.
   */
  public static void injectPersonalInfoPresenter(PersonalInfoFragment instance, Provider<PersonalInfoPresenter> personalInfoPresenterProvider) {  
    instance.personalInfoPresenter = personalInfoPresenterProvider.get();
  }
}
