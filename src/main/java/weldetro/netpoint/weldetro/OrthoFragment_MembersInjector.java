/*
 * Fills OrthoFragment's two @Inject fields from providers. injectMembers rejects a null fragment
 * and then sets both fields, while each static inject method sets one field without that check.
 * The fields are package-private, which is why this class sits in the fragment's package. A
 * provider's get runs on every injection, so whether fragments share instances depends on the
 * providers passed in.
 */
package weldetro.netpoint.weldetro;

import dagger.MembersInjector;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;

import javax.inject.Provider;

public final class OrthoFragment_MembersInjector implements MembersInjector<OrthoFragment> {
  private final Provider<WeldeTroApi> weldeTroApiProvider;
  private final Provider<OrthoSessionHandler> orthoSessionHandlerProvider;

  /**
   * The asserts only fire with assertions enabled; otherwise a null provider fails at the first
   * injection.
   */
  public OrthoFragment_MembersInjector(Provider<WeldeTroApi> weldeTroApiProvider, Provider<OrthoSessionHandler> orthoSessionHandlerProvider) {  
    assert weldeTroApiProvider != null;
    this.weldeTroApiProvider = weldeTroApiProvider;
    assert orthoSessionHandlerProvider != null;
    this.orthoSessionHandlerProvider = orthoSessionHandlerProvider;
  }

  public static MembersInjector<OrthoFragment> create(Provider<WeldeTroApi> weldeTroApiProvider, Provider<OrthoSessionHandler> orthoSessionHandlerProvider) {  
      return new OrthoFragment_MembersInjector(weldeTroApiProvider, orthoSessionHandlerProvider);
  }

  @Override
  public void injectMembers(OrthoFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order of the two assignments does not matter, since neither provider depends on the
    // fragment.
    instance.weldeTroApi = weldeTroApiProvider.get();
    instance.orthoSessionHandler = orthoSessionHandlerProvider.get();
  }

  /**
   * No null check is made here, so a null instance throws on the field write.
   */
  public static void injectWeldeTroApi(OrthoFragment instance, Provider<WeldeTroApi> weldeTroApiProvider) {
    instance.weldeTroApi = weldeTroApiProvider.get();
  }

  public static void injectOrthoSessionHandler(OrthoFragment instance, Provider<OrthoSessionHandler> orthoSessionHandlerProvider) {
    instance.orthoSessionHandler = orthoSessionHandlerProvider.get();
  }
}
