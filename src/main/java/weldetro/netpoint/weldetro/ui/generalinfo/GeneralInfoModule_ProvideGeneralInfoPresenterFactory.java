/*
 * Factory that produces GeneralInfoPresenter for the Dagger component. Each get call resolves the
 * patient session handler and then the model from their providers, and passes both to the module's
 * provideGeneralInfoPresenter, which constructs a new presenter. The constructor stores the module
 * and the two providers, and the static create is a shorthand for that constructor.
 */
package weldetro.netpoint.weldetro.ui.generalinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.mvpmodel.GeneralInfoModel;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class GeneralInfoModule_ProvideGeneralInfoPresenterFactory
    implements Factory<GeneralInfoPresenter> {
  private final GeneralInfoModule module;

  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;

  private final Provider<GeneralInfoModel> generalInfoModelProvider;

  public GeneralInfoModule_ProvideGeneralInfoPresenterFactory(
      GeneralInfoModule module,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<GeneralInfoModel> generalInfoModelProvider) {
    assert module != null;
    this.module = module;
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    assert generalInfoModelProvider != null;
    this.generalInfoModelProvider = generalInfoModelProvider;
  }

  @Override
  public GeneralInfoPresenter get() {
    // Arguments are evaluated left to right, so the session handler provider is called before the
    // model provider, which may itself build a model; a null result throws NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideGeneralInfoPresenter(
            patientSessionHandlerProvider.get(), generalInfoModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeneralInfoPresenter> create(
      GeneralInfoModule module,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<GeneralInfoModel> generalInfoModelProvider) {
    return new GeneralInfoModule_ProvideGeneralInfoPresenterFactory(
        module, patientSessionHandlerProvider, generalInfoModelProvider);
  }
}
