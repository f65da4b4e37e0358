/*
 * Creates an AnamnesePresenter on every get by asking the model provider, then the session-handler
 * provider, and passing both to the module. A null result from the module fails with a
 * NullPointerException. When the model provider is scoped, repeated calls here share one model,
 * although this factory itself builds a new presenter each time.
 */
package weldetro.netpoint.weldetro.ui.anamnese;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.mvpmodel.AnamneseModel;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class AnamneseModule_ProvideAnamnesePresenterFactory implements Factory<AnamnesePresenter> {
  private final AnamneseModule module;
  private final Provider<AnamneseModel> anamneseModelProvider;
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  public AnamneseModule_ProvideAnamnesePresenterFactory(
      AnamneseModule module,
      Provider<AnamneseModel> anamneseModelProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {  
    assert module != null;
    this.module = module;
    assert anamneseModelProvider != null;
    this.anamneseModelProvider = anamneseModelProvider;
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
  }

  @Override
  public AnamnesePresenter get() {  
    // Arguments are evaluated left to right, so a failing model provider stops the call before the
    // session handler is requested.
    return Preconditions.checkNotNull(
        module.provideAnamnesePresenter(anamneseModelProvider.get(), patientSessionHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnamnesePresenter> create(
      AnamneseModule module,
      Provider<AnamneseModel> anamneseModelProvider,
      Provider<PatientSessionHandler> patientSessionHandlerProvider) {  
    return new AnamneseModule_ProvideAnamnesePresenterFactory(module, anamneseModelProvider, patientSessionHandlerProvider);
  }
}
