/*
 * Declares how the vision screen's model and presenter are built. The model is a
 * VisionModelRealmCache over the API client and the ortho session handler, and the presenter
 * combines that model with the patient session handler.
 */
package weldetro.netpoint.weldetro.ui.vision;

import dagger.Module;
import dagger.Provides;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.VisionModel;
import weldetro.netpoint.weldetro.mvpmodel.VisionModelRealmCache;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.PerFragment;

@Module
public class VisionModule {

    @PerFragment
    @Provides
    public VisionPresenter provideVisionPresenter(PatientSessionHandler patientSessionHandler,
                                                  VisionModel visionModel) {
        return new VisionPresenter(patientSessionHandler, visionModel);
    }

    /**
     * DaggerVisionComponent wraps both of these methods in a ScopedProvider, so each of them runs
     * at most once per component.
     */
    @PerFragment
    @Provides
    public VisionModel provideVisionModel(WeldeTroApi weldeTroApi, OrthoSessionHandler orthoSessionHandler) {
        return new VisionModelRealmCache(weldeTroApi, orthoSessionHandler);
    }
}
