/*
 * Produces a VisionPresenter by passing the patient session handler and the VisionModel from its
 * providers to the module's provideVisionPresenter. The factory does not cache, so each get()
 * builds a new presenter. The component wraps it in a ScopedProvider, which keeps one presenter
 * per component.
 */
package weldetro.netpoint.weldetro.ui.vision;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import weldetro.netpoint.weldetro.mvpmodel.VisionModel;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;

import javax.inject.Provider;

public final class VisionModule_ProvideVisionPresenterFactory
    implements Factory<VisionPresenter> {
  private final VisionModule module;
  private final Provider<PatientSessionHandler> patientSessionHandlerProvider;
  private final Provider<VisionModel> visionModelProvider;

  public VisionModule_ProvideVisionPresenterFactory(
      VisionModule module,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<VisionModel> visionModelProvider) {
    // With assertions disabled, a null argument is stored without complaint and fails only when
    // get() reads it.
    assert module != null;
    this.module = module;
    assert patientSessionHandlerProvider != null;
    this.patientSessionHandlerProvider = patientSessionHandlerProvider;
    assert visionModelProvider != null;
    this.visionModelProvider = visionModelProvider;
  }

  @Override
  public VisionPresenter get() {
    // Reading the model provider here means the first request for a presenter also builds the
    // model, if it was not built already. A null presenter becomes a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        module.provideVisionPresenter(
            patientSessionHandlerProvider.get(), visionModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VisionPresenter> create(
      VisionModule module,
      Provider<PatientSessionHandler> patientSessionHandlerProvider,
      Provider<VisionModel> visionModelProvider) {
    return new VisionModule_ProvideVisionPresenterFactory(
        module, patientSessionHandlerProvider, visionModelProvider);
  }
}
