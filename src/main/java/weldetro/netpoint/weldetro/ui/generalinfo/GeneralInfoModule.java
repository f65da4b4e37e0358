/*
 * Dagger module that builds the general info screen's presenter and model. Both are @PerFragment,
 * so within one such component each is created once and reused. The model is the Realm-cache
 * implementation built from the API and the ortho session handler, and the presenter receives the
 * patient session handler and that model.
 */
package weldetro.netpoint.weldetro.ui.generalinfo;

import dagger.Provides;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.GeneralInfoModel;
import weldetro.netpoint.weldetro.mvpmodel.GeneralInfoModelRealmCache;
import weldetro.netpoint.weldetro.utility.OrthoSessionHandler;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.PerFragment;

@dagger.Module
public class GeneralInfoModule {
    @Provides
    @PerFragment
    public GeneralInfoPresenter provideGeneralInfoPresenter(PatientSessionHandler patientSessionHandler, GeneralInfoModel generalInfoModel) {
        return new GeneralInfoPresenter(patientSessionHandler, generalInfoModel);
    }

    @Provides
    @PerFragment
    public GeneralInfoModel provideGeneralInfoModel(WeldeTroApi orthoApi, OrthoSessionHandler orthoSessionHandler) {
        return new GeneralInfoModelRealmCache(orthoApi, orthoSessionHandler);
    }
}
