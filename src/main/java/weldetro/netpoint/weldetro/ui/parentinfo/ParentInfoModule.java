/*
 * Dagger bindings for the parent-info screen. The model is bound to a ParentInfoRealmCache built
 * from the API and session handler, and the presenter takes that session handler plus the model.
 * Both are @PerFragment, so within a ParentInfoComponent the presenter receives the component's
 * single model.
 */
package weldetro.netpoint.weldetro.ui.parentinfo;

import dagger.Module;
import dagger.Provides;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.ParentInfoModel;
import weldetro.netpoint.weldetro.mvpmodel.ParentInfoRealmCache;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.PerFragment;

@Module
public class ParentInfoModule {

    @Provides
    @PerFragment
    public ParentInfoPresenter provideParentInfoPresenter(PatientSessionHandler patientSessionHandler,
                                                          ParentInfoModel parentInfoModel) {
        return new ParentInfoPresenter(patientSessionHandler, parentInfoModel);
    }

    @Provides
    @PerFragment
    public ParentInfoModel provideParentInfoModel(WeldeTroApi weldeTroApi,
                                                  PatientSessionHandler patientSessionHandler) {
        return new ParentInfoRealmCache(weldeTroApi, patientSessionHandler);
    }
}
