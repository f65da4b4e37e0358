/*
 * Declares how the anamnese screen's model and presenter are built. The model wraps the API
 * client, and the presenter combines that model with the session handler; both are per-fragment
 * scoped.
 */
package weldetro.netpoint.weldetro.ui.anamnese;

import dagger.Provides;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.AnamneseModel;
import weldetro.netpoint.weldetro.mvpmodel.AnamneseModelNoCache;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.PerFragment;

@dagger.Module
public class AnamneseModule {

    public AnamneseModule() {}

    @Provides @PerFragment
    public AnamnesePresenter provideAnamnesePresenter(AnamneseModel anamneseModel,
                                                    PatientSessionHandler patientSessionHandler) {
        return new AnamnesePresenter(anamneseModel, patientSessionHandler);
    }

    @Provides
    @PerFragment
    public AnamneseModel provideAnamneseModel(WeldeTroApi weldeTroApi) {
        // Callers only see the AnamneseModel interface; the no-cache implementation is chosen
        // here.
        return new AnamneseModelNoCache(weldeTroApi);
    }
}
