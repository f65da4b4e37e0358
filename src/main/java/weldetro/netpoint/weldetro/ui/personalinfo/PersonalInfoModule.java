/*
 * Creates the two presenters and the model for the personal-info screens.
 * DaggerPersonalInfoComponent calls these methods through its factory classes, and its scoped
 * providers keep the first result per component.
 */
package weldetro.netpoint.weldetro.ui.personalinfo;

import dagger.Module;
import dagger.Provides;

import weldetro.netpoint.weldetro.api.WeldeTroApi;
import weldetro.netpoint.weldetro.mvpmodel.PersonalInfoModel;
import weldetro.netpoint.weldetro.mvpmodel.PersonalInfoModelRealmCache;
import weldetro.netpoint.weldetro.ui.personalinfo.edit.PersonalInfoEditPresenter;
import weldetro.netpoint.weldetro.utility.PatientSessionHandler;
import weldetro.netpoint.weldetro.utility.PerFragment;

@Module
public class PersonalInfoModule {
    @PerFragment
    @Provides
    public PersonalInfoEditPresenter providePersonalInfoEditPresenter(PatientSessionHandler patientSessionHandler, PersonalInfoModel personalInfoModel) {
        return new PersonalInfoEditPresenter(patientSessionHandler, personalInfoModel);
    }

    @PerFragment
    @Provides
    public PersonalInfoPresenter providePersonalInfoPresenter(PatientSessionHandler patientSessionHandler, PersonalInfoModel personalInfoModel) {
        return new PersonalInfoPresenter(patientSessionHandler, personalInfoModel);
    }

    @PerFragment
    @Provides
    public PersonalInfoModel providePersonalInfoModel(WeldeTroApi weldeTroApi, PatientSessionHandler patientSessionHandler) {
        // The model type exposed to presenters is PersonalInfoModel, while the instance created is
        // PersonalInfoModelRealmCache built from the API and the session handler.
        return new PersonalInfoModelRealmCache(weldeTroApi, patientSessionHandler);
    }
}
