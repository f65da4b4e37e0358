/*
 * Fills the fragment's two injected fields from providers. injectMembers takes one instance from
 * each provider and assigns both fields, throwing on a null fragment, while the static methods set
 * a single field each. The providers are checked for null only by assert, which runs only when
 * assertions are enabled.
 */
package weldetro.netpoint.weldetro.ui.introduction;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;

import javax.inject.Provider;

public final class IntroductionFragment_MembersInjector implements MembersInjector<IntroductionFragment> {
  private final Provider<WeldeTroApi> weldeTroApiProvider;
  private final Provider<OrthoSessionHandler> orthoSessionHandlerProvider;

  public IntroductionFragment_MembersInjector(Provider<WeldeTroApi> weldeTroApiProvider, Provider<OrthoSessionHandler> orthoSessionHandlerProvider) {  
    assert weldeTroApiProvider != null;
    this.weldeTroApiProvider = weldeTroApiProvider;
    assert orthoSessionHandlerProvider != null;
    this.orthoSessionHandlerProvider = orthoSessionHandlerProvider;
  }

  public static MembersInjector<IntroductionFragment> create(Provider<WeldeTroApi> weldeTroApiProvider, Provider<OrthoSessionHandler> orthoSessionHandlerProvider) {  
      return new IntroductionFragment_MembersInjector(weldeTroApiProvider, orthoSessionHandlerProvider);
  }

  @Override
  public void injectMembers(IntroductionFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on every injection, so whether two fragments share one API or session handler
    // depends on the scope of the provider passed in.
    instance.weldeTroApi = weldeTroApiProvider.get();
    instance.orthoSessionHandler = orthoSessionHandlerProvider.get();
  }

  public static void injectWeldeTroApi(IntroductionFragment instance, Provider<WeldeTroApi> weldeTroApiProvider) {
    instance.weldeTroApi = weldeTroApiProvider.get();
  }

  public static void injectOrthoSessionHandler(IntroductionFragment instance, Provider<OrthoSessionHandler> orthoSessionHandlerProvider) {
    instance.orthoSessionHandler = orthoSessionHandlerProvider.get();
  }
}
